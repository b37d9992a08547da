/*
 * Shows a left-anchored side panel with the current device's name, ID, latency and quality label,
 * a row of action buttons, and a list of the user's other phones. onCreateDialog builds the
 * window, binds the views, restores the saved quality label and asks YunPhoneViewModel for up to
 * 1000 phones. The success callback passes them to showPhones, which puts the record matching
 * searchKey or orderId into the header and lists the rest. Button taps, quality picks and list
 * taps go to three optional host listeners. Each chosen quality level is also saved in a SpStore
 * map under the int held in the quality field.
 */
package com.ld.yunphone.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.lib_base.ui.BaseDialogFragment;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.network.observer.StateLiveData2;
import com.ld.yunphone.R;
import com.ld.yunphone.adapter.PhoneListSimpleAdapter;
import com.ld.yunphone.viewmodel.YunPhoneViewModel;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import popup.PopupBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import constants.QualityLevels;

import device.DeviceIconLoader;

import utils.DpUtils;

import storage.SpStore;

import logging.AppLog;

public class NewPhoneLeftDialog extends BaseDialogFragment implements View.OnClickListener {

    public RecyclerView phoneList;
    public TextView noteText;
    public TextView idText;
    public ImageView typeImage;
    public RTextView delayText;
    public TextView qualityText;
    public RLinearLayout modeLayout;
    public ImageView arrowIcon;
    public RTextView uploadButton;
    public RTextView restartButton;
    public RTextView scanButton;
    public RTextView exitButton;
    public RTextView checkProButton;
    public RTextView keyboardButton;
    public PhoneListSimpleAdapter adapter;
    /**
     * Cached so onCreateDialog builds the window and binds the views only once; later calls return
     * this same instance.
     */
    public Dialog dialog;
    public Context context;
    public OnViewClickListener viewClickListener;
    /**
     * Passed to bindDeviceInfo as the shown ID and used as the key of the saved quality map, so it
     * acts as a device identifier rather than a level.
     */
    public int quality;
    public String note;
    public String alias;
    public int phoneType;
    /**
     * One request with pageSize 1000 and pageNum 1 fetches the whole list; there is no further
     * paging.
     */
    public int pageSize = 1000;
    public int pageNum = 1;
    /**
     * Only matched against record.orderId when searchKey is empty.
     */
    public long orderId;
    public YunPhoneViewModel viewModel;

    public String searchKey;
    public boolean keyboardHidden;
    public ArrayList<PhoneRsp.RecordsBean> records = new ArrayList<>();
    public OnPhoneSelectListener phoneSelectListener;

    public OnQualityChangeListener qualityListener;

    /**
     * Leaves phoneType and quality at 0 and the strings null, so a dialog built this way shows an
     * "ID 0" header until a matching record arrives.
     */
    public NewPhoneLeftDialog() {
    }


    public NewPhoneLeftDialog(Context context, int phoneType, String searchKey, int quality, String note, String alias) {
        this.searchKey = searchKey;
        this.context = context;
        this.phoneType = phoneType;
        this.quality = quality;
        this.note = note;
        this.alias = alias;
    }


    /**
     * Call before the dialog is created; onCreateDialog reads this flag once to choose the
     * keyboard button's first label.
     */
    public void setKeyboardHidden(boolean keyboardHidden) {
        this.keyboardHidden = keyboardHidden;
    }


