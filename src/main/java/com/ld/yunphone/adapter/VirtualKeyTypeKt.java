/*
 * Maps each virtual key type (switch, back, home, task, exit) to the drawable for its icon and the
 * string for its label. The public getters forward to private switch-based resolvers. A value not
 * covered by the five cases reaches the default branch and throws NoWhenBranchMatchedException.
 */
package com.ld.yunphone.adapter;

import com.ld.yunphone.R;
import com.ld.yunphone.bean.VirtualKeyType;

import kotlin.NoWhenBranchMatchedException;

public final class VirtualKeyTypeKt {
   public static final int getIconRes(VirtualKeyType type) {
      return resolveIconRes(type);
   }

   public static final int getTextRes(VirtualKeyType type) {
      return resolveTextRes(type);
   }

   // string resource of the key's label
   private static final int resolveTextRes(VirtualKeyType type) {
      int result;
      // Switching on a null type throws a NullPointerException before any case is checked.
      switch (type) {
      case SWITCH:
         result = R.string.yun_phone_switch_phone;
         break;
      case BACK:
         result = R.string.yun_phone_back;
         break;
      case HOME:
         result = R.string.yun_phone_home;
         break;
      case TASK:
         // TASK is labelled with the menu string, so the task key is presented to users as the
         // menu key.
         result = R.string.yun_phone_menu;
         break;
      case EXIT:
         result = R.string.yun_phone_exit_yun_phone;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   // drawable resource of the key's icon
   private static final int resolveIconRes(VirtualKeyType type) {
      int result;
      // The same null and default behaviour as the label lookup applies here.
      switch (type) {
      case SWITCH:
         result = R.drawable.ic_setting_switch;
         break;
      case BACK:
         result = R.drawable.ic_setting_back;
         break;
      case HOME:
         result = R.drawable.ic_setting_home;
         break;
      case TASK:
         // TASK uses the menu icon, which matches its menu label.
         result = R.drawable.ic_setting_menu;
         break;
      case EXIT:
         result = R.drawable.ic_setting_exit;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return result;
   }
}
