/*
 * Runs the SMS step of a phone transfer: it reads a TransferVerifyInfo from the launching intent,
 * shows the target number and SMS text with copy and send actions, and queries the verification
 * status when the user taps the sent button. A query sets isCheckingStatus and shows loading. The
 * observer maps the returned status through TransferVerifyStatusResolver. A non-final state clears
 * the flag so the user can tap again. A final state sets isTerminal, submits the outcome through
 * the view model, posts a TransferResultBean through PhoneOperationHelper and closes the screen.
 */
package com.ld.yunphone.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.route.PhoneOperationHelper
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.TransferResultBean
import com.ld.lib_common.bean.TransferVerifyInfo
import utils.ClipboardUtils
import com.ld.lib_common.utils.DeviceManageUtils
import com.ld.sdk.account.AccountApiImpl
import com.ld.yunphone.R
import com.ld.yunphone.databinding.ActTransferVerifyBinding
import com.ld.yunphone.transfer.TransferVerifyState
import com.ld.yunphone.transfer.TransferVerifyStatusResolver
import com.ld.yunphone.viewmodel.TransferVerifyViewModel

/**
 * 转手验证页。
 * 负责展示短信验证信息、处理复制与发短信动作，并查询验证结果。
 */
class TransferVerifyActivity : ViewBindingActivity<TransferVerifyViewModel, ActTransferVerifyBinding>(ActTransferVerifyBinding::inflate) {

    /**
     * Assigned only in initArgs, and only after isRouteDataValid passes.
     */
    private lateinit var verifyInfo: TransferVerifyInfo
    private var isCheckingStatus = false
    private var isTerminal = false
    /**
     * Starts as the intent's verifyTaskId and is replaced by any non-empty id from a status
     * result. This value, not verifyTaskId, is what submitTransfer receives.
     */
    private var transferId = ""

