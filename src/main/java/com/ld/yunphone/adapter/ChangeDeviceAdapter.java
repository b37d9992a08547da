/*
 * Drives a list of change-device rows: old-device rows show the devices being replaced, and
 * new-device rows offer a grid of replacement package types. One NewCardTypeAdapter serves as the
 * grid for every new-device row. Binding fills it from cardTypes, filtered by the device type
 * config read from MmkvStore, and tapping an entry writes that card type into each new-device row.
 * canReplaceDevice compares the stored replace weights of the old and new card types.
 * getOldDeviceIdsString builds the old row's comma-separated id string and sets
 * hasAutoRenewConflict, so that flag is only current after that call.
 */
package com.ld.yunphone.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.CardTypeOrder;
import com.ld.lib_common.bean.ChangeDeviceBean;
import com.ld.lib_common.bean.DeviceItemBean;
import com.ld.lib_common.bean.DeviceItemType;
import com.ld.lib_base.bean.DeviceTypeConfigBean;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.yunphone.R;
import com.ld.yunphone.bean.NewCardTypeBean;

import storage.MmkvStore;

import java.util.ArrayList;
import java.util.List;

public class ChangeDeviceAdapter extends BaseQuickAdapter<ChangeDeviceBean, BaseViewHolder> {
    /**
     * Every new-device bind reattaches this one adapter and replaces its list, so its selection
     * belongs to the whole screen rather than one row.
     */
    private final NewCardTypeAdapter cardTypeAdapter = new NewCardTypeAdapter(null);
    // 当前换机商品备选套餐列表
    public List<CardTypeOrder.TypesBean> cardTypes = new ArrayList<>();
    // 当前列表中的待换机设备，是否有自动续费的设备被换为不同套餐的设备
    public boolean hasAutoRenewConflict;

    public ChangeDeviceAdapter() {
        super(R.layout.adapter_change_device_item);
        initCardTypeListener();
        // Only taps on fl_change_device_item are reported as child clicks; package taps go to the
        // nested adapter's own listener.
        addChildClickViewIds(R.id.fl_change_device_item);
    }

    private void initCardTypeListener() {
        cardTypeAdapter.setOnItemClickListener((adapter, view, position) -> onCardTypeSelected(adapter, view, position));
    }

    /**
     * Marks only the tapped entry as selected, then gives every new-device row a fresh
     * DeviceItemBean with that card type and no device list; a card type "4" becomes 4. A null or
     * non-digit card type leaves the rows unchanged. The outer rows are not redrawn here, but
     * canReplaceDevice reads the new value.
     */
    private void onCardTypeSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<NewCardTypeBean> list = cardTypeAdapter.getData();
        for (NewCardTypeBean bean : list) {
            if (bean != null) {
                bean.setSelect(false);
            }
        }
        list.get(position).setSelect(true);
        cardTypeAdapter.setList(list);

