package com.example.zterp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zterp.R;

/**
 * The title bar at the top of a screen: a back button on the left, the title in the middle and,
 * on the right, a text, a text with an image, an image or a text button, each shown once the
 * screen gives it a value. A line at the bottom parts the bar from the page.
 */
public class TopTitleView extends LinearLayout {
    private LinearLayout mTopLayout;
    private ImageView mBackImage;
    private TextView mTitleText;
    private TextView mRightTextOne;
    private TextView mRightTextImgOne;
    private ImageView mRightImageOne;
    private LinearLayout mRightLinearOne;
    private TextView mRightLinearOneText;
    private View mLineView;

    public TopTitleView(Context context) {
        this(context, null);
    }

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_top_title, this, true);
        mTopLayout = findViewById(R.id.topTitle_layout);
        mBackImage = findViewById(R.id.topTitle_back_image);
        mTitleText = findViewById(R.id.topTitle_title_text);
        mRightTextOne = findViewById(R.id.topTitle_rightTextOne_text);
        mRightTextImgOne = findViewById(R.id.topTitle_rightTextImgOne_text);
        mRightImageOne = findViewById(R.id.topTitle_rightImageOne_image);
        mRightLinearOne = findViewById(R.id.topTitle_rightLinearOne_layout);
        mRightLinearOneText = findViewById(R.id.topTitle_rightLinearOne_text);
        mLineView = findViewById(R.id.topTitle_line_view);
    }

    public void setTitleValue(String title) {
        mTitleText.setText(title);
    }

    /**
     * @param colorId a colour resource, e.g. R.color.white
     */
    public void setTitleColor(int colorId) {
        mTitleText.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * Drawables around the title, as in TextView.setCompoundDrawablesWithIntrinsicBounds.
     */
    public void setTitleDrawable(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        mTitleText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setTitleListener(OnClickListener listener) {
        mTitleText.setOnClickListener(listener);
    }

    /**
     * @param drawableId the back button's image, e.g. R.drawable.white_back on a dark page
     */
    public void setBackValue(int drawableId) {
        mBackImage.setImageResource(drawableId);
    }

    public void setBackListener(OnClickListener listener) {
        mBackImage.setOnClickListener(listener);
    }

    /**
     * @param colorId a colour resource for the whole bar, e.g. R.color.transparent
     */
    public void setTopBackground(int colorId) {
        mTopLayout.setBackgroundResource(colorId);
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE for the bottom line
     */
    public void setLineGone(int visibility) {
        mLineView.setVisibility(visibility);
    }

    public void setRightTextOneValue(String value) {
        mRightTextOne.setText(value);
        mRightTextOne.setVisibility(VISIBLE);
    }

    public void setRightTextOneListener(OnClickListener listener) {
        mRightTextOne.setOnClickListener(listener);
    }

    /**
     * Shows the right text with drawables around it.
     *
     * @param padding the gap between drawable and text, in dp
     */
    public void setRightTextImgOneValue(Drawable left, Drawable top, Drawable right, Drawable bottom,
                                        int padding, String value) {
        mRightTextImgOne.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        mRightTextImgOne.setCompoundDrawablePadding((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics()));
        mRightTextImgOne.setText(value);
        mRightTextImgOne.setVisibility(VISIBLE);
    }

    public void setRightTextImgOneListener(OnClickListener listener) {
        mRightTextImgOne.setOnClickListener(listener);
    }

    /**
     * @param drawableId the right image, e.g. R.drawable.resume_edit
     */
    public void setRightImageOneValue(int drawableId) {
        mRightImageOne.setImageResource(drawableId);
        mRightImageOne.setVisibility(VISIBLE);
    }

    public void setRightImageOneListener(OnClickListener listener) {
        mRightImageOne.setOnClickListener(listener);
    }

    /**
     * Shows the right text button, e.g. "保存".
     */
    public void setRightLinearOneValue(String value) {
        mRightLinearOneText.setText(value);
        mRightLinearOne.setVisibility(VISIBLE);
    }

    public void setRightLinearOneListener(OnClickListener listener) {
        mRightLinearOne.setOnClickListener(listener);
    }
}
