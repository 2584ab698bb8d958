/*
 * Retrofit service with four calls whose url is given per call through @Url; each returns the raw
 * ResponseBody. params is overloaded as a JSON-bodied POST and a bodiless GET. upLoadMess sends
 * multipart parts, and paramsHeader adds a header map to a POST.
 */
package com.solmevik.asiaLink.common.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface Params {

    @POST
    public Call<ResponseBody> params(@Url String path, @Body RequestBody body);

    @GET
    public Call<ResponseBody> params(@Url String path);

    @Multipart
    @POST
    public Call<ResponseBody> upLoadMess(@Url String path, @Part List<MultipartBody.Part> parts);

    @POST
    Call<ResponseBody> paramsHeader(@Url String path, @Body RequestBody body, @HeaderMap Map<String, String> headers);

}
