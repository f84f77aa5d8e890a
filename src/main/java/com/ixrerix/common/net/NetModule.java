/*
 * Dagger module that builds the app's single HTTP stack: an OkHttpClient with a disk cache, a
 * header interceptor and a logging interceptor, then a Retrofit on top of that client, then the
 * ApiService proxy made from that Retrofit. Dagger passes each singleton into the next provider,
 * so the client, the Retrofit and the ApiService each exist once per component. The public static
 * hosts are shared, and AppUpdate reads testUrl directly.
 */
package com.ixrerix.common.net;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.ixrerix.common.util.Utils;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

@Module
public class NetModule {
    /**
     * Public and non-final, so these can be reassigned; Retrofit reads testUrl only once, when it
     * is first provided, so later changes do not reach ApiService.
     */
    public static String jtysHost = "http://health.example/";
    public static String testUrl = "https://api.example/";
    public static String wxHost = "https://api.weixin.qq.com/";
    /**
     * Both timeouts are in milliseconds, because the builder calls pass TimeUnit.MILLISECONDS.
     */
    public static final int CONNECT_TIME_OUT = 17676;
    public static final int READ_TIME_OUT = 17676;

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient() {
        //指定缓存路径,缓存大小50Mb
        File file = new File(Utils.getContext().getExternalCacheDir(), "responses");
        // 1024 * 1024 * 50 = 52,428,800 bytes; OkHttp evicts older entries once the directory
        // grows past this size.
        Cache cache = new Cache(file, 1024 * 1024 * 50);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    if (TextUtils.isEmpty(message)) {
                        return;
                    }
                    // Only the first character decides the format: text starting with { or [ is
                    // pretty-printed as JSON, and anything else, such as header lines, goes to
                    // Logger.d; the empty check above keeps substring from throwing.
                    String text = message.substring(0, 1);
                    if ("{".equals(text) || "[".equals(text)) {
                        Logger.json(message);
                    } else {
                        Logger.d(message);
                    }
                } catch (Exception e) {
                    // 日志输出失败时忽略
                }
            }
        });
        // Level NONE makes the interceptor log nothing, so the callback above runs only if this
        // level is raised.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The same interceptor type is registered twice: as an application interceptor it runs
        // once per call, and as a network interceptor it runs on each network request but not on
        // responses served from the cache.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new HeaderInterceptor())
                .addNetworkInterceptor(new HeaderInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS);

        return builder.build();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Uses testUrl as the base, fastjson for bodies, and RxJava2 so that ApiService methods
        // can return Observables.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(testUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

}
