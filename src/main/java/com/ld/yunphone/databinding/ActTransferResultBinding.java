/*
 * Maps the act_transfer_result layout onto six typed view fields with a RelativeLayout root.
 * Inflation goes through inflate into bind, which checks each required child in sequence and
 * raises an exception naming the first one absent. A successful bind yields an object whose fields
 * are fixed.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

/**
 * View binding for layout act_transfer_result.xml.
 */
public final class ActTransferResultBinding implements ViewBinding {


    private final RelativeLayout rootLayout;


    public RelativeLayout getRootLayout() {
        return rootLayout;
    }


    /**
     * These fields are set once by the constructor and are non-null for any binding that bind
     * returns.
     */
    public final ImageView iconImage;


    public final RTextView toHomeText;


    public final Toolbar toolbar;


    public final TextView helpText;


    public final TextView resultText;


    public final TextView resultBottomHintText;


    /**
     * helpText, resultText and resultBottomHintText are all TextView, so they are bound by
     * position only; this order must stay in step with the call in bind.
     */
    private ActTransferResultBinding(RelativeLayout rootLayout, ImageView iconImage, RTextView toHomeText, Toolbar toolbar, TextView helpText, TextView resultText, TextView resultBottomHintText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.toHomeText = toHomeText;
        this.toolbar = toolbar;
        this.helpText = helpText;
        this.resultText = resultText;
        this.resultBottomHintText = resultBottomHintText;
    }


    @Override
    public View getRoot() {
        return getRootLayout();
    }


    /**
     * Produces a detached root, as no parent is supplied.
     */
    public static ActTransferResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActTransferResultBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot is always false at this call, so the returned view is the layout root that
        // bind expects.
        View root = inflater.inflate(R.layout.act_transfer_result, viewGroup, false);
        // A true attachToRoot with a null viewGroup makes addView throw NullPointerException.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }


    /**
     * Lookups run in the order icon, to_home, toolbar, tv_help, tv_result, tv_result_bottom_hint,
     * and the first null result skips straight to the throw.
     */
    public static ActTransferResultBinding bind(View rootView) {
        // Holds the name of the view currently being looked up, reported if it is missing.
        String missingId = "icon";
        ImageView iconImage = rootView.findViewById(R.id.icon);
        if (iconImage != null) {
            missingId = "toHome";
            RTextView toHomeText = rootView.findViewById(R.id.to_home);
            if (toHomeText != null) {
                missingId = "toolbar";
                Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    missingId = "tvHelp";
                    TextView helpText = rootView.findViewById(R.id.tv_help);
                    if (helpText != null) {
                        missingId = "tvResult";
                        TextView resultText = rootView.findViewById(R.id.tv_result);
                        if (resultText != null) {
                            missingId = "tvResultBottomHint";
                            TextView resultBottomHintText = rootView.findViewById(R.id.tv_result_bottom_hint);
                            if (resultBottomHintText != null) {
                                // rootView must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                return new ActTransferResultBinding((RelativeLayout) rootView, iconImage, toHomeText, toolbar, helpText, resultText, resultBottomHintText);
                            }
                        }
                    }
                }
            }
        }
        // For example, with icon present but to_home absent, missingId is toHome when control
        // arrives here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
