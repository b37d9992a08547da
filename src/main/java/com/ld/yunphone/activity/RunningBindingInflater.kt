/*
 * A singleton factory that maps a LayoutInflater to the running page's binding, so the inflate
 * step can be passed as a function.
 */
package com.ld.yunphone.activity

import android.view.LayoutInflater
import com.ld.yunphone.databinding.ActSyncOperationRunningBinding

/** 同步运行页通过 DataBinding 生成的静态 inflate 方法创建视图绑定。 */
private object RunningBindingInflater : (LayoutInflater) -> ActSyncOperationRunningBinding {
    override fun invoke(inflater: LayoutInflater): ActSyncOperationRunningBinding {
        return ActSyncOperationRunningBinding.inflate(inflater)
    }
}
