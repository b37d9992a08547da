/*
 * Binds a layout rooted at a styled LinearLayout that holds a RecyclerView and an info TextView,
 * exposing them as typed final fields. Callers create it through inflate, which builds the tree
 * and calls bind, or they call bind on a tree that is already inflated. On both paths the two ids
 * are resolved before any instance exists.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;

public final class YunPhonePayHeadBinding implements ViewBinding {

    @NonNull
    private final RLinearLayout rootView;

    @NonNull
    public final RecyclerView rvYunFunction;

    @NonNull
    public final TextView tvInfo;

    private YunPhonePayHeadBinding(@NonNull RLinearLayout rootView, @NonNull RecyclerView rvYunFunction,
            @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.rvYunFunction = rvYunFunction;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YunPhonePayHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The root stays detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YunPhonePayHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of parent's
        // type. The add is left to the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.yun_phone_pay_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YunPhonePayHeadBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // findViewById searches the whole subtree of rootView, so bind also works after rootView
        // has been added to a larger hierarchy. The recycler is checked before tv_info.
        missingId: {
            id = R.id.rv_yun_function;
            RecyclerView rvYunFunction = rootView.findViewById(id);
            if (rvYunFunction == null) {
                missingId = "rvYunFunction";
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                missingId = "tvInfo";
                break missingId;
            }

            // Throws ClassCastException if rootView is not an RLinearLayout, even though both
            // children were found.
            return new YunPhonePayHeadBinding((RLinearLayout) rootView, rvYunFunction, tvInfo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
