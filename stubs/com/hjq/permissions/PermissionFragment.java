// Part of the XXPermissions stand-in (com.hjq.permissions), not served here: a view-less fragment
// that asks the system for the permissions not yet granted and reports the answer to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5e1;
    private List<String> mPermissions;
    private OnPermissionCallback mCallback;

    static void launch(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        List<String> denied = XXPermissions.getDenied(activity, permissions);
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            if (callback != null) {
                callback.onDenied(denied, false);
            }
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = new ArrayList<>(permissions);
        fragment.mCallback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null) {
            // Recreated by the system without a request to make.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        List<String> ask = new ArrayList<>();
        for (String p : XXPermissions.getDenied(requireContext(), mPermissions)) {
            // Special permissions are left out of the system prompt and end up reported denied
            // unless already allowed; XXPermissions instead opens the settings screen for them.
            if (!XXPermissions.isSpecial(p)) {
                ask.add(p);
            }
        }
        if (ask.isEmpty()) {
            report();
        } else {
            requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            report();
        }
    }

    private void report() {
        Activity activity = getActivity();
        OnPermissionCallback callback = mCallback;
        mCallback = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (activity == null || callback == null) {
            return;
        }
        List<String> denied = XXPermissions.getDenied(activity, mPermissions);
        List<String> granted = new ArrayList<>(mPermissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = true;
            for (String p : denied) {
                if (XXPermissions.isSpecial(p) || shouldShowRequestPermissionRationale(p)) {
                    never = false;
                    break;
                }
            }
            callback.onDenied(denied, never);
        }
    }
}
