package com.ld.lib_base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.ld.lib_base.utils.ToastUtils2
import com.ld.progress.progressactivity.ProgressLayout
import com.ld.progress.progressactivity.callback.ProgressLayoutCallBack
import io.reactivex.disposables.Disposable

/**
 * A [BaseActivity] whose content is a generated ViewBinding: `class X : ViewBindingActivity<XViewModel,
 * XBinding>(XBinding::inflate)`. onCreate inflates the binding, then runs initView, initData and
 * initViewObservable in that order.
 */
abstract class ViewBindingActivity<VM : BaseViewModel<*>, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : BaseActivity<VM>(), ProgressLayoutCallBack {

    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding is used before onCreate")

    val mBinding: VB
        get() = binding

    val viewBind: VB
        get() = binding

    override fun isNeedButterKnife(): Boolean = false

    override fun initContentView() {
        _binding = inflate(layoutInflater)
        setContentView(binding.root)
        mRootView = binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewObservable()
    }

    /** Observers of the view model's live data; runs after initView and initData. */
    open fun initViewObservable() {}

    /** Settings a screen applies itself (AutoSize, window); not called by the base. */
    open fun initConfig() {}

    /** A hook screens call before their first load (MessageCenterActivity); nothing by default. */
    open fun initBaseConfig() {}

    /** The title bar the status bar padding is applied to; null for none. */
    open fun getImmersionTitleBar(): View? = null

    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this).navigationBarEnable(false)
            .statusBarDarkFont(true, 0.2f)
        getImmersionTitleBar()?.let { bar.titleBar(it) }
        bar.init()
    }

    /** Shows the loading dialog (not the page state). */
    override fun showLoading() {
        showLoadingDialog("", true, false)
    }

    fun showLoading(message: String?, isCancel: Boolean = true, isShowBg: Boolean = false) {
        showLoadingDialog(message, isCancel, isShowBg)
    }

    fun hideLoading() {
        cancelLoadingDialog()
    }

    fun dismissLoading() {
        cancelLoadingDialog()
    }

    /** Closes the loading dialog (SettingActivity's name for it). */
    fun dismiss() {
        cancelLoadingDialog()
    }

    fun showSingleToast(message: String?) {
        if (!message.isNullOrEmpty()) {
            ToastUtils2.showShort(message)
        }
    }

    /** Short toast of a message (empty ones are skipped). */
    fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) ToastUtils2.showShort(message)
    }

    fun showErrorMessage(message: String?) {
        showMessage(message)
    }

    fun showToastRes(resId: Int) {
        ToastUtils2.showShort(resId)
    }

    fun hideLoadingDialog() {
        cancelLoadingDialog()
    }

    fun disMissLoadingDialog() {
        cancelLoadingDialog()
    }

    /** Keeps an event receiver (EventBuilder) until the screen is destroyed. */
    fun observeEvent(disposable: Disposable?) {
        addDisposable(disposable)
    }

    fun addEvent(disposable: Disposable?) {
        addDisposable(disposable)
    }

    fun addSubscription(disposable: Disposable?) {
        addDisposable(disposable)
    }

    /** Page states (loading, empty, error with retry) shown in [progressLayout]. */
    fun setProgressLayout(progressLayout: ProgressLayout, callBack: ProgressLayoutCallBack = this) {
        setLoadService(progressLayout, callBack)
    }

    /** Error page (before content was shown) or a toast. */
    fun showError(message: String?) {
        showFailure(message)
    }

    override fun onRetryBtnClick() {}

    /** An empty-list view (icon and text) for a list adapter, as ViewBindingFragment.createEmptyView. */
    fun createEmptyView(res: Int, content: String? = getString(com.ld.lib_base.R.string.base_find_no_data)): View {
        val v = layoutInflater.inflate(com.ld.lib_base.R.layout.base_empty_view, null)
        v.findViewById<android.widget.ImageView>(com.ld.lib_base.R.id.iv_empty).setImageResource(res)
        v.findViewById<android.widget.TextView>(com.ld.lib_base.R.id.tv_content).text = content
        return v
    }

    override fun onRetry() = super<ProgressLayoutCallBack>.onRetry()

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
