/*
 * Shows one page of emoji strings as grid cells, followed by one extra delete cell. getItemCount
 * adds one to the list size, and getItemViewType marks the position equal to the size as the
 * delete cell. onCreateViewHolder builds either an inflated emoji holder or a plain delete image.
 * Both holder types report clicks to a single listener, as TYPE_EMOJI with the emoji string or
 * TYPE_DELETE with null.
 */
package com.ld.help.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.help.R;

import java.util.List;

public class EmojiGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keeps the list passed to the constructor; counts and bindings read it directly on every
     * call.
     */
    private List<String> emojis;
    public static final int TYPE_EMOJI = 1;
    public static final int TYPE_DELETE = 2;
    /**
     * Handed to holders when they are created, so it must be set before the grid first creates
     * views. Holders made earlier keep the old listener.
     */
    private OnEmojiClickListener emojiClickListener;

    public EmojiGridAdapter(List<String> emojis) {
        this.emojis = emojis;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == TYPE_EMOJI) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emoji, viewGroup, false);
            return new EmojiViewHolder(view, emojiClickListener);
        } else {
            // The delete cell is built in code with a fixed icon rather than inflated from a
            // layout.
            ImageView imageView = new ImageView(viewGroup.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.ic_delete_emoji);
            return new DeleteViewHolder(imageView, emojiClickListener);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Delete holders need no binding because their image is set once at creation.
        if (getItemViewType(position) == TYPE_EMOJI) {
            EmojiViewHolder emojiHolder = (EmojiViewHolder) viewHolder;
            emojiHolder.bind(emojis, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 23 emojis give 24 items, the last being the delete cell; a null list gives
        // 0.
        return emojis == null ? 0 : emojis.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Dereferences emojis; with a null list the count is 0, so positions are normally never
        // requested.
        if (position == emojis.size()) {
            return TYPE_DELETE;
        } else {
            return TYPE_EMOJI;
        }
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        emojiClickListener = listener;
    }

    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        private final TextView emojiText;

        public EmojiViewHolder(@NonNull View view, final OnEmojiClickListener listener) {
            super(view);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    onItemClick(listener, v);
                }
            });
            emojiText = view.findViewById(R.id.tv_emoji);
        }

        private void onItemClick(OnEmojiClickListener listener, View v) {
            // Uses the holder's layout position as an index into the emoji list. Only emoji
            // holders run this, and they sit below the delete position, which equals the list
            // size.
            int position = getLayoutPosition();
            String emoji = emojis.get(position);
            listener.onEmojiClick(emoji, TYPE_EMOJI);
        }

        public void bind(List<String> emojis, int position) {
            emojiText.setText(emojis.get(position));
        }
    }

    public static class DeleteViewHolder extends RecyclerView.ViewHolder {

        public DeleteViewHolder(@NonNull View view, final OnEmojiClickListener listener) {
            super(view);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    onDeleteClick(listener, v);
                }
            });
        }

        private static void onDeleteClick(OnEmojiClickListener listener,View v) {
            // Delete clicks carry a null emoji, so listeners must check the type before using the
            // string.
            listener.onEmojiClick(null, TYPE_DELETE);
        }
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji, int type);
    }
}
