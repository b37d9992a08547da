/*
 * Consecutive int codes, from unknown 0 up to text 6, for the kind of input an edit box accepts.
 * Here value equals ordinal() only because the list has no gaps.
 */
package com.ld.cloudsdk.entity;

public enum IMEInputType {
    /**
     * 未知EditType
     */
    IMEInputTypeUnknown(0),

    /**
     * 输入整数
     */
    IMEInputTypeNumber(1),
    /**
     * 输入整数与符号
     */
    IMEInputTypeNumberSign(2),
    /**
     * 输入整数与小数（.）
     */
    IMEInputTypeNumberDecimal(3),
    /**
     * 输入电话号码
     */
    IMEInputTypePhone(4),
    /**
     * 输入密码
     */
    IMEInputTypePassword(5),
    /**
     * 输入文本
     */
    IMEInputTypeText(6);

    public final int value;

    IMEInputType(int value) {
        this.value = value;
    }
}
