/*
 * Does the same binding setup for fragments. onCreateView inflates VB into the container without
 * attaching it, binds the state holder and the extra config variables, and returns the root.
 * onDestroyView unbinds but keeps the reference until setNullBinding clears it. isInState reports
 * whether the fragment is added and still holds a binding.
 */
package com.ld.architecture.ui.page

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.ld.architecture.ext.inflateBinding

//viewModel 默认通过反射创建
abstract class BaseVBStateFragment<SH: StateHolder, VB : ViewDataBinding>
    : BaseStateFragment<SH>() {

    private var _binding: VB? = null

    protected val mViewBind: VB get() = _binding!!

    protected abstract fun getDataBindingConfig(): DataBindingConfig

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = inflateBinding<VB>(this, container, false)
        // Uses the view's lifecycle rather than the fragment's, so layout observers stop when the
        // view is destroyed even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        val config = getDataBindingConfig()
        //绑定StateHolder及额外配置的变量
        binding.setVariable(config.vmVariableId, mStates)
        val bindingParams = config.bindingParams
        var i = 0
        var le = bindingParams.size()
        while (i < le) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            i++
        }
        this._binding = binding as VB
        return mViewBind.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Log.d(
                "base_fragment",
                "onHiddenChanged方法:hidden=" + hidden + "+当前类名为:" + this.javaClass.getSimpleName()
        )
        super.onHiddenChanged(hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.unbind()
    }

    /**
     * onDestroyView does not clear the reference, so mViewBind still returns the old unbound
     * binding until this runs.
     */
    fun setNullBinding(){
        if(_binding != null){
            _binding = null
        }
    }

    protected fun isInState(): Boolean {
        return (isAdded && _binding != null)
    }
}
