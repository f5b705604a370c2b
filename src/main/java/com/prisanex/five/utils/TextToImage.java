package com.prisanex.five.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

public class TextToImage {

    /**
     * A width x height bitmap with the text centred on one line in the typeface and colour; empty text
     * gives a blank bitmap.
     */
    public static Bitmap getNewBitMap(String text, int height, int width, Typeface typeface, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (TextUtils.isEmpty(text)) {
            return bitmap;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(width * 0.9f / Math.max(text.length(), 4));
        float baseline = height / 2f - (paint.ascent() + paint.descent()) / 2;
        new Canvas(bitmap).drawText(text, width / 2f, baseline, paint);
        return bitmap;
    }
}
