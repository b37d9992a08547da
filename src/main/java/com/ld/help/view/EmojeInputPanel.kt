/*
 * A comment input bar that pairs an EditText with an emoji toggle and a paged emoji picker that
 * has dot indicators. On construction it inflates two layouts, wires the clicks and loads the
 * emoji list on an IO thread through RxJava. The list then fills the ViewPager on the main thread,
 * or a retry message appears on error. The toggle's selected state is the record of whether the
 * picker is open, and it switches between the picker and the soft keyboard. Sending trims the
 * text, applies the two send flags, then hands the text to the listener; destroy() disposes the
 * pending load.
 */
package com.ld.help.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ToastUtils
import com.ld.help.R
import com.ld.help.adapter.EmojiPageAdapter
import com.ld.lib_common.utils.DisplayUtils
import com.ld.lib_common.utils.EmojiUtils

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.emoji_panel.*
import kotlinx.android.synthetic.main.layout_comment_input.*

class EmojeInputPanel @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, def: Int = 0) : LinearLayout(
    context, attributeSet, def) {
    // Receives only non-blank, trimmed text from send(); when it is null, sending still hides the
    // bar or clears the text but delivers nothing.
    private var sendListener: IOnSendListener? = null
    // The indicator dot that is currently selected, kept so that onPageSelected can deselect it
    // before selecting the dot for the new page.
    private var lastDot: View? = null
    // Holds only the most recent load, because every retry through initEmoje reassigns it;
    // destroy() disposes whatever is stored here.
    private var disposable: Disposable? = null
    // when set, send() hides the panel and the soft keyboard
    private var clearTextWhenSend = true
    // when set, send() clears the input text
    private var needHideAllWhenSend = true
    // Lazy, so fillEmoje registers this single PageListener instance rather than a new one on each
    // fill.
    private val pageListenerDelegate by lazy { PageListener() }
    // One handler shared by the input, the toggle, the left label and the send button, dispatched
    // by view id.
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            // Tapping the input while the picker is open closes the picker and clears the toggle,
            // so the picker and the keyboard are not both up.
            R.id.et_commentary -> {
                if (iv_ico.isSelected) {
                    iv_ico.isSelected = false
                    setGone(true, rl_emoji_panel)
                }
            }
            R.id.iv_ico -> {
                if (it.isSelected) {
                    hideEmojePanelAndShowInput()
                } else {
                    showEmojePanelAndHideInput()
                }
            }
            // Tapping the left label jumps back to the first emoji page.
            R.id.tv_left_emoji -> vp_emoji.currentItem = 0
            R.id.tv_send -> send(true)
        }
    }
    // Message passed to ToastUtils.b when send() finds blank text; when null, a built-in default
    // is used.
    var emptyTips: String? = null

    private fun hideEmojePanelAndShowInput() {
        iv_ico.isSelected = false
        setGone(true, rl_emoji_panel)
        showSoftInputFromWindow(et_commentary)
    }

    // The field is made focusable and given focus before the IME is asked to show, since
    // showSoftInput acts on the focused view.
    private fun showSoftInputFromWindow(text: EditText) {
        text.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            (this@EmojeInputPanel.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(text,
                                                                                                           InputMethodManager.SHOW_FORCED)
        }
    }

    // The keyboard is hidden first; the picker is shown at once and set visible again after the
    // system short animation time.
    private fun showEmojePanelAndHideInput() {
        iv_ico.isSelected = true
        hideSoftInput(et_commentary)
        rl_emoji_panel.postDelayed({
                                       setGone(false, rl_emoji_panel)
                                   },
                                   resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        setGone(false, rl_emoji_panel)
    }

    private fun hideSoftInput(text: TextView) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            text.windowToken,
            0)
    }

    // Construction order matters: both layouts must be inflated before the synthetic view
    // references below are used.
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_comment_input, this, true)
        LayoutInflater.from(context).inflate(R.layout.emoji_panel, this, true)
        // Turning off horizontal scrolling lets the text wrap, and it grows to 4 lines unless
        // setMaxLines or setSingleLine changes this later.
        et_commentary.setHorizontallyScrolling(false)
        et_commentary.maxLines = 4
        // Returns true for every action, so the IME action is always consumed; only
        // IME_ACTION_SEND triggers a send.
        et_commentary.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send(false)
            }
            true
        }
        arrayOf(et_commentary, iv_ico, tv_left_emoji, tv_send).forEach {
            it.setOnClickListener(onClickListener)
        }
        // Tapping the error text retries the load, which shows the loading message again and
        // replaces the stored disposable.
        tv_error.setOnClickListener {
            initEmoje()
        }
        initEmoje()
    }

    private fun initEmoje() {
        setGone(false, tv_error)
        tv_error.text = "表情加载中, 请稍等..."
        // The list is fetched on the IO scheduler and delivered on the main thread, because
        // fillEmoje and the error handler touch views.
        disposable = Flowable.create<List<String>>({ emitter ->
                               emitter.onNext(EmojiUtils.getEmojiList())
                               emitter.onComplete()
                           },
                           BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<String>> { list ->
                    setGone(true, tv_error)
                    if (list == null) {
                        throw IllegalArgumentException()
                    }
                    fillEmoje(list)
                },
                Consumer<Throwable> {
                    setGone(false, tv_error)
                    tv_error.text = "表情加载出错, 点击重试"
                })
    }

    private fun fillEmoje(list: List<String>) {
        val emojePageAdapter = EmojiPageAdapter(list)
        // A code of 1 inserts the emoji at the cursor; any other code sends a DEL key down/up
        // pair, so the field deletes as if backspace were pressed.
        emojePageAdapter.setOnEmojiClickListener { string, i ->
            if (i == 1) {
                et_commentary.text.insert(et_commentary.selectionStart, string)
            } else {
                val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                et_commentary.onKeyDown(KeyEvent.KEYCODE_DEL, down)
                et_commentary.onKeyUp(KeyEvent.KEYCODE_DEL, up)
            }
        }
        vp_emoji.adapter = emojePageAdapter
        vp_emoji.addOnPageChangeListener(pageListenerDelegate)
        ll_dot_container.removeAllViews()
        // Each dot is a 6dp square with 4dp margins on both sides, so dots sit 8dp apart.
        val top = DisplayUtils.dp2px(6)
        val left = DisplayUtils.dp2px(4)
        val params = LinearLayout.LayoutParams(top, top)
        params.leftMargin = left
        params.rightMargin = left
        // One dot per adapter page: 3 pages give dots 0 to 2, and a missing adapter gives none.
        // Old dots are removed first, so a retry does not duplicate them.
        for (i in 0..(vp_emoji.adapter?.count ?: 0) - 1) {
            View(context).apply {
                setBackgroundResource(R.drawable.selector_red_little_dot)
            }.run { ll_dot_container.addView(this, params) }
        }
        // The first dot starts selected to match page 0; it stays null when there are no pages.
        lastDot = ll_dot_container.getChildAt(0)
        lastDot?.isSelected = true
        // The label starts as the first list entry; the page listener later replaces it with page
        // titles.
        if (list.isNotEmpty()) {
            tv_left_emoji.text = list[0]
        }
    }

    private fun send(fromEmoje: Boolean) {
        // Whitespace-only input trims to empty and goes to the toast branch instead of the
        // listener.
        val commit = et_commentary.text.toString().trim()
        if (!TextUtils.isEmpty(commit)) {
            // The flag whose comment says it hides governs hiding here, and the other flag governs
            // clearing the text below.
            if (clearTextWhenSend) {
                setGone(true, this)
                if (isEmojiOpen()) {
                    closeEmoji()
                }
                hideSoftInput(et_commentary)
            }
            if (needHideAllWhenSend) {
                et_commentary.setText(null)
            }
            sendListener?.onSend(commit)
        } else ToastUtils.b(emptyTips ?: "请输入内容")
    }

    // Makes the bar visible. If the picker was open it is just closed, without raising the
    // keyboard; otherwise the keyboard is shown.
    fun show() {
        setGone(false, this)
        if (isEmojiOpen()) {
            closeEmoji()
        } else {
            showSoftInputFromWindow(et_commentary)
        }
    }

    // Clears only when passed true, and returns this for chaining.
    fun clearText(clear: Boolean): EmojeInputPanel {
        if (clear) {
            et_commentary.setText(null)
        }
        return this
    }

    fun destroy() {
        disposable?.dispose()
    }

    fun isOpen(): Boolean = this.visibility == View.VISIBLE
    // Does nothing when clearTextWhenSend is false, so that flag governs both manual hiding and
    // hiding on send.
    fun hide() {
        if (clearTextWhenSend) {
            setGone(true, this@EmojeInputPanel)
            if (isEmojiOpen()) {
                closeEmoji()
            }
            hideSoftInput(et_commentary)
        }
    }

    // The toggle's selected state is the only record of whether the picker is open.
    fun isEmojiOpen(): Boolean {return iv_ico.isSelected}

    fun closeEmoji() {
        setGone(true, rl_emoji_panel)
        iv_ico.isSelected = false
    }

    fun clearTextWhenSend(clear: Boolean): EmojeInputPanel {
        this.clearTextWhenSend = clear
        return this
    }

    fun hideAllWhenSend(hide: Boolean): EmojeInputPanel {
        needHideAllWhenSend = hide
        return this
    }

    fun getContent(): Editable = et_commentary.text

    fun hint(hint: String): EmojeInputPanel {
        et_commentary.hint = hint
        return this
    }

    fun setMaxLines(num: Int): EmojeInputPanel {
        et_commentary.maxLines = num
        return this
    }

    fun setSingleLine(singleLine: Boolean): EmojeInputPanel {
        et_commentary.setSingleLine(singleLine)
        return this
    }

    fun setCommentMaxHeight(maxPixels: Int): EmojeInputPanel {
        et_commentary.maxHeight = maxPixels
        return this
    }

    // Replaces every existing input filter with a single length filter.
    fun setMaxLength(maxLength: Int): EmojeInputPanel {
        et_commentary.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        return this
    }

    fun setOnSendListener(sendListener: IOnSendListener): EmojeInputPanel {
        this.sendListener = sendListener
        return this
    }

    /**
     * Hides the given views when [gone] is true, otherwise makes them visible.
     */
    fun setGone(gone: Boolean, vararg views: View) {
        // Visibility is written only when it differs, so views already in the wanted state are
        // left untouched.
        views.forEach {
            if (gone) {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            } else {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    private inner class PageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * During a drag, position is the leftmost visible page, so the label follows that page's
         * title; the count check skips positions past the adapter's end.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            vp_emoji.adapter?.run {
                if (this?.count ?: 0 > position) {
                    tv_left_emoji.text = getPageTitle(position)
                }
            }
        }

        /**
         * Moves the selection from the previous dot to the dot at the new position and records it
         * as lastDot.
         */
        override fun onPageSelected(position: Int) {
            lastDot?.isSelected = false
            ll_dot_container.getChildAt(position).apply {
                isSelected = true
                lastDot = this
            }
        }
    }

    // Callback for text that send() accepts; it is called after the hide and clear steps have run.
    interface IOnSendListener {
        fun onSend(text: String)
    }
}
