package com.solvalin.wenyuelfes.net_wenyuelfes;

/**
 * Reply envelope of the object-storage backend: code 200 means success, data carries the payload.
 */
public class OSApiResponse<T> {
    private int code;
    private String msg;
    private T data;
}
