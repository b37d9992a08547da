/*
 * Runs a QR camera screen for scan-to-login: onCreate sets up the top bar, the immersive status
 * bar and the capture options, and onResultCallback handles each decoded result. When a result
 * contains the ldScanLogin= marker, the text after it goes to the account SDK, and only code 1000
 * moves on to ScanCodeLoginActivity. An empty result shows a dialog instead, and confirming it
 * closes the screen.
 */
package com.ld.yunphone.activity

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CaptureActivity
import com.king.zxing.DecodeFormatManager
import com.king.zxing.camera.FrontLightMode
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_common.ui.view.bar.TopBarLayout
import com.ld.sdk.account.AccountApiImpl
import com.ld.yunphone.R

class MyScanCodeActivity : CaptureActivity() {
    override fun getLayoutId(): Int = R.layout.act_my_scan_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initImmersionBar()
        initCapture()
    }

    private fun initView() {
        val topBar = findViewById<TopBarLayout>(R.id.top_bar)
        topBar.setTitle(getString(R.string.yun_phone_login))
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
    }

    override fun getIvTorchId(): Int = 0
    private fun initCapture() {
        // Only QR codes are decoded, and scanning stops after one result; the 45 and 100 lux
        // thresholds drive the automatic front light.
        captureHelper
            .playBeep(true)
            .vibrate(true)
            .decodeHints(DecodeFormatManager.QR_CODE_HINTS)
            .frontLightMode(FrontLightMode.AUTO)
            .tooDarkLux(45f)
            .brightEnoughLux(100f)
            .continuousScan(false)
            .supportLuminanceInvert(true)
    }

    override fun onResultCallback(result: String): Boolean {
        if (result.isNotEmpty()) {
            try {
                // Keeps the text from the marker onward and then strips the marker, so
                // 'x?ldScanLogin=abc' gives 'abc'. Without the marker, indexOf returns -1,
                // substring throws, and the catch shows the exception message.
                var qrCode = result.substring(result.indexOf("ldScanLogin="))
                qrCode = qrCode.replace("ldScanLogin=", "")
                LogUtils.error("qrCode", qrCode)
                loginQrcodeScan(qrCode)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils2.showShort(e.message)
            }
        } else {
            val dialog = SelectDialog(false, true)
            dialog.setMessage("扫一扫功能仅支持示例应用PC版二维码扫码登录，请重新扫码。")
            dialog.setConfirmText(getString(R.string.common_confirm))
            dialog.setConfirmListener {
                dialog.dismissDialog()
                finish()
            }
            dialog.show(supportFragmentManager)
        }
        // Returning true tells the capture base class that the result has been handled here.
        return true
    }

    private fun loginQrcodeScan(qrcode: String) {
        AccountApiImpl.getInstance().loginQRcodeScan(qrcode) { code, msg ->
            if (code == 1000) {
                val intent = Intent(this, ScanCodeLoginActivity::class.java)
                intent.putExtra("url", qrcode)
                startActivity(intent)
                finish()
            } else {
                ToastUtils2.showShort("扫码失败:${code}${msg}")
            }
        }
    }

    private fun initImmersionBar() {
        //设置沉浸式样式
        ImmersionBar.with(this)
            .navigationBarEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }
}
