/*
 * Binds layout yun_phone_pop_group_list, whose RLinearLayout root holds a GroupSearchView, a
 * CommonMaxHeightRecyclerView, a plain View named shadow and two TextViews. inflate inflates the
 * layout and hands the root to bind. bind finds the five children by id in field order and returns
 * a binding only if all are present; otherwise it throws NullPointerException with the name of the
 * first absent field.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonMaxHeightRecyclerView;
import com.ld.yunphone.R;
import com.ld.yunphone.view.GroupSearchView;
import com.ruffian.library.widget.RLinearLayout;

public final class YunPhonePopGroupListBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout rootView;

    /**
     * Typed as GroupSearchView, so the view with id group_search_view must be an instance of that
     * class or a subclass; any other class makes the typed assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final GroupSearchView groupSearchView;

    @NonNull
    public final CommonMaxHeightRecyclerView rcyGroupList;

    /**
     * shadow stays a plain View; bind requires only that an element with id shadow exists, with no
     * class constraint.
     */
    @NonNull
    public final View shadow;

    @NonNull
    public final TextView tvGroupManage;

    @NonNull
    public final TextView tvNewGroup;

    private YunPhonePopGroupListBinding(@NonNull RLinearLayout rootView,
            @NonNull GroupSearchView groupSearchView,
            @NonNull CommonMaxHeightRecyclerView rcyGroupList, @NonNull View shadow,
            @NonNull TextView tvGroupManage, @NonNull TextView tvNewGroup) {
        this.rootView = rootView;
        this.groupSearchView = groupSearchView;
        this.rcyGroupList = rcyGroupList;
        this.shadow = shadow;
        this.tvGroupManage = tvGroupManage;
        this.tvNewGroup = tvNewGroup;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YunPhonePopGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YunPhonePopGroupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself, so the value passed to bind is always this
        // layout's top view, whether or not parent receives it afterwards.
        View root = inflater.inflate(R.layout.yun_phone_pop_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YunPhonePopGroupListBinding bind(@NonNull View rootView) {
        // Each lookup first records its view's name, so the error reports the view that is missing.
        String missingName;
        // If group_search_view is absent, the first break fires with missingName "groupSearchView"
        // and nothing else is searched.
        missingId: {
            missingName = "groupSearchView";
            GroupSearchView groupSearchView = rootView.findViewById(R.id.group_search_view);
            if (groupSearchView == null) {
                break missingId;
            }

            missingName = "rcyGroupList";
            CommonMaxHeightRecyclerView rcyGroupList = rootView.findViewById(R.id.rcy_group_list);
            if (rcyGroupList == null) {
                break missingId;
            }

            missingName = "shadow";
            View shadow = rootView.findViewById(R.id.shadow);
            if (shadow == null) {
                break missingId;
            }

            missingName = "tvGroupManage";
            TextView tvGroupManage = rootView.findViewById(R.id.tv_group_manage);
            if (tvGroupManage == null) {
                break missingId;
            }

            missingName = "tvNewGroup";
            TextView tvNewGroup = rootView.findViewById(R.id.tv_new_group);
            if (tvNewGroup == null) {
                break missingId;
            }

            return new YunPhonePopGroupListBinding((RLinearLayout) rootView, groupSearchView,
                    rcyGroupList, shadow, tvGroupManage, tvNewGroup);
        }
        // Thrown only after a break; the text joins the fixed prefix with a field name such as
        // "tvNewGroup".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
