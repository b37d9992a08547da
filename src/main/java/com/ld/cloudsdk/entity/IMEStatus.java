/*
 * Input-method state of the remote app: its package, whether the soft keyboard is shown, and the
 * edit box's text and input settings.
 */
package com.ld.cloudsdk.entity;

public class IMEStatus {
    /**
     * 当前应用包名
     */
    public String pkg_name;
    /**
     * 是否显示输入法软键盘
     */
    public boolean show_soft_input;
    /**
     * 文本编辑框文本内容
     */
    public String content;
    /**
     * 文本编辑框输入类型
     */
    public int input_type;
    /**
     * 软键盘输入选项
     */
    public int input_options;
}
