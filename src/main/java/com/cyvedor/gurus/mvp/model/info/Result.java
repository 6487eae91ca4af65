/*
 * Generic envelope pairing a payload of type T with a status code and a message.
 */
package com.cyvedor.gurus.mvp.model.info;

public class Result<T> {

    /**
     * 数据
     */
    public T data;
    /**
     * 状态码
     */
    public int status_code;
    /**
     * 提示信息
     */
    public String message;

}
