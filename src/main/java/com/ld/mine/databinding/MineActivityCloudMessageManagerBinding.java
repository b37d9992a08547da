/*
 * Binds the twelve child views of the cloud message manager screen to public final fields,
 * including two switches, an AdderView, a toolbar and several device-app rows and texts. inflate
 * builds the tree from the layout and passes its root to bind, which resolves the children one by
 * one in a fixed order. The first absent child ends the lookup and is named in a
 * NullPointerException. When all are present, the private constructor stores them, so a returned
 * instance has every field set to a non-null view.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.AdderView;
import com.ld.mine.R;
import com.ruffian.library.widget.RTextView;

/**
 * A view binding for the layout {@code mine_activity_cloud_message_manager.xml}.
 */
public final class MineActivityCloudMessageManagerBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot as a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * contentSwitch and syncSwitch are both SwitchCompat and differ only by ID, content_switch
     * versus sync_switch. Since both lookups use the same type, bind cannot tell whether each ID
     * sits on the intended switch.
     */
    public final SwitchCompat contentSwitch;

    public final LinearLayout dependentSettings;

    public final RelativeLayout deviceAppAction;

    public final ImageView deviceAppArrow;

    public final LinearLayout deviceAppSelected;

    public final TextView deviceAppSelection;

    public final RTextView deviceAppSetup;

    public final LinearLayout deviceAppStatus;

    public final AdderView frequencyAdder;

    public final ImageView messageBanner;

    public final SwitchCompat syncSwitch;

    public final Toolbar toolbar;

    /**
     * Takes thirteen arguments: the root first, then the twelve children in the order bind looks
     * them up. The field names match the parameter names.
     */
    private MineActivityCloudMessageManagerBinding(
            LinearLayout rootView,
            SwitchCompat contentSwitch,
            LinearLayout dependentSettings,
            RelativeLayout deviceAppAction,
            ImageView deviceAppArrow,
            LinearLayout deviceAppSelected,
            TextView deviceAppSelection,
            RTextView deviceAppSetup,
            LinearLayout deviceAppStatus,
            AdderView frequencyAdder,
            ImageView messageBanner,
            SwitchCompat syncSwitch,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.contentSwitch = contentSwitch;
        this.dependentSettings = dependentSettings;
        this.deviceAppAction = deviceAppAction;
        this.deviceAppArrow = deviceAppArrow;
        this.deviceAppSelected = deviceAppSelected;
        this.deviceAppSelection = deviceAppSelection;
        this.deviceAppSetup = deviceAppSetup;
        this.deviceAppStatus = deviceAppStatus;
        this.frequencyAdder = frequencyAdder;
        this.messageBanner = messageBanner;
        this.syncSwitch = syncSwitch;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the returned root is left for the caller to place.
     */
    public static MineActivityCloudMessageManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineActivityCloudMessageManagerBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which bind casts to
        // LinearLayout. Adding to the parent happens only in the check below, and a null parent
        // with attachToParent true fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.mine_activity_cloud_message_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineActivityCloudMessageManagerBinding bind(View rootView) {
        String missingId;
        // Lookups run in the order contentSwitch, dependentSettings, deviceAppAction,
        // deviceAppArrow, deviceAppSelected, deviceAppSelection, deviceAppSetup, deviceAppStatus,
        // frequencyAdder, messageBanner, syncSwitch, toolbar. If message_banner and toolbar are
        // both absent, the exception reads "Missing required view with ID: messageBanner", because
        // the search stops at the tenth step.
        missingId:
        {
            missingId = "contentSwitch";
            SwitchCompat contentSwitch = rootView.findViewById(R.id.content_switch);
            if (contentSwitch == null) {
                break missingId;
            }

            missingId = "dependentSettings";
            LinearLayout dependentSettings = rootView.findViewById(R.id.dependent_settings);
            if (dependentSettings == null) {
                break missingId;
            }

            missingId = "deviceAppAction";
            RelativeLayout deviceAppAction = rootView.findViewById(R.id.device_app_action);
            if (deviceAppAction == null) {
                break missingId;
            }

            missingId = "deviceAppArrow";
            ImageView deviceAppArrow = rootView.findViewById(R.id.device_app_arrow);
            if (deviceAppArrow == null) {
                break missingId;
            }

            missingId = "deviceAppSelected";
            LinearLayout deviceAppSelected = rootView.findViewById(R.id.device_app_selected);
            if (deviceAppSelected == null) {
                break missingId;
            }

            missingId = "deviceAppSelection";
            TextView deviceAppSelection = rootView.findViewById(R.id.device_app_selection);
            if (deviceAppSelection == null) {
                break missingId;
            }

            missingId = "deviceAppSetup";
            RTextView deviceAppSetup = rootView.findViewById(R.id.device_app_setup);
            if (deviceAppSetup == null) {
                break missingId;
            }

            missingId = "deviceAppStatus";
            LinearLayout deviceAppStatus = rootView.findViewById(R.id.device_app_status);
            if (deviceAppStatus == null) {
                break missingId;
            }

            missingId = "frequencyAdder";
            AdderView frequencyAdder = rootView.findViewById(R.id.frequency_adder);
            if (frequencyAdder == null) {
                break missingId;
            }

            missingId = "messageBanner";
            ImageView messageBanner = rootView.findViewById(R.id.message_banner);
            if (messageBanner == null) {
                break missingId;
            }

            missingId = "syncSwitch";
            SwitchCompat syncSwitch = rootView.findViewById(R.id.sync_switch);
            if (syncSwitch == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only once all twelve children are found; the cast needs the root to be a
            // LinearLayout, otherwise it throws ClassCastException.
            return new MineActivityCloudMessageManagerBinding((LinearLayout) rootView, contentSwitch,
                    dependentSettings, deviceAppAction, deviceAppArrow, deviceAppSelected,
                    deviceAppSelection, deviceAppSetup, deviceAppStatus, frequencyAdder, messageBanner,
                    syncSwitch, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
