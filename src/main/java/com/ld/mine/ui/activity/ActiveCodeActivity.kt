package com.ld.mine.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.route.PhoneOperationHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.ld.lib_base.constants.SkipKeys
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.PhoneRsp
import com.ld.mine.R
import com.ld.mine.databinding.MineActivityActiveCodeBinding
import com.ld.mine.pop.ConfirmActivePopup
import com.ld.mine.viewmodel.ActiveCodeViewModel
import event.EventBuilder

/**
 * Describe: 激活码页面 — the code is checked first; a valid one is shown in ConfirmActivePopup and
 * confirmed from there (performAction). The code goes on the device picked in devicesInfoView (its
 * change opens the device picker); with none picked the server gives a new device.
 */
class ActiveCodeActivity :
    ViewBindingActivity<ActiveCodeViewModel, MineActivityActiveCodeBinding>(MineActivityActiveCodeBinding::inflate) {

    private var confirmPopup: ConfirmActivePopup? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.devicesInfoView.onChangeDeviceClickListener = { pickDevice() }
        mBinding.confirm.setOnClickListener {
            checkCode()
        }
    }

    override fun initViewObservable() {
        viewModel.checkActiveCodeInfo.observeState(this) {
            onSuccess { info ->
                dismissLoading()
                confirmPopup = ConfirmActivePopup(
                    this@ActiveCodeActivity, false, info,
                    ConfirmCheckedCode(this@ActiveCodeActivity)
                ).also { it.showPopupWindow() }
            }
            onEmpty {
                dismissLoading()
                showMessage(getString(R.string.mine_active_code_invalid))
            }
            onFailed { code, msg ->
                dismissLoading()
                ShowFailedMessage(this@ActiveCodeActivity).invoke(code, msg)
            }
        }
        viewModel.confirmActiveCodeInfo.observeState(this) {
            onSuccess {
                dismissLoading()
                OnCodeActivated(this@ActiveCodeActivity).invoke()
            }
            onEmpty {
                dismissLoading()
                OnCodeActivated(this@ActiveCodeActivity).invoke()
            }
            onFailed { code, msg ->
                dismissLoading()
                ShowFailedMessage(this@ActiveCodeActivity).invoke(code, msg)
            }
        }
    }

    /** The device picker (one device, the picked one checked); its answer comes back in onActivityResult. */
    private fun pickDevice() {
        val picked = arrayListOf<PhoneRsp.RecordsBean>()
        viewModel.selectDevice?.let { picked.add(it) }
        val intent = Intent().setClassName(this, PhoneOperationHelper.CHANGE_DEVICE_ACTIVITY)
            .putExtra("skip_key_boolean", true)
            .putExtra(SkipKeys.SKIP_IS_SINGLE_SELECT, true)
            .putParcelableArrayListExtra("skip_key_devices_id", picked)
        viewModel.selectDevice?.let { intent.putExtra("skip_key_string", it.cardType.toString()) }
        startActivityForResult(intent, REQUEST_PICK_DEVICE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_DEVICE && resultCode == Activity.RESULT_OK) {
            data?.getParcelableArrayListExtra<PhoneRsp.RecordsBean>(PhoneOperationHelper.EXTRA_DEVICES)?.firstOrNull()?.let {
                viewModel.selectDevice = it
                mBinding.devicesInfoView.updateData(mutableListOf(it))
            }
        }
    }

    /** The code in the field, trimmed; empty when nothing was typed. */
    fun inputCode(): String = mBinding.input.text?.toString()?.trim().orEmpty()

    private fun checkCode() {
        val code = inputCode()
        if (code.isEmpty()) {
            showMessage(getString(R.string.mine_input_active_code))
            return
        }
        KeyboardUtils.hideSoftInput(this)
        showLoading()
        viewModel.checkActiveCode(code)
    }

    /** Confirms the checked code (the confirm popup's action). */
    fun performAction() {
        val code = inputCode()
        if (code.isEmpty()) return
        showLoading()
        viewModel.confirmActiveCode(code)
    }

    companion object {
        private const val REQUEST_PICK_DEVICE = 1
    }
}

private class OnCodeActivated(
    private val activity: ActiveCodeActivity
) : () -> Unit {
    override fun invoke() {
        activity.showMessage(activity.getString(R.string.mine_active_successful))
        // Safe call: nothing is cleared when the edit field has no text object.
        activity.binding.input.text?.clear()

        EventBuilder.instance().post(11, 0)
    }
}

private class ShowFailedMessage(
    private val activity: ActiveCodeActivity
) : (Int?, String?) -> Unit {
    /**
     * p1 is ignored; p2 goes to showMessage unchanged, even when null.
     */
    override fun invoke(p1: Int?, p2: String?) {
        activity.showMessage(p2)
    }
}

/**
 * Argument-free callback that only forwards to the activity's performAction.
 */
private class ConfirmCheckedCode(
    private val activity: ActiveCodeActivity
) : () -> Unit {
    override fun invoke() {
        activity.performAction()
    }
}
