package com.ld.lib_base.bean;

/** The {code, msg, data} answer of the older Rx API calls; code "0" is success. */
public class BaseBean<T> {
    public String code;
    public String msg;
    public String message;
    public T data;

    /** The server's message, under msg or message. */
    public String getRealMSg() {
        return msg != null && !msg.isEmpty() ? msg : message;
    }
}
