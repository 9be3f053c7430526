package com.dalnevan.Face.stickerview;

public class CommonUtils {

    private static String TAG = "CommonUtils";
    private static final int KEY_PREVENT_TS = -20000;
    private static int lastClickViewId;
    private static long lastClickTime;

    // ASCII characters count as half a unit, all others as one; the total is rounded.
    public static long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int code = c.charAt(i);
            // Only codes 1 to 126 count half, so NUL and DEL count a full unit.
            if (code > 0 && code < 127) {
                len += 0.5;
            } else {
                len += 1;
            }
        }
        // Example: "abc" totals 1.5, which rounds up to 2.
        return Math.round(len);
    }
}
