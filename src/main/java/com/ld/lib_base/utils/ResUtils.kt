package com.ld.lib_base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import com.ld.lib_base.application.BaseApplication
import java.util.Locale

/**
 *
 * Description: 处理@StringRes的方法
 *
 */

/**
 * Activity 跳转另一个 Activity
 * 例如 startActivity<LoginActivity>()
 *
 * @param bundle 需要携带的参数
 */
inline fun <reified T : Activity> Activity.startActivity(bundle: Bundle? = null) {
    // The reified type builds the explicit Intent; a null bundle adds no extras.
    val intent = Intent(this, T::class.java)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

/**
 * 根据资源id @param id，创建字符串对象
 *
 * @param id String资源的id
 * @param formatArgs 格式化参数
 * @return String
 */
fun stringOf(@StringRes id: Int, vararg formatArgs: Any): String {
    return getString(id,*formatArgs)
}

fun stringOf(@StringRes id: Int): String {
    return getString(id)
}

/**
 * Null text gives "", and surrounding whitespace is dropped, e.g. "  ab " gives "ab".
 */
fun EditText.getNotNullText(): String {
    return text?.toString()?.trim() ?: ""
}


/**
 * 获取最新的文本内容，且转换为大写
 */
fun EditText.getNotNullUpperCaseText(): String = getNotNullText().uppercase(Locale.ENGLISH)


fun getString(@StringRes id: Int, vararg formatArgs: Any?):String{
    // Resolved through the application context, so it works without an Activity; the text is
    // run through formatting only when args are given.
    val res = BaseApplication.getsInst().resources
    return if (formatArgs.isEmpty()) res.getString(id) else res.getString(id, *formatArgs)
}
fun toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(BaseApplication.getsInst(), message, duration).show()
}

fun EditText.openKeyBoard(){
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED) // 打开软键盘
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun EditText.hideKeyBoard(){
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //强制隐藏键盘
    imm.hideSoftInputFromWindow(windowToken, 0) //强制隐藏键盘
}

fun View.clickWithLimit(
    intervalMill: Int = 500, //限制点击频率 单位毫秒
    block: (v: View?) -> Unit,
) {
    this.setOnClickListener(object : View.OnClickListener {
        var lastClickTime = 0L
        override fun onClick(v: View?) {
            // lastClickTime starts at 0, so the first click always runs; it is reset after block
            // returns, so the interval counts from when block finishes.
            val curTime = System.currentTimeMillis()
            if (curTime - lastClickTime > intervalMill) {
                block.invoke(v)
                lastClickTime = System.currentTimeMillis()
            }
        }

    })
}

/**
 * One listener is shared by all the views; tell them apart by the View passed to onClick.
 */
fun View.OnClickListener.setOnMultiClickListener(vararg view: View){
    view.forEach { it.setOnClickListener(this) }
}

/** The same string look-ups for callers that name the class: ResUtils.getString(R.string.x, args). */
object ResUtils {
    @JvmStatic
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        com.ld.lib_base.utils.getString(id, *formatArgs)

    @JvmStatic
    fun stringFrom(@StringRes id: Int): String = getString(id)

    @JvmStatic
    fun getLanguageString(@StringRes id: Int): String = getString(id)
}
