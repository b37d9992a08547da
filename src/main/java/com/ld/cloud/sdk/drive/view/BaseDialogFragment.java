package com.ld.cloud.sdk.drive.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment that can be closed or shown without crashing after the host saved its state.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Closes the dialog when it is attached; allows state loss so a late close never throws.
     */
    public void dismissSafely() {
        if (isAdded() && getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public void dismissDialog() {
        dismissSafely();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }
}
