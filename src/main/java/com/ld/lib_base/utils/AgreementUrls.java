/*
 * Returns the web addresses of the agreement pages. The privacy and license pages are chosen by
 * the ChannelUtils2 isHuawei flag, then by channel ID and version code. The transfer page depends
 * only on the flag, and the short-named getters at the end just forward to these methods.
 */
package com.ld.lib_base.utils;

public class AgreementUrls {
    public static String getPrivacyPolicyUrl() {
        int channelId = ChannelUtils2.getChannelId();
        int versionCode = ChannelUtils2.getVersionCode();
        // The isHuawei check runs first, so when the flag is set the channel and version test
        // below is never reached.
        if (ChannelUtils2.isHuawei) {
            return "https://www.cloudphone.example/pages/agreement/privacy-policy-huawei.html";
        }
        // Both bounds are inclusive: channel 16200 with version code 16224 gets the alternate
        // page, while 16221 or 16227 falls through to the default.
        if (channelId == 16200 && versionCode >= 16222 && versionCode <= 16226) {
            return "https://www.cloudos.example/privacy_policy.html";
        }
        return "https://www.cloudphone.example/pages/agreement/privacy-policy.html";
    }

    public static String getCustomerLicenseUrl() {
        int channelId = ChannelUtils2.getChannelId();
        int versionCode = ChannelUtils2.getVersionCode();
        if (ChannelUtils2.isHuawei) {
            return "https://www.cloudphone.example/pages/agreement/customer-license-huawei.html";
        }
        // This uses the same channel and version window as the privacy policy, so the two pages
        // always switch together.
        if (channelId == 16200 && versionCode >= 16222 && versionCode <= 16226) {
            return "https://www.cloudos.example/user_license.html";
        }
        return "https://www.cloudphone.example/pages/agreement/customer-license.html";
    }

    public static String getTransferAgreementUrl() {
        // Unlike the two getters above, this one ignores channel and version code and varies only
        // by the isHuawei flag.
        if (ChannelUtils2.isHuawei) {
            return "https://www.cloudphone.example/pages/agreement/transfer-agreement-huawei.html";
        }
        return "https://www.cloudphone.example/pages/agreement/transfer-agreement.html";
    }

    public static String getVipCustomerLicenseUrl() {
        return "https://www.cloudphone.example/pages/agreement/vip-customer-license.html";
    }


    public static String getContinuousBuyUrl() {
        return "https://www.cloudphone.example/pages/agreement/continuous-buy.html";
    }

    // Names the account screens and the pay pages use for the same pages.
    public static String getAgreement() {
        return getCustomerLicenseUrl();
    }

    public static String getPrivacy() {
        return getPrivacyPolicyUrl();
    }

    public static String getVipAgreement() {
        return getVipCustomerLicenseUrl();
    }

    /**
     * This returns exactly what getVipAgreement returns, so either name can be used.
     */
    public static String getVipAgreementUrl() {
        return getVipCustomerLicenseUrl();
    }
}
