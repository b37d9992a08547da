/*
 * Base fragment that inflates its view through a binding factory and finds its view model class by
 * reflection from its own type arguments. It also offers loading-dialog, page-state and toast
 * helpers. onViewCreated calls initImmersionBar and initView, then onViewReady, which runs the
 * data steps. Page states go to a ProgressLayout attached with bindProgressLayout, and showContent
 * switches later failures to toasts. The binding lives from onCreateView to onDestroyView, while
 * disposables added through addDisposable live until onDestroy.
 */
package com.ld.lib_base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ld.dialog.utils.DialogUtils
import com.ld.lib_base.R
import com.ld.lib_base.utils.ToastUtils2
import com.ld.progress.progressactivity.ProgressLayout
import com.ld.progress.progressactivity.callback.ProgressLayoutCallBack
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

/**
 * A fragment whose view is a generated ViewBinding: `class X : ViewBindingFragment<XViewModel,
 * XBinding>(XBinding::inflate)`. Once the view exists it runs initView, initData and
 * initViewObservable in that order. With [isShareActVM] the view model is the activity's.
 */
abstract class ViewBindingFragment<VM : BaseViewModel<*>, VB : ViewBinding> @JvmOverloads constructor(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val isShareActVM: Boolean = false
) : Fragment(), ProgressLayoutCallBack {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that span throws.
     */
    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding is used outside the view's life")

    val mBinding: VB
        get() = binding

    /**
     * Created on first access. With the shared scope, every fragment of the activity asking for
     * the same class gets one instance.
     */
    val mViewModel: VM by lazy {
        if (isShareActVM) {
            ViewModelProvider(requireActivity()).get(getViewModelClass())
        } else {
            ViewModelProvider(this).get(getViewModelClass())
        }
    }

    val viewModel: VM
        get() = mViewModel

    val TAG: String
        get() = javaClass.simpleName

    /** Same as TAG (the log tag the Kotlin fragments use). */
    val pageTag: String
        get() = TAG

    /** True once content was shown; failures then toast instead of replacing the page. */
    var isShowedContent = false

    private var dialogUtils: DialogUtils? = null
    private var progressLayout: ProgressLayout? = null
    private var progressLayoutCallBack: ProgressLayoutCallBack? = null
    private var compositeDisposable: CompositeDisposable? = null

    @Suppress("UNCHECKED_CAST")
    private fun getViewModelClass(): Class<VM> {
        // The first type argument of the nearest generic superclass, e.g. XViewModel in
        // ViewBindingFragment<XViewModel, XBinding>.
        var type = javaClass.genericSuperclass
        // Walks up the superclasses until one is declared with type arguments. For class B : A,
        // where A : ViewBindingFragment<AVM, ABinding>, B's superclass is plain A, so the loop
        // moves to A and returns AVM. If no parameterized superclass exists, the final cast
        // throws.
        var cls: Class<*>? = javaClass
        while (type !is ParameterizedType && cls != null) {
            cls = cls.superclass
            type = cls?.genericSuperclass
        }
        return (type as ParameterizedType).actualTypeArguments[0] as Class<VM>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
        initView(savedInstanceState)
        onViewReady()
    }

    /** Runs the data steps; the lazy fragment defers them to its first resume. */
    internal open fun onViewReady() {
        initData()
        initViewObservable()
    }

    protected open fun initImmersionBar() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun initViewObservable() {}

    protected fun showToast(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils2.showShort(msg)
    }

    protected fun showToast(msg: Int) {
        ToastUtils2.showShort(msg)
    }

    /**
     * The helper is built once, and only while an activity is attached and not destroyed.
     * Otherwise it stays null and showLoadingDialog does nothing.
     */
    open fun getDialogUtils(): DialogUtils? {
        val activity = activity
        if (dialogUtils == null && activity != null && !activity.isDestroyed) {
            dialogUtils = DialogUtils(activity)
        }
        return dialogUtils
    }

    open fun showLoadingDialog(content: String? = "", isCancel: Boolean = true, isShowBg: Boolean = false) {
        try {
            getDialogUtils()?.showLoading(content, isCancel, isShowBg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun cancelLoadingDialog() {
        try {
            // Reads the field directly, so dismissing never creates a helper.
            dialogUtils?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the loading dialog. */
    open fun showLoading() {
        showLoadingDialog("", true, false)
    }

    fun hideLoading() {
        cancelLoadingDialog()
    }

    fun dismissLoading() {
        cancelLoadingDialog()
    }

    /** Page states (loading, empty, error with retry) are shown in [layout]. */
    fun bindProgressLayout(layout: ProgressLayout, callBack: ProgressLayoutCallBack = this) {
        progressLayout = layout
        progressLayoutCallBack = callBack
    }

    /**
     * Renamed on the JVM because, as an extension, it would have the same signature as
     * bindProgressLayout(ProgressLayout, ProgressLayoutCallBack).
     */
    @JvmName("bindProgressLayoutTo")
    fun ProgressLayout.bindProgressLayout(callBack: ProgressLayoutCallBack) {
        this@ViewBindingFragment.bindProgressLayout(this, callBack)
    }

    /** An empty-list view (icon and text) for a list adapter, as BaseFragment.getEmptyView. */
    fun createEmptyView(res: Int, content: String? = getString(R.string.base_find_no_data)): View {
        val v = layoutInflater.inflate(R.layout.base_empty_view, null)
        v.findViewById<android.widget.ImageView>(R.id.iv_empty).setImageResource(res)
        v.findViewById<android.widget.TextView>(R.id.tv_content).text = content
        return v
    }

    open fun showContent() {
        // From now on showFailure toasts instead of replacing the page.
        isShowedContent = true
        progressLayout?.showContent()
    }

    open fun showProgressLoading() {
        progressLayout?.showLoading()
    }

    open fun showEmpty() {
        progressLayout?.showEmpty(
            R.mipmap.base_ic_yun__error_placeholder, "", getString(R.string.base_find_no_data)
        )
    }

    open fun showFailure(message: String?) {
        val layout = progressLayout
        // The error page appears only before content was shown and with a layout bound. Its retry
        // button calls the bound callback, by default this fragment.
        if (!isShowedContent && layout != null) {
            layout.showError(R.mipmap.base_ic_yun__error_placeholder, "", message ?: "", "重新加载") {
                progressLayoutCallBack?.onRetry()
            }
        } else {
            // An empty or null message shows no toast.
            showToast(message)
        }
    }

    /** Error page (before content was shown) or a toast. */
    fun showError(message: String?) {
        showFailure(message)
    }

    fun addSubscription(disposable: Disposable?) {
        addDisposable(disposable)
    }

    override fun onRetryBtnClick() {}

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

    open fun addDisposable(disposable: Disposable?) {
        // Null disposables are ignored. The container is created on first use.
        if (disposable == null) return
        val container = compositeDisposable ?: CompositeDisposable().also { compositeDisposable = it }
        container.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the dialog is
        // closed and the binding dropped here.
        cancelLoadingDialog()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions survive view recreation and are disposed only when the fragment itself is
        // destroyed.
        compositeDisposable?.dispose()
        compositeDisposable = null
    }
}
