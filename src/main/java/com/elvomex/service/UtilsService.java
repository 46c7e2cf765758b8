/*
 * Static shortcuts to the shared CheckCode and to CustomToast. getCodeBitmap draws a new code,
 * which getCodeStr returns from then on.
 */
package com.elvomex.service;

import android.content.Context;
import android.graphics.Bitmap;

public class UtilsService {

    /**
     * 获取最近一次绘制的验证码
     */
    public static String getCodeStr() {
        return CheckCode.getInstance().getCode();
    }

    public static Bitmap getCodeBitmap() {
        return CheckCode.getInstance().createBitmap();
    }

    public static void showToast(Context context, String text, long duration) {
        new CustomToast(context).show(text, (int) duration);
    }
}
