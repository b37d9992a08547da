// Stand-in for Qiyu SDK's SDKEvents (com.qiyukf.unicorn.api.event), not served here.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
