/*
 * Adds the loading, empty and error states to a ConstraintLayout by handing every call to a
 * ProgressStateHelper. The helper owns the state view and the saved child visibility, so this
 * class keeps no state of its own. While a state other than content is shown, the helper adds its
 * view as a full-size child of this layout and hides the other children.
 */
package com.ld.progress.progressactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout whose children are the content, with loading, empty and error states shown in
 * their place (see {@link ProgressLayout}).
 */
public class ProgressConstraintLayout extends ConstraintLayout implements ProgressLayout {

    /**
     * Built in the field initializer, so it exists whichever constructor runs; it holds this
     * layout as its host.
     */
    private final ProgressStateHelper helper = new ProgressStateHelper(this);

    public ProgressConstraintLayout(Context context) {
        super(context);
    }

    public ProgressConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showContent() {
        helper.showContent();
    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void showEmpty(int iconRes, String title, String description) {
        helper.showEmpty(iconRes, title, description);
    }

    @Override
    public void showError(int iconRes, String title, String description, String buttonText,
                          View.OnClickListener buttonClickListener) {
        // The helper adds the button only when buttonText is non-empty, and then sets this
        // listener on it.
        helper.showError(iconRes, title, description, buttonText, buttonClickListener);
    }

    @Override
    public String getState() {
        return helper.getState();
    }

    @Override
    public boolean isContent() {
        // The helper starts in CONTENT, so a new layout reports content until a show call changes
        // it.
        return CONTENT.equals(helper.getState());
    }

    @Override
    public boolean isLoading() {
        return LOADING.equals(helper.getState());
    }

    @Override
    public boolean isEmpty() {
        return EMPTY.equals(helper.getState());
    }

    @Override
    public boolean isError() {
        return ERROR.equals(helper.getState());
    }
}
