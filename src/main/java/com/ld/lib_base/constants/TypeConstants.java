/*
 * Holds integer codes as public static final fields, grouped into jump types for the password
 * screens and link types for destinations, with an INSTANCE singleton that carries no state of its
 * own.
 */
package com.ld.lib_base.constants;

public final class TypeConstants {

    /**
     * Sole instance, since the private constructor blocks any other, although every member is
     * static.
     */
    public static final TypeConstants INSTANCE = new TypeConstants();

    private TypeConstants() {

    }

    /**
     * 跳转类型
     */
    public static final int JUMP_TYPE_MODIFY_PWD = 1;//修改密码
    public static final int JUMP_TYPE_RESET_PWD = 2;//重置密码


    /**
     * 链接类型
     */
    public static final int LINK_TYPE_INNER_WEB = 6;//内链
    public static final int LINK_TYPE_BUY_DEVICE = 4;//购买设备
    public static final int LINK_TYPE_OUTER_WEB = 2;//外链
    public static final int LINK_TYPE_WALLET = 3;//钱包
    public static final int LINK_TYPE_GAME = 5;//游戏
    public static final int LINK_TYPE_MESSAGE = 20;//消息列表
    public static final int LINK_TYPE_ARTICLE = 3;//资讯

}
