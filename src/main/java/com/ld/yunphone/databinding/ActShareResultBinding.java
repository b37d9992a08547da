/*
 * Connects the act_share_result layout to six typed view fields under a RelativeLayout root.
 * inflate builds the tree and passes its root to bind, which resolves the children in a fixed
 * sequence and throws on the first one absent. Only a complete set produces a binding, and its
 * fields never change afterwards.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

/**
 * View binding for layout act_share_result.xml.
 */
public final class ActShareResultBinding implements ViewBinding {


    private final RelativeLayout rootLayout;


    public RelativeLayout getRootLayout() {
        return rootLayout;
    }


    public final RFrameLayout shareRecordLayout;


    public final ImageView iconImage;


    public final LinearLayout lineShareRecordLayout;


    public final RTextView toHomeText;


    public final TopBarLayout topBar;


    public final TextView resultText;


    /**
     * Only bind calls this. Parameters are matched by position, so this order must follow the
     * order in which bind passes them.
     */
    private ActShareResultBinding(RelativeLayout rootLayout, RFrameLayout shareRecordLayout, ImageView iconImage, LinearLayout lineShareRecordLayout, RTextView toHomeText, TopBarLayout topBar, TextView resultText) {
        this.rootLayout = rootLayout;
        this.shareRecordLayout = shareRecordLayout;
        this.iconImage = iconImage;
        this.lineShareRecordLayout = lineShareRecordLayout;
        this.toHomeText = toHomeText;
        this.topBar = topBar;
        this.resultText = resultText;
    }


    @Override
    public View getRoot() {
        return getRootLayout();
    }


    /**
     * Convenience overload with no parent and nothing attached, so the result's root is detached.
     */
    public static ActShareResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActShareResultBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The parent is passed only for layout parameters. attachToRoot is forced false so the
        // returned view is the layout root, and attachment happens manually.
        View root = inflater.inflate(R.layout.act_share_result, viewGroup, false);
        // Requires a non-null viewGroup when attachToRoot is true, since addView is called on it
        // directly.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }


    /**
     * Six nested null checks; the first absent view skips the remaining lookups and jumps to the
     * throw below.
     */
    public static ActShareResultBinding bind(View rootView) {
        // Holds the name of the view currently being looked up, reported if it is missing.
        String missingId = "flShareRecord";
        RFrameLayout shareRecordLayout = rootView.findViewById(R.id.fl_share_record);
        if (shareRecordLayout != null) {
            missingId = "icon";
            ImageView iconImage = rootView.findViewById(R.id.icon);
            if (iconImage != null) {
                missingId = "lineShareRecord";
                LinearLayout lineShareRecordLayout = rootView.findViewById(R.id.line_share_record);
                if (lineShareRecordLayout != null) {
                    missingId = "toHome";
                    RTextView toHomeText = rootView.findViewById(R.id.to_home);
                    if (toHomeText != null) {
                        missingId = "topBar";
                        TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
                        if (topBar != null) {
                            missingId = "tvResult";
                            TextView resultText = rootView.findViewById(R.id.tv_result);
                            if (resultText != null) {
                                // The cast assumes the layout root is a RelativeLayout; any other
                                // root type throws ClassCastException instead of the missing-view
                                // exception.
                                return new ActShareResultBinding((RelativeLayout) rootView, shareRecordLayout, iconImage, lineShareRecordLayout, toHomeText, topBar, resultText);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking to_home but containing the three views checked before it
        // fails with Missing required view with ID: toHome.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
