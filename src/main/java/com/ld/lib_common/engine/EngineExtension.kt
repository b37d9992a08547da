/*
 * Top-level Android helpers. They cover view visibility, enabled state and click wiring, and
 * resource lookups through the utilcode ColorUtils, StringUtils and ResourceUtils. Coroutine
 * wrappers turn a thrown exception into a Result value. A StateFlow collector is tied to an
 * activity's lifecycleScope. Calendar helpers feed obtainFriendTime's relative-time labels. No
 * state is kept between calls; the time helpers read the device clock and default time zone each
 * time they run.
 */
package com.ld.lib_common.engine

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun setViewClick(clickListener: View.OnClickListener, vararg view: View) {
    view.forEach {
        it.setOnClickListener(clickListener)
    }
}

/**
 * isShow takes priority; only when it is false does inVisible choose INVISIBLE, which keeps the
 * layout space, over GONE, which frees it.
 */
fun setViewVisible(view: View, isShow: Boolean, inVisible: Boolean = false) {
    if (isShow) {
        view.visible()
    } else {
        if (inVisible) {
            view.invisible()
        } else {
            view.gone()
        }
    }
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun Activity.keepScreenOn() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}


fun ImageView.changeDrawableWithCond(cond: Boolean, normalRes: Int, selectRes: Int) {
    this.setImageResource(if (cond) selectRes else normalRes)
}

fun TextView.changeTextWithCond(cond: Boolean, normalText: Int, selectText: Int) {
    text = (if (cond) selectText else normalText).getString()
}

/**
 * position : 1 上, 2 下, 3 右, 其他 左
 */
fun TextView.setSpecifyDrawable(drawableRes: Int, position: Int = 0) {
    // Any position other than 1, 2 or 3, including the default 0, puts the drawable on the left;
    // the other three slots get 0, which Android treats as no drawable.
    val left = if (position != 1 && position != 2 && position != 3) drawableRes else 0
    val top = if (position == 1) drawableRes else 0
    val right = if (position == 3) drawableRes else 0
    val bottom = if (position == 2) drawableRes else 0
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

fun String.toColor(): Int {
    // Color.parseColor throws on a string it cannot parse, so an input such as "#GG0000" falls
    // back to the transparent system color instead of failing.
    return try {
        Color.parseColor(this)
    } catch (ex: Throwable) {
        ColorUtils.getColor(android.R.color.transparent)
    }
}

fun Int.toColor(): Int = ColorUtils.getColor(this)

fun Int.getString(): String = StringUtils.getString(this)

fun Int.getString(context: Context): String = context.getString(this)

fun Int.toDrawable(): Drawable = ResourceUtils.getDrawable(this)

/**
 * Anything block throws is captured in the Result, so await() hands back a failure value instead
 * of rethrowing.
 */
fun <T> CoroutineScope.safeAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend () -> T
): Deferred<Result<T>> =
    async(context) {
        runCatching {
            block()
        }
    }

fun <T> CoroutineScope.requestHttp(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend () -> T,
    onCompleted: suspend (result: Result<T>) -> Unit
) {
    // onCompleted runs in the same launched coroutine right after block, with either the success
    // or the failure; the Job is not returned, so the caller cannot cancel or join it.
    launch(context) {
        val result = kotlin.runCatching {
            block()
        }
        onCompleted(result)
    }
}


/**
 * Suspending form for callers already in a coroutine; the outcome is returned as a Result instead
 * of being passed to a callback.
 */
suspend fun <T> requestHttp(
    block: suspend () -> T
): Result<T> {
    return runCatching {
        block()
    }
}

fun <T> ComponentActivity.observeFlow(flow: MutableStateFlow<T>, observer: (T) -> Unit) {
    // Collection lasts as long as lifecycleScope, until the activity is destroyed, and each call
    // adds another collector. Because a StateFlow replays its current value, observer fires at
    // once with that value.
    lifecycleScope.launch {
        flow.collect {
            observer.invoke(it)
        }
    }
}

/**
 * 根据传进来的特定格式时间得到友善的时间显示
 */
