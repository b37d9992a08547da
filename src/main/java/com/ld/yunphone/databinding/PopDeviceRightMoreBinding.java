/*
 * Wraps a layout whose root is a LinearLayout holding four TextViews, exposing them as final
 * fields. Either inflate overload builds the view tree and passes its root to bind, which looks up
 * each child by id and only then constructs the binding. bind can also be called on a tree that
 * was inflated elsewhere.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class PopDeviceRightMoreBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView gps;

    @NonNull
    public final TextView newPhone;

    @NonNull
    public final TextView restart;

    /**
     * A child TextView found by the id root. It is distinct from rootView, which is what getRoot
     * returns.
     */
    @NonNull
    public final TextView root;

    private PopDeviceRightMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView gps,
            @NonNull TextView newPhone, @NonNull TextView restart, @NonNull TextView root) {
        this.rootView = rootView;
        this.gps = gps;
        this.newPhone = newPhone;
        this.restart = restart;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopDeviceRightMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to derive layout params from, so the root's
        // layout_ attributes are not applied until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDeviceRightMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent while leaving attachment to the check below. parent must be non-null whenever
        // attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.pop_device_right_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDeviceRightMoreBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = R.id.gps;
            TextView gps = rootView.findViewById(id);
            if (gps == null) {
                missingId = "gps";
                break missingId;
            }

            id = R.id.new_phone;
            TextView newPhone = rootView.findViewById(id);
            if (newPhone == null) {
                missingId = "newPhone";
                break missingId;
            }

            id = R.id.restart;
            TextView restart = rootView.findViewById(id);
            if (restart == null) {
                missingId = "restart";
                break missingId;
            }

            id = R.id.root;
            TextView root = rootView.findViewById(id);
            if (root == null) {
                missingId = "root";
                break missingId;
            }

            // The cast runs only after all four lookups succeed, so a missing child is reported
            // before a root of the wrong type could raise ClassCastException.
            return new PopDeviceRightMoreBinding((LinearLayout) rootView, gps, newPhone, restart, root);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
