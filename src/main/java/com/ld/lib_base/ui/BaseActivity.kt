/*
 * Base for the app's screens: it creates the screen's ViewModel from the subclass's generic
 * argument, runs a fixed chain of setup hooks in onCreate, and offers shared helpers for toasts,
 * page states, dialogs and Rx subscriptions. onCreate calls, in order, the intent hooks, content
 * view setup, ButterKnife binding and status bar styling, the view and data hooks, listeners and
 * observers, then subscribes to the SHOW_TOAST event bus key. Page states go through a
 * ProgressLayout that does nothing until setLoadService supplies it. Dialogs share one lazily
 * created DialogUtils. onDestroy releases the ButterKnife binding and disposes collected
 * subscriptions.
 */
package com.ld.lib_base.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ld.dialog.utils.DialogUtils
import com.ld.lib_base.R
import com.ld.lib_base.utils.ToastUtils2
import com.ld.progress.progressactivity.ProgressLayout
import com.ld.progress.progressactivity.callback.ProgressLayoutCallBack
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseViewModel<*>> : AppCompatActivity(), IBaseView {
    
    companion object {
        const val SHOW_TOAST = "show_toast"
    }

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the same
     * instance is returned across configuration changes.
     */
    val mViewModel: VM by lazy { ViewModelProvider(this).get(getTClass()) }
    private var mDialogUtils: DialogUtils? = null
    var mRootView: View? = null
    var mUnbinder: Unbinder? = null// ButterKnife
    /**
     * Runtime simple name of the concrete subclass, e.g. "LoginActivity", not "BaseActivity".
     */
    protected val TAG: String
        get() = javaClass.simpleName
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mProgressLayout: ProgressLayout? = null
    private var mProgressLayoutCallBack: ProgressLayoutCallBack? = null
    /**
     * Chooses how showFailure reports errors: in the progress layout while false, as a toast once
     * true.
     */
    private var isShowedContent = false

    /**
     * Resolves the ViewModel class from the first generic argument of the subclass.
     */
    private fun getTClass(): Class<VM> {
        val superClass = javaClass.genericSuperclass
        // Reads the type argument of the direct superclass, so it works only when the concrete
        // class itself extends BaseActivity<SomeViewModel>; e.g. class LoginActivity :
        // BaseActivity<LoginViewModel>() yields LoginViewModel::class.java. A subclass of such a
        // subclass, or an argument that is not a plain class, makes one of these casts throw.
        val type = (superClass as ParameterizedType).actualTypeArguments[0]
        return type as Class<VM>
    }


    /**
     * 是否需要使用butterknife
     */
    open fun isNeedButterKnife(): Boolean {
        return true
    }

    open fun initContentView() {
        // A layout id of 0 leaves the subclass to set its own content, and mRootView then stays
        // null.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
            mRootView = (window.decorView as ViewGroup).getChildAt(0)
        }
    }

    open fun initStatusBar() {
        // Runs after initContentView in onCreate, so the views ButterKnife looks up already exist.
        if (isNeedButterKnife()) {
            mUnbinder = ButterKnife.bind(this)
        }
        initImmersionBar()
    }

    protected open fun initImmersionBar() {
        // Subclasses override this to style the status bar differently; the navigation bar is left
        // unstyled here.
        ImmersionBar.with(this).navigationBarEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
        initIntent()
        readIntentExtras()
        initIntentData()
        initCommentView()
        // Content must be set before binding and the initView hooks, which look up views.
        initContentView()
        initStatusBar()
        initView(savedInstanceState)
        initView()
        initData()
        initData(savedInstanceState)
        restoreState(savedInstanceState)
        initListener()
        observeViewModel()
        initObserver()
        initEvent()
        loadData()
        // Registered with this activity as lifecycle owner, so a string posted under SHOW_TOAST is
        // shown as a toast by active screens.
        observeToast()
    }

    // Hooks of the older Java screens (devices, groups, pickers): each runs once from onCreate in
    // the order above; all default to nothing.
    open fun initParams() {}
    open fun initIntent() {}
    open fun readIntentExtras() {}
    open fun initIntentData() {}
    open fun initView() {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun observeViewModel() {}
    open fun initObserver() {}
    open fun initEvent() {}
    open fun loadData() {}
    open fun onLoading() {}
    open fun onRetry() {}

    /** The page's title bar, if it has one. */
    open fun getToolbar(): View? = null
    open fun getTopBarView(): View? = null
    open fun getTopView(): View? = null
    open fun getTitleView(): View? = null

    /** Same as mViewModel (Java screens call getViewModel()). */
    val viewModel: VM
        get() = mViewModel

    /** Same as mViewModel (the Kotlin screens' name for it). */
    val mModel: VM
        get() = mViewModel

    /** Tag for fragments/dialogs this page shows. */
    fun getPageTag(): String = TAG
    fun getTagName(): String = TAG


    override fun attachBaseContext(newBase: Context?) {
        // On API 34+ the incoming context's configuration gets fontScale 1.0 before the base
        // context is attached, so a system setting of 1.3 still renders text at 1.0; older
        // versions keep the system scale.
        overrideFontScale(newBase)
        super.attachBaseContext(newBase)
    }

    /**
     * Keeps the app's font scale at 1.0 regardless of the system setting (API 34+).
     */
    private fun overrideFontScale(context: Context?) {
        if (context == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val configuration = context.resources.configuration
            configuration.fontScale = 1.0f
            applyOverrideConfiguration(configuration)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Keep the orientation reported by the system configuration
        val value = Resources.getSystem().configuration
        // Replaces the orientation in the incoming configuration with the one from the system-wide
        // resources before the activity handles the change.
        newConfig.orientation = value.orientation
        super.onConfigurationChanged(newConfig)
    }

    private fun observeToast() {
        val key = SHOW_TOAST
        LiveEventBus.get<String>(key).observe(this) { message ->
            showToast(message)
        }
    }

    fun showToast(msg: String?) {
        // Null messages are dropped silently.
        if (msg != null) {
            ToastUtils2.showShort(msg)
        }
    }

    fun showToast(msg: Int) {
        ToastUtils2.showShort(msg)
    }

    open fun showContent() {
        // These page-state calls do nothing until setLoadService has supplied a ProgressLayout.
        mProgressLayout?.showContent()
    }

    open fun showLoading() {
        mProgressLayout?.showLoading()
    }

    open fun showEmpty() {
        mProgressLayout?.showEmpty(
            R.mipmap.base_ic_yun__error_placeholder,
            "", getString(R.string.base_find_no_data)
        )
    }

    open fun showFailure(message: String?) {
        if (!isShowedContent) {
            // A null message shows as empty error text; the retry button forwards to the callback
            // given to setLoadService.
            val errorText = message ?: ""
            mProgressLayout?.showError(
                R.mipmap.base_ic_yun__error_placeholder,
                "", errorText,
            "重新加载"
            ) {
                mProgressLayoutCallBack?.onRetry()
            }
        } else {
            showToast(message)
        }
    }


    open fun setLoadService(progressLayout: ProgressLayout, progressLayoutCallBack: ProgressLayoutCallBack) {
        mProgressLayout = progressLayout
        mProgressLayoutCallBack = progressLayoutCallBack
    }

    override fun initCommentView() {
    }

    open fun getDialogUtils(): DialogUtils? {
        // Created once and reused; if the activity is already destroyed before first use, this
        // returns null and every dialog helper below does nothing.
        if (mDialogUtils == null && !isDestroyed) {
            mDialogUtils = DialogUtils(this)
        }
        return mDialogUtils
    }

    open fun cancelLoadingDialog() {
        // Each dialog helper catches and prints any exception, so a failing dialog never stops the
        // caller.
        try {
            getDialogUtils()?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showWarnDialog(content: String?) {
        try {
            getDialogUtils()?.showWarning(content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showErrorDialog(content: String?) {
        try {
            getDialogUtils()?.showError(content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showFinishDialog(content: String?) {
        try {
            getDialogUtils()?.showFinish(content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showLoadingDialog(content: String? = "", isCancel: Boolean = true) {
        try {
            // This two-argument form always passes false for the background flag; the overload
            // below lets callers choose it.
            getDialogUtils()?.showLoading(content, isCancel, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showLoadingDialog(content: String? = "", isCancel: Boolean = true, isShowBg: Boolean = false) {
        try {
            getDialogUtils()?.showLoading(content, isCancel, isShowBg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun addDisposable(disposable: Disposable?) {
        // The container is created on first add and again after dispose() cleared it; a null
        // disposable throws here.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(disposable!!)
    }

    fun dispose() {
        if (mCompositeDisposable != null) {
            // Setting the field to null lets later addDisposable calls start a fresh container
            // instead of adding to a disposed one.
            mCompositeDisposable!!.dispose()
            mCompositeDisposable = null
        }
    }

    open fun getEmptyView(
        res: Int,
    ): View {
        // Every overload ends in the four-argument version, defaulting the text to
        // base_find_no_data and the background to base_root_bg; e.g. getEmptyView(icon) becomes
        // getEmptyView(icon, noDataText, R.color.base_root_bg).
        return getEmptyView(res, getString(R.string.base_find_no_data))
    }

    open fun getEmptyView(
        res: Int,
        content: String?,
    ): View {
        return getEmptyView(res, content, R.color.base_root_bg)
    }

    open fun getEmptyView(
        res: Int,
        colorRes: Int,
    ): View {
        return getEmptyView(res, getString(R.string.base_find_no_data), colorRes)
    }

    open fun getEmptyView(
        res: Int,
        content: String?,
        colorRes: Int,
    ): View {
        // Inflated without a parent, so the caller must attach the returned view.
        val emptyView = layoutInflater.inflate(R.layout.base_empty_view, null)
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.iv_empty)
        val tvContent = emptyView.findViewById<TextView>(R.id.tv_content)
        val rlRoot = emptyView.findViewById<RelativeLayout>(R.id.rl_root)
        ivEmpty.setImageResource(res)
        tvContent.text = content
        // colorRes goes through getDrawable, so a color resource becomes a solid background
        // drawable.
        rlRoot.setBackground(ContextCompat.getDrawable(this, colorRes))
        return emptyView
    }

    override fun onDestroy() {
        super.onDestroy()
        // ButterKnife returns Unbinder.EMPTY when it found nothing to bind, so only real bindings
        // are released.
        if (mUnbinder != Unbinder.EMPTY) {
            mUnbinder?.unbind()
            mUnbinder = null
        }
        // Disposes all subscriptions added through addDisposable, ending their work with the
        // screen.
        dispose()
    }
}
