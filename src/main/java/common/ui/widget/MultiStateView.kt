/*
 * A FrameLayout overlay that shows one of a loading, empty or error view above the content, or
 * hides itself for the content state. Child views come from styled attributes at construction, or
 * later from setLoading, setEmpty and setError. Each setter removes the old child and adds the new
 * one so that it fills the frame. initView and setViewState store the state, tell the listener,
 * then switch visibilities in setView. A tap while in the error state moves to loading and calls
 * reload.
 */
package common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ld.gamemodel.R

class MultiStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * state gets each value that setView applies, repeats from initView included. reload fires
     * only when a tap in the error state starts loading.
     */
    interface OnStateViewListener {
        fun state(state: Int)  //状态

        fun reload()  //重新加载
    }

    /**
     * The viewState attribute is read as a plain int and compared with these numbers, so any other
     * value goes to the else branch and hides everything.
     */
    companion object {
        const val STATE_CONTENT: Int = 0
        const val STATE_LOADING: Int = 1
        const val STATE_EMPTY: Int = 2
        const val STATE_ERROR: Int = 3
    }

    var mEmptyView: View? = null
    private var mEmptyViewResId = 0
    var mLoadingView: View? = null
    private var mLoadingViewResId = 0
    var mErrorView: View? = null
    private var mErrorViewResId = 0
    /**
     * Starts at 0, which is STATE_CONTENT.
     */
    private var mViewState = 0  //View状态
    private var mOnStateViewListener: OnStateViewListener? = null
    /**
     * Used only by getLayoutParams, so it applies to views added after it is set, not to ones
     * already added.
     */
    private var mTopMargin = 0  //顶部距离


    init {
        this.init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // A default of -1 marks an attribute as absent, and absent views stay null.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UI_MultiStateView)
        mLoadingViewResId = a.getResourceId(R.styleable.UI_MultiStateView_ui_state_loadingView, -1)
        mEmptyViewResId = a.getResourceId(R.styleable.UI_MultiStateView_ui_state_emptyView, -1)
        mErrorViewResId = a.getResourceId(R.styleable.UI_MultiStateView_ui_state_errorView, -1)
        // Defaults to 0 (content), so the overlay starts hidden.
        val viewState = a.getInt(R.styleable.UI_MultiStateView_ui_state_viewState, 0)
        if (mLoadingViewResId != -1) {
            setLoading(mLoadingViewResId)
        }
        if (mEmptyViewResId != -1) {
            setEmpty(mEmptyViewResId)
        }
        if (mErrorViewResId != -1) {
            setError(mErrorViewResId)
        }
        // Clicks in any other state do nothing.
        setOnClickListener {
            if (mViewState == STATE_ERROR) {
                // Switching first means the listener's state callback sees loading before reload
                // runs.
                setViewState(STATE_LOADING)
                if (mOnStateViewListener != null) {
                    mOnStateViewListener!!.reload()
                }
            }
        }
        // Uses initView because setViewState would skip the already stored 0 and leave the frame
        // visible. No listener is set yet during construction.
        initView(viewState)
        a.recycle()
    }

    /**
     * Unlike setViewState, this always reapplies visibility and calls the listener, even when the
     * state is unchanged.
     */
    fun initView(state: Int) {
        mViewState = state
        setView()
    }

    /**
     * Repeated calls with the same state are ignored, so two setViewState(STATE_ERROR) calls
     * notify the listener once.
     */
    fun setViewState(state: Int) {
        if (state != mViewState) {
            mViewState = state
            setView()
        }
    }

    private fun setView() {
        // The listener is told before the branch below, even when that branch returns early
        // because its view is null.
        if (mOnStateViewListener != null) {
            mOnStateViewListener!!.state(mViewState)
        }
        when (mViewState) {
            STATE_CONTENT -> {
                // Hiding the whole frame reveals the content beneath it. The children are hidden
                // too, so a later state shows only its own view.
                setVisibility(GONE)
                if (mLoadingView != null) mLoadingView!!.setVisibility(GONE)
                if (mErrorView != null) mErrorView!!.setVisibility(GONE)
                if (mEmptyView != null) mEmptyView!!.setVisibility(GONE)
            }

            STATE_LOADING -> {
                // Without a loading view, visibilities stay as the previous state left them, while
                // mViewState already holds the new value.
                if (mLoadingView == null) return
                setVisibility(VISIBLE)
                mLoadingView!!.setVisibility(VISIBLE)
                if (mErrorView != null) mErrorView!!.setVisibility(GONE)
                if (mEmptyView != null) mEmptyView!!.setVisibility(GONE)
            }

            STATE_EMPTY -> {
                if (mEmptyView == null) return
                setVisibility(VISIBLE)
                mEmptyView!!.setVisibility(VISIBLE)
                if (mErrorView != null) mErrorView!!.setVisibility(GONE)
                if (mLoadingView != null) mLoadingView!!.setVisibility(GONE)
            }

            STATE_ERROR -> {
                if (mErrorView == null) return
                setVisibility(VISIBLE)
                mErrorView!!.setVisibility(VISIBLE)
                if (mLoadingView != null) mLoadingView!!.setVisibility(GONE)
                if (mEmptyView != null) mEmptyView!!.setVisibility(GONE)
            }

            else -> {
                setVisibility(GONE)
                if (mLoadingView != null) mLoadingView!!.setVisibility(GONE)
                if (mErrorView != null) mErrorView!!.setVisibility(GONE)
                if (mEmptyView != null) mEmptyView!!.setVisibility(GONE)
            }
        }
    }

    fun setTopMargin(topMargin: Int) {
        mTopMargin = topMargin
    }

    /**
     * Takes a layout resource Int or a View. Any other argument, null included, keeps the current
     * view and adds it again with fresh layout params.
     */
    fun setLoading(layoutOrView: Any?) {
        if (mLoadingView != null && mLoadingView!!.getParent() != null) {
            removeView(mLoadingView)
        }
        if (layoutOrView is Int) {
            mLoadingViewResId = layoutOrView
            // Inflates with a null root, so the XML root's layout params are dropped and replaced
            // by getLayoutParams.
            mLoadingView = LayoutInflater.from(context).inflate(mLoadingViewResId, null)
        } else if (layoutOrView is View) {
            mLoadingView = layoutOrView
        }
        if (mLoadingView != null) {
            // setView is not run again, so the new child's visibility does not match the current
            // state until the next state change.
            addView(mLoadingView, getLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun setEmpty(layoutOrView: Any?) {
        if (mEmptyView != null && mEmptyView!!.getParent() != null) {
            removeView(mEmptyView)
        }
        if (layoutOrView is Int) {
            mEmptyViewResId = layoutOrView
            mEmptyView = LayoutInflater.from(context).inflate(mEmptyViewResId, null)
        } else if (layoutOrView is View) {
            mEmptyView = layoutOrView
        }
        if (mEmptyView != null) {
            addView(mEmptyView, getLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun setError(layoutOrView: Any?) {
        if (mErrorView != null && mErrorView!!.getParent() != null) {
            removeView(mErrorView)
        }
        if (layoutOrView is Int) {
            mErrorViewResId = layoutOrView
            mErrorView = LayoutInflater.from(context).inflate(mErrorViewResId, null)
        } else if (layoutOrView is View) {
            mErrorView = layoutOrView
        }
        if (mErrorView != null) {
            addView(mErrorView, getLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        if (mErrorView != null) {
            // Gives the same retry as the frame's click handler.
            mErrorView?.setOnClickListener {
                if (mViewState == STATE_ERROR) {
                    setViewState(STATE_LOADING)
                    if (mOnStateViewListener != null) {
                        mOnStateViewListener!!.reload()
                    }
                }
            }
        }
    }

    fun setOnStateViewListener(mOnStateViewListener: OnStateViewListener?) {
        this.mOnStateViewListener = mOnStateViewListener
    }

    /**
     * With mTopMargin 48, children sit 48 pixels from the top and centered horizontally. With 0,
     * they are centered both ways.
     */
    private fun getLayoutParams(width: Int, height: Int): LayoutParams {
        val lp = LayoutParams(width, height)
        if (mTopMargin > 0) {
            lp.setMargins(0, mTopMargin, 0, 0)
            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        } else {
            lp.gravity = Gravity.CENTER
        }
        return lp
    }

}
