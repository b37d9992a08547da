/*
 * Throttles clicks on the reserve control by the elapsed-realtime clock, so a click only counts
 * once more than `time` milliseconds have passed since the last accepted one. An accepted click
 * sends a BespeakBigEvent intent for this event through the fragment's requester when a user is
 * logged in. Otherwise it opens the phone login page.
 */
package com.ld.game.fragment

import android.os.SystemClock
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.ld.game.entry.BigEventBean
import com.ld.game.intent.GameIntent

//防重复点击：已登录则预约大事件，未登录跳转手机登录页
class BigEventClickListener(private val time: Long, private val singleClickView: View, private val fragment: GameDetailFragment, private val bigEventBean: BigEventBean, private val holder: BindingAdapter.BindingViewHolder) : View.OnClickListener{
    /**
     * Starts at 0, so the first click is accepted as long as device uptime in milliseconds exceeds
     * `time`.
     */
    private var lastClickTime: Long = 0
    override fun onClick(v: View?) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime > time || (this as Any) is Checkable) {
            lastClickTime = currentTime
            val textView = singleClickView as TextView
            if(fragment.gameModelInterface.isLogin()){
                val map = hashMapOf<String, Any?>("eventId" to bigEventBean.id).apply {
                    // token and uid go into the map as null when getCurSession() returns null.
                    put("token", fragment.gameModelInterface.getCurSession()?.sign)
                    put("uid", fragment.gameModelInterface.getCurSession()?.sessionId)
                    put("appId", "6666")
                    put("source", 2)
                }
                fragment.gameRequester.input(GameIntent.BespeakBigEvent(map))
            }else{
                fragment.gameModelInterface.jumpPhoneLoginPage(holder.context)
            }
        }
    }

}
