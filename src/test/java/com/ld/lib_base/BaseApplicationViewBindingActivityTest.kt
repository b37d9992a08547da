/*
 * Starts BaseApplication through Robolectric's Config, checks its instance and the MmkvStore it
 * prepares, then runs a ViewBindingActivity subclass. SampleBinding builds its views in code and
 * reaches the activity as a reference to its inflate function. SampleActivity records the order of
 * its init callbacks and puts the view model's greeting into the bound title.
 */
package com.ld.lib_base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.BaseModel
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.ui.ViewBindingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import storage.MmkvStore

/** The Application and a ViewBindingActivity screen: creation order, binding, view model, loading dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseApplicationViewBindingActivityTest {

    /**
     * A ViewBinding built by hand: a FrameLayout root holding one TextView, with no XML layout.
     */
    class SampleBinding(private val root: FrameLayout, val title: TextView) : ViewBinding {
        override fun getRoot(): FrameLayout = root

        companion object {
            /**
             * Has the (LayoutInflater) -> binding shape the activity's constructor takes and uses
             * the inflater's context for both views.
             */
            fun inflate(inflater: LayoutInflater): SampleBinding {
                val root = FrameLayout(inflater.context)
                val title = TextView(inflater.context)
                root.addView(title)
                return SampleBinding(root, title)
            }
        }
    }

    class SampleViewModel : BaseViewModel<BaseModel>() {
        val greeting = "hello"
    }

    class SampleActivity : ViewBindingActivity<SampleViewModel, SampleBinding>(SampleBinding::inflate) {
        val steps = mutableListOf<String>()

        override fun initView(savedInstanceState: Bundle?) {
            steps += "initView"
            // Reads both binding and viewModel, so both must exist by the time initView runs.
            binding.title.text = viewModel.greeting
        }

        override fun initData() {
            steps += "initData"
        }

        override fun initViewObservable() {
            steps += "initViewObservable"
        }
    }

    @Test
    fun applicationAndBindingActivity() {
        val app = BaseApplication.getInstance()
        assertSame(app, BaseApplication.getContext())
        // onCreate made the key-value store usable
        MmkvStore.getInstance().putString("foundation_test", "kept")
        assertEquals("kept", MmkvStore.getInstance().getString("foundation_test"))

        // use closes the controller when the block ends.
        Robolectric.buildActivity(SampleActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals(listOf("initView", "initData", "initViewObservable"), activity.steps)
            // The binding's root is the first child of android.R.id.content, so the activity set
            // it as its content view. binding and mBinding name the same binding, and viewModel
            // and mViewModel name the same view model.
            assertSame(activity.binding.root, activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0))
            assertEquals("hello", activity.mBinding.title.text.toString())
            assertSame(activity.viewModel, activity.mViewModel)

            activity.showLoading("loading", true, false)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            activity.hideLoading()
            // Idling the main looper lets any dismissal posted there run before the dialog is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }
}
