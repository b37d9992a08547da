/*
 * Base for fragments that inflate a layout, run setup hooks in a fixed order, and can defer a
 * one-time data load until the fragment resumes while visible. onViewCreated calls initData,
 * initView, then initViewObservable. With isLazyLoad false, onLazyLoad runs there at once;
 * otherwise onResume runs it and sets isLoaded, which onDestroyView resets so a new view loads
 * again. RxBus subscriptions collect in a CompositeDisposable that is created on demand and
 * disposed when the view or fragment is destroyed.
 */
package com.ld.cloud.sdk.drive.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.events.RxBus
import com.ld.cloud.sdk.drive.view.LoadingDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment(val isLazyLoad: Boolean = true) : Fragment() {
    // 是否已经加载过数据
    var isLoaded = false

    private var rootView: View? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var loadingDialog: LoadingDialog? = null

    @LayoutRes
    protected abstract fun getLayoutId(): Int
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initViewObservable()
        if (!isLazyLoad) {
            onLazyLoad()
        }
    }
    override fun onResume() {
        super.onResume()
        // A hidden fragment skips loading, and isLoaded stops later resumes from loading again.
        if (!isLoaded && !isHidden && isLazyLoad) {
            lazyLoad()
        }
    }
    open fun initData() {}
    open fun initView() {}
    /**
     * 页面事件监听的方法
     */
    open fun initViewObservable() {
        // Subclasses that override this must call super, or the cancel-loading event no longer
        // closes the dialog.
        addDisposable(RxBus.newBuilderWithName("event_cancel_loading")
            .setOnNext {
                cancelLoadingDialog()
            }.subscribe())
    }

    /**
     * 执行一些懒加载的Action
     */
    open fun onLazyLoad() {}

    private fun lazyLoad() {
        onLazyLoad()
        // The flag is set only after onLazyLoad returns, so if it throws, the next resume tries
        // again.
        isLoaded = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
        // The view's subscriptions end with it; initViewObservable adds them again for the next view.
        clearDisposables()
    }

    fun <V : View> findViewById(@IdRes id: Int): V? {
        // Null before onCreateView or when the id is not in the inflated layout; the cast to V is
        // unchecked.
        return rootView?.findViewById(id)
    }

    /**
     * 关闭加载Dialog
     */
    fun cancelLoadingDialog() {
        if (loadingDialog != null && isShowLoading()) {
            loadingDialog!!.dismissSafely()
            loadingDialog = null
        }
    }

    /**
     * 显示加载Dialog
     */
    fun showLoadingDialog() {
        if (activity == null || activity == null || activity!!.isFinishing) return
        // Keeps at most one dialog showing; a second call while one is visible does nothing.
        if (isShowLoading()) return
        loadingDialog = LoadingDialog(activity!!)
        loadingDialog?.setCancelable(true)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.setOnDismissListener { dialog -> loadingDialog?.stopAnimation() }
        loadingDialog?.show()
    }

    private fun isShowLoading(): Boolean {
        // False when no dialog has been created.
        return loadingDialog?.isShowing?: false
    }

    /**
     * 添加Disposable
     * @param disposable
     */
    fun addDisposable(disposable: Disposable?) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        // A null argument throws a NullPointerException here.
        compositeDisposable?.add(disposable!!)
    }

    private fun clearDisposables() {
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    override fun onPause() {
        // Any loading dialog is closed whenever the fragment leaves the foreground.
        cancelLoadingDialog()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends whatever was added after the view went.
        clearDisposables()
    }
}
