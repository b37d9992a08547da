package com.ld.dialog.utils;

/**
 * The kinds of dialog DialogManager shows: three self-closing hints and the loading dialog.
 */
public enum Type {
    FINISH,
    WARN,
    ERROR,
    LOADING
}
