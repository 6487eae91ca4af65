/*
 * Serializable product record with an id, title, category alias and id, two prices as strings and
 * two cover values. It overrides only toString, so equality stays identity-based.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class Production extends BaseObservable implements Serializable {

    public int id;
    public String title;
    public String category_alias;
    public int categories_id;
    /**
     * Prices are strings, so parse them before comparing or adding: as text, "10.00" sorts before
     * "9.00".
     */
    public String origin_rmb_price;
    public String sale_rmb_price;
    public String cover;
    public String cover_src;

    @Override
    public String toString() {
        return "Production{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", category_alias='" + category_alias + '\'' +
                ", categories_id=" + categories_id +
                ", origin_rmb_price='" + origin_rmb_price + '\'' +
                ", sale_rmb_price='" + sale_rmb_price + '\'' +
                ", cover='" + cover + '\'' +
                ", cover_src='" + cover_src + '\'' +
                '}';
    }
}
