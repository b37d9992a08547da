package com.ld.architecture.ui.page

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ld.architecture.ext.getVmClass

//    加上StateHolder约束
open class BaseStateFragment<SH: StateHolder> : Fragment() {
    //ui状态
    protected val mStates: SH by lazy { createStateHolder() }


    /*
      通用 创建viewModel并指定为StateHolder类型
   */
    private fun createStateHolder() =
        ViewModelProvider(this).get(getVmClass(this)) as SH
}
