/*
 * Builds a GET request by appending the parameters to the address's query string.
 */
package com.cyvedor.libnetwork;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * GET request; its parameters go into the address's query string.
 */
public class GetRequest<T> extends Request<T, GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        // HttpUrl.get throws IllegalArgumentException for an address it cannot parse, and
        // loadFromNet turns that into a failed response.
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Values are written with String.valueOf and encoded by addQueryParameter. They are
            // never null, because addParam drops null values.
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.url(url.build()).get().build();
    }
}
