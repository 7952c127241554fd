/*
 * Sends a throwable's stack trace to a java.util.logging logger at SEVERE, using its message,
 * which may be null, as the text.
 */
package com.yn.bbc.server.common.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 日志
 */
public class LogUtils {

    private static final Logger LOGGER = Logger.getLogger(LogUtils.class.getName());

    public static void error(Throwable e) {
        LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
}
