/*
 * A control popup for a cloud phone session: it shows the device name and id, latency and
 * packet-loss badges, a grid of video quality options and a row of action buttons. The constructor
 * picks a portrait or landscape layout, and initConfig binds the views and listeners each time the
 * content view is created and each time the popup is shown. Button clicks go to a
 * ControlViewClick, quality picks are saved per device in MmkvStore and then sent to an
 * IModeClickListener, and back presses go to a ControlBackPress. A countdown timer is restarted on
 * show and on touches of the content view, and it dismisses the popup when it finishes.
 */
package com.ld.yunphone.pop

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.architecture.utils.AppContext
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.bean.VideoQualityBean
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_common.utils.CountDownTimerUtils
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.lib_common.utils.DisplayHelper
import com.ld.yunphone.R
import com.ld.yunphone.adapter.QuantityAdapter
import com.ruffian.library.widget.RTextView
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import razerdp.basepopup.BasePopupWindow
import storage.MmkvStore

/**
 * 实例弹窗
 **/

class YunPhoneControlPopup(context: Activity,val cardType : Int,val deviceId: Int,
                           val note: String?, val alias: String?,
                           private val ping : Int,private val los : Int,
                           videoQuality: MutableList<VideoQualityBean>,
                           videoQualityBean: VideoQualityBean) : BasePopupWindow(context),CountDownTimerUtils.CountDownTimerCallBack{
    /**
     * Every listener is called through a safe call, so if none is set, a click only does the
     * dismiss that some handlers do.
     */
    private var viewClickListener : ControlViewClick?= null
    private var modeClickListener : IModeClickListener?= null
    private var backPressListener : ControlBackPress?= null
    /**
     * This is assigned in initView, so initListener must run after initView, which is the order
     * initConfig uses.
     */
    private lateinit var quantityAdapter: QuantityAdapter
    /**
     * These stay null until initView runs, so setPing and setLos called before that change
     * nothing.
     */
    private var lossView : RTextView ?= null
    private var signalView : RTextView ?= null
    /**
     * This holds the caller's own list, and initView sorts it in place, so the caller sees the new
     * order.
     */
    private var qualityList : MutableList<VideoQualityBean> = videoQuality
    private var selectedQuality: VideoQualityBean = videoQualityBean
    /**
     * When the timer finishes it calls onCountDownFinish, which dismisses the popup.
     */
    private val countDownTimer = CountDownTimerUtils(this,10000,1000)
    /**
     * This is read once at construction and is not updated anywhere in this class.
     */
    var orientation = AppContext.getContext().resources.configuration.orientation
    init {
        // The screen size is stored before the density conversion below, which works from a 360
        // design width and is skipped on emulators.
        AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(context)[0]
        AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(context)[1]
        if (!DisplayHelper.isEmulator(BaseApplication.isEmulator,BaseApplication.model)){
            AutoSize.autoConvertDensity(context, 360f, context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        }
        // The orientation is read from the application context. Both layouts need every id looked
        // up in initView and initListener, because those lookups are used as non-null views.
        if (AppContext.getContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.yun_phone_control_portrait_popup)
        }else{
            setContentView(R.layout.yun_phone_control_landscape_popup)
        }
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initConfig()
    }

    /**
     * This runs from onViewCreated and again from showPopupWindow, so each show builds a new
     * adapter and listeners from the current qualityList and selectedQuality.
     */
    private fun initConfig(){
        initView()
        initListener()
    }

    private fun initView(){
        val deviceName : TextView = findViewById(R.id.tv_device_name)
        val deviceId : TextView = findViewById(R.id.tv_device_id)
        val rvQuality : RecyclerView = findViewById(R.id.rv_quality)
        val showVirtual : RTextView = findViewById(R.id.tv_is_show_virtual_key)
        signalView = findViewById(R.id.tv_signal)
        lossView = findViewById(R.id.tv_loss)
        // These use the constructor values. Callers refresh the badges later through the public
        // setPing and setLos.
        setPing(ping)
        setLos(los,this.deviceId)
        deviceName.text = DeviceInfoUtils.getDeviceNoteOrDefault(note, alias, this.deviceId)
        deviceId.text = ResUtils.getString(R.string.yun_phone_device_id,this.deviceId)
        quantityAdapter = QuantityAdapter(selectedQuality)
        // There is one span per option, so all options sit in a single row.
        rvQuality.layoutManager = GridLayoutManager(context,qualityList.size)
        rvQuality.adapter = quantityAdapter
        // Options are sorted by ascending level, and compareBy puts null levels first.
        if (qualityList.size > 1){
            qualityList.sortWith(compareBy { it.level })
        }
        quantityAdapter.setList(qualityList)
        // The flag defaults to true when the key is missing. This class only reads it to pick the
        // icon, and the toggle click is passed on to the listener.
        val isShowVirtualKey = MmkvStore.getInstance().getBooleanOrDefault("is_show_virtual_key", true)
        showVirtual.helper.setIconNormal(ContextCompat.getDrawable(context,if(isShowVirtualKey)R.drawable.ic_yun_phone_show_virtual_key else R.drawable.ic_yun_phone_hide_virtual_key))

    }

    private fun initListener() {
        // Picking an option updates the selection, saves it, notifies the mode listener and then
        // closes the popup.
        quantityAdapter.setOnItemClickListener { _, _, i ->
            selectedQuality = quantityAdapter.getItem(i)
            selectQuality(selectedQuality)
            dismiss()
        }
        // The device id, back and virtual-key clicks are forwarded without closing the popup. The
        // other buttons dismiss first, so their listener runs after the popup has closed.
        findViewById<RTextView>(R.id.tv_device_id).setOnClickListener {
            viewClickListener?.clickView(it)
        }

        findViewById<RTextView>(R.id.tv_switch).setOnClickListener {
            dismiss()
            viewClickListener?.clickView(it)
        }
        findViewById<RTextView>(R.id.tv_upload).setOnClickListener {
            dismiss()
            viewClickListener?.clickView(it)
        }
        findViewById<RTextView>(R.id.tv_shake).setOnClickListener {
            dismiss()
            viewClickListener?.clickView(it)
        }
        findViewById<RTextView>(R.id.tv_exit).setOnClickListener {
            dismiss()
            viewClickListener?.clickView(it)
        }
        findViewById<RTextView>(R.id.tv_back).setOnClickListener {
            viewClickListener?.clickView(it)
        }
        findViewById<RTextView>(R.id.tv_home).setOnClickListener {
            dismiss()
            viewClickListener?.clickView(it)
        }
        findViewById<RTextView>(R.id.tv_menu).setOnClickListener {
            dismiss()
            viewClickListener?.clickView(it)
        }
        findViewById<RTextView>(R.id.tv_is_show_virtual_key).setOnClickListener {
            viewClickListener?.clickView(it)
        }
        // Returning false leaves the touch event unconsumed, so it is still handled normally.
        contentView.setOnTouchListener { _, _ ->
            resetCountDownTimer()
            false
        }
    }

    private fun selectQuality(bean: VideoQualityBean) {
        // The stored map goes from device id to quality level. For example, with {7: 2} stored,
        // device 7 picking level 3 saves {7: 3}. A bean with a null level leaves the map as it was
        // but is still selected and reported.
        val map: MutableMap<Int, Int> = MmkvStore.getInstance().getMap("quality_level") ?: HashMap()
        bean.level?.let { map[deviceId] = it }
        MmkvStore.getInstance().putMap("quality_level", map)
        quantityAdapter.setSelectedQuality(bean)
        modeClickListener?.click(bean)
    }

    /**
     * A ping of 100 or less is shown green as 良好, 101 to 400 yellow as 一般, and above 400 red as
     * 信号弱. Values above 999 are shown as 999+, so a ping of 1200 shows 信号弱 999+ms.
     */
    fun setPing(ping: Int){
        if (ping <= 100) {
            signalView?.helper?.setIconNormal(ContextCompat.getDrawable(context, R.mipmap.yun_phone_ic_signal_green))
            signalView?.helper?.setTextColorNormal(ContextCompat.getColor(context, R.color.common_33DDBE))
            signalView?.text = "良好 ${ping}ms"
        } else if (ping > 400) {
            signalView?.helper?.setIconNormal(ContextCompat.getDrawable(context, R.mipmap.yun_phone_ic_signal_red))
            signalView?.helper?.setTextColorNormal(ContextCompat.getColor(context, R.color.common_FF0000))
            signalView?.text = "信号弱 ${if (ping > 999) "999+" else ping}ms"
        } else {
            signalView?.helper?.setIconNormal(ContextCompat.getDrawable(context, R.mipmap.yun_phone_ic_signal_yellow))
            signalView?.helper?.setTextColorNormal(ContextCompat.getColor(context, R.color.common_FC8415))
            signalView?.text = "一般 ${ping}ms"
        }
    }

    /**
     * Negative rates are clamped to 0. Rates 0 to 9 show green, 10 to 20 yellow and 21 or more
     * red, with no upper cap. For example, -5 shows 丢包 0% in green and 21 shows red.
     */
    fun setLos(lossRate: Int, deviceId: Int) {
        var lossRateCopy = lossRate
        // negative rates show as 0
        lossRateCopy = when {
            lossRateCopy < 0 -> 0
            else -> lossRateCopy
        }
        when {
            lossRateCopy < 10 -> {
                lossView?.helper?.setIconNormal(ContextCompat.getDrawable(context, R.drawable.ic_loss_green))
                lossView?.helper?.setTextColorNormal(ContextCompat.getColor(context, R.color.common_33DDBE))
            }
            lossRateCopy < 21 -> {
                lossView?.helper?.setIconNormal(ContextCompat.getDrawable(context, R.drawable.ic_loss_yellow))
                lossView?.helper?.setTextColorNormal(ContextCompat.getColor(context, R.color.common_FC8415))
            }
            else -> {
                lossView?.helper?.setIconNormal(ContextCompat.getDrawable(context, R.drawable.ic_loss_red))
                lossView?.helper?.setTextColorNormal(ContextCompat.getColor(context, R.color.common_FF0000))
            }
        }
        lossView?.text = "丢包 $lossRateCopy%"
    }


    /**
     * 开启倒计时
     * */
    override fun showPopupWindow() {
        // The views are rebound before showing, and the timer then starts from its full duration.
        initConfig()
        super.showPopupWindow()
        restartCountDownTimer()
    }
    override fun dismiss() {
        // Every close path, whether a button, a quality pick or the timer finishing, goes through
        // here, so the timer is cancelled each time.
        stopCountDownTimer()
        super.dismiss()
    }

    /**
     * Super is not called, so the popup does not close itself here. Returning true marks the key
     * as handled and leaves closing to the listener.
     */
    override fun onBackPressed(): Boolean {
        backPressListener ?.backPress()
        return true
    }

    override fun onCountDownFinish() {
        dismiss()
    }

    /**
     * 启动倒计时
     * */
    private fun restartCountDownTimer() {
        // Cancelling before starting restarts the countdown from its full duration instead of
        // running a second countdown.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    /**
     * Each touch pushes the auto-dismiss back to the full duration again.
     */
    private fun resetCountDownTimer() {
        countDownTimer.cancel()
        countDownTimer.start()
    }

    /**
     * This is public so callers can halt the auto-dismiss without closing the popup.
     */
    fun stopCountDownTimer(){
        countDownTimer.cancel()
    }

    /**
     * Each setter replaces the previous listener, so only one of each kind is kept.
     */
    fun setControlViewClick(controlViewClick : ControlViewClick){
        this.viewClickListener = controlViewClick
    }

    fun setIModeClickListener(iModeClickListener: IModeClickListener){
        this.modeClickListener = iModeClickListener
    }

    /**
     * This is called after the chosen level has been saved and the adapter has been updated.
     */
    interface IModeClickListener{
        fun click(videoQualityBean: VideoQualityBean)
    }

    fun setControlBackPress(controlBackPress : ControlBackPress){
        this.backPressListener = controlBackPress
    }

    interface ControlViewClick{
        fun clickView(v : View?)
    }

    interface ControlBackPress{
        fun backPress()
    }
}
