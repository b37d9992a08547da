// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served here: asks the system for
// the permissions not yet granted (through a view-less fragment) and emits the answer once.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final FragmentActivity mActivity;
    private final FragmentManager mFragmentManager;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        mActivity = fragment.requireActivity();
        mFragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * This does nothing here. In RxPermissions, turning logging on writes its request steps to
     * logcat.
     */
    public void setLogging(boolean logging) {
    }

    /** Emits true once when every permission is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    /** Emits one Permission per name asked for, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            // An empty argument list also ends up here and completes at once, so request() emits
            // true without asking anything. RxPermissions instead throws IllegalArgumentException
            // when no permission is given.
            if (missing.isEmpty()) {
                for (String p : permissions) {
                    emitter.onNext(new Permission(p, true, false));
                }
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.emitter = emitter;
            // A new fragment is added for every request. RxPermissions instead looks up one
            // retained fragment and reuses it.
            mFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss();
        });
    }

    /** Emits one Permission for all the names: granted when each is, with rationale when a denied one may be asked again. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : list) {
                granted &= p.granted;
                rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        }).toObservable();
    }

    /** Asks in onCreate, answers in onRequestPermissionsResult, then removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        ObservableEmitter<Permission> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 42);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            for (String p : permissions) {
                boolean granted = ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(p, granted, !granted && shouldShowRequestPermissionRationale(p)));
            }
            emitter.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
