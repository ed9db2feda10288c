/*
 * Opens the big picture viewer from the second picture of the first post on the dynamic tab, then
 * checks its page counter, saving to the gallery, and closing on a single tap. The save goes
 * through Robolectric's content resolver into an in-memory stream. The close waits on the main
 * looper's clock so the tap counts as single.
 */
package com.example.zterp.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/** The big picture viewer, opened from a picture of a post on the dynamic tab. */
public class PictureTest extends AppTestCase {

    @Test
    public void pictureOpensBigAndPagesSavesAndCloses() {
        Activity main = signIn("13800000001", "123456");
        main.findViewById(R.id.main_dynamic_button).performClick();
        settle();
        ListView list = main.findViewById(R.id.detailList_list_view);
        // The row is built outside the list with a null convertView and laid out, so its
        // RecyclerView creates children that can be clicked.
        View row = laidOut(list.getAdapter().getView(0, null, list));
        RecyclerView pictures = row.findViewById(R.id.itemDetailList_recycler_view);
        assertEquals(2, pictures.getAdapter().getItemCount());
        pictures.getChildAt(1).findViewById(R.id.item_picture_show_image).performClick();
        Activity big = next(main);
        // The counter reads position plus one over the count: picture index 1 of 2 reads 2/2, and
        // setCurrentItem(0) makes it 1/2.
        assertEquals("2/2", text(big, R.id.bigPicture_text_page));
        ViewPager pager = laidOut(big.findViewById(R.id.bigPicture_view_pager));
        pager.setCurrentItem(0, false);
        assertEquals("1/2", text(big, R.id.bigPicture_text_page));
        // The gallery takes the picture downloaded from the stand-in.
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        shadowOf(big.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), album);
        click(big, R.id.bigPicture_save_image);
        // The wait accepts any toast that starts with 图片保存, so a failure message also ends it; the
        // exact text is checked afterwards.
        await(() -> lastToast().startsWith("图片保存"));
        assertEquals("图片保存成功！", lastToast());
        assertTrue(BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size()).getWidth() > 0);
        // A tap on the picture (a touch that no second tap follows) closes the viewer.
        View picture = pager.getChildAt(0);
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // The up event comes 50 ms after the down. Idling one second passes the double-tap window,
        // so the touch is taken as a single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(big.isFinishing());
    }
}
