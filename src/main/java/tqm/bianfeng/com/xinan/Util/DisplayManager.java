/*
 * Copies the screen's pixel width, height and density from the context's resources into static
 * fields readable anywhere; all three stay zero until initialize runs.
 */
package tqm.bianfeng.com.xinan.Util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 记录屏幕尺寸，在setContentView之前调用initialize
 */
public class DisplayManager {

    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    /**
     * Calling initialize again overwrites all three fields with the current metrics.
     */
    public static void initialize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }
}
