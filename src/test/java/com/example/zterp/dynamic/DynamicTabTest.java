/*
 * Checks the main screen's dynamic tab: the city tabs and brochure list, the notification list
 * with its red hint, the notification and own-brochure search screens, and publishing a brochure
 * with or without picking a post first. dynamic opens the tab and returns its fragment's view.
 * page and find reach a pager's current fragment through the tag that FragmentPagerAdapter gives
 * it, searching child fragment managers too. The publish tests read the saved record back from the
 * test server's store, so they check what the form sent as well as what the screens show.
 */
package com.example.zterp.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.fragment.DynamicFragment;
import com.example.zterp.fragment.ImportantNotificationFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The dynamic tab: brochure lists and notifications, the two searches, publishing a brochure. */
@Config(qualifiers = "w360dp-h3000dp")
public class DynamicTabTest extends AppTestCase {

    /** Opens the dynamic tab of the main screen; its view. */
    public static View dynamic(Activity main) {
        // The tab is opened by its button and settled before the fragment is looked up by
        // DynamicFragment's tag.
        main.findViewById(R.id.main_dynamic_button).performClick();
        settle();
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(DynamicFragment.TAG).getView();
    }

    /** The page the pager shows. */
    public static Fragment page(FragmentActivity screen, int pagerId) {
        ViewPager pager = screen.findViewById(pagerId);
        // The tag has the form android:switcher:<pager id>:<item>, for example item 0 gives
        // android:switcher:<id>:0; it matches when the adapter's item ids equal the positions.
        Fragment page = find(screen.getSupportFragmentManager(), "android:switcher:" + pagerId + ":" + pager.getCurrentItem());
        if (page == null) {
            throw new AssertionError("no page");
        }
        return page;
    }

    /** The fragment with the tag among the manager's fragments and, below them, their children. */
    public static Fragment find(FragmentManager manager, String tag) {
        for (Fragment fragment : manager.getFragments()) {
            // Each fragment's tag is checked before its children are searched, so the first match
            // in depth-first order is returned; null means no match at any depth.
            Fragment found = tag.equals(fragment.getTag()) ? fragment : find(fragment.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Only attached rows are read, and their texts are joined with commas; no matching rows gives
     * an empty string, which a no-match search is checked against.
     */
    private static String texts(RecyclerView list, int id) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                rows.add(text.getText().toString());
            }
        }
        return String.join(",", rows);
    }

    /** Taps the "more" menu's entry. */
    private static void more(Activity main, View dynamic, int id) {
        dynamic.findViewById(R.id.dynamic_more_image).performClick();
        // The shadow's latest popup window is taken, so the menu must have been opened by the
        // click just before.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void brochureListAndNotifications() {
        Activity main = signIn("13800000001", "123456");
        View dynamic = dynamic(main);
        TabLayout cities = dynamic.findViewById(R.id.detail_tab_layout);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < cities.getTabCount(); i++) {
            tabs.append(cities.getTabAt(i).getText()).append(",");
        }
        // Each tab text is followed by a comma, so four tabs leave a trailing comma.
        assertEquals("苏州,昆山,无锡,重点企业,", tabs.toString());
        ListView brochures = page((FragmentActivity) main, R.id.detail_view_pager).getView().findViewById(R.id.detailList_list_view);
        assertEquals(3, brochures.getAdapter().getCount());
        // The red hint shows before notifications are opened and is gone once they are shown.
        assertEquals(View.VISIBLE, dynamic.findViewById(R.id.dynamic_redHint_image).getVisibility());

