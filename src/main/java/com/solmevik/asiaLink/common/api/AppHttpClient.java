/*
 * Builds one shared Retrofit instance over OkHttp and wraps each API call in a per-request object
 * configured through Builder. setHttpClient must run before any request, because post, postElite,
 * upLoadMess and get all call getHttpClient() to create the Params service. Each request method
 * follows the same sequence: onStart, cache callbacks that can stop the call, a connectivity
 * check, then an asynchronous enqueue in request. The callbacks deliver the raw string and an
 * optional parsed BaseVo, or an error message plus any cached model. The sequence ends with
 * onFinish, except when a cache callback returns true. Only get reads a cached string, taken from
 * ACache by cacheKey.
 */
package com.solmevik.asiaLink.common.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.common.api.vo.BaseVo;
import com.solmevik.asiaLink.common.util.SslUtil;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.ACache;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppHttpClient {

    /**
     * Null until setHttpClient runs; getHttpClient returns it as it is.
     */
    private static Retrofit retrofit;

    public static Retrofit getHttpClient() {
        return retrofit;
    }

    public static void setHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, write and read each time out after 70 seconds.
        builder.connectTimeout(70, TimeUnit.SECONDS).writeTimeout(70, TimeUnit.SECONDS).readTimeout(70, TimeUnit.SECONDS);
        // Host names are checked by delegating to the platform's default HttpsURLConnection
        // verifier.
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });

        SSLContext sc = null;
        // If the SSL context cannot be set up, the error is printed and the builder keeps OkHttp's
        // default socket factory.
        try {
            sc = SSLContext.getInstance("SSL");
            sc.init(null, SslUtil.getTrustManager(), new SecureRandom());
            builder.sslSocketFactory(sc.getSocketFactory());

        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpClient client = builder.build();
        // The asiaLink.baseUrl system property overrides the base URL. Relative request urls from
        // Builder are resolved against it, while absolute ones replace it.
        retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("asiaLink.baseUrl", "https://trade-server.example:8081/api/"))
                .client(client).build();
    }

    public static String getFile_URL(){
        return "https://trade-server.example:8081/";
    }

    /**
     * Collects the url, JSON params, multipart parts, headers and response class. build hands this
     * same builder to a new AppHttpClient, so later changes are seen by that client, except for
     * the cache key, which is fixed in setBuilder.
     */
    public final static class Builder {
        private String url;
        private Class clazz;
        private JSONObject params = new JSONObject();
        private List<MultipartBody.Part> parts;
        private Map<String, String> headers;

        /**
         * The context argument is ignored.
         */
        public Builder setContext(Context context) {
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder parts(List<MultipartBody.Part> parts) {
            this.parts = parts;
            return this;
        }

        //添加请求头
        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Adds to the current JSONObject; if put throws, for example on a NaN number, the
         * exception is printed and the pair is dropped.
         */
        public Builder param(String name, Object value) {
            try {
                params.put(name, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Replaces the whole object, discarding earlier param calls; later param calls add to the
         * new object.
         */
        public Builder setParams(JSONObject jsonObject) {
            params = jsonObject;
            return this;
        }

        /**
         * This class is handed to Gson by request and the cache parsers; when it is left null,
         * success fires only the raw string callback.
         */
        public <T> Builder bodyType(Class<T> clazz) {
            this.clazz = clazz;
            return this;
        }

        public AppHttpClient build() {
            AppHttpClient httpClient = new AppHttpClient();
            httpClient.setBuilder(this);
            return httpClient;
        }

        public RequestBody getBodyMess() {
            // post and postElite send the params as a JSON body with content type
            // application/json.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), this.params.toString());
            return requestBody;
        }
    }


    private Call<ResponseBody> mCall;
    private String cacheKey;

    private AppHttpClient() {
    }

    private Builder mBuilder;

    public Builder getBuilder() {
        return mBuilder;
    }

    public void setBuilder(Builder builder) {
        mBuilder = builder;
        // The key is built from the url and the params text as they are now, so params added
        // afterwards do not change it.
        cacheKey = StringUtils.buffer(mBuilder.url, mBuilder.params.toString());

    }

    /**
     * Sends the params as a JSON POST. The cache string here is always empty, so parseCache passes
     * null to the model onCache overload, and the request proceeds unless a listener override
     * returns true.
     */
    public void post(final OnResultListener onResultListener) {
        onResultListener.onStart();
        final Builder builder = getBuilder();
        //本地缓存
        String cache = "";
        if (onResultListener.onCache(cache)) {
            return;
        }

        //解析缓存
        if (parseCache(cache, builder.clazz, onResultListener)) {
            return;
        }

        //无网络时不请求
        if (!TDevice.hasInternet()) {
            // Offline: the no-network text goes through every failure callback, then onFinish runs
            // without enqueueing, so mCall is left as it was.
            handlerError(AppContext.getInstance().getString(R.string.no_network_tip), cache, builder.clazz, onResultListener);
            onResultListener.onFinish();
            return;
        }
        mCall = getHttpClient().create(Params.class).params(builder.url, builder.getBodyMess());
        request(cache, builder, onResultListener);
    }

    /**
     * Same flow as post, but the Builder headers are added to the POST.
     */
    public void postElite(final OnResultListener onResultListener){
        onResultListener.onStart();
        final Builder builder = getBuilder();
        //本地缓存
        String cache = "";
        if (onResultListener.onCache(cache)) {
            return;
        }
        //解析缓存
        if (parseCache(cache, builder.clazz, onResultListener)) {
            return;
        }
        //无网络时不请求
        if (!TDevice.hasInternet()) {
            handlerError(AppContext.getInstance().getString(R.string.no_network_tip), cache, builder.clazz, onResultListener);
            onResultListener.onFinish();
            return;
        }
        mCall = getHttpClient().create(Params.class).paramsHeader(builder.url, builder.getBodyMess(), builder.headers);
        request(cache, builder, onResultListener);

    }

    /**
     * Sends the Builder parts as a multipart POST; params are not sent.
     */
    public void upLoadMess(final OnResultListener onResultListener) {
        onResultListener.onStart();
        final Builder builder = getBuilder();
        //本地缓存
        String cache = "";
        if (onResultListener.onCache(cache)) {
            return;
        }

        //解析缓存
        if (parseCache(cache, builder.clazz, onResultListener)) {
            return;
        }

        //无网络时不请求
        if (!TDevice.hasInternet()) {
            handlerError(AppContext.getInstance().getString(R.string.no_network_tip), cache, builder.clazz, onResultListener);
            onResultListener.onFinish();
            return;
        }
        mCall = getHttpClient().create(Params.class).upLoadMess(builder.url, builder.parts);
        request(cache, builder, onResultListener);
    }

    /**
     * Requests only the url, without params, after giving the listener the string cached under
     * cacheKey. Returning true from either onCache overload stops the request.
     */
    public void get(final OnResultListener onResultListener) {
        onResultListener.onStart();
        //本地缓存
        String cache = ACache.get().getAsString(cacheKey);
        Builder builder = getBuilder();
        //缓存回调
        if (onResultListener.onCache(cache)) {
            return;
        }
        //解析缓存
        if (parseCache(cache, builder.clazz, onResultListener)) {
            return;
        }
        //无网络时不请求
        if (!TDevice.hasInternet()) {
            handlerError(AppContext.getInstance().getString(R.string.no_network_tip), cache, builder.clazz, onResultListener);
            onResultListener.onFinish();
            return;
        }
        mCall = getHttpClient().create(Params.class).params(builder.url);
        request(cache, builder, onResultListener);
    }

    private void request(final String cache, final Builder builder, final OnResultListener onResultListener) {
        //retrofit中使用的是异步加载
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> arg0, Response<ResponseBody> response) {
                // Only status 200 counts as success; other 2xx codes take the error branch.
                if (response.code() == 200) {
                    try {
                        // onSuccess(String) fires before Gson parsing, so a parse failure caught
                        // below still follows a string success callback.
                        String result = response.body().string();
                        TLog.i("request-result", result);
                        onResultListener.onSuccess(result);
                        if (builder.clazz != null) {
                            BaseVo vo = (BaseVo) new Gson().fromJson(result, builder.clazz);
                            onResultListener.onSuccess(vo);
                        }
                    } catch (Exception o_O) {
                        // A body read or parse failure both shows the server-busy text (flag 1, so
                        // no code lookup) and reports that text through the failure callbacks.
                        AppApiClientHelper.doErrorMess(AppContext.context(),1,"", AppContext.getInstance().getString(R.string.server_busy_tip),false);
                        handlerError(AppContext.getInstance().getString(R.string.server_busy_tip), cache, builder.clazz, onResultListener);
                    }
                } else {
                    // The HTTP status, for example 404, is looked up as an error code; if it has
                    // no localized text, the server-busy text is used.
                    String errMess = AppApiClientHelper.getErrorMess(AppContext.context(), String.valueOf(response.code()), AppContext.getInstance().getString(R.string.server_busy_tip));
                    handlerError(errMess, cache, builder.clazz, onResultListener);
                    // Failures on urls containing "log.r" are not written to the log; others log
                    // the status, message, url and params joined by commas.
                    if (!builder.url.contains("log.r")) {
                        String url = builder.url;
                        JSONObject json = builder.params;
                        String str = json.toString();
                        url = url + "," + str;
                        DataHandle.writeLogMess(String.valueOf(response.code()), errMess + "," + url);
                    }
                }
                onResultListener.onFinish();
            }

            @Override
            public void onFailure(Call<ResponseBody> arg0, Throwable arg1) {
                // Every transport failure, where no response arrived, produces the network-busy
                // text.
                arg1.printStackTrace();
                handlerError(AppContext.getInstance().getString(R.string.network_busy_tip), cache, builder.clazz, onResultListener);
                onResultListener.onFinish();
            }
        });
    }

    /**
     * Reports a failure with no cache and no model class, so the model callback receives null.
     */
    private void handlerError(String msg, OnResultListener onResultListener) {
        handlerError(msg, null, null, onResultListener);
    }

    /**
     * Calls all three failure callbacks in order: message only, cache string with message, then
     * the cached model (or null) with message.
     */
    private void handlerError(String msg, String cache, Class clazz, OnResultListener onResultListener) {
        onResultListener.onFailure(msg);
        onResultListener.onFailure(cache, msg);
        parseFails(cache, msg, clazz, onResultListener);
    }

    /**
     * Returns the listener's decision; an empty cache passes null, otherwise Gson parses the cache
     * into clazz first.
     */
    private boolean parseCache(String cache, Class clazz, OnResultListener onResultListener) {
        if (StringUtils.isEmpty(cache)) {
            return onResultListener.onCache((Object) null);
        }
        Object object = new Gson().fromJson(cache, clazz);
        return onResultListener.onCache(object);
    }

    private void parseFails(String cache, String msg, Class clazz, OnResultListener onResultListener) {
        if (StringUtils.isEmpty(cache)) {
            onResultListener.onFailure((Object) null, msg);
            return;
        }
        Object object = new Gson().fromJson(cache, clazz);
        onResultListener.onFailure(object, msg);
    }

    private void parseJson(String json, Class clazz, OnResultListener onResultListener) {
        Object object = new Gson().fromJson(json, clazz);
        onResultListener.onSuccess(object);
    }

    /**
     * Cancels the enqueued call and clears it, so calling again or before any request does
     * nothing. Retrofit then reports the cancel through onFailure, and the listener still gets the
     * network-busy failure and onFinish.
     */
    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }
}