fun obtainFriendTime(timeStr: String): String {
    val millTime = TimeUtils.string2Millis(timeStr)
    val currentTime = System.currentTimeMillis()
    val timeInterval = currentTime - millTime
    var timeStamp: String
    // Under an hour the result is the minute count with a minutes-ago suffix: 150 000 ms ago gives
    // "2分钟前".
    // A time in the future gives a negative interval and also lands here.
    if (timeInterval < 60 * 60 * 1000) {
        val minutes = timeInterval / (60 * 1000)
        timeStamp = minutes.toString() + "分钟前"
    } else if (timeInterval < 24 * 60 * 60 * 1000) {
        // Between one and 24 hours the hours are truncated: 5 400 000 ms gives "1小时前".
        val hour = timeInterval / (60 * 60 * 1000)
        timeStamp = hour.toString() + "小时前"
    } else {
        //取当天0点的时间
        val zeroInMills = getWeeOfToday()

        // Past 24 hours the label counts calendar days back from today's midnight. At 10:00 now, a
        // time of 23:00 two days ago lies between midnight minus two days and midnight minus one
        // day, so it reads "2天前".
        timeStamp = if (millTime >= zeroInMills - 24 * 60 * 60 * 1000) {
            "1天前"
        } else if (millTime >= zeroInMills - 2 * 24 * 60 * 60 * 1000) {
            "2天前"
        } else if (millTime >= zeroInMills - 3 * 24 * 60 * 60 * 1000) {
            "3天前"
        } else if (millTime >= zeroInMills - 4 * 24 * 60 * 60 * 1000) {
            "4天前"
        } else if (millTime >= zeroInMills - 5 * 24 * 60 * 60 * 1000) {
            "5天前"
        } else if (millTime >= zeroInMills - 6 * 24 * 60 * 60 * 1000) {
            "6天前"
        } else if (millTime >= zeroInMills - 7 * 24 * 60 * 60 * 1000) {
            "7天前"
        } else {
            val timeYear: Int = getYearOfSpecify(millTime)
            val currentYear: Int = getYearOfSpecify(currentTime)
            // A gap of at least 365 days reports the difference in calendar years, raised to 1
            // when both times fall in the same leap year.
            if (timeInterval >= 365 * 24 * 60 * 60 * 1000L) {
                val result = currentYear - timeYear
                (if (result == 0) 1 else result).toString() + "年前"
            } else {
                // Within one year the label is the difference of WEEK_OF_YEAR numbers; across a
                // year boundary it is the whole weeks of the gap, so 20 days gives "2周前".
                if (timeYear == currentYear) {
                    val timeWeek: Int = getWeekOfSpecify(millTime)
                    val curWeek: Int = getWeekOfSpecify(currentTime)
                    (curWeek - timeWeek).toString() + "周前"
                } else {
                    val weekInterval: Long = (timeInterval / (24 * 60 * 60 * 1000)) / 7
                    "${weekInterval}周前"
                }
            }
        }
    }
    return timeStamp
}

/**
 * 获取今天0点的毫秒时间
 */
fun getWeeOfToday(): Long {
    val cal: Calendar = Calendar.getInstance()
    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.MILLISECOND, 0)
    return cal.timeInMillis
}

/**
 * 返回某个毫秒时间为一年中的第几周
 */
fun getWeekOfSpecify(specifyMills: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = specifyMills
    return calendar.get(Calendar.WEEK_OF_YEAR)
}

/**
 * 返回某个时间为第几年
 */
fun getYearOfSpecify(specifyMills: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = specifyMills
    return calendar.get(Calendar.YEAR)
}

/**
 * 得到固定小时毫秒
 */
fun obtainHourMill(hour: Int, min: Int, second: Int = 0): Long {
    val mCalendar: Calendar = Calendar.getInstance()
    // The date is pinned to 1 February 1970 in the default time zone, so only hour, minute and
    // second vary, and results from different calls can be compared as times of day.
    mCalendar.set(1970, Calendar.FEBRUARY, 1, hour, min, second)
    return mCalendar.timeInMillis
}

inline fun <T1 : Any, T2 : Any, R : Any> ifNotNull(value1: T1?, value2: T2?, block: (T1, T2) -> R?): R? {
    // The result is null when either argument is null, and also when block itself returns null.
    return if (value1 != null && value2 != null) block(value1, value2) else null
}
