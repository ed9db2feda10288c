package com.example.zterp.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a screen's content above the soft keyboard where the window doesn't resize by itself
 * (e.g. full-screen windows): when the keyboard shows, the given root view is shrunk to the part
 * of the window left visible; when it hides, the root view gets its full height back.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final int mOriginalHeight;
    private int usableHeightPrevious;

    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private AndroidBug5497Workaround(View content) {
        mChildOfContent = content;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        mOriginalHeight = params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        if (params == null) {
            return;
        }
        int windowHeight = mChildOfContent.getRootView().getHeight();
        int heightDifference = windowHeight - usableHeightNow;
        // More than a quarter of the window covered means the keyboard is up.
        if (heightDifference > windowHeight / 4) {
            int[] location = new int[2];
            mChildOfContent.getLocationInWindow(location);
            params.height = usableHeightNow - location[1];
        } else {
            params.height = mOriginalHeight;
        }
        mChildOfContent.requestLayout();
    }

    /**
     * The bottom of the part of the window not covered by the keyboard.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
