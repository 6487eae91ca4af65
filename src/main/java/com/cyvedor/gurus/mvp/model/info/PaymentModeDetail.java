/*
 * Mutable record describing one payment choice, built in one step through the constructor and
 * printable for logging. It is neither observable nor Serializable, and checked can be changed
 * later because the fields are public.
 */
package com.cyvedor.gurus.mvp.model.info;

public class PaymentModeDetail {
    public int mode;
    public int icon;
    public String des;
    public String tip;
    public boolean showPay;
    public boolean checked;

    /**
     * Arguments are stored exactly as given with no checks, so a null des or tip stays null and
     * toString prints it as 'null'.
     */
    public PaymentModeDetail(int mode, int icon, String des, String tip, boolean showPay, boolean checked) {
        this.mode = mode;
        this.icon = icon;
        this.des = des;
        this.tip = tip;
        this.showPay = showPay;
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "PaymentModeDetail{" +
                "mode=" + mode +
                ", icon=" + icon +
                ", des='" + des + '\'' +
                ", tip='" + tip + '\'' +
                ", showPay=" + showPay +
                ", checked=" + checked +
                '}';
    }
}
