package com.ld.lib_sdk;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int color_FF8A30 = 0x7f0600d8;
    public static final int lib_sdk_group_sync_enabled_text = 0x7f060287;
    public static final int lib_sdk_group_sync_paused_text = 0x7f060288;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_sync_fullscreen_pill = 0x7f08007c;
    public static final int bg_sync_fullscreen_pill_btn = 0x7f08007d;
    public static final int bg_sync_preview_content = 0x7f08007e;
    public static final int ic_bottom_left_zoom = 0x7f0800cb;
    public static final int ic_bottom_right_zoom = 0x7f0800cc;
    public static final int ic_group_control_pause = 0x7f0800e1;
    public static final int ic_group_control_start = 0x7f0800e2;
    public static final int ic_group_fllow = 0x7f0800e3;
    public static final int ic_phone_navigation_back = 0x7f080101;
    public static final int ic_phone_navigation_home = 0x7f080104;
    public static final int ic_phone_navigation_menu = 0x7f080105;
    public static final int ic_sync_fullscreen_pill_exit = 0x7f08010e;
    public static final int ic_sync_fullscreen_pill_pause = 0x7f08010f;
    public static final int ic_sync_group_fullscreen = 0x7f080110;
    public static final int ic_sync_group_pause = 0x7f080111;
    public static final int ic_sync_group_resume = 0x7f080112;
    public static final int ic_sync_handle_dots = 0x7f080113;
    public static final int lib_sdk_bg_device_id_overlay = 0x7f08019b;
    public static final int lib_sdk_bg_drag_dot = 0x7f08019c;
    public static final int lib_sdk_bg_fullscreen_pill = 0x7f08019d;
    public static final int lib_sdk_bg_fullscreen_pill_btn = 0x7f08019e;
    public static final int lib_sdk_bg_preview_border = 0x7f08019f;
  }

  public static final class fraction {
    private fraction() {}

    public static final int lib_sdk_preview_floating_ball_attached_alpha = 0x7f0a0000;
  }

  public static final class id {
    private id() {}

    public static final int control_state = 0x7f0b0127;
    public static final int lib_sdk_device_id_value = 0x7f0b02c8;
    public static final int preview_content = 0x7f0b0400;
    public static final int preview_device_id_overlay = 0x7f0b0401;
    public static final int preview_drag_handle = 0x7f0b0402;
    public static final int preview_floating_ball = 0x7f0b0403;
    public static final int preview_fullscreen_button = 0x7f0b0404;
    public static final int preview_fullscreen_pill = 0x7f0b0405;
    public static final int preview_fullscreen_pill_fullscreen = 0x7f0b0406;
    public static final int preview_fullscreen_pill_id = 0x7f0b0407;
    public static final int preview_fullscreen_pill_pause = 0x7f0b0408;
    public static final int preview_group_sync_control = 0x7f0b0409;
    public static final int preview_group_sync_icon = 0x7f0b040a;
    public static final int preview_inner = 0x7f0b040c;
    public static final int preview_input = 0x7f0b040d;
    public static final int preview_loading = 0x7f0b040e;
    public static final int preview_player = 0x7f0b0410;
    public static final int preview_player_container = 0x7f0b0411;
    public static final int preview_resize_left = 0x7f0b0412;
    public static final int preview_resize_left_indicator = 0x7f0b0413;
    public static final int preview_resize_right = 0x7f0b0414;
    public static final int preview_resize_right_indicator = 0x7f0b0415;
    public static final int preview_root = 0x7f0b0416;
    public static final int preview_status = 0x7f0b0417;
    public static final int preview_virtual_keys = 0x7f0b0418;
    public static final int sync_follower_outside_touch = 0x7f0b0591;
    public static final int sync_fullscreen_button = 0x7f0b0592;
    public static final int sync_fullscreen_pill = 0x7f0b0593;
    public static final int sync_fullscreen_pill_fullscreen = 0x7f0b0594;
    public static final int sync_fullscreen_pill_pause = 0x7f0b0595;
    public static final int sync_group_sync_control = 0x7f0b0596;
    public static final int sync_group_sync_icon = 0x7f0b0597;
    public static final int sync_group_sync_text = 0x7f0b0598;
    public static final int sync_operation_key_back = 0x7f0b0599;
    public static final int sync_operation_key_home = 0x7f0b059a;
    public static final int sync_operation_key_task = 0x7f0b059b;
    public static final int sync_preview_content = 0x7f0b059c;
    public static final int sync_preview_drag_handle = 0x7f0b059d;
    public static final int sync_preview_frame = 0x7f0b059e;
    public static final int sync_preview_handle_dots = 0x7f0b059f;
    public static final int sync_preview_inner = 0x7f0b05a0;
    public static final int sync_preview_input = 0x7f0b05a1;
    public static final int sync_preview_loading = 0x7f0b05a2;
    public static final int sync_preview_player = 0x7f0b05a3;
    public static final int sync_preview_player_container = 0x7f0b05a4;
    public static final int sync_preview_resize = 0x7f0b05a5;
    public static final int sync_preview_resize_icon = 0x7f0b05a6;
    public static final int sync_preview_resize_left = 0x7f0b05a7;
    public static final int sync_preview_resize_left_icon = 0x7f0b05a8;
    public static final int sync_preview_status = 0x7f0b05a9;
    public static final int sync_preview_virtual_keys = 0x7f0b05aa;
  }

  public static final class layout {
    private layout() {}

    public static final int dialog_device_preview = 0x7f0e0074;
    public static final int dialog_device_preview_float = 0x7f0e0075;
    public static final int dialog_sync_follower_preview = 0x7f0e007a;
    public static final int dialog_sync_master_preview = 0x7f0e007d;
    public static final int lib_sdk_view_device_id_overlay_content = 0x7f0e00e8;
    public static final int view_device_preview_content = 0x7f0e01a3;
    public static final int view_preview_floating_ball = 0x7f0e01a4;
    public static final int view_sync_operation_virtual_keys = 0x7f0e01a6;
  }

  public static final class string {
    private string() {}

    public static final int lib_sdk_device_id_content_description = 0x7f1302ba;
    public static final int lib_sdk_device_id_unavailable = 0x7f1302bb;
    public static final int lib_sdk_device_id_value = 0x7f1302bc;
    public static final int lib_sdk_pause_group_sync = 0x7f1302bd;
    public static final int lib_sdk_preview_decode_failed = 0x7f1302be;
    public static final int lib_sdk_preview_device_unavailable = 0x7f1302bf;
    public static final int lib_sdk_preview_drag = 0x7f1302c0;
    public static final int lib_sdk_preview_expand_floating_ball = 0x7f1302c1;
    public static final int lib_sdk_preview_image_content_description = 0x7f1302c2;
    public static final int lib_sdk_preview_loading = 0x7f1302c3;
    public static final int lib_sdk_preview_request_failed = 0x7f1302c4;
    public static final int lib_sdk_preview_resize = 0x7f1302c5;
    public static final int lib_sdk_preview_timeout = 0x7f1302c6;
    public static final int lib_sdk_resume_group_sync = 0x7f1302c7;
    public static final int menu_nav_back = 0x7f13032e;
    public static final int menu_nav_home = 0x7f13032f;
    public static final int menu_nav_menu = 0x7f130330;
    public static final int set_full_screen_size = 0x7f13044b;
  }
}
