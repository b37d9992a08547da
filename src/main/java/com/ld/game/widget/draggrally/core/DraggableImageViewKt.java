package com.ld.game.widget.draggrally.core;

import com.ld.gamemodel.R;

import kotlin.ac_2;

@ac_2(a = 2, b = {1, 6, 0}, d = "\0\b\n\0\n\u0002\u0010\b\n\0\"\u000e\u0010\0\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0002", e = {"i",
        "", "module_game_release"}, h = 48)
public final class DraggableImageViewKt {
    private static final int i = R.id.mDraggableImageViewPhotoView;
}
