/*
 * Static pattern checks and a replacement, each forwarded unchanged to utilcode's RegexUtils.
 */
package com.cyvedor.libcommon.utils;

/**
 * Pattern checks, handed on to utilcode's RegexUtils.
 */
public final class RegexUtils {

    public static boolean isMobileExact(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMobileExact(input);
    }

    public static boolean isEmail(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isEmail(input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMatch(regex, input);
    }

    /**
     * Takes the input first and the pattern second, the reverse of isMatch's order; every match of
     * regex is replaced.
     */
    public static String getReplaceAll(String input, String regex, String replacement) {
        return com.blankj.utilcode.util.RegexUtils.getReplaceAll(input, regex, replacement);
    }
}
