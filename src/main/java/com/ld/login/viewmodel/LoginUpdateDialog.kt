package com.ld.login.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.UpdateRsp
import com.ld.lib_common.ui.fragment.UpdateDialogFragment

/**
 * Shows the update dialog for a newer version; asked by the user with nothing newer, says so.
 * (Apart from LoginViewModel so that it builds without the update dialog.)
 */
fun LoginViewModel.showUpdateDialog(manager: FragmentManager, update: UpdateRsp?, fromUser: Boolean) {
    if (update != null && update.versionName != "4.0.10" && update.versionCode >= 82) {
        BaseApplication.isCheckUpdate = true
        val bundle = Bundle()
        bundle.putSerializable("update", update)
        UpdateDialogFragment.newInstance(bundle).show(manager, "update")
    } else if (fromUser) {
        ToastUtils2.showShort("已是最新版本")
    }
}
