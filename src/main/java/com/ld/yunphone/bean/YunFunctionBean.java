/*
 * Pairs a function's description text with its resource id.
 */
package com.ld.yunphone.bean;

public class YunFunctionBean {
    public String functionDec;

    public int functionRes;


    public YunFunctionBean(String functionDec, int functionRes) {
        this.functionDec = functionDec;
        this.functionRes = functionRes;
    }
}
