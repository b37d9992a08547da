/*
 * Holds fixed, user-facing Chinese message strings for payment results and errors as interface
 * constants that other code reads directly.
 */
package com.ld.pay.entry;

public interface MsgInfo {
	public static final String MSG_PAY_SUCCESS = "本次订单已支付成功";
	public static final String MSG_PAY_CANCEL = "本次支付已取消，即将返回上一个页面";
	public static final String MSG_PAY_FAILED = "本次支付已取消，即将返回上一个页面";
	public static final String MSG_BILL_NO_ERROR = "服务器订单错误！";
	public static final String MSG_NETWORK_ERROR = "网络连接失败，请检查网络设置";
	public static final String MSG_SERVER_ERROR = "对不起，服务器数据错误，如需帮助请联系客服!";
	public static final String MSG_ORDER_ERROR = "对不起，订单错误，如需帮助请联系客服!";
	public static final String MSG_WX_REQ_SIGNATURE = "请使用正式版APK，微信签名错误！";
	public static final String MSG_WX_PLUGIN_NOT_FOUND = "找不到雷电支付插件，微信支付失败！";

	/**
	 * Joined at compile time into one constant whose embedded line breaks put each listed cause on
	 * its own line.
	 */
	public static final String MSG_NOT_GET_INSTALLER_APPS = "唤起微信失败，可能原因如下：\n1、未安装微信；\n" +
			"2、未授权读取应用列表权限；\n请检查后再试一次。";

	public static final String MSG_PAY_SUCCESS_DEVICE = "本次订单已支付成功，可返回首页查看设备。";

	public static final String MSG_CHARGE_QUOTA_ALREADY_FULL = "响应国家 \"青少年防沉迷\" 政策号召，" +
			"对未成年人充值行为进行限制，你当前订单额度已超过限制！";

}
