package com.pridarix.client.photo;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.pridarix.client.base.application.EsApplication;

/**
 * Builds a text with sized and coloured ranges. Each range applies at once to the text built so
 * far, so a range may cover text appended before it, not after.
 */
public class SpannableBuilder {

    private final SpannableStringBuilder text;

    private SpannableBuilder(String text) {
        this.text = new SpannableStringBuilder(text);
    }

    public static SpannableBuilder of(String text) {
        return new SpannableBuilder(text);
    }

    public SpannableBuilder append(String more) {
        text.append(more);
        return this;
    }

    /**
     * @param dip whether size is in dip rather than pixels
     */
    public SpannableBuilder setSize(int start, int end, int size, boolean dip) {
        text.setSpan(new AbsoluteSizeSpan(size, dip), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * @param isResource whether color is a color resource id rather than a color value
     */
    public SpannableBuilder setColor(int start, int end, int color, boolean isResource) {
        int value = isResource ? ContextCompat.getColor(EsApplication.getAppContext(), color) : color;
        text.setSpan(new ForegroundColorSpan(value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public Spannable getSpannable() {
        return text;
    }
}
