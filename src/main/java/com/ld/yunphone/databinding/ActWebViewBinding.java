/*
 * Exposes five views from the act_web_view layout, under a LinearLayout root, as typed fields.
 * Inflation feeds bind, which looks the children up in order. Unless all are found, bind throws
 * and names the first one absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

/**
 * View binding for layout act_web_view.xml.
 */
public final class ActWebViewBinding implements ViewBinding {


    private final LinearLayout rootLayout;


    public LinearLayout getRootLayout() {
        return rootLayout;
    }


    /**
     * Bound from ll_root. Because findViewById checks the view it is called on before its
     * children, this is the root itself whenever the root carries that ID.
     */
    public final LinearLayout innerRootLayout;


    public final ProgressBar progressBar;


    public final Toolbar toolbar;


    public final TextView titleText;


    public final LinearLayout webContainerLayout;


    /**
     * Called only from bind; the two LinearLayout parameters are told apart only by position.
     */
    private ActWebViewBinding(LinearLayout rootLayout, LinearLayout innerRootLayout, ProgressBar progressBar, Toolbar toolbar, TextView titleText, LinearLayout webContainerLayout) {
        this.rootLayout = rootLayout;
        this.innerRootLayout = innerRootLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webContainerLayout = webContainerLayout;
    }


    @Override
    public View getRoot() {
        return getRootLayout();
    }


    /**
     * Returns a binding whose root has no parent.
     */
    public static ActWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActWebViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot is fixed at false so the returned view is the layout root rather than
        // viewGroup.
        View root = inflater.inflate(R.layout.act_web_view, viewGroup, false);
        // Requires a non-null viewGroup whenever attachToRoot is true.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }


    public static ActWebViewBinding bind(View rootView) {
        // Holds the name of the view currently being looked up, reported if it is missing.
        String missingId = "llRoot";
        LinearLayout innerRootLayout = rootView.findViewById(R.id.ll_root);
        if (innerRootLayout != null) {
            missingId = "progress";
            ProgressBar progressBar = rootView.findViewById(R.id.progress);
            if (progressBar != null) {
                missingId = "toolbar";
                Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    missingId = "tvTitle";
                    TextView titleText = rootView.findViewById(R.id.tv_title);
                    if (titleText != null) {
                        missingId = "webContainerLl";
                        LinearLayout webContainerLayout = rootView.findViewById(R.id.web_container_ll);
                        if (webContainerLayout != null) {
                            // rootView is cast to LinearLayout; any other root type throws
                            // ClassCastException here.
                            return new ActWebViewBinding((LinearLayout) rootView, innerRootLayout, progressBar, toolbar, titleText, webContainerLayout);
                        }
                    }
                }
            }
        }
        // For example, with ll_root, progress and toolbar found but tv_title missing, the message
        // ends with tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
