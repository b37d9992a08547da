package com.ld.network.entity;

import java.io.Serializable;

/**
 * 网络请求返回的数据基类
 * 如果接口返回的数据与本类不一致，需要自己创建并实现{@link ResponseStatus}来判断是否请求成功
 * @param <T>
 */
public class Result<T> implements ResponseStatus, Serializable {

    /**
     * 返回码
     */
    public int code;
    /**
     * 返回msg
     */
    public String msg;
    /**
     * 创建泛型对象，用于存放data中的json的对应的java bean
     */
    public T data;

    /**
     * 用来判断请求是否是成功的
     * @return 返回码为0时返回true，否则返回false
     */
    @Override
    public boolean isOk() {
        // Only a code of exactly 0 counts as success; every other code, including negatives,
        // fails.
        return code == 0;
    }

    public T getData() {
        return data;
    }

}
