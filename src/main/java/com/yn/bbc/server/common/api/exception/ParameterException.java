/*
 * Unchecked, message-only exception; the service test expects it for malformed, mismatched or
 * conflicting input.
 */
package com.yn.bbc.server.common.api.exception;

/**
 * 参数错误
 */
public class ParameterException extends RuntimeException {

    public ParameterException(String message) {
        super(message);
    }
}
