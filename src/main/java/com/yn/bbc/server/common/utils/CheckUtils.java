/*
 * Format checks backed by precompiled regular expressions; a null argument throws
 * NullPointerException from matcher.
 */
package com.yn.bbc.server.common.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class CheckUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * Needs at least one dot after the @, so a@b fails, and \w also admits underscores.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 是否为手机号：1开头的11位数字
     */
    public static boolean isMobileNO(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return EMAIL.matcher(email).matches();
    }
}
