/*
 * Sets up a data-binding activity. After super.onCreate it inflates the binding of type VB, binds
 * the lazily created state holder and any extra variables from the subclass's DataBindingConfig,
 * then shows the binding root. onDestroy unbinds it.
 */
package com.ld.architecture.ui.page

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import com.ld.architecture.ext.inflateBinding
import com.ld.architecture.utils.getOrientation
import com.ld.architecture.utils.isFixOrientation

//viewModel 默认通过反射创建
abstract class BaseVBStateActivity<SH: StateHolder, VB : ViewDataBinding>
    : BaseStateActivity<SH>() {
    private var _binding: VB? = null

    /**
     * The non-null assertion throws if this is read before onCreate has stored the binding.
     */
    val mViewBind: VB get() = _binding!!

    protected abstract fun getDataBindingConfig(): DataBindingConfig

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        //提前获取decorView，忽略异常
        try {
            window.decorView
        } catch (e: Exception) {

        }
        //Android 8.0 上修复屏幕方向
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if (isFixOrientation(this)) {
                Log.i("BaseVBStateActivity","onCreate fixOrientation when Oreo, result = ${getOrientation(this)}")
            }
        }
        super.onCreate(savedInstanceState)
        val binding = inflateBinding<VB>(this)
        // Lets LiveData used in layout expressions be observed with this activity's lifecycle.
        binding.lifecycleOwner = this
        val config = getDataBindingConfig()
        //绑定StateHolder及额外配置的变量
        binding.setVariable(config.vmVariableId, mStates)
        val bindingParams = config.bindingParams
        // Walks the SparseArray by index, where keyAt and valueAt give each variable id with its
        // object. An empty config skips the loop.
        var i = 0
        val length = bindingParams.size()
        while (i < length) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            i++
        }
        this._binding = binding as VB
        setContentView(mViewBind.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBind.unbind()
    }
}
