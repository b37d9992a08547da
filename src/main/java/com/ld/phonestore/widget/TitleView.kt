/*
 * Title bar that inflates its layout into itself and pads its top by the status bar height so its
 * content sits below the bar. It then applies the bold, search and text XML attributes. The back
 * icon finishes the hosting activity, and the search icon opens search through the game library
 * interface.
 */
package com.ld.phonestore.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ld.commonlib.databinding.TitleViewLayoutBinding
import com.ld.commonlib.utils.LibApplicationUtils
import com.ld.commonlib.utils.getActivity
import com.ld.gamemodel.R
import me.jessyan.autosize.utils.ScreenUtils

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Although this is lazy, init reads it straight away, so inflation and attachment to this view
     * happen during construction.
     */
    private val mViewBind: TitleViewLayoutBinding by lazy {
        TitleViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        mViewBind.root.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        try {
            val isBold = typedArray.getBoolean(R.styleable.TitleView_bold, false)
            val isSearch = typedArray.getBoolean(R.styleable.TitleView_search, false)
            val text = typedArray.getString(R.styleable.TitleView_text)
            if (isBold)
                mViewBind.tvTitle.typeface = Typeface.DEFAULT_BOLD
            // The search icon stays hidden unless the search attribute is true, and that attribute
            // defaults to false.
            mViewBind.imageSearch.visibility = if (!isSearch) GONE else VISIBLE
            mViewBind.tvTitle.text = text
        } finally {
            typedArray.recycle()
        }
        mViewBind.imageBack.setOnClickListener {
            // Does nothing when the context cannot be resolved to an activity.
            context.getActivity()?.finish()
        }

        mViewBind.imageSearch.setOnClickListener {
            LibApplicationUtils.getGameLibInterface()?.startSearchActivity(context)
        }
    }

}
