/*
 * Builds and swaps the state views for the Progress*Layout classes. show removes any previous
 * state view, hides the host's other children, adds the new view at full size and records the
 * state; showContent removes the view and restores the children. Each child's visibility is
 * remembered before it is first hidden, so going from loading to error keeps the original values,
 * and the record is emptied once content is back.
 */
package com.ld.progress.progressactivity;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The state views shared by the Progress*Layout classes: one state view at a time is added to the
 * host on top of the content, and the host's own children are hidden meanwhile.
 */
final class ProgressStateHelper {

    private final ViewGroup host;
    private String state = ProgressLayout.CONTENT;
    private View stateView;
    /**
     * Child view to its visibility from before the first hide; filled on hiding and used by
     * showContent to restore.
     */
    private final Map<View, Integer> savedVisibility = new HashMap<>();

    ProgressStateHelper(ViewGroup host) {
        this.host = host;
    }

    String getState() {
        return state;
    }

    void showContent() {
        removeStateView();
        setContentVisible(true);
        state = ProgressLayout.CONTENT;
    }

    void showLoading() {
        LinearLayout box = newBox();
        // Loading is a centred indeterminate spinner in the box, with no icon or text.
        box.addView(new ProgressBar(host.getContext()));
        show(box, ProgressLayout.LOADING);
    }

    void showEmpty(int iconRes, String title, String description) {
        show(newStateBox(iconRes, title, description, null, null), ProgressLayout.EMPTY);
    }

    void showError(int iconRes, String title, String description, String buttonText,
                   View.OnClickListener listener) {
        show(newStateBox(iconRes, title, description, buttonText, listener), ProgressLayout.ERROR);
    }

    private LinearLayout newStateBox(int iconRes, String title, String description,
                                     String buttonText, View.OnClickListener listener) {
        Context context = host.getContext();
        LinearLayout box = newBox();
        // An iconRes of 0 means no icon.
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            box.addView(icon);
        }
        // Title at 16sp above a 14sp description; either is skipped when null or empty, so an
        // empty state with only a title has one text line.
        addText(box, title, 16);
        addText(box, description, 14);
        // Only the error state can get a button, because showEmpty passes null text.
        if (!TextUtils.isEmpty(buttonText)) {
            Button button = new Button(context);
            button.setText(buttonText);
            button.setOnClickListener(listener);
            box.addView(button);
        }
        return box;
    }

    private void addText(LinearLayout box, String text, int sp) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(box.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        box.addView(view);
    }

    private LinearLayout newBox() {
        LinearLayout box = new LinearLayout(host.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Clickable, so touches on the box are consumed by it and not passed on to the host.
        box.setClickable(true);
        return box;
    }

    private void show(View view, String newState) {
        removeStateView();
        // Children are hidden before the new view is added, so the state view itself is never
        // hidden or saved.
        setContentVisible(false);
        stateView = view;
        host.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        state = newState;
    }

    private void removeStateView() {
        if (stateView != null) {
            host.removeView(stateView);
            stateView = null;
        }
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            // On restore the old state view is already removed; on hide, stateView is still the
            // previous view or null.
            if (child != stateView) {
                if (visible) {
                    Integer saved = savedVisibility.get(child);
                    if (saved != null) {
                        child.setVisibility(saved);
                    }
                } else {
                    // Only the first hide records a value; a second hide (loading then error)
                    // would otherwise save GONE and lose the original.
                    if (!savedVisibility.containsKey(child)) {
                        savedVisibility.put(child, child.getVisibility());
                    }
                    child.setVisibility(View.GONE);
                }
            }
        }
        if (visible) {
            // Cleared so children added or changed later are saved afresh on the next hide.
            savedVisibility.clear();
        }
    }
}
