/*
 * Turns an RTextView into the action button for one PC game. setData stores the id, status and buy
 * flag, and initStatue then picks the label text. A TextWatcher turns the enabled state on or off
 * from that label, and a click is routed by the same label to the game model interface. Because
 * click and enabled handling both read the label, the text acts as this button's state. Clicks use
 * mId, which stays 0 until setData is called.
 */
package com.ld.game.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import com.ld.game.utils.ApplicationUtils
import com.ruffian.library.widget.RTextView

class PcGameButton(context: Context?, attrs: AttributeSet?) :
    RTextView(context, attrs) {
    private var mId = 0
    private var mStatus = 0
    private var mCanBuy = false
    /**
     * Looked up once, when the view is constructed.
     */
    private val gameModelInterface = ApplicationUtils.getGameModelInterface()
    init {
        // The unable colours apply while isEnabled is false, which the text watcher below sets.
        this.helper.run {
            setBackgroundColorNormal(Color.parseColor("#1A3CCFFD"))
            setBackgroundColorUnable(Color.parseColor("#33B3B3B3"))
            setTextColorNormal(Color.parseColor("#00C2FF"))
            setTextColorUnable(Color.parseColor("#B3B3B3"))
        }
        gravity = Gravity.CENTER
        setOnClickListener { buttonClick() }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // "下载", "购买" and "预约" enable the button, while "已预约" and "不可下载" disable it. Any other
            // text leaves the enabled state as it was.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    when (it.toString()) {
                        "下载" -> it.toString().isNotEmpty().let {
                            isEnabled = true
                        }
                        "购买" -> it.toString().isNotEmpty().let {
                            isEnabled = true
                        }
                        "预约" -> it.toString().isNotEmpty().let {
                            isEnabled = true
                        }
                        "已预约" -> it.toString().isNotEmpty().let {
                            isEnabled = false
                        }
                        "不可下载" -> it.toString().isNotEmpty().let {
                            isEnabled = false
                        }
                    }

                }
            }

        })
    }

    private fun buttonClick() {
        // Labels that are disabled by the watcher have no branch here.
        when (text.toString()) {
            "下载" -> {
                // The download path passes true as the third argument, whereas "购买" relies on the
                // call's default.
                gameModelInterface.jumpToPcGame(context, mId, true)
            }
            "预约" -> {
                // A user who is not logged in is sent to the phone login page instead of making
                // the call.
                if (gameModelInterface.isLogin())
                    // The callback re-runs initStatue, so the label can change to "已预约" once
                    // isBespeak reports this id.
                    gameModelInterface.onBespeak(mId.toString(), {
                        initStatue()
                        gameModelInterface.handleBespeak()
                    })
                else gameModelInterface.jumpPhoneLoginPage(context)
            }
            "购买" -> {
                gameModelInterface.jumpToPcGame(context, mId)
            }
        }
    }

    fun setData(id: Int, status: Int, canBuy: Boolean) {
        mId = id
        mStatus = status
        mCanBuy = canBuy
        initStatue()
    }

    private fun initStatue() {
        // The buy flag overrides the status.
        if (mCanBuy) text = "购买"
        else {
            // For example, status 3 while logged in with isBespeak true gives "已预约", which
            // disables the button. Status 10 gives "不可下载", and any other status gives "下载".
            text = when (mStatus) {
                3 -> if (gameModelInterface.isLogin() && gameModelInterface.isBespeak(mId)) {
                    "已预约"
                } else {
                    "预约"
                }
                10 -> {
                    "不可下载"
                }
                else -> {
                    "下载"
                }
            }
        }
    }
}
