package com.cyvedor.gurus.mvp.model.entity;

/**
 * 提示选择
 */
public class Tips {

    /**
     * first : Guru 陌生？
     * second : 如我所言，我们只是单纯的喜欢学习，想把未来还对美好充满幻想的孩子
     */

    public String first;
    /**
     * first and second are the two lines of one tip.
     */
    public String second;
}
