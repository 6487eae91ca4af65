/*
 * Carries one line of an order invoice: the ids linking it to the invoice and the product, price
 * and discount values kept as strings, a quantity, refund and authorization flags, and the nested
 * Production it refers to. It is Serializable, so it can be stored or passed as a whole, and its
 * toString spells out every field for logging.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class OrderInvoiceProductions extends BaseObservable implements Serializable {

    public int id;
    public int order_invoice_id;
    public int production_id;
    public String discounted_price;
    public String discount_id;
    public String coupon_id;
    public String sale_rmb_price;
    public int number;
    public String is_refund;
    public String is_authorized;
    public String authorized_at;
    public String pay_load;
    /**
     * The nested product record is Serializable too, so serializing an invoice line also
     * serializes this object.
     */
    public Production production;
    public String order_discount;
    public String coupon_record;
    public String display_is_authorized;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null' and looks the
        // same as the text null. production is printed through Production.toString.
        return "OrderInvoiceProductions{" +
                "id=" + id +
                ", order_invoice_id=" + order_invoice_id +
                ", production_id=" + production_id +
                ", discounted_price='" + discounted_price + '\'' +
                ", discount_id='" + discount_id + '\'' +
                ", coupon_id='" + coupon_id + '\'' +
                ", sale_rmb_price='" + sale_rmb_price + '\'' +
                ", number=" + number +
                ", is_refund='" + is_refund + '\'' +
                ", is_authorized='" + is_authorized + '\'' +
                ", authorized_at='" + authorized_at + '\'' +
                ", pay_load='" + pay_load + '\'' +
                ", production=" + production +
                ", order_discount='" + order_discount + '\'' +
                ", coupon_record='" + coupon_record + '\'' +
                ", display_is_authorized='" + display_is_authorized + '\'' +
                '}';
    }
}
