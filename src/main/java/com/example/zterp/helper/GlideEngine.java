/*
 * Gives PictureSelector an image loader backed by Glide, shared as one static instance. Plain,
 * folder and grid loads hand the URL straight to Glide with no sizing or placeholder. The preview
 * load fetches a bitmap, reports loading start and end to the caller's callback, and picks the
 * long-picture view or the ordinary view by the bitmap's proportions.
 */
package com.example.zterp.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture loader PictureSelector asks for (it loads none of its own): pictures through Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created once when the class loads and returned by getInstance; the class holds no other
     * fields, so one object serves every caller.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The spinner is shown before the request starts and is hidden again either in
        // onLoadFailed or once a non-null bitmap arrives.
        callback.onShowLoading();
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap resource) {
                if (resource == null) {
                    return;
                }
                callback.onHideLoading();
                // A long picture is shown in the long view, from its top, as the picker's own
                // preview shows one.
                boolean longImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // After a load, exactly one of the two views is visible, so the preview never
                // shows both.
                longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    // Center-crop as the minimum scale keeps the long picture from being zoomed
                    // out smaller than the view it fills.
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers and grid thumbnails load exactly like the plain load above.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
