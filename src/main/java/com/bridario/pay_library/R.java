package com.bridario.pay_library;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int ld_charge_aliplay_icon = 0x7f08015c;

    public static final int ld_charge_wx_icon = 0x7f080160;

    public static final int ld_loading_black = 0x7f080174;

    public static final int ld_sdk_accelerator_icon = 0x7f080188;

    public static final int ld_sdk_qrcode_close = 0x7f080189;

    public static final int ld_sdk_qrcode_layout_bg = 0x7f08018a;

    public static final int ld_sdk_qrcode_refresh_btn_bg = 0x7f08018b;

    public static final int ld_sdk_scan_qrcode_bg = 0x7f08018c;

    public static final int ld_user_data_loading_1 = 0x7f08018f;

    public static final int ld_user_data_loading_2 = 0x7f080190;

    public static final int ld_user_data_loading_3 = 0x7f080191;

    public static final int ld_user_data_loading_4 = 0x7f080192;

    public static final int ld_user_data_loading_5 = 0x7f080193;

    public static final int ld_user_data_loading_6 = 0x7f080194;

    public static final int ld_user_data_loading_7 = 0x7f080195;

    public static final int ld_user_data_loading_8 = 0x7f080196;
  }

  public static final class dimen {
    private dimen() {}

    public static final int account_agreement_text_size = 0x7f070051;

    public static final int account_background_shadow = 0x7f070052;

    public static final int account_frame_left = 0x7f070053;

    public static final int account_frame_left_land = 0x7f070054;

    public static final int account_frame_small_width = 0x7f070055;

    public static final int account_frame_width = 0x7f070056;

    public static final int account_icon_margin_height = 0x7f070057;

    public static final int account_icon_margin_left = 0x7f070058;

    public static final int account_icon_margin_right = 0x7f070059;

    public static final int account_icon_margin_width = 0x7f07005a;

    public static final int account_input_height = 0x7f07005b;

    public static final int account_input_width = 0x7f07005c;

    public static final int account_item_height = 0x7f07005d;

    public static final int account_item_height_land = 0x7f07005e;

    public static final int account_item_height_port = 0x7f07005f;

    public static final int account_item_input_margin = 0x7f070060;

    public static final int account_item_login_height = 0x7f070061;

    public static final int account_item_login_margin = 0x7f070062;

    public static final int account_item_margin_left = 0x7f070063;

    public static final int account_item_margin_left_land = 0x7f070064;

    public static final int account_item_margin_left_port = 0x7f070065;

    public static final int account_item_margin_right = 0x7f070066;

    public static final int account_item_margin_right_port = 0x7f070067;

    public static final int account_item_register_margin_left = 0x7f070068;

    public static final int account_item_register_margin_top = 0x7f070069;

    public static final int account_item_text_size_port = 0x7f07006a;

    public static final int account_left_port = 0x7f07006b;

    public static final int account_login_btn_text_size = 0x7f07006c;

    public static final int account_login_text_size = 0x7f07006d;

    public static final int account_logo_title_height = 0x7f07006e;

    public static final int account_page_username_height_port = 0x7f07006f;

    public static final int account_register_text_size = 0x7f070070;

    public static final int account_selector_height = 0x7f070071;

    public static final int account_space_margin = 0x7f070072;

    public static final int account_space_margin_land = 0x7f070073;

    public static final int account_space_margin_port = 0x7f070074;

    public static final int account_text_btn_size = 0x7f070075;

    public static final int account_text_header_size = 0x7f070076;

    public static final int account_text_hint_size = 0x7f070077;

    public static final int account_title_height = 0x7f070078;

    public static final int account_title_height_land = 0x7f070079;

    public static final int account_title_height_port = 0x7f07007a;

    public static final int kkk_area_pickerview_topbar_btn_textsize = 0x7f070171;

    public static final int kkk_area_pickerview_topbar_height = 0x7f070172;

    public static final int kkk_area_pickerview_topbar_paddingleft = 0x7f070173;

    public static final int kkk_area_pickerview_topbar_paddingright = 0x7f070174;

    public static final int kkk_area_pickerview_topbar_title_textsize = 0x7f070175;

    public static final int kkk_button_height = 0x7f070176;

    public static final int kkk_editview_bg_height = 0x7f070177;

    public static final int kkk_gift_button_height = 0x7f070178;

    public static final int kkk_login_register_frame_height = 0x7f070179;

    public static final int kkk_login_register_text_btn_size = 0x7f07017a;

    public static final int kkk_login_register_text_fetch_code = 0x7f07017b;

    public static final int kkk_login_register_text_header_size = 0x7f07017c;

    public static final int kkk_login_register_text_hint_size = 0x7f07017d;

    public static final int kkk_login_register_text_jump_size = 0x7f07017e;

    public static final int kkk_login_register_text_label_size = 0x7f07017f;

    public static final int ld_base_account_page_img_size = 0x7f070180;

    public static final int ld_base_back_img_size = 0x7f070181;

    public static final int ld_base_button_height = 0x7f070182;

    public static final int ld_base_button_width = 0x7f070183;

    public static final int ld_base_dialog_bottom_top = 0x7f070184;

    public static final int ld_base_dialog_buttom_layout_top = 0x7f070185;

    public static final int ld_base_dialog_button_height = 0x7f070186;

    public static final int ld_base_dialog_button_top = 0x7f070187;

    public static final int ld_base_dialog_edittext_left = 0x7f070188;

    public static final int ld_base_dialog_edittext_top = 0x7f070189;

    public static final int ld_base_dialog_height = 0x7f07018a;

    public static final int ld_base_dialog_padding = 0x7f07018b;

    public static final int ld_base_dialog_width = 0x7f07018c;

    public static final int ld_base_edittext_height = 0x7f07018d;

    public static final int ld_base_layout_height = 0x7f07018e;

    public static final int ld_base_layout_top = 0x7f07018f;

    public static final int ld_base_one_level_text_size = 0x7f070190;

    public static final int ld_base_one_level_text_size_sp = 0x7f070191;

    public static final int ld_base_padding = 0x7f070192;

    public static final int ld_base_right_img = 0x7f070193;

    public static final int ld_base_title_size = 0x7f070194;

    public static final int ld_base_title_size_sp = 0x7f070195;

    public static final int ld_base_two_level_text_size = 0x7f070196;

    public static final int ld_base_two_level_text_size_sp = 0x7f070197;

    public static final int ld_base_user_center_icon = 0x7f070198;

    public static final int ld_base_user_center_item_title = 0x7f070199;

    public static final int ld_dp_1 = 0x7f07019a;

    public static final int ld_dp_10 = 0x7f07019b;

    public static final int ld_dp_11 = 0x7f07019c;

    public static final int ld_dp_110 = 0x7f07019d;

    public static final int ld_dp_12 = 0x7f07019e;

    public static final int ld_dp_13 = 0x7f07019f;

    public static final int ld_dp_14 = 0x7f0701a0;

    public static final int ld_dp_15 = 0x7f0701a1;

    public static final int ld_dp_16 = 0x7f0701a2;

    public static final int ld_dp_17 = 0x7f0701a3;

    public static final int ld_dp_18 = 0x7f0701a4;

    public static final int ld_dp_180 = 0x7f0701a5;

    public static final int ld_dp_19 = 0x7f0701a6;

    public static final int ld_dp_2 = 0x7f0701a7;

    public static final int ld_dp_20 = 0x7f0701a8;

    public static final int ld_dp_21 = 0x7f0701a9;

    public static final int ld_dp_22 = 0x7f0701aa;

    public static final int ld_dp_23 = 0x7f0701ab;

    public static final int ld_dp_24 = 0x7f0701ac;

    public static final int ld_dp_240 = 0x7f0701ad;

    public static final int ld_dp_25 = 0x7f0701ae;

    public static final int ld_dp_26 = 0x7f0701af;

    public static final int ld_dp_27 = 0x7f0701b0;

    public static final int ld_dp_28 = 0x7f0701b1;

    public static final int ld_dp_29 = 0x7f0701b2;

    public static final int ld_dp_2_5 = 0x7f0701b3;

    public static final int ld_dp_3 = 0x7f0701b4;

    public static final int ld_dp_30 = 0x7f0701b5;

    public static final int ld_dp_31 = 0x7f0701b6;

    public static final int ld_dp_32 = 0x7f0701b7;

    public static final int ld_dp_33 = 0x7f0701b8;

    public static final int ld_dp_34 = 0x7f0701b9;

    public static final int ld_dp_35 = 0x7f0701ba;

    public static final int ld_dp_36 = 0x7f0701bb;

    public static final int ld_dp_360 = 0x7f0701bc;

    public static final int ld_dp_37 = 0x7f0701bd;

    public static final int ld_dp_38 = 0x7f0701be;

    public static final int ld_dp_39 = 0x7f0701bf;

    public static final int ld_dp_4 = 0x7f0701c0;

    public static final int ld_dp_40 = 0x7f0701c1;

    public static final int ld_dp_400 = 0x7f0701c2;

    public static final int ld_dp_41 = 0x7f0701c3;

    public static final int ld_dp_42 = 0x7f0701c4;

    public static final int ld_dp_43 = 0x7f0701c5;

    public static final int ld_dp_44 = 0x7f0701c6;

    public static final int ld_dp_45 = 0x7f0701c7;

    public static final int ld_dp_46 = 0x7f0701c8;

    public static final int ld_dp_47 = 0x7f0701c9;

    public static final int ld_dp_48 = 0x7f0701ca;

    public static final int ld_dp_49 = 0x7f0701cb;

    public static final int ld_dp_5 = 0x7f0701cc;

    public static final int ld_dp_50 = 0x7f0701cd;

    public static final int ld_dp_6 = 0x7f0701cf;

    public static final int ld_dp_60 = 0x7f0701d0;

    public static final int ld_dp_65 = 0x7f0701d1;

    public static final int ld_dp_6_5 = 0x7f0701d2;

    public static final int ld_dp_7 = 0x7f0701d3;

    public static final int ld_dp_70 = 0x7f0701d4;

    public static final int ld_dp_75 = 0x7f0701d5;

    public static final int ld_dp_8 = 0x7f0701d6;

    public static final int ld_dp_80 = 0x7f0701d7;

    public static final int ld_dp_85 = 0x7f0701d8;

    public static final int ld_dp_9 = 0x7f0701d9;

    public static final int ld_sp_10 = 0x7f0701da;

    public static final int ld_sp_11 = 0x7f0701db;

    public static final int ld_sp_12 = 0x7f0701dc;

    public static final int ld_sp_13 = 0x7f0701dd;

    public static final int ld_sp_14 = 0x7f0701de;

    public static final int ld_sp_15 = 0x7f0701df;

    public static final int ld_sp_16 = 0x7f0701e0;

    public static final int ld_sp_17 = 0x7f0701e1;

    public static final int ld_sp_18 = 0x7f0701e2;

    public static final int ld_sp_19 = 0x7f0701e3;

    public static final int ld_sp_20 = 0x7f0701e4;

    public static final int ld_sp_7 = 0x7f0701e5;

    public static final int ld_sp_8 = 0x7f0701e6;

    public static final int ld_sp_9 = 0x7f0701e7;

    public static final int ld_user_center_menu_layout_padding = 0x7f0701e8;

    public static final int login_account_frame_height = 0x7f0701e9;

    public static final int login_account_frame_margin_bottom = 0x7f0701ea;

    public static final int login_account_frame_margin_left = 0x7f0701eb;

    public static final int login_account_frame_margin_right = 0x7f0701ec;

    public static final int login_account_frame_margin_top = 0x7f0701ed;

    public static final int login_account_frame_weight = 0x7f0701ee;

    public static final int login_account_register_height = 0x7f0701ef;
  }

  public static final class id {
    private id() {}

    public static final int close_image = 0x7f0b0103;

    public static final int countdown_text = 0x7f0b012c;

    public static final int duplicate_payment_hint_tv = 0x7f0b0173;

    public static final int expired_layout = 0x7f0b01a0;

    public static final int kkk_loading_img = 0x7f0b02a7;

    public static final int kkk_loading_message = 0x7f0b02a8;

    public static final int qrcode_image = 0x7f0b0456;

    public static final int qrcode_layout = 0x7f0b0457;

    public static final int refresh_qrcode_button = 0x7f0b0488;

    public static final int webview_layout = 0x7f0b082d;
  }

  public static final class layout {
    private layout() {}

    public static final int ld_activity_charge = 0x7f0e00d6;

    public static final int ld_charge_loading = 0x7f0e00da;

    public static final int ld_sdk_pay_scan_qrcode_layout = 0x7f0e00e5;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f130063;
  }

  public static final class style {
    private style() {}

    public static final int KKKDialog = 0x7f14010c;

    public static final int charge_info_layout = 0x7f140302;

    public static final int charge_info_port_layout = 0x7f140303;

    public static final int charge_info_title = 0x7f140304;

    public static final int default_TextView = 0x7f140305;

    public static final int kkk_gift_dialog = 0x7f140308;
  }
}
