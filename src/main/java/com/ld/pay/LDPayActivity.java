/*
 * Runs the payment screen: it reads charge info and optional meal details from the launching
 * intent, creates the order in a background task, and then renders the order, the payment types,
 * the coupon choice and the total. Payment starts through PaymentThread with this activity passed
 * in, and the callback methods route each outcome to a hint dialog, a WebView for H5 pay, a scan
 * code dialog or a status poll. QueryPoller runs status queries on its own HandlerThread and posts
 * UI work back through a Handler it is given. Deliberate exits go through finishWithResult, which
 * stops polling and sets finishing so that onDestroy does not dispatch a second result. Results
 * leave through PayLauncherImpl.dispatchResult.
 */
package com.ld.pay;

import app.route.PhoneOperationHelper;

import app.account.ReportManager;

import listener.PayTypeListener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaeger.library.StatusBarUtil;
import com.ld.lib_base.utils.AgreementUrls;
import com.ld.lib_common.bean.COUPON;
import com.ld.lib_common.ui.view.PriceView;
import com.ld.lib_common.ui.view.SelectDialog;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.pay.adapter.LdPayAdapter;
import com.ld.pay.api.PayApiClient;
import com.ld.pay.api.PayApiUrls;
import com.ld.pay.api.PayCallback;
import com.ld.pay.api.PaymentThread;
import com.ld.pay.api.PayExecption;
import com.ld.pay.entry.ChargeInfo;
import com.ld.pay.entry.Query;
import com.ld.pay.util.AmountFormatter;
import com.ld.pay.util.CustomDividerItemDecoration;
import com.ld.pay.util.PayConfig;
import com.ld.pay.util.PermissionChecker;
import com.ld.pay.util.ProgressDialogs;
import com.ld.pay.view.BaseHintDialog;
import com.ld.pay.view.PayTypeDialog;
import com.ld.pay.view.ScanDialog;
import com.ld.pay.view.WeChatH5PayDialog;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/*支付的activity*/
public class LDPayActivity extends AppCompatActivity implements PayTypeListener, PayCallback
{
    //微信支付相关的请求码标识
    private int wechatPayRequestCode = 8888;
    //其他支付请求码
    private int otherPayRequestCode = 1001;
    //支付的类型
    private int payType;
    //支付信息
    private ChargeInfo chargeInfo;
    //购买数量
    private int mealNum = 1;
    //优惠券列表信息
    List<ChargeInfo.Coupons> couponList;
    //当前选择的优惠券信息
    private ChargeInfo.Coupons selectedCoupon;
    //当前类型的订单总额
    private float amount;
    //当前类型的优惠金额
    private float discountAmount;
    //查询订单状态dialog
    private Dialog loadingDialog;
    //微信H5支付dialog
    private WeChatH5PayDialog wechatH5Dialog;
    //支付码扫码dialog
    private ScanDialog scanDialog;
    //提示dialog
    private Dialog hintDialog;
    //订单状态轮询
    private QueryPoller queryPoller;
    /**
     * Counts failed status queries, but only while polling is true. QueryPoller resets it to 0
     * once it passes 20.
     */
    private int pollCount;
    /**
     * Set when the WeChat H5 dialog reports success, and cleared by QueryPoller after more than 20
     * counted failures. Failed queries count toward pollCount only while this is set.
     */
    private boolean polling;
    /**
     * Set by onCouponSuccess and onResult. It keeps onCouponSuccess from showing success twice,
     * stops onActivityResult from reopening the H5 dialog, and decides which result onDestroy
     * dispatches.
     */
    private boolean paid;
    /**
     * onDestroy checks this flag so that a result already dispatched before finishWithResult is
     * not sent a second time.
     */
    private boolean finishing;//主动结束页面时为true
    /**
     * Keeps the message from onPayCallback so the failure dialog's action, which runs later, can
     * add it to the exception text.
     */
    private String errorMessage;
    //优惠券状态标示
    private int couponFlag = 1;
    //支付协议文字信息
    private SpannableStringBuilder tipsText;
    /**
     * Built on the first tap of the tips layout and reused after that. Its confirm button starts
     * payment.
     */
    private SelectDialog protocolDialog;
    /**
     * 云游戏相关内容
     */
    private String mealName;//云游戏名称
    /**
     * Read from the bundle and handled as cents. renderOrder multiplies it by 0.01, and
     * setAmountText passes it to centsFloatToYuan.
     */
    private float mealPrice;//云游戏价格
    private int mealType;//云游戏类型
    private int deviceNum;//设备数量
    /**
     * A value above 0 makes renderOrder show the device-change layouts. refreshPriceView then uses
     * this count instead of deviceNum.
     */
    private int changeDeviceNumber;//更换设备数量
    /**
     * When non-empty, it is passed as the icon URL for the old device, and the old device label
     * then starts from an empty string instead of the card type's name.
     */
    private String changeDeviceIcon;
    private int changeOldCardType;//更换前的设备类型
    private int changeNewCardType;//更换后的设备类型
    /**
     * 布局内容
     */
    //toolbar
    Toolbar toolbar;

