package com.teldevio.servicekar.apis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.utils.Preferences;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit clients for the backend at the base_url string resource; the "ForAuth" one also
 * sends the saved login token as "Authorization: Bearer &lt;token&gt;".
 */
public final class ApiClient {

    /**
     * Shared by all clients; newBuilder copies of it reuse its connection pool and threads.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private ApiClient() {
    }

    /**
     * No Authorization header is added, so this client serves calls made before login, such as
     * OTP.
     */
    public static Retrofit getRetrofitClient(Context context) {
        return build(context, HTTP);
    }

    public static Retrofit getRetrofitClientForAuth(Context context) {
        // The token is read once, here. Every request from the returned Retrofit sends this value,
        // so a client built before login keeps the old token.
        String token = Preferences.getString(context, ConstantValue.TOKEN);
        OkHttpClient client = HTTP.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token)
                        .build()))
                .build();
        return build(context, client);
    }

    /**
     * Every client gets the base_url resource, Gson bodies and RxJava2 call adapters.
     */
    private static Retrofit build(Context context, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                // Callbacks of enqueued Calls run on the main thread, as Retrofit runs them on a device
                // (it does not take every JVM that runs the app for Android).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
