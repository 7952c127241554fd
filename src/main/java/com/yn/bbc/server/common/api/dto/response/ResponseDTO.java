/*
 * Wraps one result of type T for service calls; data may be null and can be replaced through
 * setData.
 */
package com.yn.bbc.server.common.api.dto.response;

import java.io.Serializable;

/**
 * 服务返回结果
 */
public class ResponseDTO<T> implements Serializable {

    private T data;

    public ResponseDTO(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
