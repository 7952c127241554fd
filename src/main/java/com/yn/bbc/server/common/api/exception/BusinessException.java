/*
 * Unchecked exception carrying only a message, so service methods can throw it without a throws
 * clause.
 */
package com.yn.bbc.server.common.api.exception;

/**
 * 业务错误
 */
public class BusinessException extends RuntimeException {

    public BusinessException(String message) {
        super(message);
    }
}
