package com.ld.dialog.utils;

import android.app.Activity;

/**
 * The hint and loading dialogs of one activity (finish / warning / error hints that close
 * themselves, and the loading dialog); the screens' base classes hold one each.
 */
public class DialogUtils extends DialogManager {

    public DialogUtils(Activity activity) {
        super(activity);
    }
}
