package com.ld.commonlib.constants;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 6, 0}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\t\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\r"}, d2 = {"Lcom/ld/commonlib/constants/BusKey;", "", "()V", "GAME_COMMENT_DETAILS", "", "IM_ALREADY_INIT", "IM_INIT", "RENEW_FINISH", "SO_IM", "SO_IM_PUSH_PROVIDER", "YUN_CHANGE_PAGE", "YUN_INSTALL_APK", "YUN_INSTALL_APK_REFRESH", "module_base_release"}, xi = 48)
public final class BusKey {
    public static final String GAME_COMMENT_DETAILS = "GAME_COMMENT_DETAILS";
    public static final String IM_ALREADY_INIT = "IM_ALREADY_INIT";
    public static final String IM_INIT = "INIT_IM";
    public static final BusKey INSTANCE = new BusKey();
    public static final String RENEW_FINISH = "RENEW_FINISH";
    public static final String SO_IM = "SO_IM";
    public static final String SO_IM_PUSH_PROVIDER = "SO_IM_PUSH_PROVIDER";
    public static final String YUN_CHANGE_PAGE = "YUN_CHANGE_PAGE";
    public static final String YUN_INSTALL_APK = "YUN_INSTALL_APK";
    public static final String YUN_INSTALL_APK_REFRESH = "YUN_INSTALL_APK_REFRESH";

    private BusKey() {
    }
}
