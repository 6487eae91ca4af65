package com.cyvedor.libnetwork;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 一次请求的结果：status 为 HTTP 状态码（网络不可达时为 0），body 为解析后的数据，
 * message 为服务器给出的提示
 */
public class ApiResponse<T> {
    public boolean success;
    public int status;
    public String message;
    public T body;

    /**
     * A message that is a JSON object with a "message" field becomes that field; any other text is
     * kept as it is.
     */
    public static ApiResponse convertMsg(String msg) {
        ApiResponse response = new ApiResponse();
        response.message = msg;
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

    public static String getConvertMsg(String msg) {
        return convertMsg(msg).message;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "success=" + success +
                ", status=" + status +
                ", message='" + message + '\'' +
                ", body=" + body +
                '}';
    }
}
