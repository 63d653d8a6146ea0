/*
 * Renders a laid-out view into a new ARGB_8888 bitmap of its size; a zero width or height makes
 * createBitmap throw.
 */
package com.fentavo.basemodule.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把View绘制成图片
 */
public class SavePhoto {

    public static Bitmap getBitmapByView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
