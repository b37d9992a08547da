/*
 * Gives each drive screen one start-up sequence, with empty hooks that subclasses fill in. Rx
 * subscriptions passed to addDisposable or addSubscription are gathered in one
 * CompositeDisposable. That CompositeDisposable is disposed and dropped in onDestroy before the
 * superclass runs.
 */
package com.ld.cloud.sdk.drive.base

import android.graphics.Color
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.ld.cloud.sdk.base.DriveSdk
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the drive's screens: sets the layout, then runs initStatusBar, initView, setListener,
 * initData and initViewObservable in that order; subscriptions added here end with the screen.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var compositeDisposable: CompositeDisposable? = null

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK is initialised with the application context before setContentView and the hooks,
        // so initView and the later hooks can rely on it.
        DriveSdk.init(applicationContext)
        setContentView(getLayoutId())
        initStatusBar()
        initView()
        setListener()
        initData()
        initViewObservable()
    }

    /**
     * White bar by default.
     */
    open fun initStatusBar() {
        window.statusBarColor = Color.WHITE
    }

    open fun initView() {}

    open fun setListener() {}

    open fun initData() {}

    open fun initViewObservable() {}

    fun addDisposable(disposable: Disposable?) {
        disposable ?: return
        // Created only on the first add, so a screen without subscriptions never allocates one.
        // Null disposables return above.
        val composite = compositeDisposable ?: CompositeDisposable().also { compositeDisposable = it }
        composite.add(disposable)
    }

    fun addSubscription(disposable: Disposable?) = addDisposable(disposable)

    override fun onDestroy() {
        compositeDisposable?.dispose()
        compositeDisposable = null
        super.onDestroy()
    }
}
