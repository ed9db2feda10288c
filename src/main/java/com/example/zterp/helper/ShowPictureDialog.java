/*
 * Shows one picture full screen in a dialog, taken from an in-memory bitmap when one is given and
 * otherwise from a file URL. Tapping the picture closes the dialog. A long press opens a small
 * popup whose save entry writes the same bitmap or URL to the album through ImageUtils. The
 * constructor only stores the sources; all window and view setup happens in onCreate when the
 * dialog is first shown.
 */
package com.example.zterp.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * 点击显示全屏图片对话框
 */

public class ShowPictureDialog extends AlertDialog {

    private String mFileUrl;
    /**
     * Also cast to Activity for the popup and the album save, so the dialog must be built with an
     * Activity context.
     */
    private Context mContext;
    /**
     * When non-null, this is used instead of mFileUrl for both display and saving.
     */
    private Bitmap mLocalBitmap;

    public ShowPictureDialog(@NonNull Context context, Bitmap bitmap, String fileUrl) {
        super(context, R.style.dialogstyle);
        mLocalBitmap = bitmap;
        mContext = context;
        mFileUrl = fileUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_share_picture);
        Window dialogWindow = getWindow();
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        // The full-screen flag hides the status bar while the dialog is up. The layout fills both
        // dimensions, and the width is then pinned to the display width in pixels.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm1 = mContext.getResources().getDisplayMetrics();
        lp.width = dm1.widthPixels;// 设置宽度
        dialogWindow.setAttributes(lp);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);//设置触摸其他区域是否消失
        //展示大图片
        LinearLayout showSharePicture_linear_layout = findViewById(R.id.showSharePicture_linear_layout);
        PhotoView showSharePicture_show_image = findViewById(R.id.showSharePicture_show_image);
        // A bitmap loads through this class's Glide setup; a URL goes through
        // CommonUtils.setBigPicture.
        if (mLocalBitmap != null) {
            setBigPicture(mLocalBitmap, showSharePicture_show_image);
        } else {
            CommonUtils.newInstance().setBigPicture(mFileUrl, showSharePicture_show_image);
        }
        showSharePicture_show_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        showSharePicture_show_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Inflated only for measuring: measure(0, 0) passes UNSPECIFIED specs, so
                // popupWidth is the layout's natural width. MyPopupWindow inflates its own copy
                // from the same layout id.
                View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_picture_save_hint, null);
                popupView.measure(0, 0);
                int popupWidth = popupView.getMeasuredWidth();
                int navigationBarHeight = CommonUtils.newInstance().getNavigationBarHeight(mContext);
                // Right-aligns the popup. Example: a 1080-pixel-wide display and a 300-pixel popup
                // give PopupX 780. navigationBarHeight is passed to MyPopupWindow alongside it.
                int PopupX = dm1.widthPixels - popupWidth;
                MyPopupWindow.setTopPopupWindow((Activity) mContext, showSharePicture_linear_layout, PopupX, navigationBarHeight, R.layout.popup_picture_save_hint, 0, new MyPopupWindow.OnViewListener() {
                    @Override
                    public void viewListener(View popupView, PopupWindow popupWindow) {
                        TextView popupSaveHint_save_text = popupView.findViewById(R.id.popupSaveHint_save_text);
                        popupSaveHint_save_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saves from the same source that was displayed, so the bitmap
                                // wins over the URL here too.
                                if (mLocalBitmap != null) {
                                    ImageUtils.addBitmapToAlbum((Activity) mContext, mLocalBitmap);
                                } else {
                                    ImageUtils.addUrlToAlbum((Activity) mContext, mFileUrl);
                                }
                                popupWindow.dismiss();
                            }
                        });
                    }
                });
                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });
    }

    //设置图片流
    public void setBigPicture(Bitmap bitmap, ImageView imageView) {
        // Keeps the bitmap's own size (SIZE_ORIGINAL, no downscaling) and prefers RGB_565. That
        // format uses 2 bytes per pixel instead of 4 for ARGB_8888, so a 1000×1000 image needs
        // about 2 MB rather than 4 MB. Glide is bound to the application context, not to the
        // dialog.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//图片缓存
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)//格式
                .placeholder(R.drawable.dynamic_big_placeholder)//占位符
                .error(R.drawable.dynamic_big_placeholder);//异常是显示的图片
        Glide.with(MyApplication.getContext())
                .setDefaultRequestOptions(requestOptions)
                .load(bitmap)
                .into(imageView);
    }
}
