/*
 * Shows a privacy consent popup with two states, chosen by isDisagree, and reports the user's
 * choice through callBack. initView rebuilds every text and click listener for the current state,
 * so the state changes only by setting isDisagree and calling initView again. In the first state,
 * two clickable parts of the hint open agreement pages in a web view; agreeing stores a flag,
 * dismisses and reports true, and disagreeing switches to the second state. In the second state,
 * viewing the agreement returns to the first state, while refusing reports false and shows a toast
 * but leaves the popup open.
 */
package com.ld.login.ui.popup

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.app.login.R
import com.ld.login.databinding.LoginPopupPrivacyBinding
import com.ld.login.ui.activity.PrivacyWebViewActivity
import com.ld.lib_base.utils.AgreementUrls
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_base.utils.ToastUtils2
import razerdp.basepopup.BasePopupWindow
import storage.MmkvStore

class PrivacyPopup(
    context: Activity,
    private val callBack: (isAgree: Boolean) -> Unit,
) : BasePopupWindow(context) {

    // 视图绑定对象
    private var mBinding: LoginPopupPrivacyBinding? = null

    /**
     * False selects the agreement state and true the refusal state; only the click handlers change
     * it.
     */
    private var isDisagree:Boolean = false

    // First title as defined by the layout, shown again in the agreement state.
    private var firstTitleText: CharSequence? = null

    init {
        setContentView(R.layout.login_popup_privacy)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = LoginPopupPrivacyBinding.bind(contentView)
        // This is captured before initView runs because the refusal state overwrites this title
        // and the agreement state must restore the layout's text.
        firstTitleText = mBinding?.tvFirstTitle?.text
        // Back press and outside taps are both disabled, so within this class the popup closes
        // only through onAgreeClick.
        setBackPressEnable(false)
        setOutSideDismiss(false)
        initView()
    }

   private fun initView() {

       mBinding?.apply {

           if (isDisagree) {

               tvFirstTitle.text = "需要同意本隐私政策才能继续使用示例APP"
               // The refusal state hides the second title, and the agreement branch makes it
               // visible again.
               tvSecondTitle.visibility = View.GONE
               tvContent.text = "若仍不同意本隐私政策，很遗憾我们将无法为你提供服务。"
               tvAgreement.text = "查看协议"
               tvDisAgreement.text = "仍不同意"
               tvAgreement.setOnClickListener { onPolicyReturnClick(it) }
               tvDisAgreement.setOnClickListener { onDisagreeClick(it) }

           } else {

               val spannableStringBuilder = SpannableStringBuilder()

               val appInitPolicyHint =
                   "我们非常重视每位用户的个人信息和隐私保护，为保障每位用户的个人权益，在你使用我们的产品前，请你务必审慎阅读《用户协议》和《隐私政策》内的所有条款。如你同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务！"

               spannableStringBuilder.append(appInitPolicyHint)

               // 《用户协议》与《隐私政策》各占 6 个字符
               val firstClickLocation = appInitPolicyHint.indexOf("《")

               spannableStringBuilder.setSpan(
                   object : ClickableSpan() {
                       override fun onClick(widget: View) {

                           // 处理用户协议点击
                           launcherPrivacyWebView(
                               this@PrivacyPopup.context,
                               AgreementUrls.getAgreement(),
                               ResUtils.getString(R.string.login_web_user_agreement)
                           )
                       }

                       // Draws the link in the theme color without an underline.
                       override fun updateDrawState(ds: TextPaint) {
                           super.updateDrawState(ds)
                           ds.color = ContextCompat.getColor(
                               this@PrivacyPopup.context,
                               R.color.common_theme
                           )
                           ds.isUnderlineText = false
                       }
                   },
                   firstClickLocation,
                   firstClickLocation + 6,
                   0
               )

               val endClickLocation = appInitPolicyHint.lastIndexOf("《")

               spannableStringBuilder.setSpan(
                   object : ClickableSpan() {
                       override fun onClick(widget: View) {

                           // 处理隐私政策点击
                           launcherPrivacyWebView(
                               this@PrivacyPopup.context,
                               AgreementUrls.getPrivacy(),
                               ResUtils.getString(R.string.login_web_privacy)
                           )
                       }

                       override fun updateDrawState(ds: TextPaint) {
                           super.updateDrawState(ds)
                           ds.color = ContextCompat.getColor(
                               this@PrivacyPopup.context,
                               R.color.common_theme
                           )
                           ds.isUnderlineText = false
                       }
                   },
                   endClickLocation,
                   endClickLocation + 6,
                   0
               )

               tvContent.text = spannableStringBuilder
               // LinkMovementMethod is required for the ClickableSpans to receive taps.
               tvContent.movementMethod = LinkMovementMethod.getInstance()

               tvFirstTitle.text = firstTitleText
               tvSecondTitle.visibility = View.VISIBLE
               tvSecondTitle.text = ResUtils.getString(R.string.login_thanks_user_xd_cloud_phone)

               tvAgreement.text = ResUtils.getString(R.string.common_agree_continue)
               tvDisAgreement.text = ResUtils.getString(R.string.common_disagree)

               tvAgreement.setOnClickListener { onAgreeClick(it) }
               tvDisAgreement.setOnClickListener { onDisagreeFirstClick(it) }
           }
       }
   }

    private fun onPolicyReturnClick(view: View) {
        isDisagree = false
        initView()
    }

    private fun onDisagreeClick(view: View) {
        // Reports refusal without dismissing, so the refusal state stays on screen.
        callBack.invoke(false)
        ToastUtils2.showShort("同意后才能使用该应用")
    }

    private fun onAgreeClick(view: View) {
        // The flag is written before the popup dismisses and before the caller is told of the
        // agreement.
        MmkvStore.getInstance().putBoolean("key_is_guide", false)
        dismiss()
        callBack.invoke(true)
    }
    
    private fun onDisagreeFirstClick(view: View) {
        isDisagree = true
        initView()
    }

    /**
     * 启动隐私政策WebView
     */
    fun launcherPrivacyWebView(context: Activity, url: String, title: String) {
        // Opens PrivacyWebViewActivity with the page URL and title as extras under key_url and
        // key_title.
        val intent = Intent(context, PrivacyWebViewActivity::class.java)
        intent.putExtra("key_url", url)
        intent.putExtra("key_title", title)
        context.startActivity(intent)
    }
}
