package com.example.zterp.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.fragment.DynamicFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/** The dynamic tab: brochure list and notifications, the two searches, publishing a brochure. */
@Config(qualifiers = "w360dp-h3000dp")
public class DynamicTabTest extends AppTestCase {

    static View dynamic(Activity main) {
        main.findViewById(R.id.main_dynamic_button).performClick();
        settle();
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(DynamicFragment.TAG).getView();
    }

    static List<String> rows(RecyclerView list, int id) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void explore() {
        Activity main = signIn("13800000001", "123456");
        View dynamic = dynamic(main);
        System.out.println("RED " + dynamic.findViewById(R.id.dynamic_redHint_image).getVisibility());
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            System.out.println("F " + f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                System.out.println("  C " + c + " " + c.getView());
            }
        }
        android.widget.ListView list = dynamic.findViewById(R.id.detailList_list_view);
        System.out.println("ROWS " + (list == null ? null : list.getAdapter().getCount()));
        dynamic.findViewById(R.id.dynamic_notification_button).performClick();
        settle();
        View frag = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ImportantNotificationFragment").getView();
        RecyclerView nlist = frag.findViewById(R.id.importantNotification_recycler_view);
        System.out.println("N " + rows(nlist, R.id.itemImportantNotification_content_text));
        System.out.println("RED " + dynamic.findViewById(R.id.dynamic_redHint_image).getVisibility());
        frag.findViewById(R.id.importantNotification_send_image).performClick();
        settle();
        System.out.println("T " + lastToast());
        ((TextView) frag.findViewById(R.id.importantNotification_value_edit)).setText("明天例会改到下午");
        frag.findViewById(R.id.importantNotification_send_image).performClick();
        settle();
        System.out.println("N " + rows(nlist, R.id.itemImportantNotification_content_text) + lastToast());
        dynamic.findViewById(R.id.dynamic_search_image).performClick();
        Activity search = next(main);
        search(search.findViewById(R.id.dynamicNotificationSearch_search_edit), "例会");
        RecyclerView slist = search.findViewById(R.id.importantNotificationSearch_recycler_view);
        System.out.println("S " + rows(slist, R.id.itemImportantNotification_content_text));
        dynamic.findViewById(R.id.dynamic_detail_button).performClick();
        settle();
        dynamic.findViewById(R.id.dynamic_search_image).performClick();
        FragmentActivity my = next(main);
        for (Fragment f : my.getSupportFragmentManager().getFragments()) {
            android.widget.ListView l = f.getView().findViewById(R.id.myDynamic_list_view);
            System.out.println("MY " + f + " " + l.getAdapter().getCount());
        }
        search(my.findViewById(R.id.myDynamicSearch_search_edit), "质检");
        for (Fragment f : my.getSupportFragmentManager().getFragments()) {
            android.widget.ListView l = f.getView().findViewById(R.id.myDynamic_list_view);
            System.out.println("MY " + f + " " + l.getAdapter().getCount());
        }
        dynamic.findViewById(R.id.dynamic_more_image).performClick();
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.postMore_releaseDetail_text).performClick();
        Activity release = next(main);
        System.out.println("R " + release);
    }
}
