/*
 * A generic reply envelope holding code, message and a typed payload in data. isSuccess tests only
 * the code, so data may still be null on success.
 */
package com.ld.sdk.account.api.result;

/** The envelope every account/business reply uses: code 200 means success. */
public class ApiResponse<T> implements java.io.Serializable {
    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public T getData() { return data; }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
