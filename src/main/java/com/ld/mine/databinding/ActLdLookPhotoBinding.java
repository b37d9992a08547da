/*
 * Holds typed references to a photo-viewing layout's pager and indicator text, found once in an
 * inflated or existing view tree. Both inflate overloads end in bind, which checks each required
 * child and only then builds the object through the private constructor, so a returned instance
 * never holds a null view.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.LdViewPagerFixed;
import com.ld.mine.R;

/**
 * A view binding for the layout {@code act_ld_look_photo.xml}.
 */
public final class ActLdLookPhotoBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LdViewPagerFixed viewPager;

    public final TextView indicator;

    /**
     * The parameters use the layout-ID names while the fields use other names, so ldVpLookPhoto is
     * stored in viewPager and tvIndicator in indicator.
     */
    private ActLdLookPhotoBinding(
            RelativeLayout rootView,
            LdViewPagerFixed ldVpLookPhoto,
            TextView tvIndicator) {
        this.rootView = rootView;
        this.viewPager = ldVpLookPhoto;
        this.indicator = tvIndicator;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActLdLookPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActLdLookPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_ld_look_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActLdLookPhotoBinding bind(View rootView) {
        String missingId;
        // missingId records the name of the lookup in progress, and a failed lookup breaks out of
        // the labeled block to the throw below. For example, an absent tv_indicator gives "Missing
        // required view with ID: tvIndicator".
        missingId:
        {
            missingId = "ldVpLookPhoto";
            LdViewPagerFixed ldVpLookPhoto = rootView.findViewById(R.id.ld_vp_look_photo);
            if (ldVpLookPhoto == null) {
                break missingId;
            }

            missingId = "tvIndicator";
            TextView tvIndicator = rootView.findViewById(R.id.tv_indicator);
            if (tvIndicator == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActLdLookPhotoBinding((RelativeLayout) rootView, ldVpLookPhoto, tvIndicator);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
