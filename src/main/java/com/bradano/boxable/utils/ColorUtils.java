package com.bradano.boxable.utils;

import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;

public final class ColorUtils {

    /**
     * A packed ARGB colour int (as android.graphics.Color uses) as an RGB PDColor; alpha is dropped.
     */
    public static PDColor getColor(int colorInt) {
        float[] rgb = {(colorInt >> 16 & 0xFF) / 255f, (colorInt >> 8 & 0xFF) / 255f, (colorInt & 0xFF) / 255f};
        return new PDColor(rgb, PDDeviceRGB.INSTANCE);
    }
}
