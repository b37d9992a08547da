/*
 * Binds the views of the act_yun_phone layout to typed fields so calling code reaches them without
 * repeated lookups. Both inflate overloads end in bind, which looks up 23 child ids under the root
 * in a fixed order. bind then passes every result to the private constructor, or throws a
 * NullPointerException naming the first view it could not find. A binding that exists therefore
 * has every field non-null and a root that is a RelativeLayout.
 */
package com.ld.xdcloudphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.sdk_api.video.SurfaceViewRenderer;
import com.ld.xdcloudphone.R;
import com.ld.yunphone.view.DragFloatActionButton;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Implements the ViewBinding contract, so code typed against ViewBinding can take getRoot() from
 * it without knowing this layout.
 */
public final class ActYunPhoneBinding implements ViewBinding {
    /**
     * Root handed to bind, kept private and reached through getRoot; it is the same view all
     * children were searched under.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and set once in the constructor, and only bind calls that
     * constructor, so every field refers to a view found under this binding's own root.
     */
    @NonNull
    public final RTextView back;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final RelativeLayout contentRl;

    @NonNull
    public final EditText edit;

    @NonNull
    public final RTextView home;

    @NonNull
    public final LinearLayout loadingStatus;

    /**
     * Both manage fields share the type DragFloatActionButton but are resolved from separate ids,
     * manage_bottom and manage_right.
     */
    @NonNull
    public final DragFloatActionButton manageBottom;

    @NonNull
    public final DragFloatActionButton manageRight;

    @NonNull
    public final RTextView menu;

    @NonNull
    public final RFrameLayout rightBack;

    @NonNull
    public final RFrameLayout rightHome;

    @NonNull
    public final RFrameLayout rightMenu;

    @NonNull
    public final LinearLayout rightView;

    @NonNull
    public final RFrameLayout rightYunExit;

    @NonNull
    public final RFrameLayout rightYunShowFloat;

    @NonNull
    public final RFrameLayout rightYunSwitch;

    /**
     * Typed as plain View because bind assigns its lookup to View, so only View methods are
     * available here without a cast.
     */
    @NonNull
    public final View statusBarRight;

    @NonNull
    public final TextView tip;

    @NonNull
    public final LinearLayout videoContent;

    @NonNull
    public final SurfaceViewRenderer videoView;

    @NonNull
    public final RTextView yunExit;

    @NonNull
    public final RTextView yunShowFloat;

    @NonNull
    public final RTextView yunSwitch;

    /**
     * Private, so instances come only from bind, which has null-checked every argument first; the
     * parameter order must match the call at the end of bind.
     */
    private ActYunPhoneBinding(@NonNull RelativeLayout rootView, @NonNull RTextView back,
            @NonNull LinearLayout bottomView, @NonNull RelativeLayout contentRl,
            @NonNull EditText edit, @NonNull RTextView home, @NonNull LinearLayout loadingStatus,
            @NonNull DragFloatActionButton manageBottom, @NonNull DragFloatActionButton manageRight,
            @NonNull RTextView menu, @NonNull RFrameLayout rightBack,
            @NonNull RFrameLayout rightHome, @NonNull RFrameLayout rightMenu,
            @NonNull LinearLayout rightView, @NonNull RFrameLayout rightYunExit,
            @NonNull RFrameLayout rightYunShowFloat, @NonNull RFrameLayout rightYunSwitch,
            @NonNull View statusBarRight, @NonNull TextView tip, @NonNull LinearLayout videoContent,
            @NonNull SurfaceViewRenderer videoView, @NonNull RTextView yunExit,
            @NonNull RTextView yunShowFloat, @NonNull RTextView yunSwitch) {
        this.rootView = rootView;
        this.back = back;
        this.bottomView = bottomView;
        this.contentRl = contentRl;
        this.edit = edit;
        this.home = home;
        this.loadingStatus = loadingStatus;
        this.manageBottom = manageBottom;
        this.manageRight = manageRight;
        this.menu = menu;
        this.rightBack = rightBack;
        this.rightHome = rightHome;
        this.rightMenu = rightMenu;
        this.rightView = rightView;
        this.rightYunExit = rightYunExit;
        this.rightYunShowFloat = rightYunShowFloat;
        this.rightYunSwitch = rightYunSwitch;
        this.statusBarRight = statusBarRight;
        this.tip = tip;
        this.videoContent = videoContent;
        this.videoView = videoView;
        this.yunExit = yunExit;
        this.yunShowFloat = yunShowFloat;
        this.yunSwitch = yunSwitch;
    }

