/*
 * Gives typed access to the views of the act_yun_phone_exchange_virtual_key layout. It declares
 * the same 23 fields, types and ids as ActYunPhoneBinding and differs only in the layout resource
 * it inflates, so code written against one binding's fields reads the same against the other,
 * though the two classes share no type beyond ViewBinding. Control runs from either inflate
 * overload through bind, which resolves every id beneath the root and then calls the private
 * constructor. A missing id ends in a NullPointerException instead of a partly filled binding.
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
 * Final and built only through its static factories; it holds references to views and creates none
 * beyond what the inflater builds.
 */
public final class ActYunPhoneExchangeVirtualKeyBinding implements ViewBinding {
    /**
     * The view bind was given, returned by getRoot; every child field was found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public final fields are assigned once, from lookups under rootView, so they cannot later be
     * pointed at views of another inflation.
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
     * manageBottom and manageRight have the same type but separate ids, so a layout change that
     * drops one still fails bind for that name alone.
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
     * Declared as View rather than a subclass, matching the type bind assigns the lookup to;
     * callers needing more must cast.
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
     * Reachable only from bind, after all 23 views passed their null checks; arguments are
     * positional, so adding a view means editing both this signature and the final call in bind in
     * the same order.
     */
    private ActYunPhoneExchangeVirtualKeyBinding(@NonNull RelativeLayout rootView,
            @NonNull RTextView back, @NonNull LinearLayout bottomView,
            @NonNull RelativeLayout contentRl, @NonNull EditText edit, @NonNull RTextView home,
            @NonNull LinearLayout loadingStatus, @NonNull DragFloatActionButton manageBottom,
            @NonNull DragFloatActionButton manageRight, @NonNull RTextView menu,
            @NonNull RFrameLayout rightBack, @NonNull RFrameLayout rightHome,
            @NonNull RFrameLayout rightMenu, @NonNull LinearLayout rightView,
            @NonNull RFrameLayout rightYunExit, @NonNull RFrameLayout rightYunShowFloat,
            @NonNull RFrameLayout rightYunSwitch, @NonNull View statusBarRight,
            @NonNull TextView tip, @NonNull LinearLayout videoContent,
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
     * Returns the root narrowed to RelativeLayout; bind's cast ensures that type for every
     * instance.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root's layout params come from the layout
     * itself, not from a container.
     */
    @NonNull
    public static ActYunPhoneExchangeVirtualKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent with a null parent throws a NullPointerException from
     * addView once the layout is inflated.
     */
    @NonNull
    public static ActYunPhoneExchangeVirtualKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that the inflater returns the layout root itself; with
        // true it would return parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.act_yun_phone_exchange_virtual_key, parent, false);
        // Attaching here, not in inflate, keeps the return value as the layout root regardless of
        // the flag.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a failing bind leaves the new root already inside
        // parent.
        return bind(root);
    }

    /**
     * Resolves views in one fixed sequence and either returns a complete binding or throws; it
     * never returns null.
     */
    @NonNull
    public static ActYunPhoneExchangeVirtualKeyBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw after it can still read the name from the
        // last lookup attempted.
        int id;
        String name;
        // A break from any null check skips the return and lands on the throw; falling through
        // every check reaches the return inside the block.
        missingId: {
            // Setting name before the lookup ties the message to this view. Example: if back,
            // bottomView and contentRl are found but edit is not, the thrown message is Missing
            // required view with ID: edit.
            id = R.id.back;
            name = "back";
            // The lookup covers rootView and all descendants; the assignment casts the result, so
            // a matching id on a view of another type throws ClassCastException before the null
            // check.
            RTextView back = rootView.findViewById(id);
            // A null here stops the search at once, so views listed later are never checked and
            // cannot be reported in the same failure.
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

            // The XML id videoView keeps camel case, and the R.id constant takes its name from it,
            // so the id and this constant must change together.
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

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
            // even though all 23 children were found.
            return new ActYunPhoneExchangeVirtualKeyBinding((RelativeLayout) rootView, back,
                    bottomView, contentRl, edit, home, loadingStatus, manageBottom, manageRight,
                    menu, rightBack, rightHome, rightMenu, rightView, rightYunExit,
                    rightYunShowFloat, rightYunSwitch, statusBarRight, tip, videoContent, videoView,
                    yunExit, yunShowFloat, yunSwitch);
        }
        // Only breaks reach here; name holds the Java field name, so a missing right_yun_switch is
        // reported as rightYunSwitch.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
