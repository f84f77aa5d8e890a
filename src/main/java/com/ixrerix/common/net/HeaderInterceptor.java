/*
 * OkHttp interceptor that routes each request and adjusts caching. addParam reads the url_name
 * header, swaps in the host and port of the matching base URL and adds client identity headers.
 * When no network is detected, the request is then forced to the cache. After it is sent on, the
 * response's Cache-Control is rewritten so the cache can keep or serve it.
 */
package com.ixrerix.common.net;

import android.util.Log;

import com.ixrerix.common.Config;
import com.ixrerix.common.util.AppUtils;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.common.util.Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Des: 拦截器
 */

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Routing runs first, so the cache directives below apply to the rewritten URL, which is
        // also the cache key.
        Request originalRequest = addParam(chain.request());
        if (!NetWorkUtils.isNetWorkAvailable(Utils.getContext())) {
            originalRequest = originalRequest.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response originalResponse = chain.proceed(originalRequest);
        // Connectivity is checked again, so the state may differ from the check before proceed.
        // Online, the response keeps the request's directives; offline, a cached one may be up
        // to two days stale.
        if (NetWorkUtils.isNetWorkAvailable(Utils.getContext())) {
            String cacheControl = originalRequest.cacheControl().toString();
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", cacheControl)
                    .build();
        } else {
            // The max-stale value 3600 * 24 * 2 evaluates to 172800 seconds.
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 3600 * 24 * 2)
                    .build();
        }
    }


    private Request addParam(Request oldRequest) {
        HttpUrl oldUrl = oldRequest.url();
        HttpUrl newUrl = oldUrl;
        List<String> url_names = oldRequest.headers("url_name");
        String url_name = "";
        Request.Builder requestBuilder = oldRequest.newBuilder();
        // Requests without the header pass through unchanged, with no client headers added.
        if (url_names != null && url_names.size() > 0) {
            // The header is only a routing marker and is removed before the request leaves.
            requestBuilder.removeHeader("url_name");
            url_name = url_names.get(0);
            // Only the first url_name value counts; any other name leaves newUrl equal to the
            // original URL, so the host stays the same but the headers below are still added.
            if ("test".equals(url_name)) {
                newUrl = HttpUrl.parse(NetModule.testUrl);
            } else if ("wxHost".equals(url_name)) {
                newUrl = HttpUrl.parse(NetModule.wxHost);
            }
            // Only host and port come from the base URL; scheme, path and query stay as ApiService
            // built them, so a call to common + "api/v1/info/hot" keeps that path and its pageSize
            // on the test host.
            HttpUrl.Builder newBuilder = oldUrl.newBuilder().host(newUrl.host()).port(newUrl.port());
            // query parameters can carry tokens and app secrets, so only host and path are logged
            Log.d("Url","intercept: "+newUrl.host()+oldUrl.encodedPath());
            // Version name and code are fixed strings here, while token is read from Config on
            // every request, so a new login applies from the next call.
            return requestBuilder.url(newBuilder.build())
                    .addHeader("clientVersionName", "2.2.3")
                    .addHeader("clientVersionCode", "43")
                    .addHeader("clientDeviceType", "android")
                    .addHeader("clientDevice", AppUtils.getManufacturer())
                    .addHeader("clientSystemType", AppUtils.getSDKVersionName())
                    .addHeader("clientAppName", Config.clientAppName)
                    .addHeader("token", Config.token)
                    .build();
        }
        return requestBuilder.build();

    }
}