        List<ChangeDeviceBean> beans = getData();
        for (ChangeDeviceBean bean : beans) {
            if (bean != null && bean.getMDeviceItemType() == DeviceItemType.NEW_DEVICE_ITEM_TYPE) {
                String cardType = list.get(position).getCardType();
                if (cardType != null && TextUtils.isDigitsOnly(cardType)) {
                    DeviceItemBean newDeviceItemBean = new DeviceItemBean(null, Integer.parseInt(cardType));
                    bean.setMDeviceItemBean(newDeviceItemBean);
                }
            }
        }
    }

    // 绑定
    @Override
    protected void convert(BaseViewHolder holder, ChangeDeviceBean item) {
        bindDeviceItem(holder, item);
    }

    /**
     * 替换指定类型的元素
     *
     * @param newItem 新的 ChangeDeviceBean 对象
     */
    public void replaceDeviceItem(ChangeDeviceBean newItem) {
        // Replaces only the first row whose item type matches newItem's and redraws that position.
        // A null item, an empty list or no matching row changes nothing, so a row is never added.
        if (newItem == null) {
            return;
        }
        List<ChangeDeviceBean> items = getData();
        if (items.isEmpty()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ChangeDeviceBean bean = items.get(i);
            if (bean != null && bean.getMDeviceItemType() == newItem.getMDeviceItemType()) {
                items.set(i, newItem);
                notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * 绑定数据
     */
    protected void bindDeviceItem(BaseViewHolder holder, ChangeDeviceBean data) {
        // Rows missing data, type or item bean get no view updates and keep whatever the recycled
        // holder last showed.
        if (data != null) {
            DeviceItemType type = data.getMDeviceItemType();
            DeviceItemBean itemBean = data.getMDeviceItemBean();
            if (type != null && itemBean != null) {
                List<PhoneRsp.RecordsBean> devices = itemBean.getDeviceIds();
                Integer cardType = itemBean.getCardType();
                if (type.equals(DeviceItemType.OLD_DEVICE_ITEM_TYPE)) {
                    holder.setGone(R.id.line_old_device, false);
                    holder.setGone(R.id.line_new_device, true);
                    // The old-device summary needs a card type and at least one device; otherwise
                    // the type block is hidden and the select-device hint shown.
                    if (cardType != null && devices != null && !devices.isEmpty()) {
                        holder.setVisible(R.id.li_select_type, true);
                        holder.setVisible(R.id.tv_empty_hint, false);
                        CacheUtils.setCardTypeIcon(cardType,
                                holder.getView(R.id.ig_select_desc)
                        );
                        String oldTypeName = CacheUtils.getCardTypeLabel(cardType);
                        // With one device, the name line is the type label plus the device note,
                        // followed by an id line and a remaining-time line. A null formatted end
                        // time shows as blank.
                        if (devices.size() == 1) {
                            PhoneRsp.RecordsBean bean = devices.get(0);
                            if (bean != null) {
                                oldTypeName += " " + DeviceInfoUtils.getDeviceNote(bean);
                                holder.setText(R.id.tv_old_device_name, oldTypeName);

                                // 设备ID这一行
                                holder.setText(R.id.tv_old_device_id, "ID " + bean.deviceId + "  " + CacheUtils.getCardTypeName(String.valueOf(bean.cardType)));
                                holder.setGone(R.id.tv_old_device_id, false);

                                // 剩余时间等
                                holder.setText(R.id.tv_remain_time, "  " + (bean.formatDeviceEndTime == null ? "" : bean.formatDeviceEndTime));
                                holder.setGone(R.id.line_remain_time, false);
                            }
                        } else {
                            // With several devices, one line holds name, label, count and unit
                            // (three devices give "3" then the unit string), and the id and time
                            // lines are hidden.
                            oldTypeName = CacheUtils.getCardTypeName(String.valueOf(cardType)) + " " + CacheUtils.getCardTypeLabel(cardType) + " " + devices.size() + " " + getContext().getString(R.string.common_set_unit);
                            holder.setText(R.id.tv_old_device_name, oldTypeName);

                            // 设备ID这一行
                            holder.setGone(R.id.tv_old_device_id, true);

                            // 剩余时间等，不需要显示
                            holder.setGone(R.id.line_remain_time, true);
                        }
                        holder.setGone(R.id.tv_old_device_name, false);
                    } else {
                        holder.setVisible(R.id.li_select_type, false);
                        holder.setVisible(R.id.tv_empty_hint, true);
                        holder.setText(R.id.tv_empty_hint, getContext().getString(R.string.common_select_change_device));
                    }
                } else if (type.equals(DeviceItemType.NEW_DEVICE_ITEM_TYPE)) {
                    holder.setGone(R.id.line_old_device, true);
                    holder.setGone(R.id.line_new_device, false);
                    if (cardType != null) {
                        holder.setVisible(R.id.li_select_type, true);
                        holder.setVisible(R.id.tv_empty_hint, false);
                        CacheUtils.setCardTypeIcon(cardType,
                                holder.getView(R.id.ig_select_desc)
                        );
                    } else {
                        holder.setVisible(R.id.li_select_type, false);
                        holder.setVisible(R.id.tv_empty_hint, true);
                        holder.setText(R.id.tv_empty_hint, getContext().getString(R.string.common_please_select_package_type));
                    }
                    // 显示新套餐选择
                    RecyclerView rvNewDevice = holder.getView(R.id.rv_new_device);
                    // A fresh three-column manager is set on each bind. Scrolling is disabled both
                    // ways, so the grid does not scroll inside the row.
                    rvNewDevice.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }

                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }
                    });
                    rvNewDevice.setAdapter(cardTypeAdapter);
                    List<DeviceTypeConfigBean> typeConfigs = MmkvStore.getInstance().getList("device_type_config");
                    if (typeConfigs == null) {
                        typeConfigs = new ArrayList<>();
                    }
                    List<NewCardTypeBean> cardTypes = new ArrayList<>();
                    if (this.cardTypes != null && !this.cardTypes.isEmpty()) {
                        // A candidate is added once per config entry with the same card type, so
                        // one with no config is dropped and one matched twice appears twice. An
                        // entry is pre-selected when it equals the row's card type, with null
                        // compared as 0.
                        for (CardTypeOrder.TypesBean bean : this.cardTypes) {
                            for (DeviceTypeConfigBean config : typeConfigs) {
                                String key = String.valueOf(bean.cardType);
                                if (bean.cardType == config.getCardTypeSafe()) {
                                    cardTypes.add(new NewCardTypeBean(key, bean.cardType == (cardType == null ? 0 : cardType), CacheUtils.getCardTypeName(key)));
                                }
                            }
                        }
                        cardTypeAdapter.setList(cardTypes);
                    } else {
                        // A null or empty candidate list clears the grid instead of leaving an
                        // older list in it.
                        cardTypeAdapter.setList(null);
                    }
                }
            }
        }
    }

    public void setCardTypes(List<CardTypeOrder.TypesBean> list) {
        // The list is stored by reference and every row is rebound, which rebuilds the grid; bind
        // treats a null list as empty.
        this.cardTypes = list;
        notifyDataSetChanged();
    }


    /**
     * 校验是否可进行换机
     */
    public boolean canReplaceDevice() {
        // Takes the card type of the last old-device row and last new-device row that have one,
        // defaulting to 0, and looks up each replace weight in the stored config. A later matching
        // entry wins, and no match gives weight 0. The result is true only when the new weight is
        // strictly lower: weights 5 and 3 give true, while 3 and 3 give false.
        boolean can = false;
        List<ChangeDeviceBean> items = getData();
        if (items.isEmpty()) {
            return false;   // 连一个设备都没有，怎么换
        }
        int oldType = 0;
        int newType = 0;
        for (ChangeDeviceBean bean : items) {
            if (bean == null) {
                continue;
            }
            DeviceItemBean itemBean = bean.getMDeviceItemBean();
            if (itemBean == null || itemBean.getCardType() == null) {
                continue;
            }
            DeviceItemType itemType = bean.getMDeviceItemType();
            if (itemType == null) {
                continue;
            }
            if (itemType == DeviceItemType.OLD_DEVICE_ITEM_TYPE) {
                oldType = itemBean.getCardType();
            } else if (itemType == DeviceItemType.NEW_DEVICE_ITEM_TYPE) {
                newType = itemBean.getCardType();
            }
        }


        List<DeviceTypeConfigBean> typeConfigs = MmkvStore.getInstance().getList("device_type_config");
        if (typeConfigs == null) {
            typeConfigs = new ArrayList<>();
        }
        int oldTypeWeight = 0;
        int newTypeWeight = 0;
        for (DeviceTypeConfigBean config : typeConfigs) {
            if (oldType == config.getCardTypeSafe()) {
                oldTypeWeight = config.getReplaceWeightSafe();
            }
            if (newType == config.getCardTypeSafe()) {
                newTypeWeight = config.getReplaceWeightSafe();
            }
        }
        if (newTypeWeight < oldTypeWeight) {
            // 表示权重更低
            can = true;
        }
        return can;
    }

    public String getSelectedCardType() {
        return cardTypeAdapter.getSelectedCardType();
    }


    /**
     * 获取当前需要换机设备的 ID 字符串，同时标记是否有自动续费的设备被换为不同套餐。
     */
    public String getOldDeviceIdsString() {
        // The flag is reset first so a conflict from an earlier call does not carry over.
        hasAutoRenewConflict = false;
        List<ChangeDeviceBean> items = getData();
        if (items.isEmpty()) {
            return null;
        }
        // Only the first old-device row counts; a missing bean or empty device list there ends the
        // loop with null instead of trying a later old row.
        for (ChangeDeviceBean bean : items) {
            if (bean == null || bean.getMDeviceItemType() != DeviceItemType.OLD_DEVICE_ITEM_TYPE) {
                continue;
            }
            DeviceItemBean itemBean = bean.getMDeviceItemBean();
            if (itemBean == null) {
                break;
            }
            List<PhoneRsp.RecordsBean> devices = itemBean.getDeviceIds();
            if (devices == null || devices.isEmpty()) {
                break;
            }
            // Null devices are skipped, and every other id gets a trailing comma that is cut off
            // at the end, so ids 101 and 102 give "101,102".
            StringBuilder sb = new StringBuilder();
            for (PhoneRsp.RecordsBean device : devices) {
                if (device != null) {
                    sb.append(device.deviceId).append(",");
                    String newType = getSelectedCardType();
                    // A conflict is an auto-renewing device whose card type differs from the
                    // selected one; with no selected type nothing counts.
                    if (device.isAutoRenew() && newType != null && !newType.equals(String.valueOf(device.cardType))) {
                        hasAutoRenewConflict = true;
                    }
                }
            }
            String ids = sb.toString();
            // If every device was null, nothing was appended and the method returns null.
            if (ids.length() > 0) {
                return ids.substring(0, ids.length() - 1);
            }
            break;
        }
        return null;
    }
}
