package com.ld.architecture.ui.page

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ld.architecture.ext.getVmClass

//     加上StateHolder约束
open class BaseStateActivity<SH: StateHolder> : AppCompatActivity() {

    //ui状态
    protected val mStates: SH by lazy { createStateHolder() }

    /*
       通用 创建viewModel并指定为StateHolder类型
    */
    private fun createStateHolder() =
        ViewModelProvider(this).get(getVmClass(this)) as SH
}
