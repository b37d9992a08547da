package com.ld.lib_base.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.ld.lib_base.bean.SaveDeviceModelBean;

import kotlin.Metadata;
import kotlin.text.StringsKt;

/**
 * 解析保存设备的机型数据
 */
@Metadata(k = 1, mv = {1, 6, 0}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/ld/lib_base/utils/SaveDeviceModelUtils;", "", "()V", "saveDeviceSaveDeviceModel", "Lcom/ld/lib_base/bean/SaveDeviceModelBean;", "model", "", "lib_base_release"}, xi = 48)
public final class SaveDeviceModelParser {

    public static final SaveDeviceModelParser INSTANCE = new SaveDeviceModelParser();

    private SaveDeviceModelParser() {
        super();
    }

    public final SaveDeviceModelBean parse(String model) {
        if (model == null || StringsKt.isBlank(model)) {
            return null;
        }

        SaveDeviceModelBean bean;
        try {
            bean = GsonUtils.fromJson(model, SaveDeviceModelBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
}
