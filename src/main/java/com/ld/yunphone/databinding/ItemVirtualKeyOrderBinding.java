/*
 * Binds an item_virtual_key_order layout whose root is an RTextView to a typed reference of a
 * single RTextView, resolved through inflate or directly through bind.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class ItemVirtualKeyOrderBinding implements ViewBinding {
    @NonNull
    private final RTextView rootView;

    @NonNull
    public final RTextView tvVirtualKeyOrder;

    private ItemVirtualKeyOrderBinding(@NonNull RTextView rootView, @NonNull RTextView tvVirtualKeyOrder) {
        this.rootView = rootView;
        this.tvVirtualKeyOrder = tvVirtualKeyOrder;
    }

    @Override
    @NonNull
    public RTextView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ItemVirtualKeyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the detached root is added with
     * parent.addView.
     */
    @NonNull
    public static ItemVirtualKeyOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_virtual_key_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVirtualKeyOrderBinding bind(@NonNull View rootView) {
        RTextView tvVirtualKeyOrder = rootView.findViewById(R.id.tv_virtual_key_order);
        if (tvVirtualKeyOrder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvVirtualKeyOrder"));
        }
        return new ItemVirtualKeyOrderBinding((RTextView) rootView, tvVirtualKeyOrder);
    }
}
