/*
 * Wraps a single order held in its data field. The nested DataBean carries the order's
 * identifiers, money amounts, review and visibility state, timestamps, display strings and its
 * invoice lines. Both levels are Serializable and print their contents through toString.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class OrderResultInfo extends BaseObservable implements Serializable {

    /**
     * May be null when it was never filled in; toString then prints data=null rather than failing.
     */
    public DataBean data;

    @Override
    public String toString() {
        return "OrderResultInfo{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested class, so it needs no outer instance and can be built or serialized on its
     * own. It is Serializable as well, which serializing the wrapper requires.
     */
    public static class DataBean extends BaseObservable implements Serializable{

        public int id;
        public String order_sn;
        public String brand;
        public String type;
        /**
         * Money amounts such as total_price, receive_money, totalBilling and totalRefund are
         * strings, so any arithmetic must parse them first and handle null or malformed text.
         */
        public String total_price;
        public String receive_money;
        public String submit_type;
        public int user_id;
        public String pay_platform;
        public String instalment;
        public String is_review;
        public String remarks;
        public String delivery;
        public String attach;
        public String created_at;
        public String updated_at;
        /**
         * is_visible is an int, while most of the other flags here are strings.
         */
        public int is_visible;
        public String display_submit_type;
        public String display_is_review;
        public String totalBilling;
        public String totalRefund;
        public String display_instalments;
        public String display_type;
        /**
         * Each element is an OrderInvoiceProductions, which is itself Serializable. The list may
         * be null or empty, and toString prints it through the list's own toString.
         */
        public List<OrderInvoiceProductions> order_invoice_productions;

        @Override
        public String toString() {
            // Lists every field in declaration order and expands each invoice line through its own
            // toString, so the output grows with the number of lines.
            return "DataBean{" +
                    "id=" + id +
                    ", order_sn='" + order_sn + '\'' +
                    ", brand='" + brand + '\'' +
                    ", type='" + type + '\'' +
                    ", total_price='" + total_price + '\'' +
                    ", receive_money='" + receive_money + '\'' +
                    ", submit_type='" + submit_type + '\'' +
                    ", user_id=" + user_id +
                    ", pay_platform='" + pay_platform + '\'' +
                    ", instalment='" + instalment + '\'' +
                    ", is_review='" + is_review + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", delivery='" + delivery + '\'' +
                    ", attach='" + attach + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", updated_at='" + updated_at + '\'' +
                    ", is_visible=" + is_visible +
                    ", display_submit_type='" + display_submit_type + '\'' +
                    ", display_is_review='" + display_is_review + '\'' +
                    ", totalBilling='" + totalBilling + '\'' +
                    ", totalRefund='" + totalRefund + '\'' +
                    ", display_instalments='" + display_instalments + '\'' +
                    ", display_type='" + display_type + '\'' +
                    ", order_invoice_productions=" + order_invoice_productions +
                    '}';
        }

    }
}
