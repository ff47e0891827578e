package bradano.addmedica.utils;

import android.graphics.Color;

/**
 * Key colours of the body masks (drawable/body_mask_face and body_mask_profile paint each zone
 * in its colour) and the comparison used to read them back from a touched pixel.
 */
public class ColorTool {

    public static final int COLOR_HEAD = 0xFFFF0000;
    public static final int COLOR_HEAD_PROFILE = 0xFF00FF00;
    public static final int COLOR_THORAX = 0xFF0000FF;
    public static final int COLOR_RACHIS = 0xFFFFFF00;
    public static final int COLOR_RACHIS_PROFILE = 0xFFFF00FF;
    public static final int COLOR_LEFT_SHOULDER = 0xFF00FFFF;
    public static final int COLOR_RIGHT_SHOULDER = 0xFF800000;
    public static final int COLOR_LEFT_ARM = 0xFF008000;
    public static final int COLOR_RIGHT_ARM = 0xFF000080;
    public static final int COLOR_LEFT_LEG = 0xFF808000;
    public static final int COLOR_RIGHT_LEG = 0xFF800080;

    /**
     * True when red, green and blue each differ by at most tolerance; alpha is ignored.
     */
    public static boolean matchColors(int color1, int color2, int tolerance) {
        return Math.abs(Color.red(color1) - Color.red(color2)) <= tolerance
                && Math.abs(Color.green(color1) - Color.green(color2)) <= tolerance
                && Math.abs(Color.blue(color1) - Color.blue(color2)) <= tolerance;
    }
}
