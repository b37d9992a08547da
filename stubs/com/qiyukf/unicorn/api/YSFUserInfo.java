// Stand-in for Qiyu SDK's YSFUserInfo (com.qiyukf.unicorn.api), not served here.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** JSON array of {key, value, ...} items shown to the agent. */
    public String data;
}
