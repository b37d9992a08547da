package app.text;

import com.ld.lib_common.R;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004J\u0010\u0010\u0005\u001a\u00020\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a8\u0006\b"}, d2 = {"Lcom/ld/purchase/ui/theme/PurchaseThemeResolver;", "", "()V", "defaultTheme", "Lcom/ld/purchase/ui/theme/PurchaseTheme;", "resolve", "cardTypeName", "", "module_purchase_wholeRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class PurchaseThemeResolver {
   @NotNull
   public static final PurchaseThemeResolver INSTANCE;

   /** The theme the purchase tab shows now (set when its meal type changes). */
   private static volatile PurchaseTheme current;

   private PurchaseThemeResolver() {
   }

   @NotNull
   public static PurchaseTheme current() {
      PurchaseTheme theme = current;
      return theme != null ? theme : INSTANCE.defaultTheme();
   }

   public static void setCurrent(@Nullable PurchaseTheme theme) {
      current = theme;
   }

   @NotNull
   public final PurchaseTheme resolve(@Nullable String cardTypeName) {
      if (cardTypeName != null) {
         switch (cardTypeName) {
            case "XVIP":
               return new PurchaseTheme(R.color.common_xvip_bg_color, R.color.common_xvip_bg_color, R.color.common_text_color_normal, R.color.common_xvip_unselect_text_color, R.color.common_theme, R.color.common_xvip_title_color, R.color.common_xvip_content_color, com.ld.purchase.R.mipmap.purchase_ic_xvip_bg, com.ld.purchase.R.mipmap.purchase_ic_xvip_logo);
            case "EVIP":
               return new PurchaseTheme(R.color.common_evip_bg_color, R.color.common_evip_bg_color, R.color.common_text_color_normal, R.color.common_evip_unselect_text_color, R.color.common_theme, R.color.common_evip_title_color, R.color.common_evip_content_color, com.ld.purchase.R.mipmap.purchase_ic_evip_bg, com.ld.purchase.R.mipmap.purchase_ic_evip_logo);
            case "GVIP":
               return new PurchaseTheme(R.color.common_gvip_bg_color, R.color.common_gvip_bg_color, R.color.common_text_color_normal, R.color.common_gvip_unselect_text_color, R.color.common_theme, R.color.common_gvip_title_color, R.color.common_gvip_content_color, com.ld.purchase.R.mipmap.purchase_ic_gvip_bg, com.ld.purchase.R.mipmap.purchase_ic_gvip_logo);
            case "KVIP":
               return new PurchaseTheme(R.color.common_kvip_bg_color, R.color.common_kvip_bg_color, R.color.common_text_color_normal, R.color.common_kvip_unselect_text_color, R.color.common_theme, R.color.common_kvip_title_color, R.color.common_kvip_content_color, com.ld.purchase.R.mipmap.purchase_ic_kvip_bg, com.ld.purchase.R.mipmap.purchase_ic_kvip_logo);
            case "LVIP":
               return new PurchaseTheme(R.color.common_lvip_bg_color, R.color.common_lvip_bg_color, R.color.common_text_color_normal, R.color.common_lvip_unselect_text_color, R.color.common_theme, R.color.common_lvip_title_color, R.color.common_lvip_content_color, com.ld.purchase.R.mipmap.purchase_ic_lvip_bg, com.ld.purchase.R.mipmap.purchase_ic_lvip_logo);
            case "VIP":
               return new PurchaseTheme(R.color.common_vip_bg_color, R.color.common_vip_bg_color, R.color.common_text_color_normal, R.color.common_vip_unselect_text_color, R.color.common_theme, R.color.common_vip_title_color, R.color.common_vip_content_color, com.ld.purchase.R.mipmap.purchase_ic_vip_bg, com.ld.purchase.R.mipmap.purchase_ic_vip_logo);
            case "定制机":
               return new PurchaseTheme(R.color.common_custom_bg_color, R.color.common_custom_bg_color, R.color.common_text_color_normal, R.color.common_custom_unselect_text_color, R.color.common_theme, R.color.common_custom_title_color, R.color.common_custom_content_color, com.ld.purchase.R.mipmap.purchase_ic_custom_bg, com.ld.purchase.R.mipmap.purchase_ic_custom_logo);
            default:
               break;
         }
      }

      return this.defaultTheme();
   }

   @NotNull
   public final PurchaseTheme defaultTheme() {
      return new PurchaseTheme(R.color.common_page_bg_root, R.color.common_page_bg_root, R.color.common_text_color_normal, R.color.common_text_color_tertiary, R.color.common_theme, R.color.common_text_color_normal, R.color.common_text_color_normal, 0, 0);
   }

   static {
      INSTANCE = new PurchaseThemeResolver();
   }
}
