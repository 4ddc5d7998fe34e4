package com.dravevik.smartrabbit.http.model;

/**
 * The reply every endpoint sends: a code (0 is success), a message and the data.
 */
public class BaseDataResult<T> {

    private int code;
    private String msg;
    private T retValue;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRetValue() {
        return retValue;
    }
}
