/*
 * Pages through a fixed list of PhotoView instances in a ViewPager, adding a page's view when the
 * pager asks for it and removing it when the pager discards it. Taps on any page are forwarded to
 * a single listener set with setPictureClickListener.
 */
package com.example.zterp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class BigPictureAdapter extends PagerAdapter {

    List<PhotoView> views = new ArrayList<>();

    public BigPictureAdapter(List<PhotoView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * The view itself is returned as the page key, which is why isViewFromObject compares by
     * identity. A click before a listener has been set throws a NullPointerException.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = views.get(position);
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pictureClickListener.pictureClickListener();
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }



    OnPictureClickListener pictureClickListener;

    public void setPictureClickListener(OnPictureClickListener listener) {
        this.pictureClickListener = listener;
    }

    public interface OnPictureClickListener {
        public void pictureClickListener();
    }
}
