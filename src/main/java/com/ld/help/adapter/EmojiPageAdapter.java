/*
 * Splits the emoji list into ViewPager pages of 23 emojis each. Every page is a new RecyclerView
 * with an 8-column grid and its own EmojiGridAdapter over that page's slice. Clicks from all pages
 * funnel into one listener. With the delete cell added, a full page has 24 cells, which is three
 * rows of eight.
 */
package com.ld.help.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmojiPageAdapter extends PagerAdapter {
    private List<String> emojis;
    private EmojiGridAdapter.OnEmojiClickListener emojiClickListener;

    public void setOnEmojiClickListener(EmojiGridAdapter.OnEmojiClickListener listener) {
        emojiClickListener = listener;
    }

    public EmojiPageAdapter(List<String> emojis) {
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        if (emojis == null) {
            return 0;
        }
        // Rounds up so a partial last page still counts. For example, 50 emojis give ceil(50/23f)
        // = 3 pages of 23, 23 and 4.
        return (int) Math.ceil(emojis.size() / 23f);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView pageView = new RecyclerView(container.getContext());
        int from = position * 23;
        // Clamps the end of the last page to the list size. For example, 50 emojis at position 2
        // give from 46 to 50.
        int to = (position + 1) * 23 > emojis.size() ? emojis.size() : (position + 1) * 23;
        // subList is a view over the full list, not a copy, per the List contract.
        List<String> pageEmojis = emojis.subList(from, to);
        EmojiGridAdapter gridAdapter = new EmojiGridAdapter(pageEmojis);
        // Routing through dispatchEmojiClick reads the field at click time, so a listener set
        // after pages exist still receives clicks.
        gridAdapter.setOnEmojiClickListener((emoji, type) -> {
            dispatchEmojiClick(emoji, type);
        });
        pageView.setAdapter(gridAdapter);
        // Eight columns with vertical scrolling switched off keep each page a fixed grid, leaving
        // swipes to the pager.
        pageView.setLayoutManager(new GridLayoutManager(container.getContext(), 8) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        container.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return pageView;

    }

    private void dispatchEmojiClick(String emoji, int type) {
        if (emojiClickListener != null) {
            emojiClickListener.onEmojiClick(emoji, type);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the RecyclerView that instantiateItem added, so removing it undoes that
        // step.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so plain identity is enough
        // here.
        return view == object;
    }
}
