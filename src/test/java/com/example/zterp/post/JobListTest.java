/*
 * Walks the job list on the dynamic tab: paging, the filter, label and area pickers, the temporary
 * tab, a brochure's comments and replies, and a post's detail with enrolment. jobList signs in and
 * returns the list fragment of the first city. It also stores the main activity in main, which
 * pick and next use as the screen that starts the pickers and receives their results. Each picker
 * opens from a text on the list, a lambda acts on it, and back returns its result to main, after
 * which the list reloads under the new choice.
 */
package com.example.zterp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.activity.AdviserApplyActivity;
import com.example.zterp.activity.DetailDetailActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.dynamic.DynamicTabTest;
import com.example.zterp.fragment.DetailFragment;
import com.example.zterp.fragment.DetailListFragment;
import com.example.zterp.model.DetailListModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The job list with its pickers, a brochure, a post's detail and enrolling for it. */
public class JobListTest extends PostCase {

    private FragmentActivity main;

    /** Signs in and opens the dynamic tab; returns the job list of its first city (苏州). */
    private DetailListFragment jobList() {
        DetailListFragment.isDetailListRefresh = true;
        main = signIn("13800000001", "123456");
        main.findViewById(R.id.main_dynamic_button).performClick();
        settle();
        Fragment detail = DynamicTabTest.find(main.getSupportFragmentManager(), DetailFragment.TAG);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds the page at position 0, which is the first city.
        return (DetailListFragment) detail.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.detail_view_pager + ":0");
    }

    private static String ids(ListView list) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Takes each item's regulationsId in adapter order and joins them with commas, with
            // none before the first; an empty list gives "".
            ids.append(i == 0 ? "" : ",").append(((DetailListModel.DataBean.ListBean) list.getAdapter().getItem(i)).getRegulationsId());
        }
        return ids.toString();
    }

    /** Opens the picker the list's text starts, lets the step act on it, and hands back its result. */
    private void pick(View list, int id, java.util.function.Consumer<Activity> step) {
        list.findViewById(id).performClick();
        // The picker is started from main, because the list lives in a fragment of that activity.
        Activity picker = next(main);
        step.accept(picker);
        back(main, picker);
    }

    @Test
    public void jobListPagesAndFilters() {
        // Adds 31 brochures of one post in 苏州 to the first city's list. Together with the stored
        // brochures, that is more than one page of 30.
        for (int i = 0; i < 31; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("content", "长期招聘" + i);
            row.addProperty("city", "苏州");
            row.addProperty("postId", "4");
            row.addProperty("createUserId", "2");
            row.addProperty("updateTime", "2024-01-01 08:00:00");
            server.store().insert("regulations", "id", row);
        }
        View root = jobList().getView();
        ListView list = root.findViewById(R.id.detailList_list_view);
        assertEquals(30, list.getAdapter().getCount());
        // substring(0, 6) covers exactly the first three ids, because "1,13,2" is six characters
        // long.
        assertEquals("1,13,2", ids(list).substring(0, 6));
        pullUp(root.findViewById(R.id.detailList_swipe_refresh), list);
        // One pull adds the remaining rows, for 34 in all. A second pull finds nothing more and
        // shows the load_hint text as a toast.
        assertEquals(34, list.getAdapter().getCount());
        pullUp(root.findViewById(R.id.detailList_swipe_refresh), list);
        assertEquals(main.getString(R.string.load_hint), lastToast());

        pick(root, R.id.detailList_filter_text, filter -> {
            tap(filter.getWindow().getDecorView(), "站式工作");
            click(filter, R.id.postFilter_sure_text);
        });
        // The results shrink with each picker: the filter keeps ids 1 and 13, the label then keeps
        // only 1, and the area choice leaves none.
        assertEquals("1,13", ids(list));
        pick(root, R.id.detailList_label_text, label -> {
            EditText search = label.findViewById(R.id.postLabel_search_edit);
            search.setText("急");
            // Pressing Enter runs the label search, which leaves one matching label before 急招 is
            // tapped.
            search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            assertEquals(1, ((RecyclerView) label.findViewById(R.id.postLabel_recyclerLabel_view)).getAdapter().getItemCount());
            tap(label.getWindow().getDecorView(), "急招");
            click(label, R.id.postLabel_sure_text);
        });
        assertEquals("1", ids(list));
        pick(root, R.id.detailList_area_text, area -> {
            row(area.findViewById(R.id.postArea_listOne_view), 0);
            click(area, R.id.postArea_sure_text);
            // Confirming with only the first level chosen is refused with a toast, and the picker
            // stays open until the third level is chosen.
            assertEquals("请选倒最后一级", lastToast());
            row(area.findViewById(R.id.postArea_listTwo_view), 0);
            row(area.findViewById(R.id.postArea_listThree_view), 1);
            click(area, R.id.postArea_sure_text);
        });
        assertEquals("", ids(list));

        // The temporary tab: brochures of 临时工 posts only, under the same filters.
        ((TabLayout) root.findViewById(R.id.detailList_tab_layout)).getTabAt(1).select();
        // Switching to the temporary tab reloads the list. Only id 11 passes, and its brochure
        // hides the poster field.
        settle();
        assertEquals("11", ids(list));
        row(list, 0);
        DetailDetailActivity brochure = next(main);
        assertTrue(text(brochure, R.id.detailDetail_content_text).contains("装卸临时工"));
        assertEquals(View.GONE, brochure.findViewById(R.id.detailDetail_poster_text).getVisibility());
    }

    @Test
    public void brochureCommentsRepliesAndDeletes() {
        ListView rows = jobList().getView().findViewById(R.id.detailList_list_view);
        row(rows, 0);
        DetailDetailActivity brochure = next(main);
        assertTrue(text(brochure, R.id.detailDetail_content_text).contains("精工电子招普工"));
        // The header counts every comment, replies included, while the list adapter counts only
        // top-level comments. It starts at 2 in the header. One new comment gives 2 list rows, one
        // reply raises the header to 4, and deleting the user's own comment leaves 1 row and 3 in
        // the header.
        assertEquals("评论（2）", text(brochure, R.id.detailDetail_remark_text));
        ListView comments = brochure.findViewById(R.id.detailDetail_list_view);

        click(brochure, R.id.detailDetail_remark_text);
        // Sending with an empty field shows the remark_hint toast and posts nothing.
        click(brochure, R.id.detailDetail_send_text);
        assertEquals(brochure.getString(R.string.remark_hint), lastToast());
        type(brochure, R.id.detailDetail_remark_edit, "有宿舍吗");
        click(brochure, R.id.detailDetail_send_text);
        settle();
        assertEquals(2, comments.getAdapter().getCount());

        // A reply to 李强's comment goes under his floor.
        type(brochure, R.id.detailDetail_remark_edit, "夜班补贴三十元");
        // Tapping a comment's text makes that comment the reply target. later(600) lets the
        // delayed tasks of the tap run before the reply is sent.
        tap(comments, "这个岗位夜班补贴是多少？");
        later(600);
        click(brochure, R.id.detailDetail_send_text);
        settle();
        assertEquals("评论（4）", text(brochure, R.id.detailDetail_remark_text));
        // A reply is shown as "<replier> 回复 <author>：<text>".
        assertTrue(withText(comments, "张敏 回复 李强：夜班补贴三十元") != null);

        // Tapping one's own comment offers to delete it.
        tap(comments, "有宿舍吗");
        // Deleting asks for confirmation in a dialog first.
        tap(dialog(), "确定");
        assertEquals(1, comments.getAdapter().getCount());
        assertEquals("评论（3）", text(brochure, R.id.detailDetail_remark_text));
    }

    @Test
    public void postDetailAndEnrolment() {
        ListView rows = jobList().getView().findViewById(R.id.detailList_list_view);
        row(rows, 0);
        DetailDetailActivity brochure = next(main);
        click(brochure, R.id.detailDetail_post_text);
        PostDetailActivity post = next(brochure);
        // page returns the fragment of the pager's current page. The detail page's view is kept in
        // detail, and later clicks reuse it after other pages have been shown.
        View detail = page(post, R.id.postDetail_view_pager).getView();
        assertEquals("普工", ((TextView) detail.findViewById(R.id.postDetailFragment_postName_text)).getText().toString());
        assertEquals("劳务派遣工", ((TextView) detail.findViewById(R.id.postDetailFragment_postType_text)).getText().toString());
        assertEquals("张敏", ((TextView) detail.findViewById(R.id.postDetailFragment_section_text)).getText().toString());
        assertEquals("1200人", ((TextView) detail.findViewById(R.id.postDetailFragment_staff_text)).getText().toString());
        assertEquals("评论（2）", ((TextView) detail.findViewById(R.id.postDetailFragment_remark_text)).getText().toString());

        TabLayout tabs = post.findViewById(R.id.postDetail_tab_layout);
        tabs.getTabAt(1).select();
        settle();
        // Tab 1 shows a list of two entries. Clicking the comment row on the detail page switches
        // the pager to the comment page, which is then read again through page.
        assertEquals(2, ((ListView) page(post, R.id.postDetail_view_pager).getView().findViewById(R.id.postInfo_list_view)).getAdapter().getCount());
        detail.findViewById(R.id.postDetailFragment_remark_linear).performClick();
        settle();
        View comments = page(post, R.id.postDetail_view_pager).getView();
        ((TextView) comments.findViewById(R.id.postComment_remark_edit)).setText("食堂几点开？");
        comments.findViewById(R.id.postComment_send_text).performClick();
        settle();
        assertEquals(2, ((ListView) comments.findViewById(R.id.postComment_list_view)).getAdapter().getCount());

        detail.findViewById(R.id.postDetailFragment_report_linear).performClick();
        AdviserApplyActivity apply = next(post);
        assertEquals("苏州精工电子有限公司", text(apply, R.id.adviserApply_company_text));
        type(apply, R.id.adviserApply_name_edit, "王五");
        type(apply, R.id.adviserApply_phone_edit, "1390000");
        click(apply, R.id.adviserApply_sure_text);
        // A seven-digit phone number is refused. The eleven-digit number with an
        // eighteen-character ID number is accepted, and the form closes.
        assertEquals("请输入正确的手机号", lastToast());
        type(apply, R.id.adviserApply_phone_edit, "13900000777");
        type(apply, R.id.adviserApply_card_edit, "320501199001011234");
        click(apply, R.id.adviserApply_sure_text);
        settle();
        assertTrue(apply.isFinishing());

        // The same person again is refused.
        detail.findViewById(R.id.postDetailFragment_report_linear).performClick();
        // Sending the same name and phone a second time is refused by the server: the toast names
        // the applicant and the form stays open.
        apply = next(post);
        type(apply, R.id.adviserApply_name_edit, "王五");
        type(apply, R.id.adviserApply_phone_edit, "13900000777");
        click(apply, R.id.adviserApply_sure_text);
        settle();
        assertEquals("王五已报名该职位", lastToast());
        assertFalse(apply.isFinishing());

        // 报名管理 counts it among the post's enrolments of today.
        Activity enrolments = openMenu(main, "职位管理", "报名管理");
        // getChildAt(1) is the second laid-out row of the enrolment list, which here belongs to
        // the post just enrolled for.
        View postRow = ((ListView) enrolments.findViewById(R.id.postApply_list_view)).getChildAt(1);
        assertEquals("普工 - 苏州精工电子有限公司", ((TextView) postRow.findViewById(R.id.itemPostApply_name_text)).getText().toString());
        assertEquals("2", ((TextView) postRow.findViewById(R.id.itemPostApply_today_text)).getText().toString());
        assertEquals("10", ((TextView) postRow.findViewById(R.id.itemPostApply_all_text)).getText().toString());

        // Once 报名管理 stops the post's enrolment, the post takes no one.
        postRow.findViewById(R.id.itemPostApply_stop_text).performClick();
        // The stop is confirmed in a dialog. After it, a new applicant is refused with a toast and
        // the form stays open.
        tap(dialog(), "确定");
        detail.findViewById(R.id.postDetailFragment_report_linear).performClick();
        apply = next(post);
        type(apply, R.id.adviserApply_name_edit, "赵六");
        type(apply, R.id.adviserApply_phone_edit, "13900000888");
        click(apply, R.id.adviserApply_sure_text);
        settle();
        assertEquals("该职位已停止报名", lastToast());
        assertFalse(apply.isFinishing());
    }
}
