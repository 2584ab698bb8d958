package com.solmevik.asiaLink.session;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.SpecialConfig;
import com.solmevik.asiaLink.business.db.bean.SettingBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/** What the session tests share: the stand-in's log lines, a login made outside the app, the app sent to the background. */
final class SessionSupport {
    private SessionSupport() {
    }

    /** A login of the user posted straight to the stand-in, as another device would; returns its data. */
    static JsonObject loginElsewhere(String user) {
        try {
            URL url = new URL(System.getProperty("asiaLink.baseUrl") + "trade/identityAuth/loginAuth.r");
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            String pwd = Base64.getEncoder().encodeToString("pass1234".getBytes(StandardCharsets.UTF_8));
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"loginCode\":\"" + user + "\",\"loginPwd\":\"" + pwd + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    body.write(buf, 0, n);
                }
            }
            return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's own properties file holding the login data as "user.*", as an earlier run of the app left it. */
    static void storeLogin(android.content.Context app, JsonObject data) {
        Properties p = new Properties();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                p.setProperty("user." + e.getKey(), e.getValue().getAsString());
            } else {
                p.setProperty("user." + e.getKey(), e.getValue().toString());
            }
        }
        File file = new File(app.getDir(SpecialConfig.APP_CONFIG, android.content.Context.MODE_PRIVATE), SpecialConfig.APP_CONFIG);
        try (FileOutputStream out = new FileOutputStream(file)) {
            p.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A process start with a login stored by an earlier run: the properties file is written before AppContext.onCreate. */
    public static class StoredLoginApp extends AppContext {
        static JsonObject stored;

        @Override
        public void onCreate() {
            JsonObject login = login();
            storeLogin(this, login);
            // the user's settings as SettingsActivity saved them: red up, third date format, traditional Chinese
            Realm.init(this);
            Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("grand.realm").schemaVersion(9).build());
            SettingBean setting = new SettingBean();
            setting.setMemberId(login.get("loginCode").getAsString());
            setting.setColor(1);
            setting.setTimeFormat(2);
            setting.setLangCode(1);
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(setting);
            realm.commitTransaction();
            super.onCreate();
        }

        JsonObject login() {
            return stored;
        }
    }

    /** The same, but the stored session has ended on the server meanwhile. */
    public static class StaleLoginApp extends StoredLoginApp {
        @Override
        JsonObject login() {
            JsonObject login = stored.deepCopy();
            login.addProperty("authorization", "ended-session");
            return login;
        }
    }

    @SuppressWarnings("unchecked")
    private static List<ActivityController<? extends Activity>> controllers(AppDriver driver) {
        try {
            Field f = AppDriver.class.getDeclaredField("started");
            f.setAccessible(true);
            return (List<ActivityController<? extends Activity>>) f.get(driver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Home pressed: every activity still alive is paused and stopped, the finished ones are destroyed. */
    static void toBackground(AppDriver driver) {
        for (ActivityController<? extends Activity> c : controllers(driver)) {
            if (!c.get().isDestroyed()) {
                c.pause().stop();
                if (c.get().isFinishing()) {
                    c.destroy();
                }
            }
        }
    }

    /** The app brought back: the shown activity restarts and resumes. */
    static void toForeground(AppDriver driver) {
        for (ActivityController<? extends Activity> c : controllers(driver)) {
            if (c.get() == driver.current()) {
                c.restart().resume();
            }
        }
    }

    /** The shown activity recreated, as after a rotation; returns the new instance. */
    static Activity recreate(AppDriver driver) {
        for (ActivityController<? extends Activity> c : controllers(driver)) {
            if (c.get() == driver.current()) {
                return c.recreate().get();
            }
        }
        throw new IllegalStateException("nothing shown");
    }

    /** Records the simple name of each activity created. */
    static final class Created implements android.app.Application.ActivityLifecycleCallbacks {
        private final List<String> names;

        Created(List<String> names) {
            this.names = names;
        }

        @Override
        public void onActivityCreated(Activity a, android.os.Bundle b) {
            names.add(a.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
        }
    }

    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static String message(Dialog d) {
        TextView m = d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }
}
