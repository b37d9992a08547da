/*
 * Save-method codes for GameSave.save_type: auto is 0 and manual is 1.
 */
package com.ld.cloudsdk.entity;

public enum GameSaveType {
    /**
     * 自动存档
     */
    kAutoGameSave(0),
    /**
     * 手动存档
     */
    kManualGameSave(1);

    public final int value;

    GameSaveType(int value) {
        this.value = value;
    }
}
