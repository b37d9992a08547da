/*
 * Binds a layout whose root is a shadow container holding a single RecyclerView, so callers get
 * both the container and the list as typed fields. inflate builds the tree, and bind checks for
 * the one required child before constructing the binding.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;

public final class PopSudokuBinding implements ViewBinding {

    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final RecyclerView fatherLv;

    private PopSudokuBinding(@NonNull ShadowLayout rootView, @NonNull RecyclerView fatherLv) {
        this.rootView = rootView;
        this.fatherLv = fatherLv;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSudokuBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The root stays detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSudokuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by hand below when
        // attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_sudoku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSudokuBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = R.id.father_lv;
            RecyclerView fatherLv = rootView.findViewById(id);
            if (fatherLv == null) {
                missingId = "fatherLv";
                break missingId;
            }

            // The root must be a ShadowLayout, otherwise this cast throws even though the lookup
            // already succeeded.
            return new PopSudokuBinding((ShadowLayout) rootView, fatherLv);
        }
        // Only one view is required, so this message can only end with fatherLv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
