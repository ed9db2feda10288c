/*
 * Shows a swipeable full-screen gallery of picture URLs passed in through an Intent, starting at a
 * chosen index, with a page counter and a save button. actionStart packs the URL list and start
 * index into extras. onCreate then binds the views, reads the extras in initView, builds one
 * PhotoView per URL in setData and wires listeners in setListener, in that order because
 * setListener uses the adapter that setData creates. Scrolling keeps pictureUrl and the counter in
 * step with the visible page, and the save button hands pictureUrl to DownloadSaveImg.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.BigPictureAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.DownloadSaveImg;
import com.example.zterp.helper.SlideViewPager;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BigPictureActivity extends FullActivity {

    @BindView(R.id.bigPicture_view_pager)
    SlideViewPager mViewPager;
    @BindView(R.id.bigPicture_text_page)
    TextView mTitleText;
    @BindView(R.id.bigPicture_save_image)
    ImageView mSaveImage;

    /**
     * One PhotoView per entry in pictures, in the same order, so a pager index is also an index
     * into pictures.
     */
    private List<PhotoView> views = new ArrayList<>();

    private BigPictureAdapter pictureAdapter;
    private int position;
    private List<String> pictures;
    private String pictureUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        // Unchecked cast; callers must put the list as a Serializable extra, as actionStart does,
        // because setData reads its size with no null check.
        pictures = (List<String>)getIntent().getSerializableExtra("pictures");
        position = getIntent().getIntExtra("position", 0);
    }

    private void setData() {
        for (int i = 0; i < pictures.size(); i++) {
            PhotoView photoView = new PhotoView(BigPictureActivity.this);
            CommonUtils.newInstance().setBigPicture(pictures.get(i), photoView);
            views.add(photoView);
        }
        pictureAdapter = new BigPictureAdapter(views);
        mViewPager.setAdapter(pictureAdapter);
        // The start page comes from the Intent; the counter below is 1-based, so index 0 of a
        // 5-item list shows "1/5" because position+1 is added before the string is joined.
        mViewPager.setCurrentItem(position);
        mTitleText.setText(position+1+"/"+pictures.size());

    }

    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter and pictureUrl are refreshed while the pager scrolls, with position
                // being the index of the first page on screen, and the save button reads this
                // field.
                pictureUrl = pictures.get(position);
                mTitleText.setText(position+1+"/"+pictures.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tapping a picture closes the viewer.
        pictureAdapter.setPictureClickListener(new BigPictureAdapter.OnPictureClickListener() {
            @Override
            public void pictureClickListener() {
                finish();
            }
        });

        mSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whichever URL the scroll listener last stored.
                DownloadSaveImg.donwloadImg(BigPictureActivity.this,pictureUrl);
            }
        });
    }

    /**
     * The list is cast so the Serializable overload of putExtra is used, so its runtime class must
     * be serializable.
     */
    public static void actionStart(Context context, int position, List<String> pictures) {
        Intent intent = new Intent(context, BigPictureActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("pictures", (Serializable) pictures);
        context.startActivity(intent);
    }
}
