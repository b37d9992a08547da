/*
 * String keys naming event types: registration, login by phone, account or other channels, account
 * init and cancel, payments and network status.
 */
package base.constants;

public interface  EventTypes {

    String PHONE_REG = "phone_reg";

    String ACCOUNT_REG = "account_reg";

    String ACCOUNT_LOGIN = "account_login";

    String PHONE_LOGIN = "phone_login";

    String ACCOUNT_INIT = "account_init";

    String ACCOUNT_CANCEL = "account_cancel";

    String QQ_WX_LOGIN = "qq_wx_login";

    String LD_RENEW_PAY = "ld_renew_pay";

    String NET_STATUS = "net_status";

    String LD_PAY = "ld_pay";

    String WX_LOGIN = "wx_login";

    String QQ_LOGIN = "qq_login";
}
