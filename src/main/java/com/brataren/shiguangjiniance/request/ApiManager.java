package com.brataren.shiguangjiniance.request;

import android.os.Handler;
import android.os.Looper;

import com.brataren.shiguangjiniance.bean.XResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit services. The base address is the system property
 * "shiguangjiniance.api.url" (default ApiHelper.BASE_URI), read on every create(); the Retrofit is
 * rebuilt when it changes. Callbacks run on the main thread.
 */
public class ApiManager {

    public static final String API_URL_PROPERTY = "shiguangjiniance.api.url";

    private static final ApiManager sInstance = new ApiManager();

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private Retrofit mRetrofit;
    private String mBaseUrl;

    private ApiManager() {
    }

    public static ApiManager getInstance() {
        return sInstance;
    }

    public synchronized <T> T create(Class<T> service) {
        String baseUrl = System.getProperty(API_URL_PROPERTY, ApiHelper.BASE_URI);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            Handler handler = new Handler(Looper.getMainLooper());
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addConverterFactory(new XResultConverterFactory())
                    .callbackExecutor(handler::post)
                    .build();
            mBaseUrl = baseUrl;
        }
        return mRetrofit.create(service);
    }

    /**
     * XResult bodies go through AResultResponseBodyConverter; ResponseBody is passed through.
     * Request bodies, parts, fields, queries and headers use Retrofit's built-in converters.
     */
    private static class XResultConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == XResult.class) {
                return new AResultResponseBodyConverter();
            }
            if (type == ResponseBody.class) {
                return value -> value;
            }
            return null;
        }
    }
}
