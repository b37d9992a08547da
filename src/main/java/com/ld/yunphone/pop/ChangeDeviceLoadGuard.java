package com.ld.yunphone.pop;

import kotlin.Metadata;

@Metadata(mv = {1, 6, 0}, k = 1, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0004\b\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0007\u001a\u00020\bJ\u0006\u0010\t\u001a\u00020\u0004J\u0006\u0010\n\u001a\u00020\u0004J\u0006\u0010\u000b\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"Lcom/ld/yunphone/pop/YunPhoneChangeDeviceLoadGuard;", "", "()V", "deviceListRequested", "", "groupLoading", "observerInitialized", "finishGroupLoad", "", "markObserverInitialized", "tryRequestDeviceList", "tryStartLoad", "module_yunphone_wholeRelease"}, xi = 48)
public final class ChangeDeviceLoadGuard {
    private boolean deviceListRequested;
    private boolean groupLoading;
    private boolean observerInitialized;

    public final boolean tryRequestDeviceList() {
        if (this.deviceListRequested) {
            return false;
        }
        this.deviceListRequested = true;
        return true;
    }

    public final boolean tryStartLoad() {
        if (this.groupLoading) {
            return false;
        }
        this.groupLoading = true;
        this.observerInitialized = false;
        return true;
    }

    public final void finishGroupLoad() {
        this.groupLoading = false;
    }

    public final boolean markObserverInitialized() {
        if (this.observerInitialized) {
            return false;
        }
        this.observerInitialized = true;
        return true;
    }
}
