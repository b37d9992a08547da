package com.ld.progress.progressactivity;

import android.view.View;

/**
 * A layout that shows its own children (content) or one of the states loading, empty and error
 * in their place.
 */
public interface ProgressLayout {

    String CONTENT = "type_content";
    String LOADING = "type_loading";
    String EMPTY = "type_empty";
    String ERROR = "type_error";

    void showContent();

    void showLoading();

    void showEmpty(int iconRes, String title, String description);

    void showError(int iconRes, String title, String description, String buttonText,
                   View.OnClickListener buttonClickListener);

    String getState();

    boolean isContent();

    boolean isLoading();

    boolean isEmpty();

    boolean isError();
}
