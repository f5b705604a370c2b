// Stand-in for the app's base library (not served): the Retrofit service behind the presenters.
package com.viterbi.common.http;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    ApiService INSTANCE = new Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(ApiService.class);

    /** The parsed JSON document at url. */
    @GET
    Observable<Object> getJson(@Url String url);

    /** The whole body at url, read before it is handed on. */
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
