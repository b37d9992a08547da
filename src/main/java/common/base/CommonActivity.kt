/*
 * Base activity that inflates a ViewBinding of type VB in onCreate, makes its root the content
 * view, then starts IViewLifecycle initialisation through onInitLifecycle. The lifecycle overrides
 * only forward to IViewLifecycle's own implementations, so subclasses override them to add their
 * own setup.
 */
package common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class CommonActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener,
    IViewLifecycle {
    private var _binding: VB? = null
    /**
     * The first read caches _binding, so it must not happen before onCreate stores it or the !!
     * throws NullPointerException.
     */
    protected open val mViewBind: VB by lazy { _binding!! }

    override fun onInit(savedInstanceState: Bundle?) {
        super<IViewLifecycle>.onInit(savedInstanceState)
    }

    /**
     * 通用初始化
     */
    override fun onInitLifecycle(savedInstanceState: Bundle?) {
        super<IViewLifecycle>.onInitLifecycle(savedInstanceState)
    }

    override fun onInitData() {
        super<IViewLifecycle>.onInitData()
    }

    /**
     * 初始化事件监听
     */
    override fun onInitListener() {
        super<IViewLifecycle>.onInitListener()
    }

    override fun <VB> initLayout(
        inflater: LayoutInflater,
        container: View?,
        attach: Boolean
    ): VB {
        return super<IViewLifecycle>.initLayout(inflater, container, attach)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attach is false because setContentView on the next line adds the root itself.
        _binding = initLayout<VB>(LayoutInflater.from(this), (findViewById<View?>(android.R.id.content) as? ViewGroup), false)
        setContentView(mViewBind.getRoot())

        // 执行框架初始化操作
        onInitLifecycle(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
