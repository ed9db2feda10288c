/*
 * Shows an inflated layout in a PopupWindow below an anchor view, shifting it up when the space
 * below is too small, then passes the view and window to the caller.
 */
package com.example.zterp.helper;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/*自定义PopupWindow*/
public class MyPopupWindow {

    /*在View下方显示，下方空间不足时向上偏移*/
    public static void setTopPopupWindow(Activity activity, View view, int offX, int offY,
                                         int layId, int width, final OnViewListener listener){
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int mItemWidth = outMetrics.widthPixels;

        final View popView= LayoutInflater.from(activity).inflate(layId,null);

        final PopupWindow mDropDown = new PopupWindow(popView);
        // A width of 0 means wrap content, and any other width is in dp, converted to pixels.
        if (width!=0){
            mDropDown.setWidth(DensityUtil.dp2px(activity,width));
        }else {
            mDropDown.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDropDown.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mDropDown.setOutsideTouchable(true);
        mDropDown.setFocusable(true);
        // A background drawable is needed for outside touches to dismiss the window on older
        // platform versions.
        mDropDown.setBackgroundDrawable(new BitmapDrawable());
        mDropDown.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Rect rectangle= new Rect();
        view.getGlobalVisibleRect(rectangle);
        Resources resources = view.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        // Holds the anchor's bottom edge on screen. The screen height minus this value is the
        // space left below the anchor.
        int statusBarHeight = rectangle.bottom;
        int curPopupHeight = screenHeight - statusBarHeight;

        // Measures with unspecified limits to get the popup's natural height before it is shown.
        popView.measure(0,0);
        int popupHeight = mDropDown.getContentView().getMeasuredHeight();
        // For example, on a 1920 px screen with the anchor's bottom at 1700, only 220 px remain
        // below. A 400 px popup then gets a y offset of -180 - offY, so it stays on screen. offY
        // is always subtracted, so a positive offY moves the popup up.
        if(curPopupHeight < popupHeight){
            mDropDown.showAsDropDown(view,offX,curPopupHeight - popupHeight-offY);
        }else{
            mDropDown.showAsDropDown(view,offX,0-offY);
        }

        // listener must not be null. It runs after the popup is shown, so the caller can wire
        // clicks and close the window.
        listener.viewListener(popView,mDropDown);
    }

    public interface OnViewListener{
        void viewListener(View view, final PopupWindow dropDown);
    }

}
