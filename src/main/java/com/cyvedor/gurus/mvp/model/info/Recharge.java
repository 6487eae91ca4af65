/*
 * Plain mutable record of one rechargeable product with a checked flag; it has no toString, equals
 * or hashCode overrides.
 */
package com.cyvedor.gurus.mvp.model.info;

import java.util.List;

public class Recharge {
    public boolean checked;
    public int production_id;
    public String cover_img;
    public String title;
    public String description;
    public String sale_rmb_price;
    public List<String> payments;
}