    /**
     * Narrowed from View to RelativeLayout, which the cast in bind guarantees for any binding that
     * was created.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static ActYunPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent; with null, parent.addView throws a
     * NullPointerException after inflation has already run.
     */
    @NonNull
    public static ActYunPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // rather than parent; parent, when given, only supplies layout params, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.act_yun_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws even though the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActYunPhoneBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so they still hold the values of the last attempted
        // lookup when control leaves it by break.
        int id;
        String name;
        // The labeled block is a single failure exit: any break jumps past the return to the
        // throw, while the success path returns from inside the block.
        missingId: {
            // Each step sets id and name before its lookup, so after a break name identifies
            // exactly the view not found. Example: if the layout lacks edit, then back, bottomView
            // and contentRl succeed, name becomes "edit", and the message reads Missing required
            // view with ID: edit.
            id = R.id.back;
            name = "back";
            // findViewById searches rootView and its descendants; the result type is inferred from
            // the variable, so a view with this id but an unrelated type fails here with
            // ClassCastException rather than at the null check.
            RTextView back = rootView.findViewById(id);
            // The order of these checks decides which name is reported when several views are
            // missing: only the first one in this sequence reaches the exception.
            if (back == null) {
                break missingId;
            }

            id = R.id.bottomView;
            name = "bottomView";
            LinearLayout bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.content_rl;
            name = "contentRl";
            RelativeLayout contentRl = rootView.findViewById(id);
            if (contentRl == null) {
                break missingId;
            }

            id = R.id.edit;
            name = "edit";
            EditText edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.home;
            name = "home";
            RTextView home = rootView.findViewById(id);
            if (home == null) {
                break missingId;
            }

            id = R.id.loadingStatus;
            name = "loadingStatus";
            LinearLayout loadingStatus = rootView.findViewById(id);
            if (loadingStatus == null) {
                break missingId;
            }

            id = R.id.manage_bottom;
            name = "manageBottom";
            DragFloatActionButton manageBottom = rootView.findViewById(id);
            if (manageBottom == null) {
                break missingId;
            }

            id = R.id.manage_right;
            name = "manageRight";
            DragFloatActionButton manageRight = rootView.findViewById(id);
            if (manageRight == null) {
                break missingId;
            }

            id = R.id.menu;
            name = "menu";
            RTextView menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.right_back;
            name = "rightBack";
            RFrameLayout rightBack = rootView.findViewById(id);
            if (rightBack == null) {
                break missingId;
            }

            id = R.id.right_home;
            name = "rightHome";
            RFrameLayout rightHome = rootView.findViewById(id);
            if (rightHome == null) {
                break missingId;
            }

            id = R.id.right_menu;
            name = "rightMenu";
            RFrameLayout rightMenu = rootView.findViewById(id);
            if (rightMenu == null) {
                break missingId;
            }

            id = R.id.rightView;
            name = "rightView";
            LinearLayout rightView = rootView.findViewById(id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.right_yun_exit;
            name = "rightYunExit";
            RFrameLayout rightYunExit = rootView.findViewById(id);
            if (rightYunExit == null) {
                break missingId;
            }

            id = R.id.right_yun_show_float;
            name = "rightYunShowFloat";
            RFrameLayout rightYunShowFloat = rootView.findViewById(id);
            if (rightYunShowFloat == null) {
                break missingId;
            }

            id = R.id.right_yun_switch;
            name = "rightYunSwitch";
            RFrameLayout rightYunSwitch = rootView.findViewById(id);
            if (rightYunSwitch == null) {
                break missingId;
            }

            id = R.id.status_bar_right;
            name = "statusBarRight";
            View statusBarRight = rootView.findViewById(id);
            if (statusBarRight == null) {
                break missingId;
            }

            id = R.id.tip;
            name = "tip";
            TextView tip = rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.video_content;
            name = "videoContent";
            LinearLayout videoContent = rootView.findViewById(id);
            if (videoContent == null) {
                break missingId;
            }

            // This id is camel case, unlike most ids here, and the R.id constant follows the XML
            // id, so renaming the id in the layout requires changing this constant too.
            id = R.id.videoView;
            name = "videoView";
            SurfaceViewRenderer videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.yun_exit;
            name = "yunExit";
            RTextView yunExit = rootView.findViewById(id);
            if (yunExit == null) {
                break missingId;
            }

            id = R.id.yun_show_float;
            name = "yunShowFloat";
            RTextView yunShowFloat = rootView.findViewById(id);
            if (yunShowFloat == null) {
                break missingId;
            }

            id = R.id.yun_switch;
            name = "yunSwitch";
            RTextView yunSwitch = rootView.findViewById(id);
            if (yunSwitch == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded. The cast assumes the layout's top
            // element is a RelativeLayout; any other root type throws ClassCastException here,
            // after every child was found.
            return new ActYunPhoneBinding((RelativeLayout) rootView, back, bottomView, contentRl,
                    edit, home, loadingStatus, manageBottom, manageRight, menu, rightBack, rightHome,
                    rightMenu, rightView, rightYunExit, rightYunShowFloat, rightYunSwitch,
                    statusBarRight, tip, videoContent, videoView, yunExit, yunShowFloat, yunSwitch);
        }
        // Reached only through a break. The message carries the Java field name, not the XML id: a
        // missing content_rl is reported as contentRl.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
