/*
 * OkHttp interceptor that moves requests aimed at the configured base host onto the scheme, host
 * and port of the configured redirect URL, keeping path and query. This happens only when HTTPS is
 * enabled globally, a redirect URL exists, and either the build is debug or HTTP is not forced.
 */
package com.garvoza.network.rest;

import app.network.ExternalParams;
import app.network.NetworkConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class HostRedirectInterceptor implements Interceptor {
    private final ExternalParams hostConfig;

    HostRedirectInterceptor(ExternalParams hostConfig) {
        this.hostConfig = hostConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        if (shouldRedirect(originRequest.url())) {
            HttpUrl redirectHost = HttpUrl.parse(hostConfig.getRedirectUrl());
            HttpUrl redirectUrl = originRequest.url().newBuilder()
                    .scheme(redirectHost.scheme())
                    .host(redirectHost.host())
                    .port(redirectHost.port())
                    .build();
            originRequest = originRequest.newBuilder().url(redirectUrl).build();
        }
        return chain.proceed(originRequest);
    }

    private boolean shouldRedirect(HttpUrl url) {
        boolean httpsEnabled = NetworkConfig.getInstance().isEnableHttps();
        return httpsEnabled
                && hostConfig.getRedirectUrl() != null
                && (hostConfig.isDebug() || !NetworkConfig.getInstance().isForceHttp())
                && isSameHost(url);
    }

    private boolean isSameHost(HttpUrl url) {
        HttpUrl originHost = HttpUrl.parse(hostConfig.getBaseUrl());
        // Compares host names only, so a different port or scheme on the same host still matches.
        return originHost.url().getHost().equals(url.url().getHost());
    }
}
