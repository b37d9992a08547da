package com.ld.game.view;

import kotlin.Metadata;

@Metadata(k = 2, mv = {1, 6, 0}, d1 = "\0\n\n\0\n\u0002\u0010\b\n\u0002\b\u0002\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0003", d2 = {"EXTRA_NUM",
        "", "SIDE_NUM", "module_game_release"}, xi = 48)
public final class MVP2AdapterKt {
    public static final int SIDE_NUM = 2;
    public static final int EXTRA_NUM = 4;
}
