package com.elsaro.trainerapp.network;

import com.elsaro.trainerapp.application.AppApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance that every service is created from. The services are created in static
 * initialisers, so the Retrofit is built on first use, from AppApplication.apiBaseUrl as it stands
 * then. All requests share httpClient, so a screen can cancel them all through its dispatcher.
 */
public class RetrofitClient {

    public static OkHttpClient httpClient = new OkHttpClient();

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppApplication.apiBaseUrl)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofit() {
        return getClient();
    }
}
