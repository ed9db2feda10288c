package com.example.zterp.helper;

import android.content.Context;

/**
 * dp to pixel conversion for sizes given in code.
 */
public class DensityUtil {

    /**
     * Pixels for the given dp on this screen, rounded, e.g. 100 dp at density 3 gives 300 px.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
