/*
 * Static helpers that turn a Base64 string or a raw resource into a Bitmap.
 */
package com.example.zterp.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.LruCache;
import android.util.TypedValue;

public class ImageUtil {

    /**
     * 将base64转换成bitmap图片
     *
     * @param base64String
     * @return
     */
    public static Bitmap base64ToBitmap(String base64String) {
        // Invalid Base64 makes decode throw IllegalArgumentException; bytes that are not an image
        // make decodeByteArray return null.
        byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        return decodedByte;
    }

    /**
     * 加载 raw 中图片
     * @param context
     * @param id
     * @return
     */
    public static Bitmap getBitmap(Context context, int id) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        TypedValue value = new TypedValue();
        context.getResources().getValue(id, value, true);
        // Using the resource's own density as the target with scaling off keeps the bitmap at the
        // pixel size stored in the file, whatever the screen density.
        opts.inTargetDensity = value.density;
        opts.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(), id,opts);
    }

    private LruCache<String, Bitmap> mMemoryCache;

    private int cacheSize;



}