    //购买的云游戏
    private ImageView yunIcon;
    private TextView yunNameView;
    private TextView orderPriceView;
    private TextView systemView;
    private TextView orderNumberView;
    //更换前的云游戏部分
    private RRelativeLayout setMealStatusLayout;//套餐相关
    private RFrameLayout changeDeviceStatusLayout;//更换设备相关
    private RFrameLayout changeDevicePriceSpreadLayout;//合计
    private TextView changeDeviceSymbolView;
    private TextView changeDevicePriceView;
    private TextView oldDeviceView;
    private TextView oldDeviceAndroidVersionView;
    private ImageView oldDeviceIcon;
    //更换后的云游戏部分
    private TextView newDeviceView;
    private TextView newDeviceAndroidVersionView;
    private ImageView newDeviceIcon;
    //优惠券部分
    private LinearLayout couponLayout;
    private RelativeLayout couponRelativeLayout;
    private RTextView couponStatusView;
    //支付选择部分
    private RecyclerView typeRecyclerView;
    //VIP会员协议
    private TextView vipAgreementView;
    private RelativeLayout payTipsLayout;
    //合计
    private PriceView priceView;
    private TextView discountsView;
    //确定按钮
    private TextView payButton;
    //支付选择弹窗
    PayTypeDialog payTypeDialog;
    /**
     * The order of steps matters. parseIntent fills chargeInfo before the base URL is set, and
     * bindViews finds every view before it starts loadOrder. The task's onPostExecute runs on the
     * main thread only after onCreate returns, so the listeners are attached before the order is
     * rendered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_act_new_pay);
        //状态栏设置
        initStatusBar();
        // parseIntent returns true when no charge info could be read, or when the bundle key is
        // present but holds no Bundle. In both cases the screen closes at once.
        if (parseIntent())
        {
            finishWithResult();
            return;
        }
        ChargeInfo chargeInfo = this.chargeInfo;
        // A payHost carried in the intent sets the API base URL early. LoadOrderTask may later
        // replace it with a fetched config URL.
        if (chargeInfo != null && chargeInfo.payHost != null && !chargeInfo.payHost.equals(""))
        {
            PayApiUrls.setBaseUrl(chargeInfo.payHost);
        }
        //绑定控件
        bindViews();
        //控件监听
        bindListeners();
    }

    // PayCallback.onStart is public; the activity's own onStart serves it.
    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * 状态栏设置
     */
    protected void initStatusBar()
    {
        // Makes the status bar translucent with zero alpha and no offset view, then switches it to
        // light mode.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Reads charge info only when the intent carries a uid extra, then reads the optional meal
     * bundle. meal_num and device_num default to 1, and couponFlag keeps its field value of 1 when
     * its key is absent. The return value means "close the screen".
     */
    private boolean parseIntent()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            if (intent.hasExtra("uid"))
            {
                this.chargeInfo = ChargeInfo.readFromIntent(intent);
                //读取云游戏传递过来的购买套餐信息
                if (intent.hasExtra("bundle"))
                {
                    Bundle intentExtra = intent.getBundleExtra("bundle");
                    if(intentExtra == null)
                    {
                        // Aborts even though chargeInfo may already be set at this point.
                        return true;
                    }
                    //名称
                    mealName = intentExtra.getString("meal_name");
                    //价格
                    mealPrice = intentExtra.getFloat("meal_price");
                    mealType = intentExtra.getInt("meal_type");
                    mealNum = intentExtra.getInt("meal_num", 1);
                    deviceNum = intentExtra.getInt("device_num", 1);
                    changeDeviceNumber = intentExtra.getInt("change_device_number");
                    changeDeviceIcon = intentExtra.getString("change_device_device_icon");
                    changeOldCardType = intentExtra.getInt("change_device_old_card_type");
                    changeNewCardType = intentExtra.getInt("change_device_new_card_type");
                    couponFlag = intentExtra.getInt("coupon_flag", couponFlag);
                }
            }
        }
        return this.chargeInfo == null;
    }

    /**
     * Every view field must be assigned before loadOrder runs, because renderOrder and
     * setSelectedCoupon later write into these views.
     */
    private void bindViews()
    {
        toolbar = findViewById(R.id.toolbar);
        yunIcon = findViewById(R.id.iv_yun);
        yunNameView = findViewById(R.id.tv_yun_name);
        orderPriceView = findViewById(R.id.tv_order_price);
        systemView = findViewById(R.id.tv_system);
        orderNumberView = findViewById(R.id.tv_order_number);
        //套餐相关
        setMealStatusLayout = findViewById(R.id.rf_set_meal_status);
        //设备更换相关(包含更换设备的更换前的设备类型、 更换后的设备类型、合计)
        changeDeviceStatusLayout = findViewById(R.id.rf_change_device_status);
        //设备更换合计的布局
        changeDevicePriceSpreadLayout = findViewById(R.id.rf_change_device_price_spread);
        changeDeviceSymbolView = findViewById(R.id.tv_change_device_symbol);
        changeDevicePriceView = findViewById(R.id.tv_change_device_order_price);
        oldDeviceView = findViewById(R.id.tv_old_device);
        newDeviceView = findViewById(R.id.tv_new_device);
        oldDeviceAndroidVersionView = findViewById(R.id.tv_old_device_android_version);
        newDeviceAndroidVersionView = findViewById(R.id.tv_new_device_android_version);
        oldDeviceIcon = findViewById(R.id.ig_old_device);
        newDeviceIcon = findViewById(R.id.ig_new_device);
        //优惠券
        couponLayout = findViewById(R.id.ll_coupon);
        couponRelativeLayout = findViewById(R.id.rl_coupon);
        couponStatusView = findViewById(R.id.tv_coupon_status);
        //支付选择
        typeRecyclerView = findViewById(R.id.rv_type);
        //VIP协议
        vipAgreementView = findViewById(R.id.vip_agreement);
        //支付提示
        payTipsLayout = findViewById(R.id.rl_pay_tips);
        priceView = findViewById(R.id.tv_number);
        discountsView = findViewById(R.id.tv_discounts);
        payButton = findViewById(R.id.btn_pay);
        //加载订单
        loadOrder();
    }

    /**
     * Both the toolbar navigation and the back press end in cancelPay, so leaving this way
     * dispatches a cancel result instead of just closing.
     */
    private void bindListeners()
    {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPay();
            }
        });
        //优惠券列表
        couponRelativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes the order's coupon list to the coupon page. chargeInfo.order exists only
                // after LoadOrderTask succeeds, and loadCoupons may already have replaced the list
                // with the filtered one.
                PhoneOperationHelper.openCouponPage(COUPON.LD_PAY, (ArrayList) chargeInfo.order.couponsList);
            }
        });
        vipAgreementView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //启动会员协议界面
                PhoneOperationHelper.openAgreement(AgreementUrls.getVipAgreementUrl(), getString(R.string.string_ld_vip_agreement_title), false);
            }
        });
        //支付协议提示点击
        payTipsLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tips text is built once and cached in tipsText; later taps reuse it.
                if (TextUtils.isEmpty(tipsText))
                {
                    //资金保护
                    SpannableString tipsSpan = new SpannableString(getString(R.string.string_ld_pay_pay_tips_content));
                    // Colors only the first nine characters of the tips string. If that string
                    // resource changes, the highlighted range does not move with it.
                    tipsSpan.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.common_F96140, null)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //支付协议
                    SpannableString protocolSpan = new SpannableString(getString(R.string.string_ld_vip_agreement));
                    protocolSpan.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.common_theme, null)), 0, protocolSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Makes the whole agreement span clickable, opening the same agreement page as
                    // vipAgreementView.
                    protocolSpan.setSpan(new ClickableSpan()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            //启动会员协议界面
                            PhoneOperationHelper.openAgreement(AgreementUrls.getVipAgreementUrl(), getString(R.string.string_ld_vip_agreement_title), false);
                        }
                    }, 0, protocolSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tipsText = new SpannableStringBuilder();
                    tipsText.append(tipsSpan).append(protocolSpan);
                }
                if (protocolDialog == null)
                {
                    protocolDialog = new SelectDialog();
                    protocolDialog.setTitle(getString(R.string.string_ld_pay_pay_protection)).setMessage(tipsText).setCancelText(getString(R.string.common_cancel)).setConfirmText(getString(R.string.string_ld_pay_pay_confirm)).setConfirmListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Confirming the protection dialog starts payment the same way the pay
                            // button does.
                            startPay();
                        }
                    });
                }
                protocolDialog.show(getSupportFragmentManager());
            }
        });
        //支付按钮点击
        payButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startPay();
            }
        });
    }

    /**
     * 开始支付
     */
    private void startPay()
    {
        // Works on a local copy so that payType, which reportPayState later saves, keeps the type
        // chosen in the list.
        int realPayType = payType;
        //选择了type为4的优惠券且应付金额为0时，使用支付类型6
        if (selectedCoupon != null && selectedCoupon.type == 4 && amount - discountAmount == 0) {
            realPayType = 6;
        }
        // Only types 1, 2, 3, 4, 6 and 7 go ahead; any other value, including the default 0, does
        // nothing. Type 1 also needs PermissionChecker.isGranted, and shows the permission hint
        // when it is not granted.
        if (realPayType == 1 || realPayType == 2 || realPayType == 3 || realPayType == 4 || realPayType == 6 || realPayType==7) {
            if (realPayType == 1 && !PermissionChecker.isGranted(this)) {
                showPermissionHint();
            } else {
                new PaymentThread(this, realPayType, chargeInfo, this).start();
            }
        }
    }

    /**
     * 订单创建成功后展示订单信息
     */
    private void renderOrder() {
        // The first entry of chargeList becomes the default payType. With a null or empty list,
        // payType stays 0, which startPay ignores.
        if (chargeInfo.chargeList != null && chargeInfo.chargeList.size() > 0) {
            payType = chargeInfo.chargeList.get(0);
        }
        // amount is parsed from the order's string amount. A non-numeric string throws
        // NumberFormatException here, on the main thread.
        amount = Float.parseFloat(chargeInfo.amount);
        //云游戏的套餐价格以分为单位，需要转换成金额，单位:元
        int orderAmount = (int) (mealPrice * 0.01);
        if (orderAmount == mealPrice * 0.01) {
            orderPriceView.setText(String.valueOf(orderAmount));
        } else {
            orderPriceView.setText(String.format("", mealPrice * 0.01f));
        }
        //设备更换合计金额,以元为单位合计信息
        if (orderAmount == mealPrice * 0.01) {
            changeDevicePriceView.setText(String.valueOf(orderAmount));
        } else {
            changeDevicePriceView.setText(String.format("", mealPrice * 0.01f));
        }
        changeDeviceSymbolView.setText("");
        CacheUtils.loadIcon(mealType,yunIcon);
        yunNameView.setText(mealName);
        systemView.setText(CacheUtils.getAndroidVersion(String.valueOf(mealType)));
        orderNumberView.setText(String.format("", mealNum));
        //更换设备相关
        if (changeDeviceNumber > 0) {
            //隐藏购买套餐布局
            setMealStatusLayout.setVisibility(View.GONE);
            //显示设备更换布局
            changeDeviceStatusLayout.setVisibility(View.VISIBLE);
            //显示设备合计布局
            changeDevicePriceSpreadLayout.setVisibility(View.VISIBLE);
            //老设备
            CacheUtils.loadIconWithUrl(changeOldCardType, changeDeviceIcon,oldDeviceIcon);
            //新设备
            CacheUtils.loadIcon(changeNewCardType,newDeviceIcon);
            String oldDeviceViewContent;
            // With an icon URL, the name part stays empty and only the count is shown. Without
            // one, the name comes from the old card type.
            if (!TextUtils.isEmpty(changeDeviceIcon)) {
                oldDeviceViewContent = "";
            } else {
                oldDeviceViewContent = CacheUtils.getDeviceName(changeOldCardType);
            }
            //老设备:更换之前的设备名称 + 设备数量
            oldDeviceViewContent = oldDeviceViewContent + " " + changeDeviceNumber + "";
            //新设备:更换之后的设备名称 + 设备数量
            String newDeviceViewContent = CacheUtils.getDeviceName(changeNewCardType) + " " + changeDeviceNumber + "";
            oldDeviceView.setText(oldDeviceViewContent);
            newDeviceView.setText(newDeviceViewContent);
            //老设备安卓系统展示
            oldDeviceAndroidVersionView.setText(CacheUtils.getAndroidVersion(String.valueOf(changeOldCardType)));
            //新设备安卓系统展示
            newDeviceAndroidVersionView.setText(CacheUtils.getAndroidVersion(String.valueOf(changeNewCardType)));

        }
        //初始化支付选择的adapter
        setupChargeList();
        //设置金额信息展示
        setAmountText();
        //优惠券加载
        loadCoupons();
        // Requests the permission after rendering. The grant callback is empty, so the outcome
        // does not change this screen's state.
        requestPermissions();
    }
    /**
     * 初始化支付选择的adapte
     */
    private void setupChargeList()
    {
        // Receives the default payType chosen in renderOrder. This activity, which implements
        // PayTypeListener, is passed as the last argument.
        LdPayAdapter chargeAdapter = new LdPayAdapter(this, this.payType, chargeInfo.chargeList, this);
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration();
        itemDecoration.setColor(ContextCompat.getColor(this, R.color.color_14000000));
        // Each call adds another divider decoration; this method runs once, from renderOrder.
        typeRecyclerView.addItemDecoration(itemDecoration);
        // Vertical scrolling is turned off, so the list does not scroll on its own inside the
        // page.
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        typeRecyclerView.setAdapter(chargeAdapter);
    }

    /**
     * A coupon chosen elsewhere arrives in the key_select_coupon extra. A missing extra yields
     * null, which clears the discount and couponsId. After the coupon is applied, the selection
     * flags in couponList are brought into line.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        selectedCoupon = intent.getParcelableExtra("key_select_coupon");
        setSelectedCoupon(selectedCoupon);
        syncSelectedCoupon();
    }
    //同步优惠券当前选中状态到couponList中
    private void syncSelectedCoupon()
    {
        // Matches entries on couponLogId. With no selected coupon, or a selected coupon with a
        // null id, every entry is cleared. An entry whose own id is null is never selected.
        if (couponList == null || couponList.isEmpty()) return;
        for (ChargeInfo.Coupons c : couponList)
        {
            if (c != null)
            {
                c.isSelect = selectedCoupon != null && selectedCoupon.couponLogId != null
                        && selectedCoupon.couponLogId.equals(c.couponLogId);
            }
        }
    }

    /**
     * Filtering writes back into chargeInfo.order.couponsList, so the coupon page opened from
     * couponRelativeLayout sees only the filtered list. When the order has no coupons, couponList
     * stays null, pickBestCoupon returns null, and no discount is applied.
     */
    private void loadCoupons() {
        // 初始化couponList和默认选择项
        if (chargeInfo.order != null && chargeInfo.order.couponsList != null && !chargeInfo.order.couponsList.isEmpty()) {
            // 按couponFlag过滤优惠券
            couponList = filterCoupons(chargeInfo.order.couponsList);
            // 将过滤后的数据写回order.couponsList
            chargeInfo.order.couponsList = couponList;
        }
        //过滤最优的选择项
        ChargeInfo.Coupons bestPickCoupons = pickBestCoupon(couponList);
        setSelectedCoupon(bestPickCoupons);
    }

    //优惠券过滤
    private List<ChargeInfo.Coupons> filterCoupons(List<ChargeInfo.Coupons> orderCouponsList) {
        // With couponFlag 1, the same list instance is returned. Otherwise, only non-null entries
        // of COUPON_TYPE_CASH are copied into a new list, which may be empty.
        if (isAllCouponsAllowed()) {
            return orderCouponsList;
        }
        List<ChargeInfo.Coupons> couponsList = new ArrayList<>();
        for (ChargeInfo.Coupons coupons : orderCouponsList) {
            if (coupons != null) {
                if (coupons.type == ChargeInfo.Coupons.COUPON_TYPE_CASH) {
                    couponsList.add(coupons);
                }
            }
        }
        return couponsList;
    }

    //为1时使用全部优惠券，否则只保留type为4的优惠券
    private boolean isAllCouponsAllowed() {
        return couponFlag == 1;
    }

    /**
     * Returns true as soon as one non-null entry has isAvailable set. A null or empty list gives
     * false.
     */
    private boolean hasAvailableCoupon(List<ChargeInfo.Coupons> couponsList) {
        if (couponsList == null || couponsList.isEmpty()) {
            return false;
        }

        for (ChargeInfo.Coupons coupons : couponsList) {
            if (coupons != null && coupons.isAvailable) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置选择的优惠券
     */
    private void setSelectedCoupon(ChargeInfo.Coupons coupon) {
        // Whether the coupon row is visible depends only on whether any coupon is available, not
        // on the selection. The status text set there is then replaced by the selection branch
        // below.
        selectedCoupon = coupon;
        if (hasAvailableCoupon(couponList)) {

            couponLayout.setVisibility(View.VISIBLE);
            couponStatusView.setText(getString(R.string.string_ld_available_coupon));
            couponStatusView.setTextColor(ContextCompat.getColor(this, R.color.common_FF9635));
            couponStatusView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(this, R.color.common_26FF9635));
        } else {
            couponLayout.setVisibility(View.GONE);
            couponStatusView.setText(getString(R.string.string_ld_unavailable_coupon));
            couponStatusView.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            couponStatusView.setBackgroundColor(ContextCompat.getColor(this, R.color.common_white));
        }
        if (selectedCoupon != null) {
            // Written as number, underscore, couponLogId and carried on chargeInfo. onFinish
            // builds the same form for the scan dialog, or 0_0 when nothing is selected.
            chargeInfo.couponsId = selectedCoupon.number + "_" + selectedCoupon.couponLogId;
            float discount = Float.parseFloat(selectedCoupon.realAmount);
            // realAmount must parse as a float. If amount is larger, the result is their
            // difference; otherwise it is realAmount itself. For example, amount 30 with
            // realAmount 10 gives 20, so the total shows 30 - 20 = 10. Amount 10 with realAmount
            // 30 gives 30.
            discountAmount = amount > discount ? amount - discount : discount;
            couponStatusView.setText(selectedCoupon.desc);
        } else {
            discountAmount = 0;
            chargeInfo.couponsId = null;
            couponStatusView.setText(getString(R.string.string_ld_available_coupon));
        }
        // Runs on both branches, so the total always reflects the current discountAmount.
        refreshPriceView();
    }

    /**
     * Formats mealPrice as cents to yuan. This replaces whatever renderOrder had put into
     * orderPriceView just before.
     */
    private void setAmountText() {
        orderPriceView.setText(AmountFormatter.centsFloatToYuan(mealPrice));
    }

    private void refreshPriceView()
    {
        //购买合计
        int number = changeDeviceNumber > 0 ? changeDeviceNumber : deviceNum;
        priceView.setFirst(getString(R.string.string_ld_buy_amount, number));
        priceView.setSecond("");
        // The payable amount is amount minus discountAmount, run through the same cents-to-yuan
        // formatter used for mealPrice.
        priceView.setThird(AmountFormatter.centsFloatToYuan(amount - discountAmount));
        discountsView.setText(getString(R.string.string_ld_discounts, AmountFormatter.centsFloatToYuan(discountAmount)));
    }

    /**
     * Scans the non-null, available coupons and parses realAmount as an integer; if parsing fails,
     * the exception is printed and that coupon is skipped. If the first pass changes nothing, it
     * returns null. The chosen entry also gets isSelect set, and that flag is left on the list
     * entry.
     */
    private ChargeInfo.Coupons pickBestCoupon(List<ChargeInfo.Coupons> coupons) {
        if (coupons != null) {
            int max = Integer.MAX_VALUE;
            int index = -1;
            Map<Integer, Integer> typeRankMap = new HashMap<>();
            //金额相同时按类型优先级选择
            typeRankMap.put(ChargeInfo.Coupons.COUPON_TYPE_CASH, 1);
            typeRankMap.put(ChargeInfo.Coupons.TYPE_DISCOUNT, 2);
            typeRankMap.put(ChargeInfo.Coupons.TYPE_FULL_MINUS, 3);
            for (int i = 0; i < coupons.size(); i++) {
                try {
                    ChargeInfo.Coupons coupon = coupons.get(i);
                    if (coupon == null || !coupon.isAvailable) {
                        continue;
                    }
                    int m = Integer.valueOf(coupon.realAmount);
                    // An entry takes the pick when its amount is below the smallest seen so far,
                    // or equal to 0. For example, cash 20, discount 10 and full-minus 10 move the
                    // pick to the discount, then the tie rule below moves it to the full-minus.
                    if (max > m || m == 0) {
                        max = m;
                        index = i;
                    }
                    // On a tie with the current pick, the higher rank wins: full-minus 3 over
                    // discount 2 over cash 1. A type missing from the map never wins a tie. Right
                    // after a new pick is taken, this compares the entry with itself and changes
                    // nothing.
                    if (max == m) {
                        if (index >= 0 && index < coupons.size()) {
                            ChargeInfo.Coupons maxCoupon = coupons.get(index);
                            if (maxCoupon == null) {
                                continue;
                            }
                            Integer maxWeight = typeRankMap.get(maxCoupon.type);
                            Integer weight = typeRankMap.get(coupon.type);
                            if (weight != null && maxWeight != null && weight > maxWeight) {
                                index = i;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // index stays -1 when no entry qualified, and then null is returned.
            if (index != -1 && index < coupons.size()) {
                ChargeInfo.Coupons best = coupons.get(index);
                if (best != null) {
                    best.isSelect = true;
                    return best;
                }
            }
        }
        return null;
    }

    /**
     * Creates a new cached thread pool for each call just to run this single task.
     */
    private void loadOrder() {
        LoadOrderTask loadOrderTask = new LoadOrderTask();
        loadOrderTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Closes the type dialog if it is showing, then records the type. For type 1 without
     * permission, the hint appears at once, but the type is still kept, so startPay checks again.
     */
    @Override
    public void onPayTypeSelected(int type) {
        if (payTypeDialog != null && payTypeDialog.isShowing() && !isFinishing()) {
            payTypeDialog.dismiss();
        }
        payType = type;
        if (type == 1 && !PermissionChecker.isGranted(this)) {
            showPermissionHint();
        }
    }

    @Override
    public void onCouponSuccess() {
        // The first success sets paid; later calls, whether from the poller or a callback, return
        // at once.
        if (paid) {
            return;
        }
        paid = true;
        if (scanDialog != null && scanDialog.isShowing() && !isFinishing()) {
            scanDialog.dismiss();
        }
        if (wechatH5Dialog != null && wechatH5Dialog.isShowing() && !isFinishing()) {
            wechatH5Dialog.dismiss();
        }
        reportPayState();
        showPayResultHint();
    }

    /**
     * Unlike onCouponSuccess, this neither checks paid nor dismisses the scan and H5 dialogs.
     */
    @Override
    public void onResult(String result) {
        paid = true;
        reportPayState();
        showPayResultHint();
    }

    /**
     * Requests this permission name through XXPermissions. Only onGranted is implemented, and it
     * is empty.
     */
    private void requestPermissions()
    {
        XXPermissions.with(this)
                .permission("com.android.permission.GET_INSTALLED_APPS")
                .request(new OnPermissionCallback()
                {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }
                });
    }

    /**
     * Reuses the WeChat launch failed dialog. Its action opens this app's system settings page.
     */
    private void showPermissionHint() {
        hintDialog = BaseHintDialog.createWechatLaunchFailedDialog(this, new BaseHintDialog.ActionCallback() {
            @Override
            public void doAction(int action) {
                PermissionUtils.launchAppDetailsSettings();
            }
        });
        showHintDialog();
    }

    /**
     * The dialog's action dispatches with a null exception, the same form onDestroy uses when paid
     * is true, and then finishes.
     */
    private void showPayResultHint() {
        hintDialog = BaseHintDialog.createPaymentSuccessDialog(this, new BaseHintDialog.ActionCallback() {
            @Override
            public void doAction(int action) {
                PayLauncherImpl.dispatchResult(action, payType, chargeInfo.order == null ? "" : chargeInfo.order.billNo, null);
                finishWithResult();

            }
        });
        showHintDialog();
    }

    /**
     * Delegates with an empty message, so the report and the dialog carry no text from the caller.
     */
    @Override
    public void onPayFailed() {
        onCouponFailure("");
    }

    /**
     * Reports the order id with the message, or an empty string when there is none. The dialog's
     * action dispatches a PayExecption with code 3 and chargeInfo's dump, then finishes.
     */
    @Override
    public void onCouponFailure(String msg) {
        ReportManager.reportOrderMessage(chargeInfo.orderId, TextUtils.isEmpty(msg) ? "" : msg);
        hintDialog = BaseHintDialog.createPaymentFailedDialog(this, msg, new BaseHintDialog.ActionCallback() {
            @Override
            public void doAction(int action) {
                PayLauncherImpl.dispatchResult(action, payType, chargeInfo.order == null ? "" : chargeInfo.order.billNo, new PayExecption(3, "" + chargeInfo.dump()));
                finishWithResult();
            }
        });
        showHintDialog();
    }

    /**
     * For code -4, it reports, dispatches PayExecption code 4 with action 0 and finishes, with no
     * dialog. Codes -1, -2 and -3 report and show the failure dialog, whose action dispatches code
     * 3. -1 and -3 replace the message first; -2 keeps it. Any other code leaves the screen as it
     * is. This includes a nonzero order state from handleOrderResult that falls outside -1 to -4.
     */
    public void onPayCallback(int code, String message) {
        this.errorMessage = message;
        if (code != -4) {
            if (code == -3 || code == -2 || code == -1) {
                ReportManager.reportOrderMessage(chargeInfo.orderId, "code: " + code + ", msg: " + this.errorMessage);
                if (code == -1) {
                    this.errorMessage = "";
                } else if (code == -3) {
                    this.errorMessage = "";
                }
                hintDialog = BaseHintDialog.createPaymentFailedDialog(this, this.errorMessage, new BaseHintDialog.ActionCallback() {
                    @Override
                    public void doAction(int action) {
                        PayLauncherImpl.dispatchResult(action, payType, chargeInfo.order == null ? "" : chargeInfo.order.billNo, new PayExecption(3, errorMessage + "" + chargeInfo.dump()));
                        finishWithResult();
                    }
                });
                showHintDialog();
            }
        } else {
            ReportManager.reportOrderMessage(chargeInfo.orderId, "code: " + code + ", msg: " + this.errorMessage);
            PayLauncherImpl.dispatchResult(0, payType, chargeInfo.order == null ? "" : chargeInfo.order.billNo, new PayExecption(4, errorMessage + "" + chargeInfo.dump()));
            finishWithResult();
        }
    }

    /**
     * Callers must assign hintDialog first. isDestroyed exists only from API 17, and because the
     * check is strictly greater, API 17 itself is excluded as well.
     */
    private void showHintDialog() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed() && !isFinishing()) {
            hintDialog.show();
        }
    }

    @Override
    public void onWarning(String message) {
        // Shows its own hint through a static helper, without touching hintDialog.
        BaseHintDialog.showHintDialog(this, message);
    }

    /**
     * Dispatches PayExecption code 2 with action 0, then finishes through finishWithResult.
     */
    public void onPayCancel() {
        PayLauncherImpl.dispatchResult(0, payType, chargeInfo.order == null ? "" : chargeInfo.order.billNo, new PayExecption(2, ""));
        finishWithResult();
        showHintDialog();
    }
    /**
     * Does nothing when no poller has been created.
     */
    public void stopPolling()
    {
        QueryPoller queryPoller = this.queryPoller;
        if (queryPoller != null)
        {
            queryPoller.cancelPoll();
        }
    }
    /**
     * Loads the returned pay URL with its referer in a WebView, so that the WeChat pay scheme can
     * be caught.
     */
    @Override
    public void onFailure(String payurl, String referer) {
        openWebPay(payurl, referer);
    }

    /**
     * new Handler() binds to the calling thread's looper, and the poller posts its UI work to that
     * Handler. The poller and its thread are created only on first use. Later calls reuse them and
     * only ask for another query.
     */
    @Override
    public void onFinish() {
        //展示支付码并开始轮询订单状态
        scanDialog = new ScanDialog(this);
        scanDialog.showPayCode(chargeInfo.order.billNo, selectedCoupon != null ? selectedCoupon.number + "_" + selectedCoupon.couponLogId : "0_0", PayApiUrls.getBaseUrl());
        if (queryPoller == null) {
            queryPoller = new QueryPoller();
            queryPoller.start2(new Handler(), chargeInfo);
        }
        queryPoller.schedulePoll();
    }
    /**
     * Polling stops and finishing is set before finish, so onDestroy skips its fallback dispatch.
     */
    private void finishWithResult()
    {
        stopPolling();
        finishing = true;
        finish();
    }
    public void cancelPay() {
        onPayCancel();
    }

    @Override
    public void onBackPressed() {
        cancelPay();
    }

    /**
     * Returning from the request sent with code 8888 opens the H5 confirm dialog unless payment
     * has already succeeded. resultCode and data are not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.wechatPayRequestCode) {
            if (!paid) {
                showWeChatH5Dialog();
            }
        } else if (requestCode == this.otherPayRequestCode) {
            // 无需处理
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On failure, the answer is dispatched as a cancel with code 2 and the screen finishes. On
     * success, polling starts counting failed queries and a status loading dialog is shown. After
     * more than 20 counted failures, QueryPoller dismisses that dialog and calls this method
     * again.
     */
    private void showWeChatH5Dialog()
    {
        this.wechatH5Dialog = new WeChatH5PayDialog(this, new WeChatH5PayDialog.PayResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    PayLauncherImpl.dispatchResult(0, payType, chargeInfo.order == null ? "" : chargeInfo.order.billNo, new PayExecption(2, ""));
                    finishWithResult();
                    return;
                }
                polling = true;
                wechatH5Dialog.dismiss();
                loadingDialog = ProgressDialogs.show(LDPayActivity.this, "正在查询订单状态...", true);
            }
        });
    }

    /**
     * Loads the pay URL with a Referer header in a WebView that is never added to the layout. URL
     * loads are routed through handleWeixinScheme, and SSL errors cancel the load.
     */
    private void openWebPay(String payUrl, String referrer) {
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load any URL that is not the WeChat pay scheme.
                return LDPayActivity.this.handleWeixinScheme(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        Map<String, String> headers = new HashMap();
        headers.put("Referer", referrer);
        webView.loadUrl(payUrl, headers);
    }

    private boolean handleWeixinScheme(String url) {
        if (url.startsWith("weixin://wap/pay?")) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                startActivityForResult(intent, this.wechatPayRequestCode);
                if (queryPoller == null) {
                    queryPoller = new QueryPoller();
                    queryPoller.start2(new Handler(), chargeInfo);
                }
                queryPoller.schedulePoll();
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Stores this.payType, the type chosen in the list, not the switched type from startPay.
     * Nothing is stored when that type is 6 or when the activity is finishing.
     */
    private void reportPayState() {
        if (this.payType != 6 && !isFinishing()) {
            PayConfig.saveLastPayType(this, this.payType);
        }
    }

    /**
     * If the activity is destroyed without finishWithResult, a result is still dispatched: success
     * when paid is set, otherwise code 3 with chargeInfo's dump.
     */
    @Override
    protected void onDestroy() {
        if (!finishing) {
            if (paid) {
                PayLauncherImpl.dispatchResult(0, payType, chargeInfo.order == null ? "" : chargeInfo.order.billNo, null);
            } else {
                PayLauncherImpl.dispatchResult(0, payType, chargeInfo.order == null ? "" : chargeInfo.order.billNo, new PayExecption(3, "" + chargeInfo.dump()));
            }
        }
        dismissDialogs();
        super.onDestroy();
    }

    /**
     * Dialogs are dismissed before the base finish call.
     */
    @Override
    public void finish() {
        dismissDialogs();
        super.finish();
    }

    /**
     * Runs from both finish and onDestroy; each isShowing check makes the second call a no-op.
     * Clearing the pay button's listener stops a tap from starting payment once closing has begun.
     */
    private void dismissDialogs() {
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
        if (payTypeDialog != null && payTypeDialog.isShowing()) {
            payTypeDialog.dismiss();
        }
        if (wechatH5Dialog != null && wechatH5Dialog.isShowing()) {
            wechatH5Dialog.dismiss();
        }
        if (payButton != null) {
            payButton.setOnClickListener(null);
        }
    }

    /**
     * Shows a loading dialog, then fetches the pay config and creates the order off the main
     * thread. Back on the main thread, it parses the result and either renders the order or
     * reports a failure code through onPayCallback.
     */
    class LoadOrderTask extends AsyncTask<Integer, Integer, String>
    {
        /**
         * Shadows the activity's loadingDialog, so this order dialog is separate from the status
         * dialog and dismissDialogs never sees it.
         */
        Dialog loadingDialog;

        LoadOrderTask()
        {
        }

        //在后台线程执行计算任务
        @Override
        protected String doInBackground(Integer... integers)
        {
            return fetchOrderInfo(integers);
        }

        //在UI线程中执行结果处理
        @Override
        protected void onPostExecute(String result)
        {
            handleOrderResult(result);
        }

        //订单创建前，显示dialog，等待订单创建完成
        @Override
        protected void onPreExecute()
        {
            loadingDialog = ProgressDialogs.show(LDPayActivity.this, "正在获取订单", false);
            super.onPreExecute();
        }
        //创建订单信息
        protected String fetchOrderInfo(Integer... voids)
        {
            // Without charge info, the task returns null, which handleOrderResult turns into code
            // -1.
            if (chargeInfo == null)
            {
                return null;
            }
            //获取支付的host
            String configUrl = PayApiClient.getInstance().fetchPayConfigUrl(LDPayActivity.this.chargeInfo, -1);
            // A non-empty config URL replaces payHost and the API base URL, so the order that
            // follows is posted to that host.
            if (!TextUtils.isEmpty(configUrl))
            {
                LDPayActivity.this.chargeInfo.payHost = configUrl;
                PayApiUrls.setBaseUrl(configUrl);
            }
            //执行创建订单接口并返回创建信息
            return PayApiClient.getInstance().postUnifiedOrder(LDPayActivity.this.chargeInfo);
        }
        //下单接口结果处理
        protected void handleOrderResult(String orderResultInfo)
        {
            if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing())
            {
                loadingDialog.dismiss();
            }
            //下单信息获取为空
            if (orderResultInfo == null || "".equals(orderResultInfo))
            {
                // An empty or missing response maps to code -1, which shows the failure dialog.
                onPayCallback(-1, "");
            } else
            {
                //存储订单信息
                chargeInfo.order = PayApiClient.getInstance().parseOrderXml(orderResultInfo);
                if (chargeInfo.order == null || chargeInfo.order.state != 0)
                {
                    // A null parse result maps to -2; otherwise the order's own nonzero state is
                    // passed on as the code.
                    int state = chargeInfo.order == null ? -2 : chargeInfo.order.state;
                    onPayCallback(state, "");
                } else
                {
                    //订单创建成功后展示订单信息
                    renderOrder();
                }
            }
        }
    }

    /**
     * Owns one HandlerThread, created by start2 when no handler exists yet. schedulePoll queues a
     * query after 3500 ms, and each failed query queues the next after 1000 ms until a success or
     * cancelPoll. scheduled stays true from the first schedule until cancelPoll, so later
     * schedulePoll calls add nothing.
     */
    class QueryPoller
    {
        private boolean scheduled;
        private Handler handler;

        /**
         * Must run before schedulePoll or cancelPoll, because both use handler.
         */
        public void start2(final Handler mainHandler, final ChargeInfo chargeInfo)
        {
            if (this.handler == null)
            {
                startQueryThread(mainHandler, chargeInfo);
            }
        }

        public void schedulePoll()
        {
            if (!this.scheduled)
            {
                this.scheduled = true;
                this.handler.sendEmptyMessageDelayed(0, 3500);
            }
        }

        public void cancelPoll()
        {
            this.scheduled = false;
            // Clears scheduled and drops queued queries. A query already running on the thread is
            // not interrupted.
            this.handler.removeMessages(0);
        }

        private void startQueryThread(final Handler mainHandler, final ChargeInfo chargeInfo)
        {
            // Priority 10 matches Process.THREAD_PRIORITY_BACKGROUND.
            HandlerThread thread = new HandlerThread("charge_query", 10);
            thread.start();
            this.handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            // Drops any other queued query so that only one is pending at a time.
                            handler.removeMessages(0);
                            String result = PayApiClient.getInstance().postCharge(chargeInfo);
                            Query query = null;
                            if (result != null) {
                                query = Query.readXmlDataQuery(result);
                            }
                            // A null response, unparsable data or a nonzero state counts as not
                            // yet paid.
                            if (query == null || query.state != 0) {
                                if (polling) {
                                    pollCount++;
                                }
                                // On the 21st counted failure, polling and pollCount reset, the
                                // status dialog is dismissed and the H5 dialog is reopened on the
                                // given Handler's thread. Querying goes on either way.
                                if (pollCount > 20) {
                                    polling = false;
                                    pollCount = 0;
                                    if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                                        loadingDialog.dismiss();
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showWeChatH5Dialog();
                                        }
                                    });
                                }
                                QueryPoller.this.handler.sendEmptyMessageDelayed(0, 1000);
                                return;
                            }
                            // A success posts onCouponSuccess and queues no further query.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onCouponSuccess();
                                }
                            });
                            return;
                        // Removes queued queries, then falls through to return.
                        case 1:
                            QueryPoller.this.handler.removeMessages(0);
                        default:
                            return;
                    }
                }
            };
        }
    }


}