    /** 页面入口：初始化参数、视图和点击事件。 */
    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
    }

    /** 解析转手验证参数并填充页面文案。 */
    override fun initConfig() {
        // Missing or invalid arguments end the page before any view text is set.
        if (!initArgs()) {
            showToastRes(R.string.yun_phone_transfer_verify_data_invalid)
            finish()
            return
        }
        binding.sendSmsHintText.text = createHintText(
            R.string.yun_phone_transfer_verify_send_sms_hint,
            R.string.yun_phone_transfer_verify_send_sms_hint_highlight
        )
        binding.smsSentHintText.text = createHintText(
            R.string.yun_phone_transfer_verify_sms_sent_hint,
            R.string.yun_phone_transfer_verify_sms_sent_hint_highlight
        )
        // Falls back to an empty string when there is no current session or it has no mobile
        // number.
        binding.currentPhoneText.text = AccountApiImpl.getInstance()
            .getCurSession(applicationContext)?.mobile ?: ""
        binding.targetPhoneText.text = verifyInfo.targetPhone
        binding.smsContentText.text = verifyInfo.contentUp
    }

    /** 绑定复制与发短信相关交互。 */
    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.copyTargetPhoneImage.setOnClickListener {
            ClipboardUtils.copy(this, verifyInfo.targetPhone ?: "")
        }
        binding.copySmsContentImage.setOnClickListener {
            ClipboardUtils.copy(this, verifyInfo.contentUp ?: "")
        }
        binding.sendSmsText.setOnClickListener { sendSms() }
        binding.smsSentText.setOnClickListener { requestTransferVerifyStatus() }
    }

    /** 观察转手验证状态结果，并按终态收口后续动作。 */
    override fun initViewObservable() {
        viewModel.transferStatus().observeState(this) {
            onSuccess { data ->
                data?.id?.toString()?.takeIf { it.isNotEmpty() }?.let { transferId = it }
                when (TransferVerifyStatusResolver.INSTANCE.resolve(data?.status)) {
                    TransferVerifyState.SUCCEEDED -> handleTransferSucceeded()
                    // The server's note is used as the fail reason when present, otherwise the
                    // generic failure string.
                    TransferVerifyState.FAILED -> handleTransferFailed(data?.note ?: getString(R.string.yun_phone_transfer_verify_failed))
                    // Neither state is final, so the flag is cleared and loading hidden to allow
                    // another query.
                    TransferVerifyState.NOT_RECEIVED,
                    TransferVerifyState.VERIFYING -> {
                        showToastRes(R.string.yun_phone_transfer_verifying)
                        isCheckingStatus = false
                        hideLoading()
                    }
                    TransferVerifyState.UNKNOWN -> {
                        showToastRes(R.string.yun_phone_transfer_verify_status_unknown)
                        isCheckingStatus = false
                        hideLoading()
                    }
                }
            }
            onFailed { _, errMsg ->
                showToast(errMsg ?: getString(R.string.yun_phone_transfer_verify_query_failed))
                isCheckingStatus = false
                hideLoading()
            }
            onComplete {
                showToastRes(R.string.yun_phone_transfer_verify_query_failed)
            }
            // An empty result only resets the flag and hides loading, with no toast.
            onEmpty {
                isCheckingStatus = false
                hideLoading()
            }
        }
    }

    /** 读取页面入参并校验是否足以继续转手验证流程。 */
    private fun initArgs(): Boolean {
        // If the extra is absent or fails isRouteDataValid, the method returns false and neither
        // verifyInfo nor transferId is set.
        val data = intent.getParcelableExtra<TransferVerifyInfo>("skip_key_data") ?: return false
        if (!data.isRouteDataValid()) {
            return false
        }
        verifyInfo = data
        transferId = data.verifyTaskId ?: ""
        return true
    }

    /** 构建短信提示说明文案，并高亮显示指定文字。 */
    private fun createHintText(contentRes: Int, highlightRes: Int): SpannableString {
        val content = getString(contentRes)
        val highlight = getString(highlightRes)
        val spannableString = SpannableString(content)
        // Only the first occurrence of the highlight is styled. For content "abcXYZ" and highlight
        // "XYZ", start is 3 and end is 6, so characters 3 to 5 get both the color and the bold
        // spans. If the highlight is not found, the text is returned unstyled.
        val start = content.indexOf(highlight)
        if (start >= 0) {
            val end = start + highlight.length
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#519CFF")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /** 唤起手机短信界面发送验证内容。 */
    private fun sendSms() {
        // Opens an SMS composer addressed to the target number with the verification content
        // prefilled. The user still has to send it.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:${verifyInfo.targetPhone}")
            putExtra("sms_body", verifyInfo.contentUp)
        }
        // Without this check, startActivity would throw when no installed app handles the smsto
        // intent.
        if (intent.resolveActivity(packageManager) == null) {
            showToastRes(R.string.yun_phone_transfer_verify_sms_app_missing)
            return
        }
        startActivity(intent)
    }

    /** 请求转手结果状态；已处于查询中或终态时不重复发起。 */
    private fun requestTransferVerifyStatus() {
        // isCheckingStatus is cleared when the observer finishes handling a result, so until then,
        // and always once a terminal result is handled, further taps send no new query.
        if (isCheckingStatus || isTerminal) return
        isCheckingStatus = true
        showLoading()
        // The query always uses the intent's verifyTaskId, even after transferId has been replaced
        // from a result.
        viewModel.queryTransferStatus(verifyInfo.verifyTaskId ?: "")
    }

    /** 转手成功后落旧标识、提交结果并通知外部收口。 */
    private fun handleTransferSucceeded() {
        // Guards against a second final result running the success path again.
        if (isTerminal) return
        // The flag is set before any side effect. deviceIds such as "a,,b" split into ["a", "b"],
        // with empty pieces dropped, before they are recorded as old device ids.
        isTerminal = true
        (verifyInfo.deviceIds ?: "")
            .split(",")
            .filter { it.isNotEmpty() }
            .let(DeviceManageUtils::addOldDeviceIds)

        viewModel.submitTransfer(
            transferId,
            verifyInfo.buyer ?: "",
            verifyInfo.deviceIds ?: "",
            isTransferSuccess = true,
            failReason = null
        )
        // Success is posted as code 0 with an empty message. The failure path posts -1 with the
        // reason.
        PhoneOperationHelper.instance.postTransferResult(TransferResultBean(0, ""))

        finish()
    }

    /** 转手失败后提交失败原因并通知外部收口。 */
    private fun handleTransferFailed(failReason: String) {
        // Same single-run guard as the success path, so only the first final result is submitted.
        if (isTerminal) return
        isTerminal = true
        viewModel.submitTransfer(
            transferId,
            verifyInfo.buyer ?: "",
            verifyInfo.deviceIds ?: "",
            isTransferSuccess = false,
            failReason = failReason
        )
        PhoneOperationHelper.instance.postTransferResult(TransferResultBean(-1, failReason))

        finish()
    }

    /**
     * No data is loaded up front; status is only fetched on the user's tap.
     */
    override fun initData() {}

}
