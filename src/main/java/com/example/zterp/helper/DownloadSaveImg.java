/*
 * Downloads an image from a path, saves it to the device gallery and toasts the outcome.
 * donwloadImg starts a worker thread that copies its arguments into the static fields under the
 * class lock and runs saveFileRunnable. That runnable fetches and decodes the bitmap, passes it to
 * addBitmapToAlbum, and posts the result text to messageHandler for a toast. saveFile is a
 * separate JPEG writer that also relies on the stored context.
 */
package com.example.zterp.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

/**
 * 点击图片，下载，保存
 */

public class DownloadSaveImg {

    /**
     * These are static and shared by every call. Each worker thread sets them while it holds the
     * class lock, so calls run one at a time.
     */
    private static String filePath;
    private static Context context;

    /**
     * 下载图片的网络路径
     */
    public static void donwloadImg(Context c, String path) {
        final Context callContext = c;
        final String callPath = path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (DownloadSaveImg.class) {
                    context = callContext;
                    filePath = callPath;
                    saveFileRunnable.run();
                }
            }
        }).start();
    }

    /**
     * Result of the latest download; reset to null at the start of each run so a failed fetch is
     * not taken for the previous image.
     */
    private static Bitmap mBitmap;
    /**
     * Outcome text sent to the toast; each run overwrites it on every path before sending.
     */
    private static String mSaveMessage = "失败";
    /**
     * 下载图片并保存到相册，完成后发送消息提示结果
     */
    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            mBitmap = null;
            try {
                // An empty path skips the fetch and leaves mBitmap null, so failure is reported
                // after the short notice.
                if (!TextUtils.isEmpty(filePath)) {
                    //new一个URL对象
                    URL url = new URL(CommonUtils.fullUrl(filePath));
                    //打开链接
                    InputStream inputStream = url.openStream();
                    //从InputStream流中获取Bitmap实例
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } else {
                    ToastUtil.showShort("图片地址不存在");
                }

                if (mBitmap != null) {
                    // The cast needs the Context given to donwloadImg to be an Activity; any other
                    // Context throws here, and the generic catch turns that into the failure
                    // message.
                    addBitmapToAlbum((Activity) context, mBitmap);
                    mSaveMessage = "图片保存成功！";
                } else {
                    mSaveMessage = "图片保存失败！";
                }
            } catch (IOException e) {
                // An IOException and any other exception both set the failure text.
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            // what is 0 and obj is the result string, which handleMessage casts back to String.
            messageHandler.sendMessage(messageHandler.obtainMessage(0, mSaveMessage));
        }
    };

    /**
     * The no-argument constructor ties it to the looper of the thread that first loads this class;
     * the toast uses the static context.
     */
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 保存文件到本地
     *
     * @param bm
     * @throws IOException
     */
    public static void saveFile(Bitmap bm) throws IOException {
        // Ensures the external storage root exists, then targets DCIM/Camera with a random UUID
        // name, so repeated saves get distinct names.
        File recordFile = new File(Environment.getExternalStorageDirectory().getPath());
        if (!recordFile.exists())
            recordFile.mkdir();
        String fileName = UUID.randomUUID().toString() + ".jpg";

        String picPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        File myCaptureFile = new File(picPath);

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();

        // Asks the media scanner to index the new file; this needs the static context, which only
        // donwloadImg sets.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * 添加图片到系统相册
     *
     * @param activity
     * @param bitmap
     * @throws IOException
     */
    public static void addBitmapToAlbum(Activity activity, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            LogUtil.getInstance().e("Bitmap为null");
            return;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // 兼容Android Q和以下版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q on, the store places the file under DCIM by relative path; earlier
            // versions need the absolute file path in DATA instead.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            String picDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + System.currentTimeMillis() + ".png";
            LogUtil.getInstance().e("地址=" + picDir);
            values.put(MediaStore.Images.Media.DATA, picDir);
        }

        ContentResolver contentResolver = activity.getContentResolver();
        // A null URI from insert means no row was created, and the method returns without writing;
        // a null stream likewise writes nothing.
        Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (insert != null) {
            OutputStream outputStream = contentResolver.openOutputStream(insert);
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            }
        }
    }

}
