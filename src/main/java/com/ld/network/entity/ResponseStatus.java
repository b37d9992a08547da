package com.ld.network.entity;

/**
 * 判断响应状态的接口，用户可根据情况实现该接口
 */
public interface ResponseStatus  {
    //判断当前请求是否成功
    boolean isOk();
}
