/*
 * Holds one server reply: a payload of type T plus an error code and message, filled through the
 * setters. Callers test isSuccess before they use getData.
 */
package com.solvalin.wenyuelfes.net_wenyuelfes;

public final class ApiResponse<T> {
    private T data;
    private int errorCode;
    private String errorMsg;

    public final T getData() {
        return this.data;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    /**
     * An int field starts at 0, so a reply that never sets errorCode also counts as success.
     */
    public final boolean isSuccess() {
        return this.errorCode == 0;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "Response{code=" + this.errorCode + ", msg='" + this.errorMsg + "', data=" + this.data + '}';
    }
}
