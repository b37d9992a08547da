/*
 * Builds a SpannableStringBuilder one segment at a time. create starts a Builder holding the first
 * segment, and the setters record styles pending for that segment. append, build or into flush it:
 * they append the segment to the buffer, add one span per pending style over just that range, and
 * then reset those styles. Each style therefore covers only the segment it was set after, and a
 * chain must end with build or into, or its last segment is never added. The application context
 * sits in a static field shared by every builder and is used only for image spans.
 */
package com.ld.lib_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * 富文本（Spannable）构建工具
 */
public class StyledText {
    /**
     * Shared by all builders; each create call overwrites it, so an older builder uses the newest
     * context for its image spans.
     */
    private static Context appContext;

    public static Builder create(Context context, CharSequence text) {
        // Stores the application context rather than the passed one; a null context stays null.
        appContext = context != null ? context.getApplicationContext() : context;
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Sentinel for "no color set", so this exact color value can never be applied as a
         * foreground, background or quote color.
         */
        private int unsetColor = 0x12000000;
        private CharSequence text;
        /**
         * Flags used for most spans; they are reset to SPAN_EXCLUSIVE_EXCLUSIVE after each flush,
         * so setSpanFlags affects one segment only.
         */
        private int spanFlags;
        private int foregroundColor;
        private int backgroundColor;
        private int quoteColor;
        private boolean hasLeadingMargin;
        private int leadingMarginFirst;
        private int leadingMarginRest;
        private boolean hasBullet;
        private int bulletGapWidth;
        private int bulletColor;
        /**
         * −1 marks relativeSize and scaleX as unset, so a proportion of exactly −1 cannot be
         * applied.
         */
        private float relativeSize;
        private float scaleX;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        /**
         * bold, italic and boldItalic are separate flags; setting several adds several StyleSpans
         * over the same range.
         */
        private boolean boldItalic;
        private String typeface;
        private Layout.Alignment alignment;
        /**
         * At a flush only one image source is used, in the order bitmap, drawable, uri, resource
         * id. Any other source flags stay set and carry over to the next segment.
         */
        private boolean hasImageResource;
        private boolean hasDrawable;
        private boolean hasBitmap;
        private boolean hasUri;
        private Drawable drawable;
        private int imageResId;
        private Bitmap bitmap;
        private Uri uri;
        private ClickableSpan clickableSpan;
        private String url;
        private boolean hasBlur;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;

        /**
         * Holds every flushed segment; build returns this same instance.
         */
        private SpannableStringBuilder ssb;

        private Builder(CharSequence text) {
            this.text = text;
            this.spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = unsetColor;
            this.backgroundColor = unsetColor;
            this.quoteColor = unsetColor;
            this.relativeSize = -1;
            this.scaleX = -1;
            // The text given to create stays pending until the first flush.
            this.ssb = new SpannableStringBuilder();    // prepare string builder for text appending
        }

        public Builder setSpanFlags(int flag) {
            spanFlags = flag;
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setQuoteColor(int color) {
            quoteColor = color;
            return this;
        }

        public Builder setLeadingMargin(int first, int rest) {
            hasLeadingMargin = true;
            leadingMarginFirst = first;
            leadingMarginRest = rest;
            return this;
        }

        public Builder setBullet(int gapWidth, int color) {
            hasBullet = true;
            bulletGapWidth = gapWidth;
            bulletColor = color;
            return this;
        }

        public Builder setRelativeSize(float proportion) {
            relativeSize = proportion;
            return this;
        }

        public Builder setScaleX(float proportion) {
            scaleX = proportion;
            return this;
        }

        public Builder setStrikethrough() {
            strikethrough = true;
            return this;
        }

        public Builder setUnderline() {
            underline = true;
            return this;
        }

        public Builder setSuperscript() {
            superscript = true;
            return this;
        }

        public Builder setSubscript() {
            subscript = true;
            return this;
        }

        public Builder setBold() {
            bold = true;
            return this;
        }

        public Builder setItalic() {
            italic = true;
            return this;
        }

        public Builder setBoldItalic() {
            boldItalic = true;
            return this;
        }

        public Builder setTypeface(String typefaceName) {
            typeface = typefaceName;
            return this;
        }

        public Builder setAlignment(Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            hasBitmap = true;
            this.bitmap = bitmap;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            hasDrawable = true;
            this.drawable = drawable;
            return this;
        }

        public Builder setUri(Uri uri) {
            hasUri = true;
            this.uri = uri;
            return this;
        }

        public Builder setImageResource(int resourceId) {
            hasImageResource = true;
            this.imageResId = resourceId;
            return this;
        }

        public Builder setClickableSpan(ClickableSpan ClickableSpan) {
            this.clickableSpan = ClickableSpan;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setBlur(float radius, BlurMaskFilter.Blur style) {
            hasBlur = true;
            blurRadius = radius;
            blurStyle = style;
            return this;
        }

        /**
         * Flushes the current segment with its styles and makes the new text pending. Setters
         * called after this style the new text, e.g. create(c, "A: ").append("5").setBold() bolds
         * only "5".
         */
        public Builder append(CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * The pending text is kept after a flush, so calling build or into again appends the last
         * segment a second time.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return ssb;
        }

        // applies the pending spans and shows the result in the given view
        public void into(TextView textView) {
            // Flushes even when the view is null, so the buffer still grows.
            applySpans();
            if (textView != null) {
                textView.setText(ssb);
            }
        }

        private void applySpans() {
            // from and to bracket only the newly appended segment, so no span reaches earlier
            // segments.
            int from = ssb.length();
            ssb.append(text);
            int to = ssb.length();
            if (foregroundColor != unsetColor) {
                ssb.setSpan(new ForegroundColorSpan(foregroundColor), from, to, spanFlags);
                foregroundColor = unsetColor;
            }

            if (backgroundColor != unsetColor) {
                ssb.setSpan(new BackgroundColorSpan(backgroundColor), from, to, spanFlags);
                backgroundColor = unsetColor;
            }

            if (hasLeadingMargin) {
                ssb.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), from, to,
                        spanFlags);
                hasLeadingMargin = false;
            }

            if (quoteColor != unsetColor) {
                // Quote and bullet spans are set with flag 0 and ignore setSpanFlags.
                ssb.setSpan(new QuoteSpan(quoteColor), from, to, 0);
                quoteColor = unsetColor;
            }

            if (hasBullet) {
                ssb.setSpan(new BulletSpan(bulletGapWidth, bulletColor), from, to, 0);
                hasBullet = false;
            }

            if (relativeSize != -1) {
                ssb.setSpan(new RelativeSizeSpan(relativeSize), from, to, spanFlags);
                relativeSize = -1;
            }

            if (scaleX != -1) {
                ssb.setSpan(new ScaleXSpan(scaleX), from, to, spanFlags);
                scaleX = -1;
            }

            if (strikethrough) {
                ssb.setSpan(new StrikethroughSpan(), from, to, spanFlags);
                strikethrough = false;
            }

            if (underline) {
                ssb.setSpan(new UnderlineSpan(), from, to, spanFlags);
                underline = false;
            }

            if (superscript) {
                ssb.setSpan(new SuperscriptSpan(), from, to, spanFlags);
                superscript = false;
            }

            if (subscript) {
                ssb.setSpan(new SubscriptSpan(), from, to, spanFlags);
                subscript = false;
            }

            if (bold) {
                ssb.setSpan(new StyleSpan(Typeface.BOLD), from, to, spanFlags);
                bold = false;
            }

            if (italic) {
                ssb.setSpan(new StyleSpan(Typeface.ITALIC), from, to, spanFlags);
                italic = false;
            }

            if (boldItalic) {
                ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), from, to, spanFlags);
                boldItalic = false;
            }

