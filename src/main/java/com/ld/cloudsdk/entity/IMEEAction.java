/*
 * Int codes for soft-keyboard editor actions, read through value. The codes skip 4, so previous is
 * 5 and value cannot stand in for ordinal() or an array index.
 */
package com.ld.cloudsdk.entity;

public enum IMEEAction {
    /**
     * 未知 Action
     */
    IMEActonUnknown(0),

    /**
     * go
     */
    IMEActionGo(1),
    /**
     * done
     */
    IMEActionDone(2),
    /**
     * next
     */
    IMEActionNext(3),
    /**
     * previous
     */
    IMEActionPrevious(5),
    /**
     * search
     */
    IMEActionSearch(6),
    /**
     * none
     */
    IMEActionNone(7),
    /**
     * send
     */
    IMEActionSend(8);

    public final int value;

    IMEEAction(int value) {
        this.value = value;
    }
}
