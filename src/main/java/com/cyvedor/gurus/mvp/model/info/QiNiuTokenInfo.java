/*
 * Plain holder for a token string in data and two domain strings, one for development and one for
 * production, all printed by toString.
 */
package com.cyvedor.gurus.mvp.model.info;

public class QiNiuTokenInfo {
    public String data;
    public String develop_domain;
    public String production_domain;

    @Override
    public String toString() {
        return "QiNiuTokenInfo{" +
                "data='" + data + '\'' +
                ", develop_domain='" + develop_domain + '\'' +
                ", production_domain='" + production_domain + '\'' +
                '}';
    }
}
