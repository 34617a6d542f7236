package com.solvalin.wenyuelfes.net_wenyuelfes;

import retrofit2.HttpException;

/**
 * Observes an ApiManager call. A success envelope (errorCode 0) goes to onSuccess; an error envelope
 * goes to onFailure(errorCode, errorMsg); a failed call goes to onFailure(HTTP code, or -1, message).
 * The message passed to onFailure is never null. Written in Java so that Kotlin overrides may declare
 * the message as String or String?.
 */
public abstract class ApiObserver<T> extends BaseObserver<ApiResponse<T>> {

    public abstract void onSuccess(ApiResponse<T> response);

    public abstract void onFailure(int errorCode, String errorMsg);

    @Override
    public void callback(ApiResponse<T> data) {
        if (data.isSuccess()) {
            onSuccess(data);
        } else {
            onFailure(data.getErrorCode(), data.getErrorMsg() == null ? "" : data.getErrorMsg());
        }
    }

    @Override
    protected void onError(Throwable error) {
        int code = error instanceof HttpException ? ((HttpException) error).code() : -1;
        String msg = error.getMessage();
        onFailure(code, msg == null ? error.getClass().getSimpleName() : msg);
    }
}
