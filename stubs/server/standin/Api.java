package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's HTTP endpoints: one method per path the app posts to under /api/. Every reply is
 * HTTP 200 with {ret, errorCode, errorMsg, data}; ret is "1" only on success.
 */
class Api {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Endpoint {
        Map<String, Object> call(Request r) throws Exception;
    }

    /** A request body, with the host name the app used to reach the stand-in. */
    static class Request {
        final JsonObject body;
        final String host;

        Request(JsonObject body, String host) {
            this.body = body;
            this.host = host;
        }

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
        }

        String lang() {
            return s("langCode");
        }
    }

    final Store store;
    final int httpPort, socketPort;
    final Map<String, Endpoint> routes = new HashMap<>();

    Api(Store store, int httpPort, int socketPort) {
        this.store = store;
        this.httpPort = httpPort;
        this.socketPort = socketPort;
        routes.put("trade/marketData/tradeDay.r", this::tradeDay);
        routes.put("common/errorMsg/list.r", this::errorMsgList);
        routes.put("common/chargesMsg/list.r", this::chargesMsgList);
        routes.put("trade/identityAuth/settingInfo.r", this::settingInfo);
        routes.put("common/appLog/log.r", this::appLog);
        routes.put("common/appVersion/versionInfo.r", this::versionInfo);
        routes.put("trade/identityAuth/loginAuth.r", this::loginAuth);
        routes.put("trade/identityAuth/loginAuth2FA.r", this::loginAuth2FA);
        routes.put("trade/identityAuth/queryLoginStatus.r", this::queryLoginStatus);
        routes.put("trade/identityAuth/requestOTP.r", this::requestOTP);
        routes.put("trade/identityAuth/otpResend.r", this::otpResend);
        routes.put("trade/identityAuth/heartbeat.r", this::heartbeat);
        routes.put("trade/identityAuth/verifySession.r", this::heartbeat);
        routes.put("trade/identityAuth/logout.r", this::logout);
        routes.put("trade/identityAuth/changePassword.r", this::changePassword);
        routes.put("trade/identityAuth/accountInfo.r", this::accountInfo);
        routes.put("trade/identityAuth/accountBankBalance.r", this::accountBankBalance);
        routes.put("trade/identityAuth/queryDeviceList.r", this::queryDeviceList);
        routes.put("trade/identityAuth/removeDevice.r", this::removeDevice);
        routes.put("trade/marketData/productList.r", this::productList);
        routes.put("trade/marketData/productInfo.r", this::productInfo);
        routes.put("trade/marketData/productSearching.r", this::productSearching);
        routes.put("trade/marketData/mktDataFilters.r", this::mktDataFilters);
        routes.put("trade/marketData/spreadInfo.r", this::spreadInfo);
        routes.put("trade/tradeOrder/calculate.r", this::calculate);
        routes.put("trade/tradeOrder/add.r", this::add);
        routes.put("trade/tradeOrder/cancel.r", this::cancel);
        routes.put("trade/tradeOrder/change.r", this::change);
        routes.put("trade/tradeOrder/orderInfo.r", this::orderInfo);
        routes.put("trade/tradeOrder/orderHistory.r", this::orderHistory);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        byte[] in = readAll(ex.getRequestBody());
        Endpoint endpoint = routes.get(path);
        if (endpoint == null) {
            System.out.println("HTTP " + path + " 404");
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Request r = new Request(new JsonObject(), host(ex));
        Map<String, Object> reply;
        try {
            String text = new String(in, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                r = new Request(JsonParser.parseString(text).getAsJsonObject(), r.host);
            }
        } catch (RuntimeException e) {
            r = null;
        }
        if (r == null) {
            r = new Request(new JsonObject(), host(ex));
            reply = fail(r, "98");
        } else {
            try {
                reply = endpoint.call(r);
            } catch (Exception e) {
                e.printStackTrace();
                reply = fail(r, "98");
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        if (!path.endsWith("log.r")) {
            String who = r.s("loginCode").isEmpty() ? "" : " " + r.s("loginCode");
            String code = String.valueOf(reply.get("errorCode"));
            System.out.println("HTTP " + path + who + " -> " + reply.get("ret") + (code.isEmpty() ? "" : " " + code));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The host name from the Host header, so that returned URLs reach the stand-in the same way. */
    static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            return "127.0.0.1";
        }
        int colon = host.lastIndexOf(':');
        return colon > 0 && !host.endsWith("]") ? host.substring(0, colon) : host;
    }

    Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret", "1");
        m.put("errorCode", "");
        m.put("errorMsg", "");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    Map<String, Object> fail(Request r, String code) {
        return fail(r, code, null);
    }

    Map<String, Object> fail(Request r, String code, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret", "0");
        m.put("errorCode", code);
        m.put("errorMsg", store.errorText(code, r.lang()));
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /** The live session named by authorization; when the request names a loginCode it must match. */
    private Store.Session session(Request r) {
        Store.Session s = store.session(r.s("authorization"));
        if (s != null && !r.s("loginCode").isEmpty() && !s.user.loginCode.equalsIgnoreCase(r.s("loginCode"))) {
            return null;
        }
        return s;
    }

    static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A date sent as yyyy/MM/dd (order forms) or yyyy-MM-dd (history); null when it does not parse. */
    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.trim().replace('/', '-'));
        } catch (Exception e) {
            return null;
        }
    }

    static List<String> csv(String s) {
        List<String> list = new ArrayList<>();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject loginSeed() {
        return store.seed.getAsJsonObject("login");
    }

    // ---- before login

    Map<String, Object> tradeDay(Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tradeDay", LocalDate.now().toString());
        return ok(data);
    }

    Map<String, Object> errorMsgList(Request r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : store.seed.getAsJsonObject("errors").entrySet()) {
            if (r.s("errorCode").isEmpty() || r.s("errorCode").equals(e.getKey())) {
                JsonArray texts = e.getValue().getAsJsonArray();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ErrorCode", e.getKey());
                m.put("ENG", texts.get(0).getAsString());
                m.put("CHS", texts.get(1).getAsString());
                m.put("CHT", texts.get(2).getAsString());
                list.add(m);
            }
        }
        return ok(list);
    }

    /** Fee labels per exchange, one for each fee of its schedule. */
    Map<String, Object> chargesMsgList(Request r) {
        JsonObject labels = store.seed.getAsJsonObject("feeLabels");
        List<Object> list = new ArrayList<>();
        for (Store.Exchange x : store.exchanges.values()) {
            if (!r.s("exchange").isEmpty() && !r.s("exchange").equalsIgnoreCase(x.code)) {
                continue;
            }
            List<Object> charges = new ArrayList<>();
            for (JsonElement e : x.seed.getAsJsonArray("fees")) {
                JsonArray label = labels.getAsJsonArray(Store.str(e.getAsJsonObject(), "key"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ID", label.get(0).getAsString());
                m.put("ENG", label.get(1).getAsString());
                m.put("CHS", label.get(2).getAsString());
                m.put("CHT", label.get(3).getAsString());
                charges.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Exchange", x.code);
            m.put("Charges", charges);
            list.add(m);
        }
        return ok(list);
    }

    Map<String, Object> settingInfo(Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : store.seed.getAsJsonObject("settings").entrySet()) {
            data.put(e.getKey(), e.getValue());
        }
        String base = "http://" + r.host + ":" + httpPort + "/pages/";
        String lang = "?lang=" + (r.lang().isEmpty() ? "en" : r.lang());
        data.put("chartUrl", base + "chart");
        data.put("disclaimerURL", base + "disclaimer.html" + lang);
        data.put("disclosureURL", base + "disclosure.html" + lang);
        data.put("privacyURL", base + "privacy.html" + lang);
        data.put("contactUsURL", base + "contact.html" + lang);
        data.put("resetPasswordURL", base + "reset.html" + lang);
        return ok(data);
    }

    Map<String, Object> appLog(Request r) {
        String msg = r.s("msg").replace('\n', ' ');
        System.out.println("APPLOG " + r.s("level") + " " + r.s("module") + " " + (msg.length() > 200 ? msg.substring(0, 200) : msg));
        return ok(null);
    }

    Map<String, Object> versionInfo(Request r) {
        JsonObject version = store.seed.getAsJsonObject("version");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("versionCode", Store.str(version, "versionCode"));
        data.put("versionName", Store.str(version, "versionName"));
        return ok(data);
    }

    // ---- login and session

    Map<String, Object> loginAuth(Request r) {
        synchronized (store) {
            Store.User u = store.users.get(r.s("loginCode").toUpperCase());
            if (u == null || !u.password.equals(Store.decode(r.s("loginPwd")))) {
                return fail(r, "10");
            }
            if (u.passwordExpiry.isBefore(LocalDate.now())) {
                Store.Pending p = store.newPending(u, "pwd");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("sessionId", p.sessionId);
                data.put("loginCode", u.loginCode);
                return fail(r, "12", data);
            }
            String type = u.s("tokenType");
            String app = (r.s("appID") + " " + r.s("appVersion")).trim();
            if (type.isEmpty() || "0".equals(type) || store.trusted(u, r.s("deviceToken"), r.s("deviceFingerprint")) != null) {
                return ok(store.sessionData(store.login(u, app), r.host, httpPort, socketPort, "0"));
            }
            Store.Pending p = store.newPending(u, "2fa");
            p.deviceOS = r.s("deviceOS");
            p.location = r.s("location");
            p.app = app;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("loginCode", u.loginCode);
            data.put("sessionId", p.sessionId);
            data.put("tokenType", type);
            data.put("secondaryTokenType", u.s("secondaryTokenType"));
            data.put("allowTrustDevice", u.s("allowTrustDevice"));
            data.put("resendInterval", Store.str(loginSeed(), "resendInterval"));
            if ("1".equals(type)) {
                List<Integer> positions = new ArrayList<>();
                for (int i = 1; i <= u.s("pin").length(); i++) {
                    positions.add(i);
                }
                Collections.shuffle(positions, Store.RANDOM);
                StringBuilder pinPos = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    pinPos.append(i == 0 ? "" : ",").append(positions.get(i));
                }
                p.pinPos = pinPos.toString();
                data.put("pinPos", p.pinPos);
            } else if ("2".equals(type) || "3".equals(type)) {
                List<String> targets = u.targets(type);
                if (targets.size() > 1) {
                    data.put("multipleAP", GSON.toJson(targets));
                } else {
                    store.sendOtp(p, targets.get(0));
                    putTarget(data, targets.get(0));
                    putOtp(data, p);
                }
            } else if ("5".equals(type)) {
                p.approveAt = System.currentTimeMillis() + u.seed.get("approveAfterSeconds").getAsLong() * 1000;
                List<String> targets = u.targets(u.s("secondaryTokenType"));
                if (!targets.isEmpty()) {
                    putTarget(data, targets.get(0));
                }
            }
            return ok(data);
        }
    }

    /** notifyNumber and countryCode of a target; "852-61234567" splits at the dash, an e-mail stays whole. */
    private static void putTarget(Map<String, Object> data, String target) {
        int dash = target.indexOf('-');
        boolean phone = dash > 0 && !target.contains("@");
        data.put("countryCode", phone ? target.substring(0, dash) : "");
        data.put("notifyNumber", phone ? target.substring(dash + 1) : target);
    }

    private static void putOtp(Map<String, Object> data, Store.Pending p) {
        data.put("otpMsgID", p.otpId);
        data.put("otpMsgTime", p.otpTime);
        data.put("otpResendTimes", String.valueOf(p.resendLeft));
    }

    private Store.Pending pending2fa(Request r) {
        Store.Pending p = store.pending(r.s("sessionID"), "2fa");
        return p != null && p.user.loginCode.equalsIgnoreCase(r.s("loginCode")) ? p : null;
    }

    Map<String, Object> loginAuth2FA(Request r) {
        synchronized (store) {
            Store.Pending p = pending2fa(r);
            if (p == null) {
                return fail(r, "81");
            }
            if (!p.user.password.equals(Store.decode(r.s("loginPwd")))) {
                return fail(r, "10");
            }
            String error = checkCode(p, r.s("tokenType"), r.s("tokenCode"));
            if (error != null) {
                if (++p.fails >= loginSeed().get("maxFails").getAsInt()) {
                    store.pendings.remove(p.sessionId);
                    return fail(r, "84");
                }
                return fail(r, error);
            }
            return complete(r, p);
        }
    }

    /**
     * null when the code is right for the token type: PIN characters at pinPos (type 1), the code
     * last sent by e-mail or SMS (2, 3), the user's token (4), the token or a sent code (5).
     */
    private String checkCode(Store.Pending p, String type, String code) {
        Store.User u = p.user;
        if (type.isEmpty()) {
            type = u.s("tokenType");
        }
        if (!type.equals(u.s("tokenType")) && !type.equals(u.s("secondaryTokenType"))) {
            return "80";
        }
        if ("1".equals(type)) {
            String[] positions = p.pinPos.split(",");
            String[] given = code.split(",");
            if (given.length != positions.length) {
                return "80";
            }
            for (int i = 0; i < positions.length; i++) {
                char expected = u.s("pin").charAt(Integer.parseInt(positions[i]) - 1);
                if (!given[i].equals(String.valueOf(expected))) {
                    return "80";
                }
            }
            return null;
        }
        if (("4".equals(type) || "5".equals(type)) && code.equals(u.s("token"))) {
            return null;
        }
        if ("4".equals(type) || p.otp.isEmpty() || !p.otp.equals(code)) {
            return "80";
        }
        return System.currentTimeMillis() - p.otpAt > loginSeed().get("otpValidSeconds").getAsLong() * 1000 ? "83" : null;
    }

    /** Turns a verified pending login into a session; a sent fingerprint makes the device trusted. */
    private Map<String, Object> complete(Request r, Store.Pending p) {
        store.pendings.remove(p.sessionId);
        Store.User u = p.user;
        Map<String, Object> data = store.sessionData(store.login(u, p.app), r.host, httpPort, socketPort, u.s("tokenType"));
        if (!r.s("deviceFingerprint").isEmpty() && "1".equals(u.s("allowTrustDevice"))) {
            data.put("deviceToken", store.trust(u, r.s("deviceFingerprint"), p.deviceOS, p.location).token);
        }
        return ok(data);
    }

    /** Holds the poll until the login is approved or holdSeconds pass, then replies 503. */
    Map<String, Object> queryLoginStatus(Request r) throws InterruptedException {
        long deadline = System.currentTimeMillis() + loginSeed().get("holdSeconds").getAsLong() * 1000;
        while (true) {
            synchronized (store) {
                Store.Pending p = pending2fa(r);
                if (p == null) {
                    return fail(r, "81");
                }
                if (!p.user.password.equals(Store.decode(r.s("loginPwd")))) {
                    return fail(r, "10");
                }
                if (p.approveAt > 0 && System.currentTimeMillis() >= p.approveAt) {
                    return complete(r, p);
                }
            }
            if (System.currentTimeMillis() >= deadline) {
                return fail(r, "503");
            }
            Thread.sleep(200);
        }
    }

    Map<String, Object> requestOTP(Request r) {
        synchronized (store) {
            Store.Pending p = pending2fa(r);
            if (p == null) {
                return fail(r, "81");
            }
            String type = r.s("tokenType").isEmpty() ? p.user.s("tokenType") : r.s("tokenType");
            String target = r.s("countryCode").isEmpty() ? r.s("notifyNumber") : r.s("countryCode") + "-" + r.s("notifyNumber");
            if (!p.user.targets(type).contains(target)) {
                return fail(r, "86");
            }
            return resend(r, p, target);
        }
    }

    Map<String, Object> otpResend(Request r) {
        synchronized (store) {
            Store.Pending p = pending2fa(r);
            if (p == null) {
                return fail(r, "81");
            }
            String type = r.s("secondTokenType").isEmpty() ? p.user.s("tokenType") : r.s("secondTokenType");
            List<String> targets = p.user.targets(type);
            if (targets.isEmpty()) {
                return fail(r, "86");
            }
            return resend(r, p, targets.contains(p.otpTarget) ? p.otpTarget : targets.get(0));
        }
    }

    /** Sends a code; every send after the first one of the login uses up one resend. */
    private Map<String, Object> resend(Request r, Store.Pending p, String target) {
        if (!p.otp.isEmpty()) {
            if (p.resendLeft <= 0) {
                return fail(r, "85");
            }
            p.resendLeft--;
        }
        store.sendOtp(p, target);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("loginCode", p.user.loginCode);
        putOtp(data, p);
        return ok(data);
    }

    /** heartbeat.r and verifySession.r: a live token is kept alive and answered "true". */
    Map<String, Object> heartbeat(Request r) {
        synchronized (store) {
            return session(r) == null ? fail(r, "20") : ok("true");
        }
    }

    Map<String, Object> logout(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            if (s == null) {
                return fail(r, "20");
            }
            store.endSession(s, null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("result", "success");
            data.put("data", true);
            return ok(data);
        }
    }

    /** Logged in: by authorization. Expired password: by the sessionID of loginAuth's error 12. */
    Map<String, Object> changePassword(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            Store.Pending p = s == null ? store.pending(r.s("sessionID"), "pwd") : null;
            if (s == null && (p == null || !p.user.loginCode.equalsIgnoreCase(r.s("loginCode")))) {
                return fail(r, r.s("authorization").isEmpty() ? "81" : "20");
            }
            Store.User u = s != null ? s.user : p.user;
            String old = Store.decode(r.s("oldPassword"));
            String next = Store.decode(r.s("newPassword"));
            if (!u.password.equals(old)) {
                return fail(r, "43");
            }
            if (next == null || !next.equals(Store.decode(r.s("confirmPassword")))) {
                return fail(r, "44");
            }
            if (!next.matches("(?=.*[A-Za-z])(?=.*[0-9])\\S{8,16}") || next.equals(old)) {
                return fail(r, "45");
            }
            u.password = next;
            u.passwordExpiry = LocalDate.now().plusDays(90);
            if (p != null) {
                store.pendings.remove(p.sessionId);
            }
            System.out.println("PASSWORD " + u.loginCode + " changed");
            return ok("true");
        }
    }

    Map<String, Object> accountInfo(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            if (s == null) {
                return fail(r, "20");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("loginCode", s.user.loginCode);
            data.put("name", s.user.s("name"));
            data.put("accountId", s.user.account.id);
            data.put("lastLoginTime", s.lastLoginTime);
            data.put("lastLoginApp", s.lastLoginApp);
            data.put("marginType", s.user.s("marginType"));
            return ok(data);
        }
    }

    Map<String, Object> accountBankBalance(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            if (s == null) {
                return fail(r, "20");
            }
            store.pushAccount(s.user.account);
            return ok("true");
        }
    }

    Map<String, Object> queryDeviceList(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            if (s == null) {
                return fail(r, "20");
            }
            List<Object> list = new ArrayList<>();
            for (Store.Device d : s.user.devices) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("account", s.user.loginCode);
                m.put("deviceToken", d.token);
                m.put("deviceOS", d.deviceOS);
                m.put("location", d.location);
                m.put("createTime", d.createTime);
                list.add(m);
            }
            return ok(list);
        }
    }

    Map<String, Object> removeDevice(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            if (s == null) {
                return fail(r, "20");
            }
            for (Store.Device d : s.user.devices) {
                if (d.token.equals(r.s("deviceToken"))) {
                    s.user.devices.remove(d);
                    return ok("true");
                }
            }
            return fail(r, "42");
        }
    }

    // ---- market data

    /** A "real-time" request (type 1) uses one quote; with none left the reply carries error 60. */
    private String useQuote(Store.Session s, String type) {
        if (s == null || !"1".equals(type)) {
            return null;
        }
        if (s.user.quoteBalance <= 0) {
            return "60";
        }
        s.user.quoteUsage++;
        s.user.quoteBalance--;
        return null;
    }

    private Map<String, Object> withError(Request r, Map<String, Object> reply, String code) {
        if (code != null) {
            reply.put("errorCode", code);
            reply.put("errorMsg", store.errorText(code, r.lang()));
        }
        return reply;
    }

    Map<String, Object> productList(Request r) {
        synchronized (store) {
            Store.Session s = store.session(r.s("authorization"));
            String error = null;
            List<Object> list = new ArrayList<>();
            for (String symbol : csv(r.s("symbols"))) {
                Store.Product p = store.products.get(symbol);
                if (p == null) {
                    continue;
                }
                if (s != null) {
                    s.symbols.add(p.symbol);
                    error = useQuote(s, r.s("type")) != null ? "60" : error;
                }
                list.add(store.productMap(p, s));
            }
            return withError(r, ok(list), error);
        }
    }

    Map<String, Object> productInfo(Request r) {
        synchronized (store) {
            Store.Session s = store.session(r.s("authorization"));
            Store.Product p = store.products.get(r.s("symbol").trim());
            if (p == null) {
                return fail(r, "31");
            }
            String error = null;
            if (s != null) {
                s.symbols.add(p.symbol);
                error = useQuote(s, r.s("type"));
            }
            return withError(r, ok(store.productMap(p, s)), error);
        }
    }

    /**
     * Case-insensitive match on code and names, ANDed with the exchange and category filters.
     * orderFlag "1" puts exact and leading code matches first; fromOapi "1" keeps tradable products.
     */
    Map<String, Object> productSearching(Request r) {
        synchronized (store) {
            final String keyword = r.s("keyword").trim().toLowerCase();
            BigDecimal count = number(r.s("count"));
            List<String> exchanges = csv(r.s("exchange"));
            List<String> categories = csv(r.s("category"));
            List<Store.Product> found = new ArrayList<>();
            for (Store.Product p : store.products.values()) {
                if (!exchanges.isEmpty() && !exchanges.contains(p.exchange)) {
                    continue;
                }
                if (!categories.isEmpty() && !categories.contains(p.category)) {
                    continue;
                }
                if ("1".equals(r.s("fromOapi")) && !"1".equals(p.status)) {
                    continue;
                }
                boolean match = keyword.isEmpty() || p.symbol.toLowerCase().contains(keyword);
                for (String name : p.names) {
                    match |= name.toLowerCase().contains(keyword);
                }
                if (match) {
                    found.add(p);
                }
            }
            if ("1".equals(r.s("orderFlag"))) {
                found.sort(Comparator.comparingInt(p -> p.symbol.equalsIgnoreCase(keyword) ? 0 : p.symbol.toLowerCase().startsWith(keyword) ? 1 : 2));
            }
            int limit = count == null ? 50 : count.intValue();
            List<Object> list = new ArrayList<>();
            for (Store.Product p : found.subList(0, Math.min(limit, found.size()))) {
                list.add(store.productMap(p, null));
            }
            return ok(list);
        }
    }

    Map<String, Object> mktDataFilters(Request r) {
        int lang = Store.langIndex(r.lang());
        List<Object> exchanges = new ArrayList<>();
        for (Store.Exchange x : store.exchanges.values()) {
            exchanges.add(filter(x.code, x.seed.getAsJsonArray("name").get(lang).getAsString()));
        }
        List<Object> categories = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(filter(Store.str(c, "id"), c.getAsJsonArray("name").get(lang).getAsString()));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exchangeList", exchanges);
        data.put("categoryList", categories);
        return ok(data);
    }

    private static Map<String, Object> filter(String id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("select", false);
        return m;
    }

    Map<String, Object> spreadInfo(Request r) {
        synchronized (store) {
            return ok(store.spreadRows(r.s("spread")));
        }
    }

    // ---- orders

    private static boolean tradingPasswordOk(Store.User u, String base64) {
        return "true".equals(u.s("skipTradingPassword")) || u.s("tradingPassword").equals(Store.decode(base64));
    }

    private static boolean lotOk(Store.Product p, BigDecimal qty) {
        return qty != null && qty.signum() > 0 && qty.stripTrailingZeros().scale() <= 0
                && qty.remainder(BigDecimal.valueOf(p.lot)).signum() == 0;
    }

    private static boolean priced(String type) {
        return !"market".equals(type) && !"auction".equals(type);
    }

    /**
     * null when the account can carry the order: a stock sell needs the available position, any
     * other order needs its value, fees or margin within the buying power. An order being changed
     * (replacing) gives back what it held before.
     */
    private String affordable(Store.Account a, Store.Product p, String side, BigDecimal price, BigDecimal openQty, Store.Order replacing) {
        if (!p.derivative() && "1".equals(side)) {
            Store.Position pos = a.positions.get(p.symbol);
            BigDecimal selling = store.sellingQty(a, p).subtract(replacing != null ? replacing.open() : Store.ZERO);
            BigDecimal available = (pos == null ? Store.ZERO : pos.qty).subtract(selling);
            return available.compareTo(openQty) >= 0 ? null : "37";
        }
        BigDecimal need = store.holding(p, side, price, openQty);
        if (!p.derivative()) {
            need = need.add(store.feeTotal(store.fees(p, side, price.signum() > 0 ? price : p.last, openQty)));
        }
        if (replacing != null) {
            need = need.subtract(store.holding(p, replacing.side, replacing.price, replacing.open()));
        }
        return need.multiply(store.ratios.get(p.currency)).compareTo(store.tradeLimit(a)) <= 0 ? null : "36";
    }

    Map<String, Object> calculate(Request r) {
        synchronized (store) {
            if (session(r) == null) {
                return fail(r, "20");
            }
            Store.Product p = store.products.get(r.s("symbol"));
            if (p == null) {
                return fail(r, "31");
            }
            BigDecimal price = number(r.s("price"));
            BigDecimal qty = number(r.s("quantity"));
            if (qty == null || qty.signum() <= 0) {
                return fail(r, "32");
            }
            if (price == null || price.signum() <= 0) {
                price = p.last;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("feeCcy", p.currency);
            data.put("commNFees", store.fees(p, "1".equals(r.s("orderSide")) ? "1" : "0", price, qty));
            return ok(data);
        }
    }

    Map<String, Object> add(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            if (s == null) {
                return fail(r, "20");
            }
            Store.User u = s.user;
            Store.Account a = u.account;
            if (!tradingPasswordOk(u, r.s("tradingPassword"))) {
                return fail(r, "30");
            }
            Store.Product p = store.products.get(r.s("symbol"));
            if (p == null || !contains(u.seed.getAsJsonArray("exchanges"), p.exchange)) {
                return fail(r, "31");
            }
            if (!"1".equals(p.status)) {
                return fail(r, "48");
            }
            JsonObject x = store.exchanges.get(p.exchange).seed;
            String type = r.s("orderType");
            String tif = r.s("tif");
            if (!contains(x.getAsJsonArray("type"), type) || !contains(x.getAsJsonArray("tif"), tif)) {
                return fail(r, "47");
            }
            BigDecimal qty = number(r.s("quantity"));
            if (!lotOk(p, qty)) {
                return fail(r, "32");
            }
            BigDecimal price = priced(type) ? number(r.s("price")) : Store.ZERO;
            if (price == null || priced(type) && price.signum() <= 0) {
                return fail(r, "33");
            }
            BigDecimal stop = number(r.s("stopPrice"));
            if ("stopLimit".equals(type) && (stop == null || stop.signum() <= 0)) {
                return fail(r, "34");
            }
            LocalDate expiry = date(r.s("date"));
            if ("gtd".equals(tif) && (expiry == null || expiry.isBefore(LocalDate.now()))) {
                return fail(r, "35");
            }
            String side = "1".equals(r.s("orderSide")) ? "1" : "0";
            String error = affordable(a, p, side, price, qty, null);
            if (error != null) {
                return fail(r, error);
            }
            Store.Order o = new Store.Order();
            o.orderNo = String.valueOf(store.nextOrderNo++);
            o.product = p;
            o.currency = p.currency;
            o.side = side;
            o.type = type;
            o.tif = tif;
            o.price = price;
            o.stop = "stopLimit".equals(type) ? stop : null;
            o.qty = qty;
            o.fillQty = Store.ZERO;
            o.status = "1";
            o.time = LocalDateTime.now().withNano(0);
            o.expirationDate = "gtd".equals(tif) ? expiry.toString() : "";
            o.openClose = r.s("openClose");
            o.principal = r.s("principal");
            o.ahft = "T+1".equals(r.s("option")) ? "true" : p.derivative() ? "false" : "";
            o.bcan = r.s("bcan");
            a.orders.add(o);
            System.out.println("ORDER " + a.id + " " + o.orderNo + " " + p.symbol + " " + (o.buy() ? "buy " : "sell ") + Store.plain(qty) + " " + type + " " + Store.plain(price));
            store.pushOrder(a, o, false);
            if (store.marketable(o)) {
                store.fill(a, o);
                store.pushOrder(a, o, true);
            } else if ("fak".equals(tif) || "fok".equals(tif)) {
                o.status = "4";
                store.pushOrder(a, o, false);
            }
            return ok(store.orderMap(a, o, false));
        }
    }

    Map<String, Object> cancel(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            if (s == null) {
                return fail(r, "20");
            }
            if (!tradingPasswordOk(s.user, r.s("tradingPassword"))) {
                return fail(r, "30");
            }
            Store.Account a = s.user.account;
            Store.Order o = store.order(a, r.s("orderNo"));
            if (o == null) {
                return fail(r, "38");
            }
            if (!o.pending()) {
                return fail(r, "39");
            }
            o.status = "4";
            store.pushOrder(a, o, false);
            return ok(store.orderMap(a, o, false));
        }
    }

    Map<String, Object> change(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            if (s == null) {
                return fail(r, "20");
            }
            if (!tradingPasswordOk(s.user, r.s("tradingPassword"))) {
                return fail(r, "30");
            }
            Store.Account a = s.user.account;
            Store.Order o = store.order(a, r.s("orderNo"));
            if (o == null) {
                return fail(r, "38");
            }
            if (!Store.CHANGEABLE.contains(o.status)) {
                return fail(r, "40");
            }
            Store.Product p = o.product;
            BigDecimal qty = r.s("changeQuantity").isEmpty() ? o.qty : number(r.s("changeQuantity"));
            if (qty != null && qty.compareTo(o.fillQty) < 0) {
                return fail(r, "41");
            }
            if (!lotOk(p, qty)) {
                return fail(r, "32");
            }
            BigDecimal price = o.price;
            if (priced(o.type) && !r.s("changePrice").isEmpty()) {
                price = number(r.s("changePrice"));
                if (price == null || price.signum() <= 0) {
                    return fail(r, "33");
                }
            }
            BigDecimal stop = o.stop;
            if ("stopLimit".equals(o.type) && !r.s("changeStopPrice").isEmpty()) {
                stop = number(r.s("changeStopPrice"));
                if (stop == null || stop.signum() <= 0) {
                    return fail(r, "34");
                }
            }
            String expiry = o.expirationDate;
            if (!r.s("changeDate").isEmpty()) {
                LocalDate d = date(r.s("changeDate"));
                if (d == null || d.isBefore(LocalDate.now())) {
                    return fail(r, "35");
                }
                expiry = d.toString();
            }
            String error = affordable(a, p, o.side, price, qty.subtract(o.fillQty), o);
            if (error != null) {
                return fail(r, error);
            }
            if (stop != null && !stop.equals(o.stop)) {
                o.triggered = false;
            }
            o.qty = qty;
            o.price = price;
            o.stop = stop;
            o.expirationDate = expiry;
            System.out.println("CHANGE " + a.id + " " + o.orderNo + " qty " + Store.plain(qty) + " price " + Store.plain(price));
            boolean filled = store.marketable(o);
            if (filled) {
                store.fill(a, o);
            }
            store.pushOrder(a, o, filled);
            return ok(store.orderMap(a, o, false));
        }
    }

    Map<String, Object> orderInfo(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            if (s == null) {
                return fail(r, "20");
            }
            Store.Order o = store.order(s.user.account, r.s("orderNo"));
            return o == null ? fail(r, "38") : ok(store.orderMap(s.user.account, o, false));
        }
    }

    /** Orders and vouchers whose trade date lies in [startDate, endDate], at most orderHistoryDays days. */
    Map<String, Object> orderHistory(Request r) {
        synchronized (store) {
            Store.Session s = session(r);
            if (s == null) {
                return fail(r, "20");
            }
            LocalDate from = date(r.s("startDate"));
            LocalDate to = date(r.s("endDate"));
            long days = Long.parseLong(Store.str(store.seed.getAsJsonObject("session"), "orderHistoryDays"));
            if (from == null || to == null || to.isBefore(from) || ChronoUnit.DAYS.between(from, to) + 1 > days) {
                return fail(r, "46");
            }
            List<Object> list = new ArrayList<>();
            for (Store.Order o : store.history(s.user.account, from, to)) {
                list.add(store.orderMap(s.user.account, o, false));
            }
            return ok(list);
        }
    }
}