            if (typeface != null) {
                ssb.setSpan(new TypefaceSpan(typeface), from, to, spanFlags);
                typeface = null;
            }

            if (alignment != null) {
                ssb.setSpan(new AlignmentSpan.Standard(alignment), from, to, spanFlags);
                alignment = null;
            }

            // A segment gets at most one ImageSpan, which is drawn in place of that segment's
            // characters.
            if (hasBitmap || hasDrawable || hasUri || hasImageResource) {
                if (hasBitmap) {
                    ssb.setSpan(new ImageSpan(appContext, bitmap), from, to, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    ssb.setSpan(new ImageSpan(drawable), from, to, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    ssb.setSpan(new ImageSpan(appContext, uri), from, to, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    ssb.setSpan(new ImageSpan(appContext, imageResId), from, to, spanFlags);
                    imageResId = 0;
                    hasImageResource = false;
                }
            }

            // The caller's ClickableSpan object itself is attached.
            if (clickableSpan != null) {
                ssb.setSpan(clickableSpan, from, to, spanFlags);
                clickableSpan = null;
            }

            if (url != null) {
                ssb.setSpan(new URLSpan(url), from, to, spanFlags);
                url = null;
            }

            if (hasBlur) {
                ssb.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), from, to, spanFlags);
                hasBlur = false;
            }

            // Restores the default flags last, after every span for this segment has used the
            // chosen ones.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

        }

    }
}
