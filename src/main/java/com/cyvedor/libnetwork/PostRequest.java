/*
 * Builds a POST request by sending the parameters as a url-encoded form.
 */
package com.cyvedor.libnetwork;

import java.util.Map;

import okhttp3.FormBody;

/**
 * POST request; its parameters are sent as a form.
 */
public class PostRequest<T> extends Request<T, PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    /** Keeps a chain of addParam calls a PostRequest. */
    @Override
    public PostRequest addParam(String key, Object value) {
        return super.addParam(key, value);
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Each value becomes text through String.valueOf; the form keeps the order in which
            // parameters were first added.
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        // An address OkHttp cannot parse throws here, and loadFromNet reports it as a failure.
        return builder.url(mUrl).post(body.build()).build();
    }
}
