package com.ld.yunphone.activity

import android.view.LayoutInflater
import com.ld.yunphone.databinding.ActivityAuthorizeManageBinding

/**
 * 通过 LayoutInflater 创建 ActivityAuthorizeManageBinding。
 */
object InflateAuthorizeManageBinding : (LayoutInflater) -> ActivityAuthorizeManageBinding by ActivityAuthorizeManageBinding::inflate
