// Stand-in for Qiyu SDK's EventProcessFactory (com.qiyukf.unicorn.api.event), not served here.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
