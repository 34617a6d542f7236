package com.solvalin.wenyuelfes.net_wenyuelfes;

/**
 * Reply envelope of the object-storage backend: code 200 means success, data carries the payload.
 */
public class OSApiResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
