/*
 * Carries one request's outcome. Request fills the public fields directly, and convertMsg turns an
 * error body into readable text.
 */
package com.cyvedor.libnetwork;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The result of one request: success when the server answered 2xx or the cache held the answer,
 * body the parsed data, message the server's message or the network's error.
 */
public class ApiResponse<T> {
    public boolean success;
    public String message;
    public T body;

    /**
     * A message that is a JSON object with a "message" field becomes that field; any other text is
     * kept as it is.
     */
    public static ApiResponse convertMsg(String msg) {
        ApiResponse response = new ApiResponse();
        response.message = msg;
        // Only text starting with "{" is tried as JSON: '{"message":"expired"}' becomes "expired",
        // '{"code":1}' stays whole, and plain "Not Found" is left as it is.
        if (msg != null && msg.trim().startsWith("{")) {
            try {
                JSONObject object = JSON.parseObject(msg);
                if (object.containsKey("message")) {
                    response.message = object.getString("message");
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: the text stands
            }
        }
        return response;
    }

    /**
     * The text-only form, which Request uses for a failed answer's message.
     */
    public static String getConvertMsg(String msg) {
        return convertMsg(msg).message;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", body=" + body +
                '}';
    }
}