    /**
     * Must run before any call on viewModel, because it is what assigns that field; loadPhones
     * keeps this order.
     */
    public void observePhoneList() {
        viewModel = new ViewModelProvider(this).get(YunPhoneViewModel.class);
        viewModel.getPhoneListLiveData().observeState(this, new StateLiveData2.StateListener<PhoneRsp>() {
            @Override
            public void onSuccess(PhoneRsp data) {
                showPhones(data);
            }

            @Override
            public void onFailed(Integer code, String message) {
                AppLog.log("NewPhoneLeftDialog onFailed --> " + message);
            }

            @Override
            public void onException(Throwable e) {
                AppLog.log("NewPhoneLeftDialog onException --> " + e.getMessage());
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only the mode layout registers this class as its click listener, so any other view is
        // ignored.
        if (v.getId() == R.id.mode) {
            final PopupBuilder pop = PopupBuilder
                    .create()
                    .setContentView(v.getContext(), R.layout.item_popup_definition)
                    .setOutsideTouchable(true)
                    .apply();
            pop.showAsDropDown(v, 0, 0, Gravity.BOTTOM);

            TextView txt1 = (TextView) pop.findViewById(R.id.tv_720);
            txt1.setText(QualityLevels.NAMES[0]);
            TextView txt2 = (TextView) pop.findViewById(R.id.tv_540);
            txt2.setText(QualityLevels.NAMES[1]);
            TextView txt3 = (TextView) pop.findViewById(R.id.tv_360);
            txt3.setText(QualityLevels.NAMES[2]);
            TextView txt4 = (TextView) pop.findViewById(R.id.tv_240);
            txt4.setText(QualityLevels.NAMES[3]);

            // The level comes from each view's tag, not from its position in NAMES, so each tag
            // must parse as an int and be a valid NAMES index; otherwise parseInt or applyQuality
            // throws.
            txt4.setOnClickListener(v1 -> {
                pop.dismiss();
                int level = Integer.parseInt(v1.getTag().toString());
                applyQuality(level);
            });

            txt3.setOnClickListener(v1 -> {
                pop.dismiss();
                int level = Integer.parseInt(v1.getTag().toString());
                applyQuality(level);
            });

            txt2.setOnClickListener(v1 -> {
                pop.dismiss();
                int level = Integer.parseInt(v1.getTag().toString());
                applyQuality(level);
            });

            txt1.setOnClickListener(v1 -> {
                pop.dismiss();
                int level = Integer.parseInt(v1.getTag().toString());
                applyQuality(level);
            });
        }
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Returning the cached dialog keeps the views, listeners and pending list request from
        // being set up a second time.
        if (dialog != null) {
            return dialog;
        }
        dialog = new Dialog(getActivity(), R.style.leftDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_yun_left);
        dialog.setCanceledOnTouchOutside(true);

        final Window dialogWindow = dialog.getWindow();
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.LEFT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The panel is a fixed 260dp wide and full height; with dimAmount 0 the FLAG_DIM_BEHIND
        // added above leaves the content behind visible.
        lp.width = DpUtils.dp2px(260);
        dialogWindow.setBackgroundDrawableResource(R.color.common_transparent);
        lp.dimAmount = 0.0f;
        dialogWindow.setAttributes(lp);


        phoneList = dialog.findViewById(R.id.phone_rv);
        noteText = dialog.findViewById(R.id.note);
        idText = dialog.findViewById(R.id.tv_id);
        typeImage = dialog.findViewById(R.id.type);
        uploadButton = dialog.findViewById(R.id.upload);
        restartButton = dialog.findViewById(R.id.restart);
        scanButton = dialog.findViewById(R.id.tv_scan);
        exitButton = dialog.findViewById(R.id.exit);
        checkProButton = dialog.findViewById(R.id.check_pro);
        delayText = dialog.findViewById(R.id.ms);
        arrowIcon = dialog.findViewById(R.id.iv_arrow);
        keyboardButton = dialog.findViewById(R.id.keyboard);
        modeLayout = dialog.findViewById(R.id.mode);
        qualityText = dialog.findViewById(R.id.tv_mode);

        // The check-pro button appears only for phoneType 9 and is removed from the layout for
        // every other value.
        if (phoneType == 9) {
            checkProButton.setVisibility(View.VISIBLE);
        } else {
            checkProButton.setVisibility(View.GONE);
        }

        if (keyboardHidden) {
            keyboardButton.setText(getString(R.string.common_hide_virtual_key));
        } else {
            keyboardButton.setText(getString(R.string.common_show_virtual_key));
        }

        // Views must be bound above before these run. bindDeviceInfo fills the header from the
        // constructor values, and any record bound later by showPhones overwrites it.
        bindClickListeners();
        initModeView();
        setupPhoneList();
        loadPhones();
        bindDeviceInfo(phoneType, note, alias, quality);
        return dialog;
    }

    private void bindClickListeners() {
        uploadButton.setOnClickListener(v -> {
            if (null != viewClickListener) {
                viewClickListener.onViewClick(v);
            }
        });

        restartButton.setOnClickListener(v -> {
            if (null != viewClickListener) {
                viewClickListener.onViewClick(v);
            }
        });

        scanButton.setOnClickListener(v -> {
            if (null != viewClickListener) {
                viewClickListener.onViewClick(v);
            }
        });

        exitButton.setOnClickListener(v -> {
            if (null != viewClickListener) {
                viewClickListener.onViewClick(v);
            }
        });

        checkProButton.setOnClickListener(v -> {
            if (null != viewClickListener) {
                viewClickListener.onViewClick(v);
            }
        });

        // The label is picked from the old state and then the flag is flipped, so the host
        // listener runs after the new state is already stored.
        keyboardButton.setOnClickListener(v -> {
            if (!keyboardHidden) {
                keyboardButton.setText(getString(R.string.common_hide_virtual_key));
            } else {
                keyboardButton.setText(getString(R.string.common_show_virtual_key));
            }
            keyboardHidden = !keyboardHidden;
            if (null != viewClickListener) {
                viewClickListener.onViewClick(v);
            }
        });
    }

    private void initModeView() {
        modeLayout.setVisibility(View.VISIBLE);
        arrowIcon.setVisibility(View.VISIBLE);
        qualityText.setVisibility(View.VISIBLE);
        modeLayout.setOnClickListener(this);

        // Keeps the latency text a little apart from the quality label in the same layout.
        delayText.setPadding(DpUtils.dp2px(3), 0, 0, 0);

        // Saved quality level per device, keyed by device id
        Map map = SpStore.getInstance().getMap("ld_quality_1");
        // The int field is autoboxed as the lookup key. With no saved entry the fallback label is
        // used; both labels end with a space so the arrow sits at the same gap.
        if(null!=map && map.get(quality)!=null){
            int level = (int) map.get(quality);
            qualityText.setText(QualityLevels.NAMES[level] + " ");
        }else{
            qualityText.setText("标清 ");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
    }

    public void setupPhoneList() {
        adapter = new PhoneListSimpleAdapter();
        phoneList.setLayoutManager(new LinearLayoutManager(getContext()));
        phoneList.setAdapter(adapter);

        // The position indexes the adapter's filtered list, which leaves out the record shown in
        // the header, so it can't be used with rsp.records.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PhoneRsp.RecordsBean record = this.adapter.getData().get(position);
            if (null != record) {
                if (null != phoneSelectListener) {
                    phoneSelectListener.onPhoneSelected(record);
                }
            }
        });
    }

    private void bindRecord(PhoneRsp.RecordsBean record) {
        DeviceIconLoader.load(record.cardType, typeImage);
        String note = record.note;

        // Name fallback order is note, then alias, then a device-string prefix joined to deviceId;
        // for example, empty note and alias with deviceId 42 give "<prefix>_42".
        if (TextUtils.isEmpty(note)) {
            if (TextUtils.isEmpty(record.alias)) {
                note = getString(R.string.common_my_device2) + "_" + record.deviceId;
            } else {
                note = record.alias;
            }
        }

        noteText.setText(note);
        idText.setText("ID " + record.deviceId);
    }

    public void showPhones(PhoneRsp rsp) {
        // A null response is ignored, and the list keeps whatever it showed before.
        if (rsp != null) {
            List<PhoneRsp.RecordsBean> records = new ArrayList<>();
            for (PhoneRsp.RecordsBean record : rsp.records) {
                if (!TextUtils.isEmpty(searchKey)) {
                    // The key is compared with padCode for records where isBDYun() is true and
                    // with phoneId for all others.
                    if (searchKey.equals(record.isBDYun() ? record.padCode : record.phoneId)) {
                        // A matching record goes into the header and is left out of the list. If
                        // several match, each one is bound in turn, so the last one ends up in the
                        // header.
                        bindRecord(record);
                    } else {
                        records.add(record);
                    }
                } else {
                    if (record.orderId == orderId) {
                        bindRecord(record);
                    } else {
                        records.add(record);
                    }
                }
            }
            // Replaces the adapter contents with a fresh list on each response, so repeated
            // responses never pile up.
            adapter.setNewData(records);
        }
    }


    public void loadPhones() {
        observePhoneList();
        // Clears the records field only on the first page. showPhones builds its own local list
        // and does not use this field.
        if (pageNum == 1) {
            records.clear();
        }
        viewModel.getPhoneList(pageSize, pageNum, null, -1);
    }

    private void bindDeviceInfo(int source, String note, String alias, int id) {
        DeviceIconLoader.load(source, typeImage);
        // Same fallback order as bindRecord, but with a different literal joined by a dash: an
        // empty note and alias with id 1234 give that literal followed by "-1234".
        if (TextUtils.isEmpty(note)) {
            if (TextUtils.isEmpty(alias)) {
                note = "我的设备-" + id;
            } else {
                note = alias;
            }
        }

        noteText.setText(note);
        idText.setText("ID " + id);
    }

    /**
     * The host is told before the label and the stored map change. Example: quality field 1234,
     * level 2 gives label NAMES[2]+" " and stores {1234: 2}, replacing any earlier level for 1234.
     */
    private void applyQuality(int level) {

        if (null != qualityListener) {
            qualityListener.onQualityChanged(level);
        }

        qualityText.setText(QualityLevels.NAMES[level] + " ");
        Map map = SpStore.getInstance().getMap("ld_quality_1");
        // Starts a new map when none is saved yet, then writes the whole map back so entries for
        // other keys stay in place.
        if(null==map){
            map = new HashMap<>();
        }
        map.put(quality,level);
        SpStore.getInstance().putMap("ld_quality_1", map);
    }


    /**
     * Expects whole milliseconds as text: "80" shows green, "250" yellow and "500" red, each
     * followed by "ms". Non-numeric text is caught, and the label keeps its previous value and
     * colour.
     */
    public void setLatency(String latency) {
        modeLayout.setVisibility(View.VISIBLE);
        if (null != delayText && !TextUtils.isEmpty(latency)) {
            try {
                int l = Integer.parseInt(latency);
                if (l <= 100) {
                    delayText.setTextColor(getResources().getColor(R.color.color_green));
                } else if (l > 400) {
                    delayText.setTextColor(getResources().getColor(R.color.color_red));
                } else {
                    delayText.setTextColor(getResources().getColor(R.color.common_yellow));
                }
                delayText.setText(latency + "ms");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setQualityListener(OnQualityChangeListener listener) {
        this.qualityListener = listener;
    }


    public void setViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }


    public void setPhoneSelectListener(OnPhoneSelectListener listener) {
        this.phoneSelectListener = listener;
    }

    /**
     * Gets the chosen level parsed from the popup item's tag.
     */
    public interface OnQualityChangeListener {
        void onQualityChanged(int level);
    }

    /**
     * Gets the tapped view for the upload, restart, scan, exit, check-pro and keyboard buttons;
     * the host can tell them apart by view ID.
     */
    public interface OnViewClickListener {
        void onViewClick(View v);
    }

    /**
     * Gets the tapped record from the list, which never includes the record currently shown in the
     * header.
     */
    public interface OnPhoneSelectListener {
        void onPhoneSelected(PhoneRsp.RecordsBean record);
    }
}
