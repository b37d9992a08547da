/*
 * Plain mutable holder for one list-style option, with its name, resource id, type number, and
 * selected and landscape flags.
 */
package com.ld.yunphone.bean;

public class ListStyleBean {

    public String styleName;
    public int resId;
    public int listTypeNum;

    public boolean isSelect;
    public boolean isLandScape;


    /**
     * Argument order differs from field order: isSelect comes before listTypeNum.
     */
    public ListStyleBean(String styleName, int resId, boolean isSelect, int listTypeNum, boolean isLandScape) {
        this.styleName = styleName;
        this.resId = resId;
        this.listTypeNum = listTypeNum;
        this.isSelect = isSelect;
        this.isLandScape = isLandScape;
    }
}
