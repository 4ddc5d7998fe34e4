/*
 * Sets up process-wide services when the app starts: a static handle to itself and its context,
 * the Retrofit API client, the WeChat API object and crash reporting. The network client is built
 * from the stored user's token and user id, read from the local database through isLoggedIn, so
 * the database must be reachable when onCreate runs.
 */
package com.dravevik.smartrabbit.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravevik.smartrabbit.db.DatabaseManager;
import com.dravevik.smartrabbit.http.ApiService;
import com.dravevik.smartrabbit.http.AuthInterceptor;
import com.dravevik.smartrabbit.http.LoggingInterceptor;
import com.dravevik.smartrabbit.http.NullSafeConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SmartRabbitApplication extends Application {
    /**
     * Read only when initNetwork builds the logging interceptor; changing it later does not affect
     * a client already built.
     */
    public static boolean debug = false;
    public static String deviceNo;
    private static SmartRabbitApplication instance;
    private static Context appContext;
    private ApiService apiService;
    private String token;
    private String userId;
    private IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, which reach the database through the application
        // context; getInstance and getAppContext return null until onCreate has run.
        instance = this;
        appContext = this.getApplicationContext();
        initNetwork();
        initWechat();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    private void initWechat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static synchronized SmartRabbitApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Can be called again to rebuild the API service with the token and user id stored at that
     * time; the interceptor gets the values these fields hold when it is built.
     */
    public void initNetwork(){
        // Loads the stored token and user id used by the auth interceptor
        isLoggedIn();

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor("SmartRabbit", debug);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new AuthInterceptor(this.token, this.userId))
                .retryOnConnectionFailure(true)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit asks converter factories in the order added, so NullSafeConverterFactory is
        // consulted before Gson.
        apiService = new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new NullSafeConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(System.getProperty("smartrabbit.baseUrl", "https://api.example/sharedprint/"))
                .build().create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public IWXAPI getWxApi() {
        return this.wxApi;
    }

    /**
     * Also refreshes the token and userId fields; an empty User returned on a database failure
     * makes this false.
     */
    public boolean isLoggedIn() {
        this.token = DatabaseManager.getCurrentUser().getToken();
        this.userId = DatabaseManager.getCurrentUser().getUserId();
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId);
    }

}
