package com.ld.cloud.sdk.drive.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ld.cloud.sdk.drive.R
import com.ld.cloud.sdk.drive.adapter.PhonePageAdapter
import com.ld.cloud.sdk.drive.base.BaseActivity
import com.ld.cloud.sdk.drive.fragment.UploadAppFragment
import com.ld.cloud.sdk.drive.fragment.UploadFileFragment

/**
 * Picks what to put on the drive: local files (first tab) or installed apps (second tab). The
 * chosen ones go to TransmissionActivity, which uploads them.
 */
class YunUploadActivity : BaseActivity() {

    private val ivBack: ImageView by lazy { findViewById(R.id.iv_back) }
    private val tvTabFile: TextView by lazy { findViewById(R.id.tv_tab_file) }
    private val tvTabApp: TextView by lazy { findViewById(R.id.tv_tab_app) }
    private val viewpager: ViewPager by lazy { findViewById(R.id.viewpager) }

    override fun getLayoutId(): Int = R.layout.drive_activity_yun_upload

    override fun initView() {
        val fragments: List<Fragment> = listOf(UploadFileFragment(), UploadAppFragment())
        val titles = listOf(getString(R.string.drive_upload_documents), getString(R.string.drive_upload_apps))
        tvTabFile.text = titles[0]
        tvTabApp.text = titles[1]
        viewpager.adapter = PhonePageAdapter(supportFragmentManager, fragments, titles)
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        selectTab(0)
    }

    override fun setListener() {
        ivBack.setOnClickListener { finish() }
        tvTabFile.setOnClickListener { viewpager.currentItem = 0 }
        tvTabApp.setOnClickListener { viewpager.currentItem = 1 }
    }

    private fun selectTab(position: Int) {
        val selected = ContextCompat.getColor(this, R.color.drive_212121)
        val normal = ContextCompat.getColor(this, R.color.drive_666666)
        tvTabFile.setTextColor(if (position == 0) selected else normal)
        tvTabApp.setTextColor(if (position == 1) selected else normal)
    }
}
