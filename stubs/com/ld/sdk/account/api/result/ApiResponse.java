/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): envelope of the account server's typed answers.
 */
package com.ld.sdk.account.api.result;

public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;

    public ApiResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /** Success is code 1000, as the account server answers. */
    public boolean isSuccess() {
        return code == 1000;
    }
}
