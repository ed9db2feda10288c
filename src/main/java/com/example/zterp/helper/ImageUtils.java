package com.example.zterp.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

/**
 * Pictures made from views and pictures saved to the phone's album.
 */
public class ImageUtils {

    /**
     * Draws a view into a bitmap. A view that was only inflated (never shown) is first laid out at
     * the screen's width and its own height, so the share pictures built off screen come out
     * whole.
     */
    public static Bitmap loadBitmapFromView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap to the album and says whether it worked.
     */
    public static void addBitmapToAlbum(Activity activity, Bitmap bitmap) {
        try {
            DownloadSaveImg.addBitmapToAlbum(activity, bitmap);
            ToastUtil.showShort(bitmap != null ? "图片保存成功！" : "图片保存失败！");
        } catch (Exception e) {
            LogUtil.getInstance().e("保存图片失败=" + e);
            ToastUtil.showShort("图片保存失败！");
        }
    }

    /**
     * Downloads the picture at the server path (or full URL) and saves it to the album; the
     * result is shown when the download ends.
     */
    public static void addUrlToAlbum(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort("图片地址不存在");
            return;
        }
        DownloadSaveImg.donwloadImg(activity, url);
    }
}
