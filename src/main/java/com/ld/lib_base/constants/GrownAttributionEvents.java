package com.ld.lib_base.constants;

import kotlin.Metadata;

@Metadata(
   mv = {1, 6, 0},
   k = 1,
   d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u000e\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012"},
   d2 = {"Lcom/ld/lib_base/constants/GrownEventType;", "", "()V", "ADD_TO_CART", "", "AD_PURCHASE", "APP_RE_ACTIVE_WAKE_UP", "AUTHORIZATION", "CUSTOM_ACTIVITION", "CUSTOM_REGISTER", "DEEPLINK", "DOWNLOAD", "FORM_SUBMIT", "KEY_BEHAVIOR", "ORDER", "PURCHASE", "REGISTER", "RETENTION_2D", "lib_base_release"},
   xi = 48
)
public final class GrownAttributionEvents {
   public static final GrownAttributionEvents INSTANCE;
   // 注册
   public static final String EVENT_REGISTER = "grown_attribution_event_register";

   // 关键行为
   public static final String EVENT_KEY_BEHAVIOR = "grown_attribution_event_key_behavior";

   // 内购
   public static final String EVENT_PURCHASE = "grown_attribution_event_purchase";

   // 订单
   public static final String EVENT_ORDER = "grown_attribution_event_order";

   // 下载
   public static final String EVENT_DOWNLOAD = "grown_attribution_event_download";

   // Deeplink
   public static final String EVENT_DEEPLINK = "grown_attribution_event_deelink";

   // 授权
   public static final String EVENT_AUTHORIZATION = "grown_attribution_event_authorization";

   // 次日留存
   public static final String EVENT_RETENTION_2D = "grown_attribution_event_retention_2d";

   // 广告内购
   public static final String EVENT_AD_PURCHASE = "grown_attribution_event_ad_purchase";

   // 加购
   public static final String EVENT_ADD_TO_CART = "grown_attribution_event_add_to_cart";

   // 表单提交
   public static final String EVENT_FORM_SUBMIT = "grown_attribution_event_form_submit";

   // 自定义激活
   public static final String EVENT_CUSTOM_ACTIVATION = "grown_attribution_event_custom_activition";

   // 应用再次唤起
   public static final String EVENT_APP_REACTIVE_WAKE_UP = "grown_attribution_event_app_re_active_wake_up";

   // 自定义注册
   public static final String EVENT_CUSTOM_REGISTER = "grown_attribution_event_custom_register";

   private GrownAttributionEvents() {
   }

   static {
      GrownAttributionEvents instance = new GrownAttributionEvents();
      INSTANCE = instance;
   }
}
