/*
 * Dialog that shows a loading animation, choosing the layout and the kind of animation from the
 * current drive type. onCreate inflates either an indicator view or an image whose drawable is a
 * frame animation, and stores whichever one it finds. It also sizes the window to half the screen
 * width without dimming what lies behind it. show and dismiss start and stop that stored
 * animation. dismissSafely skips dismissing when the host activity is finishing or destroyed.
 */
package com.ld.cloud.sdk.drive.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ld.cloud.sdk.base.base.LDDriveType;
import com.ld.cloud.sdk.base.net.LDApi;
import com.ld.cloud.sdk.drive.R;
import com.ld.cloud.sdk.drive.view.avi.DriveAVLoadingIndicatorView;

public class LoadingDialog extends Dialog {

    /**
     * Set only for non-XD drive types. It stays null otherwise, which the null checks in
     * startAnimation and stopAnimation rely on.
     */
    private AnimationDrawable frameAnimation;
    /**
     * Set only for the XD cloud type.
     */
    private DriveAVLoadingIndicatorView indicatorView;

    public LoadingDialog(Context context) {
        super(context, R.style.DriveLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        View contentView;
        // Only one of the two animation fields is assigned, depending on which layout is inflated.
        if (LDApi.obtainInstance().getLdDriveType() == LDDriveType.LD_XD_CLOUD) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.drive_view_loading_2, null);
            indicatorView = contentView.findViewById(R.id.avi);
        } else {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.drive_view_loading_1, null);
            ImageView loadingIv = contentView.findViewById(R.id.loading_img_iv);
            // The cast requires the image in drive_view_loading_1 to hold an AnimationDrawable, or
            // onCreate throws ClassCastException.
            frameAnimation = (AnimationDrawable) loadingIv.getDrawable();
        }
        setContentView(contentView);

        if (getWindow() != null && getWindow().getAttributes() != null) {
            WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
            // Half the display width in pixels; for example, 1080 px wide gives 540.
            mLayoutParams.width = (int) (getScreenMetrics(getContext()).widthPixels * 0.5f);
            mLayoutParams.gravity = Gravity.CENTER;
            // Removes the default dim so the screen behind the dialog keeps its brightness.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }


    public static DisplayMetrics getScreenMetrics(Context context) {
        Resources mResources = context.getResources();
        return mResources.getDisplayMetrics();
    }

    /***
     * 动画开始
     */
    public void startAnimation() {
        // The isRunning check avoids restarting a frame animation that is already playing.
        if (frameAnimation != null && !frameAnimation.isRunning()) {
            frameAnimation.start();
        }
        if (indicatorView != null) {
            indicatorView.show();
        }
    }


    /***
     * 动画停止
     */
    public void stopAnimation() {
        if (frameAnimation != null && frameAnimation.isRunning()) {
            frameAnimation.stop();
        }
        if (indicatorView != null) {
            indicatorView.hide();
        }
    }

    /**
     * Dialog runs onCreate during the first show, so the animation fields are assigned only inside
     * super.show. startAnimation must therefore come after it.
     */
    @Override
    public void show() {
        super.show();
        startAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopAnimation();
    }

    /**
     * Only dismisses when the dialog is showing, and skips the call when the underlying activity
     * is finishing or destroyed.
     */
    public void dismissSafely() {
        if (isShowing()) {
            // The dialog's context is a wrapper around the one passed in, so the activity is
            // reached through getBaseContext.
            Context context = ((ContextWrapper) getContext()).getBaseContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }
}
