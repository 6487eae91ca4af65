/*
 * Holds an account balance as a String, as in the sample 7.10, so parse it before doing
 * arithmetic.
 */
package com.cyvedor.gurus.mvp.model.info;

public class AccBalInfo {

    /**
     * active_money : 7.10
     */

    public String active_money;

}
