package com.ld.game.widget.draggrally.core;

import com.ld.gamemodel.R;

import kotlin.Metadata;

@Metadata(k = 2, mv = {1, 6, 0}, d1 = "\0\b\n\0\n\u0002\u0010\b\n\0\"\u000e\u0010\0\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0002", d2 = {"i",
        "", "module_game_release"}, xi = 48)
public final class DraggableImageViewKt {
    private static final int i = R.id.mDraggableImageViewPhotoView;
}
