/*
 * Draws a four-character captcha on a 100 by 40 bitmap and keeps its text in one shared instance.
 * Each createBitmap call replaces the code, so the code checked later is the one drawn by the
 * latest call.
 */
package com.elvomex.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws the captcha: each createBitmap picks a new random code and keeps it as the one to type.
 */
public class CheckCode {
    /**
     * 55 characters: the digits 2 to 9, 23 lower-case and 24 upper-case letters, so a code is one
     * of 55^4 combinations.
     */
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int LENGTH = 4;
    private static final int WIDTH = 100;
    private static final int HEIGHT = 40;

    private static CheckCode instance;

    private final Random random = new Random();
    /**
     * Holds the empty string until the first createBitmap.
     */
    private String code = "";

    public static synchronized CheckCode getInstance() {
        if (instance == null) {
            instance = new CheckCode();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(28);
        for (int i = 0; i < LENGTH; i++) {
            // Each character gets its own colour, with every channel in 0 to 149.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Characters start at x = 10, 32, 54 and 76, on a baseline at y = 30.
            canvas.drawText(String.valueOf(code.charAt(i)), 10 + i * 22, 30, paint);
        }
        return bitmap;
    }

    /**
     * The code of the image drawn last.
     */
    public String getCode() {
        return code;
    }
}
