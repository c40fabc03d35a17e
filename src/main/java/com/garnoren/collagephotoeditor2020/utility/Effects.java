/*
 * Applies each effect as a colour filter on the ImageView, leaving the bitmap untouched. Each call
 * replaces the previous filter, so effects never stack. Three helpers build the filter: a
 * saturation level, a per-channel scale, or a raw 4x5 matrix. The raw matrix is 20 values in rows
 * for red, green, blue and alpha. Each row multiplies R, G, B and A and adds an offset on the 0 to
 * 255 scale. Results are clamped to 0 to 255.
 */
package com.garnoren.collagephotoeditor2020.utility;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The photo effects of ActivityEffect and its thumbnails: each applyEffectN gives the view a colour
 * filter of its own, and applyEffectNone clears it.
 */
public class Effects {

    public static void applyEffectNone(ImageView imageView) {
        imageView.clearColorFilter();
    }

    /** Black and white. */
    public static void applyEffect1(ImageView imageView) {
        // Saturation 0 sets all three channels to the same weighted grey, so hue is lost and
        // brightness kept.
        saturation(imageView, 0f);
    }

    /** Sepia. */
    public static void applyEffect2(ImageView imageView) {
        matrix(imageView, 0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Negative. */
    public static void applyEffect4(ImageView imageView) {
        // Each channel becomes 255 minus itself: red 200 becomes 55 and black becomes white.
        matrix(imageView, -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0);
    }

    /** Vivid. */
    public static void applyEffect5(ImageView imageView) {
        // 1 would leave colours unchanged; 2 pushes every colour twice as far from its grey.
        saturation(imageView, 2f);
    }

    /** Warm. */
    public static void applyEffect6(ImageView imageView) {
        // Red 200 becomes 240 and blue 200 becomes 160, while green stays at 200.
        scale(imageView, 1.2f, 1f, 0.8f);
    }

    /** Cool. */
    public static void applyEffect7(ImageView imageView) {
        scale(imageView, 0.8f, 1f, 1.2f);
    }

    /** Faded. */
    public static void applyEffect9(ImageView imageView) {
        saturation(imageView, 0.4f);
    }

    /** Bright. */
    public static void applyEffect10(ImageView imageView) {
        // 100 becomes 130, but 200 gives 260, which is clamped to 255, so light areas turn flat
        // white.
        scale(imageView, 1.3f, 1.3f, 1.3f);
    }

    /** Dark. */
    public static void applyEffect12(ImageView imageView) {
        scale(imageView, 0.6f, 0.6f, 0.6f);
    }

    /** Red. */
    public static void applyEffect14(ImageView imageView) {
        scale(imageView, 1.2f, 0.5f, 0.5f);
    }

    /** Green. */
    public static void applyEffect15(ImageView imageView) {
        scale(imageView, 0.5f, 1.2f, 0.5f);
    }

    /** Blue. */
    public static void applyEffect16(ImageView imageView) {
        scale(imageView, 0.5f, 0.5f, 1.3f);
    }

    /** Channels turned: red from green, green from blue, blue from red. */
    public static void applyEffect17(ImageView imageView) {
        // Row one takes G, row two takes B and row three takes R, so a pure red pixel (255, 0, 0)
        // becomes (0, 0, 255).
        matrix(imageView, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Purple. */
    public static void applyEffect18(ImageView imageView) {
        scale(imageView, 1.1f, 0.6f, 1.2f);
    }

    /** High contrast. */
    public static void applyEffect19(ImageView imageView) {
        // Each channel is 1.6 times itself minus 80: 100 gives 80, 200 gives 240, and 50 gives 0
        // after clamping.
        matrix(imageView, 1.6f, 0, 0, 0, -80, 0, 1.6f, 0, 0, -80, 0, 0, 1.6f, 0, -80, 0, 0, 0, 1, 0);
    }

    /** Vintage: sepia, lightened. */
    public static void applyEffect20(ImageView imageView) {
        // The offsets turn black into (40, 30, 10), a brown tint in the shadows, while white
        // passes 255 and is clamped.
        matrix(imageView, 0.35f, 0.6f, 0.15f, 0, 40, 0.3f, 0.55f, 0.15f, 0, 30,
                0.25f, 0.45f, 0.1f, 0, 10, 0, 0, 0, 1, 0);
    }

    /** Black and white, high contrast. */
    public static void applyEffect21(ImageView imageView) {
        // All three rows match, so the output is grey; mid-grey 128 gives about 118 and white
        // clamps to 255.
        matrix(imageView, 0.5f, 1f, 0.2f, 0, -100, 0.5f, 1f, 0.2f, 0, -100,
                0.5f, 1f, 0.2f, 0, -100, 0, 0, 0, 1, 0);
    }

    /** Red and blue swapped. */
    public static void applyEffect22(ImageView imageView) {
        // Green is kept, so (255, 0, 0) becomes (0, 0, 255).
        matrix(imageView, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    private static void saturation(ImageView imageView, float saturation) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    private static void scale(ImageView imageView, float red, float green, float blue) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Alpha scale 1 keeps transparency unchanged.
        colorMatrix.setScale(red, green, blue, 1f);
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    private static void matrix(ImageView imageView, float... values) {
        // values has to hold the 20 matrix entries in row order.
        imageView.setColorFilter(new ColorMatrixColorFilter(values));
    }
}
