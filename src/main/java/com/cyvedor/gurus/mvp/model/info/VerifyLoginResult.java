/*
 * Plain result holding an exist flag, a message and a status code.
 */
package com.cyvedor.gurus.mvp.model.info;

public class VerifyLoginResult {
    public boolean exist;
    public String message;
    public int status_code;
}
