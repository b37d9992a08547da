/*
 * Holds the two TextViews of the game_lin layout under a RelativeLayout root. inflate creates the
 * view and passes its root to bind, which finds text_view and then text_view2. If either is
 * missing, bind throws a NullPointerException naming the first id it cannot find; otherwise it
 * returns an instance whose final fields keep those views.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

@SuppressWarnings("all")
public final class GameLinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    /**
     * Private, so an instance only exists after both lookups have succeeded.
     */
    private GameLinBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameLinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameLinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the layout root. When attachToParent is true, the
        // parent is required, since addView is called on it.
        View root = inflater.inflate(R.layout.game_lin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameLinBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so the exception reports the one that failed. For
        // example, it names R.id.text_view2 when only the first TextView exists.
        missingId: {
            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.text_view2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new GameLinBinding((RelativeLayout) rootView, textView, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
