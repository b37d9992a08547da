/*
 * Base fragment that resolves its view model from its own generic type argument, inflates a layout
 * when one is given, and runs a fixed setup chain once the view exists. On the first resume while
 * not hidden it calls onLazyLoad once per view, and onDestroyView re-arms that. Page states go to
 * a ProgressLayout registered through setLoadService, and dialogs go through a DialogUtils built
 * on first use. ButterKnife bindings and Rx disposables gathered here are released in onDestroy.
 */
package com.ld.lib_base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.ld.dialog.utils.DialogUtils
import com.ld.lib_base.R
import com.ld.lib_base.utils.ToastUtils2
import com.ld.progress.progressactivity.ProgressLayout
import com.ld.progress.progressactivity.callback.ProgressLayoutCallBack
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseViewModel<*>> @JvmOverloads constructor(private val isShareActVM: Boolean = false) : Fragment(),
    IBaseView {
    protected var mRootView: View? = null
    private var isLoaded = false
    /**
     * Created on first access; with isShareActVM the activity scope is used, so fragments of the
     * same activity asking for the same class get one shared instance.
     */
    protected val mViewModel: VM by lazy {
        if (isShareActVM) {
            ViewModelProvider(requireActivity()).get(getViewModelClass())
        } else {
            ViewModelProvider(this).get(getViewModelClass())
        }
    }
    /**
     * 是否显示内容
     */
    var isShowedContent = false
    private var mUnbinder: Unbinder? = null
    private var mDialogUtils: DialogUtils? = null
    private var mProgressLayout: ProgressLayout? = null
    private var mProgressLayoutCallBack: ProgressLayoutCallBack? = null
    private var mCompositeDisposable: CompositeDisposable? = null
    protected val TAG: String
        protected get() = javaClass.simpleName

    /*生命周期开始*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so initData must not touch views.
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A zero layout id skips inflation; the null root then means the fragment has no view and
        // onViewCreated is not called.
        if (getLayoutId() != 0)
        {
            mRootView = LayoutInflater.from(context).inflate(getLayoutId(), container, false)
        }
        return mRootView
    }

    override fun onResume() {
        super.onResume()
        // Fragments hidden by a hide transaction do not load here.
        if (!isLoaded && !isHidden){
            LogUtils.d("UploadDebug:onLazyLoad")
            performLazyLoad()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding comes first so bound views exist before listeners and initView run; initArgs
        // runs last.
        initCommentView(view)
        initListeners()
        initView(savedInstanceState)
        initArgs(savedInstanceState)
    }

    private fun performLazyLoad(){
        onLazyLoad()
        isLoaded = true
    }


    /**
     * 获取VM的Class
     */
    private fun getViewModelClass(): Class<VM> {
        // Reads the first type argument of the direct superclass, so for a class declared as
        // HomeFragment : BaseFragment<HomeVM>() this gives HomeVM; a superclass without type
        // arguments makes the ParameterizedType cast throw.
        val type = javaClass.genericSuperclass
        val vmClass = (type as ParameterizedType).actualTypeArguments[0]
        return vmClass as Class<VM>
    }

    open fun initCommentView(view: View) {
        // When isNeedButterKnife returns false, mUnbinder stays null and onDestroy skips
        // unbinding.
        if (isNeedButterKnife()) mUnbinder = ButterKnife.bind(this, view)
        initImmersionBar()
    }

    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    open fun isNeedButterKnife(): Boolean {
        return true
    }

    protected fun showToast(msg: String?) {
        msg?.let { ToastUtils2.showShort(it) }
    }

    protected fun showToast(msg: Int) {
        ToastUtils2.showShort(msg)
    }

    open fun showContent() {
        mProgressLayout?.showContent()
    }

    open fun showLoading() {
        mProgressLayout?.showLoading()
    }

    open fun showEmpty() {
        mProgressLayout?.showEmpty(
            R.mipmap.base_ic_yun__error_placeholder,
            "",
            getString(R.string.base_find_no_data)
        )
    }

    /**
     * 报错页面逻辑
     *
     * @param message
     */
    open fun showFailure(message: String?) {
        // isShowedContent is never changed in this class, so subclasses must set it once content
        // appears; until then errors fill the page with a retry that forwards to the registered
        // callback, afterwards only a toast is shown.
        if (!isShowedContent) {
            mProgressLayout?.showError(
                R.mipmap.base_ic_yun__error_placeholder,
                "",
                message ?: "",
                "重新加载"
            ) { mProgressLayoutCallBack?.onRetry() }
        } else {
            // A null message shows nothing, because showToast ignores null.
            showToast(message)
        }
    }

    open fun setLoadService(
        progressLayout: ProgressLayout,
        progressLayoutCallBack: ProgressLayoutCallBack
    ) {
        // Until this is called, showContent, showLoading, showEmpty and the error page do nothing,
        // since mProgressLayout is null.
        mProgressLayout = progressLayout
        mProgressLayoutCallBack = progressLayoutCallBack
    }

    open fun getDialogUtils(): DialogUtils? {
        if (mDialogUtils == null) {
            // No helper is made while the activity is missing or destroyed; null is returned and
            // creation is tried again on the next call.
            if (activity != null && !activity!!.isDestroyed) mDialogUtils = DialogUtils(activity)
        }
        return mDialogUtils
    }

    open fun cancelLoadingDialog() {
        // Dialog errors are caught and printed so a dialog failure cannot crash the fragment.
        try {
            val dialogUtils = getDialogUtils()
            dialogUtils?.dismiss()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    open fun showWarnDialog(content: String?) {
        try {
            val dialogUtils = getDialogUtils()
            dialogUtils?.showFinish(content)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    open fun showErrorDialog(content: String?) {
        try {
            val dialogUtils = getDialogUtils()
            dialogUtils?.showError(content)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * 显示成功提示
     */
    open fun showFinishDialog(content: String?) {
        try {
            val dialogUtils = getDialogUtils()
            dialogUtils?.showWarning(content)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * 显示加载框
     */
    open fun showLoadingDialog(
        content: String? = null,
        isCancel: Boolean = true,
        isShowBg: Boolean = false
    ) {
        try {
            val dialogUtils = getDialogUtils()
            dialogUtils?.showLoading(content, isCancel, isShowBg)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    open fun getFragString(resId: Int): String {
        // Returns an empty string when the fragment is not added or is detached, instead of
        // calling getString there.
        return if (this.isAdded && !this.isDetached) getString(resId) else ""
    }

    open fun addDisposable(disposable: Disposable?) {
        // The container is made on first add, and again after onDestroy has disposed and cleared
        // it; a null disposable throws at the !! below.
        if (mCompositeDisposable == null) mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable?.add(disposable!!)
    }


    private fun disposeCompositeDisposable() {
        if (mCompositeDisposable != null) mCompositeDisposable!!.dispose()
        mCompositeDisposable = null
    }

    /**
     * The shorter overloads fill in the default no-data text and the base_root_bg color.
     */
    open fun getEmptyView(res: Int): View {
        return getEmptyView(res, getString(R.string.base_find_no_data))
    }

    open fun getEmptyView(res: Int, content: String?): View {
        return getEmptyView(res, content, R.color.base_root_bg)
    }

    open fun getEmptyView(res: Int, colorRes: Int): View {
        return getEmptyView(res, getString(R.string.base_find_no_data), colorRes)
    }

    /**
     * 无数據的颜色值共用
     */
    open fun getEmptyView(res: Int, content: String?, colorRes: Int): View {
        // Inflated with no parent, so the caller must attach the returned view.
        val emptyView = layoutInflater.inflate(R.layout.base_empty_view, null)
        val imageView: ImageView = emptyView.findViewById(R.id.iv_empty)
        val textView: TextView = emptyView.findViewById(R.id.tv_content)
        val layout: RelativeLayout = emptyView.findViewById(R.id.rl_root)
        imageView.setImageResource(res)
        textView.text = content
        // The background becomes null when the fragment has no context.
        layout.background = context?.let { ContextCompat.getDrawable(it, colorRes) }
        return emptyView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Re-arms lazy loading so a recreated view loads again on its next resume.
        isLoaded = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding waits until onDestroy, not onDestroyView, and both Unbinder.EMPTY and a null
        // binder are skipped.
        if (mUnbinder != Unbinder.EMPTY && mUnbinder != null) {
            mUnbinder!!.unbind()
            mUnbinder = null
        }
        disposeCompositeDisposable()
    }
}