        dynamic.findViewById(R.id.dynamic_notification_button).performClick();
        settle();
        View notifications = find(((FragmentActivity) main).getSupportFragmentManager(), ImportantNotificationFragment.TAG).getView();
        RecyclerView list = notifications.findViewById(R.id.importantNotification_recycler_view);
        // getChildCount counts laid-out rows, which under the class's tall screen size are all
        // three notifications.
        assertEquals(3, list.getChildCount());
        assertEquals(View.GONE, dynamic.findViewById(R.id.dynamic_redHint_image).getVisibility());
        notifications.findViewById(R.id.importantNotification_send_image).performClick();
        settle();
        // An empty notification is refused with a toast asking for content.
        assertEquals("请输入通知内容", lastToast());
        ((TextView) notifications.findViewById(R.id.importantNotification_value_edit)).setText("明天例会改到下午");
        notifications.findViewById(R.id.importantNotification_send_image).performClick();
        // After sending, the adapter grows to four, and the newest notification is at child 0 with
        // its sender's name.
        await(() -> list.getAdapter().getItemCount() == 4);
        settle();
        assertEquals("明天例会改到下午 张敏", ((TextView) list.getChildAt(0).findViewById(R.id.itemImportantNotification_content_text)).getText()
                + " " + ((TextView) list.getChildAt(0).findViewById(R.id.itemImportantNotification_name_text)).getText());
    }

    @Test
    public void notificationAndMyDynamicSearches() {
        Activity main = signIn("13800000001", "123456");
        View dynamic = dynamic(main);
        dynamic.findViewById(R.id.dynamic_notification_button).performClick();
        settle();
        // The same search icon opens the notification search while notifications are shown and the
        // own-brochure search after the brochure button.
        dynamic.findViewById(R.id.dynamic_search_image).performClick();
        Activity search = next(main);
        RecyclerView found = search.findViewById(R.id.importantNotificationSearch_recycler_view);
        assertEquals(3, found.getChildCount());
        enter(search, R.id.dynamicNotificationSearch_search_edit, "例会");
        assertEquals("本周六上午九点在苏州总部召开招聘例会，请各部门负责人准时参加。", texts(found, R.id.itemImportantNotification_content_text));

        dynamic.findViewById(R.id.dynamic_detail_button).performClick();
        settle();
        dynamic.findViewById(R.id.dynamic_search_image).performClick();
        FragmentActivity mine = next(main);
        ListView brochures = page(mine, R.id.myDynamicSearch_view_pager).getView().findViewById(R.id.myDynamic_list_view);
        assertEquals(3, brochures.getAdapter().getCount());
        enter(mine, R.id.myDynamicSearch_search_edit, "质检");
        // Spaces are stripped from the row texts before they are compared.
        assertEquals("[精工电子招质检员，需有一年以上质检经验，两班倒。]",
                rows(brochures, R.id.itemMyDynamic_content_text_detail).toString().replace(" ", ""));
    }

    @Test
    public void releaseADetailChecksItsFormAndListsIt() {
        Activity main = signIn("13800000001", "123456");
        View dynamic = dynamic(main);
        // The more menu's publish entry takes this account straight to the form, whose post field
        // reads none.
        more(main, dynamic, R.id.postMore_releaseDetail_text);
        Activity release = next(main);
        assertEquals("发布简章 无", text(release, R.id.topTitle_title_text) + " " + text(release, R.id.releaseDetail_post_text));
        // Submitting without content is refused first.
        click(release, R.id.topTitle_rightLinearOne_layout);
        assertEquals("请输入简章内容", lastToast());
        type(release, R.id.releaseDetail_content_edit, "华信食品招包装工，长白班");
        click(release, R.id.releaseDetail_city_text);
        pick(0);
        assertEquals("苏州", text(release, R.id.releaseDetail_city_text));
        LinearLayout labels = release.findViewById(R.id.releaseDetail_label_linear);
        // Ticking a third label is refused with an at-most-two toast, so the first two stay
        // checked, and the stored label joins them with a middle dot.
        for (int i = 0; i < 3; i++) {
            ((CheckBox) labels.getChildAt(i)).performClick();
        }
        assertEquals("最多选择2个标签", lastToast());
        click(release, R.id.topTitle_rightLinearOne_layout);
        settle();
        assertEquals(true, release.isFinishing());
        // The record is looked up by content in the regulations collection; its city, creator id
        // and labels must match the form.
        JsonObject stored = server.store().find("regulations", "content", "华信食品招包装工，长白班");
        assertEquals("苏州 1 " + ((CheckBox) labels.getChildAt(0)).getText() + "·" + ((CheckBox) labels.getChildAt(1)).getText(),
                stored.get("city").getAsString() + " " + stored.get("createUserId").getAsString() + " " + stored.get("label").getAsString());

        // The own-brochure search lists the new brochure first.
        dynamic.findViewById(R.id.dynamic_search_image).performClick();
        FragmentActivity mine = next(main);
        ListView brochures = page(mine, R.id.myDynamicSearch_view_pager).getView().findViewById(R.id.myDynamic_list_view);
        assertEquals("华信食品招包装工，长白班", rows(brochures, R.id.itemMyDynamic_content_text_detail).get(0).trim());
    }

    @Test
    public void aRecruiterPicksThePostFirst() {
        // This account's publish entry opens a post selection screen before the form.
        Activity main = signIn("13800000003", "123456");
        more(main, dynamic(main), R.id.postMore_releaseDetail_text);
        Activity select = next(main);
        // The RecyclerView is the first child of the index layout; post names include the company
        // in full-width brackets, so a prefix check is enough before any search.
        RecyclerView posts = (RecyclerView) ((ViewGroup) select.findViewById(R.id.postSelect_index_layout)).getChildAt(0);
        assertEquals(true, texts(posts, R.id.itemContentPost_name_text).contains("电子厂焊工（"));
        enter(select, R.id.postSelect_search_edit, "质检");
        // A search with no match leaves no rows, giving an empty string.
        assertEquals("", texts(posts, R.id.itemContentPost_name_text));
        enter(select, R.id.postSelect_search_edit, "焊工");
        assertEquals("电子厂焊工（苏州精工电子有限公司）", texts(posts, R.id.itemContentPost_name_text));
        // Clicking the row at child index 1 opens the form, whose post field shows the post name
        // without the company.
        posts.getChildAt(1).performClick();
        Activity release = next(select);
        assertEquals("电子厂焊工", text(release, R.id.releaseDetail_post_text));
        type(release, R.id.releaseDetail_content_edit, "焊工急招，白班");
        click(release, R.id.releaseDetail_city_text);
        pick(0);
        click(release, R.id.topTitle_rightLinearOne_layout);
        settle();
        // The stored record must carry the creator id, the chosen post's id and the post name.
        JsonObject stored = server.store().find("regulations", "content", "焊工急招，白班");
        assertEquals("3 22 电子厂焊工", stored.get("createUserId").getAsString() + " " + stored.get("postId").getAsString()
                + " " + stored.get("customerPost").getAsString());
    }
}
