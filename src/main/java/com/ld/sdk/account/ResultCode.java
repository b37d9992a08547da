package com.ld.sdk.account;

/**
 * Result and status codes. 1000 to 1005 are general results, 2000 to 2002 are initialisation
 * errors and 3000 to 3006 are login errors. Most Result_Desc strings hold the message for the
 * Result_Error code with the same suffix.
 */
public interface ResultCode {

    int UNKNOW = -1;

    int USER_LOGINOUT = 2;
    int TOKEN_FAILED = 8;

    /** 强制退出登录 */
    int FORCE_LOGINOUT = 88;

    /** 用户需要执行退出游戏操作 */
    int EXIT_GAME = 89;


    /**
     * Shares the value 2 with USER_LOGINOUT, so a received code cannot tell them apart, and both
     * cannot be case labels in one switch.
     */
    int QUIT_LOGIN = 2;	// 退出登录界面
    int QUIT_GAME = 3;	// 退出游戏
    /**
     * Equal to QUIT_GAME, so the same limits apply.
     */
    int CANCEL_GAME = 3;	// 取消游戏
    int AUTO_VER = 15; //自动登录
    int IP_LIMIT_LOGIN = 10;//IP限制登陆
    int GAME_LIMIT_LOGIN = 11;//游戏限制登陆
    int LIMIT_LOGIN = 49;//限制登陆
    int NEED_VERIFY_PHONE = 50;//需要校验手机号
    int GAME_PHONE_VER = 12;//游戏是否需要手机号登陆
    int LIMIT_LOGIN_TIME  =29;//游戏时长登陆
    int PHONE_FAIL = 16;//未绑定手机号
    int NOT_EXIST_GAME = 9;
    int QQ_VER = 14; //qq未安装
    int WECHAT_VER  = 13; //微信未安装
    int ONLINE_SHOW_NOTICE = 31;  //游戏时长及提示公告
    int ONLINE_REALNAME_LOGIN_TIME_OUT = 27; //实名登录超时
    int QRCODE_LOGIN_SUCCESS = 21; //扫码登录成功
    int QRCODE_LOGIN_VERIFY = 22; //二维码登录，用APP--确认登录按钮
    int QRCODE_LOGIN_REFUSE = 23; //二维码登录，用APP--取消登录按钮
    int QRCODE_LOGIN_SCAN = 24; //扫码
    int QRCODE_TIME_OUT = 20 ; //二维码超时



    /**同步用户信息失败*/
    int RESULT_SYNC_USER_INFO_FAIL  = 1005;

    /** 成功 */
    int Result_Success = 1000;

    /** 失败 */
    int Result_Error = 1001;

    /** 网络异常*/
    int Result_Error_Network = 1002;

    /** 网络异常*/
    String Result_Desc_Network = "网络异常！";

    /** 业务异常*/
    int Result_Error_Exception = 1003;

    /** 业务异常*/
    String Result_Desc_Exception = "服务器数据错误，请联系客服！";

    /** 参数错误*/
    int Result_Error_Param = 1004;

    /** 参数错误*/
    String Result_Desc_Param = "参数错误！";

    /** 初始化成功*/
    String Result_Desc_Init_Success = "初始化成功！";

    /** 初始化失败*/
    String Result_Desc_Init_Error = "初始化失败！";

    /** 用户未初始化*/
    String Result_Desc_Init_Unknown = "用户未初始化！";

    /** 用户未初始化*/
    int Result_Error_Init_Unknown = 2002;

    /** 渠道信息配置错误*/
    String Result_Desc_Init_Channel = "游戏渠道配置错误！";

    /** 渠道信息配置错误*/
    int Result_Error_Init_Channel = 2000;

    /** 渠道信息配置异常*/
    String Result_Desc_Init_Exception = "游戏渠道配置异常！";

    /** 渠道信息配置异常*/
    int Result_Error_Init_Exception = 2001;

    /** 用户未登录*/
    String Result_Desc_Login_Unknown = "用户未登录！";

    /** 登录失败*/
    int Result_Error_Login_Unknown = 3000;

    /** 登录失败*/
    int Result_Error_Login_Verify = 3001;

    /** 登录失败*/
    int Result_Error_Login_Toast_CardId = 3002;

    /** 登录失败*/
    int Result_Error_Login_Verify_CardId = 3003;

    /** 登录失败*/
    int Result_Error_Login_Verify_Phone = 3004;

    /** 登录失败*/
    int Result_Error_Login_Band_Phone = 3005;

    /** 登录失败*/
    int Result_Error_Login_Verify_Img = 3006;
}
