/*
 * Drives the resume-pool screens end to end. Each test signs in, opens a menu entry under a group,
 * acts on the screens through the helpers of AppTestCase, and checks counts, toasts, row
 * visibility and records held in server.store(). The three private helpers find views inside an
 * activity. listOf and screen pass each view through laidOut before it is searched. row climbs
 * from a text to the list row that holds it, so a button found in that row belongs to that talent.
 * Lists are looked up again after each action that can reload them, rather than kept across a
 * settle or a resume.
 */
package com.example.zterp.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.AddCommonNextActivity;
import com.example.zterp.activity.AddCommonResumeActivity;
import com.example.zterp.activity.CommonResumeActivity;

import org.junit.Test;

/** The resume pools of 简历管理 and 协同办公: the searches, pools, invalid resumes, roster and moves. */
public class ResumePoolJobsTest extends AppTestCase {

    /**
     * Group passed to openMenu for every lookup in this class except the state-change list, which
     * is under 协同办公 instead.
     */
    private static final String GROUP = "简历管理";

    private static ListView listOf(Activity activity, int id) {
        return laidOut((ListView) activity.findViewById(id));
    }

    /**
     * Searching from the window's decor view lets a tap by text find buttons anywhere in the
     * window, not only inside one list.
     */
    private static View screen(Activity activity) {
        return laidOut(activity.getWindow().getDecorView());
    }

    /** The row of the list that shows the text. */
    private static View row(ListView list, String text) {
        // withText returns null when the text is absent, and the assertNull checks rely on that.
        // row therefore needs the text to be present, or the loop below would dereference null.
        View view = withText(list, text);
        // The loop climbs until the parent is the list itself. The result is then the list's
        // direct child, the whole row, even when the text sits deep inside the item layout.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void openPoolTakesANewResumeWithItsWishesAndGivesItToMe() {
        // The pool starts with 9 resumes. Adding one raises it to 10, and giving that resume to
        // the signed-in user brings it back to 9.
        CommonResumeActivity pool = openMenu(signIn("13800000001", "123456"), GROUP, "公海简历");
        assertEquals("共9份简历", text(pool, R.id.commonResume_resumeInfo_text));
        tap(screen(pool), "新增");
        AddCommonResumeActivity add = next(pool);
        type(add, R.id.addCommonResume_name_edit, "秦川");
        // This number differs from the one typed later only in its last character. Saving with it
        // is refused with the 身份证号不正确 toast.
        type(add, R.id.addCommonResume_card_edit, "320506199506151230");
        type(add, R.id.addCommonResume_phone_edit, "13912345678");
        type(add, R.id.addCommonResume_standby_edit, "华星电子");
        click(add, R.id.addCommonResume_saveAgain_text);
        assertEquals("身份证号不正确", lastToast());
        type(add, R.id.addCommonResume_card_edit, "320506199506151238");
        // The area comes from a picker, and pick(1) selects its second entry, shown as 昆山.
        click(add, R.id.addCommonResume_area_text);
        pick(1);
        assertEquals("昆山", text(add, R.id.addCommonResume_area_text));
        click(add, R.id.addCommonResume_saveAgain_text);
        // Saving finishes the add form and leads to the wishes screen that next(add) returns.
        // returnResult hands the form's result back to the pool.
        await(add::isFinishing);
        AddCommonNextActivity wishes = next(add);
        returnResult(pool, add);
        // The text typed into the standby field is stored as the new talent's enterpriseName.
        assertEquals("华星电子", server.store().find("talents", "name", "秦川").get("enterpriseName").getAsString());

        // The question list is held once here and laid out again before the later tap, after the
        // area screen has returned.
        RecyclerView questions = laidOut((RecyclerView) wishes.findViewById(R.id.addCommonNext_recycler_view));
        click(wishes, R.id.addCommonNext_save_text);
        // Saving the wishes with no work place chosen is refused with a toast, so a place is
        // chosen first.
        assertEquals("请选择工作地点", lastToast());
        tap(questions, "请选择工作地点");
        Activity areas = next(wishes);
        // The area screen has three linked lists. The first item of each is clicked in order, then
        // 确定 confirms and the choice is returned to the wishes screen.
        shadowOf(listOf(areas, R.id.postAreaMore_listOne_view)).performItemClick(0);
        shadowOf(listOf(areas, R.id.postAreaMore_listTwo_view)).performItemClick(0);
        shadowOf(listOf(areas, R.id.postAreaMore_listThree_view)).performItemClick(0);
        click(areas, R.id.postAreaMore_sure_text);
        returnResult(wishes, areas);
        tap(laidOut(questions), "18-40");
        click(wishes, R.id.addCommonNext_save_text);
        await(wishes::isFinishing);

        // resume brings the pool back, so its count is read only after the wishes were saved.
        resume(pool);
        assertEquals("共10份简历", text(pool, R.id.commonResume_resumeInfo_text));
        // The add image in the new talent's own row is clicked and the dialog is confirmed.
        // Afterwards that resume no longer appears in the pool list.
        row(listOf(pool, R.id.commonResume_list_view), "秦川").findViewById(R.id.itemCommonResume_add_image).performClick();
        tap(dialog(), "确定");
        settle();
        assertEquals("共9份简历", text(pool, R.id.commonResume_resumeInfo_text));
        assertNull(withText(listOf(pool, R.id.commonResume_list_view), "秦川"));
    }

    @Test
    public void resumeInquiryPagesAndTakesAnOutOfContactTalentWithANewPhone() {
        Activity main = signIn("13800000001", "123456");
        Activity inquiry = openMenu(main, GROUP, "简历查询");
        // The first page holds 30 talents. One pull-up adds a page, making 50, and a second
        // pull-up finds no more and shows the load_hint toast.
        assertEquals(30, listOf(inquiry, R.id.resumeInquire_list_view).getAdapter().getCount());
        pullUp(inquiry.findViewById(R.id.resumeInquire_swipe_refresh), inquiry.findViewById(R.id.resumeInquire_list_view));
        assertEquals(50, listOf(inquiry, R.id.resumeInquire_list_view).getAdapter().getCount());
        pullUp(inquiry.findViewById(R.id.resumeInquire_swipe_refresh), inquiry.findViewById(R.id.resumeInquire_list_view));
        assertEquals(inquiry.getString(R.string.load_hint), lastToast());

        // The search leaves a single row. Confirming the take with no phone keeps a dialog open
        // that shows 手机号不能为空.
        search(inquiry.findViewById(R.id.resumeInquire_search_edit), "朱伟");
        ListView list = listOf(inquiry, R.id.resumeInquire_list_view);
        assertEquals(1, list.getAdapter().getCount());
        row(list, "朱伟").findViewById(R.id.itemResumeInquire_add_image).performClick();
        tap(dialog(), "确定");
        assertNotNull(withText(dialog(), "手机号不能为空"));
        ((android.widget.EditText) dialog().findViewById(R.id.perfectPhone_phone_edit)).setText("13911112222");
        // With the phone filled in, confirming takes the talent. The row then names an owner and
        // its add image is hidden.
        tap(dialog(), "确定");
        settle();
        // The list is looked up again because taking the talent reloads it.
        list = listOf(inquiry, R.id.resumeInquire_list_view);
        assertNotNull(withText(list, "所属人：张敏"));
        assertEquals(View.GONE, row(list, "朱伟").findViewById(R.id.itemResumeInquire_add_image).getVisibility());

        // The talent taken above is gone from the second tab of the invalid resumes. The move,
        // whose reason quotes the phone typed above, shows on the 动态 screen and on the 简历状态变动
        // list.
        Activity invalid = openMenu(main, GROUP, "无效简历");
        ((TabLayout) invalid.findViewById(R.id.invalidResume_tab_layout)).getTabAt(1).select();
        settle();
        assertNull(withText(listOf(invalid, R.id.invalidResume_list_view), "朱伟"));
        tap(screen(invalid), "动态");
        Activity moves = next(invalid);
        assertNotNull(withText(listOf(moves, R.id.invalidResumeDynamic_list_view), "原因：完善手机号13911112222，从失联拉出"));
        Activity changes = openMenu(main, "协同办公", "简历状态变动");
        assertNotNull(withText(listOf(changes, R.id.resumeStateChange_list_view), "原因：完善手机号13911112222，从失联拉出"));
        search(changes.findViewById(R.id.resumeStateChange_search_edit), "朱伟");
        // Searched for the same talent, the change list has two entries: this move and an earlier
        // one with the reason 电话停机. Tapping that earlier entry opens the detail.
        assertEquals(2, listOf(changes, R.id.resumeStateChange_list_view).getAdapter().getCount());
        tap(listOf(changes, R.id.resumeStateChange_list_view), "原因：电话停机");
        Activity detail = next(changes);
        // The name is awaited rather than read at once, because the detail fills it in after
        // opening.
        await(() -> "朱伟".equals(text(detail, R.id.resumeDetail_name_text)));
    }

    @Test
    public void networkApplicantBecomesMyTalentThroughTheAddForm() {
        Activity main = signIn("13800000001", "123456");
        Activity mine = openMenu(main, GROUP, "我的网络人才");
        // There are two network talents. A one-character search leaves one, and its row opens the
        // add-person form with the name and a phone number in the counselor field.
        assertEquals(2, listOf(mine, R.id.networkData_list_view).getAdapter().getCount());
        search(mine.findViewById(R.id.networkData_search_edit), "周");
        ListView list = listOf(mine, R.id.networkData_list_view);
        assertEquals(1, list.getAdapter().getCount());
        tap(list, "周敏");
        Activity add = next(mine);
        assertEquals("周敏", text(add, R.id.addPerson_name_edit));
        assertEquals("13812340042", text(add, R.id.addPerson_counselor_edit));
        tap(screen(add), "保存");
        // Saving without an ID number is refused. Once the number and the first channel are given,
        // the form saves and finishes.
        assertEquals("身份证号没有值", lastToast());
        type(add, R.id.addPerson_card_edit, "320506198801014565");
        click(add, R.id.addPerson_channelShow_text);
        pick(0);
        tap(screen(add), "保存");
        await(add::isFinishing);
        resume(mine);
        // Back on the list, with the same search still applied, no rows remain, because that
        // applicant is now the user's talent.
        assertEquals(0, listOf(mine, R.id.networkData_list_view).getAdapter().getCount());

        // The network pool has 5 rows containing the text 网络公海, and the network invalid list shows
        // reasons such as 空号.
        Activity pool = openMenu(main, GROUP, "网络公海");
        assertEquals(5, listOf(pool, R.id.networkData_list_view).getAdapter().getCount());
        assertNotNull(withText(listOf(pool, R.id.networkData_list_view), "网络公海"));
        Activity invalid = openMenu(main, GROUP, "网络无效简历");
        assertNotNull(withText(listOf(invalid, R.id.networkInvalid_list_view), "空号"));
        search(invalid.findViewById(R.id.networkInvalid_search_edit), "吴");
        list = listOf(invalid, R.id.networkInvalid_list_view);
        assertEquals(1, list.getAdapter().getCount());
        // The single row found by the search is tapped by its reason 重复报名, and it opens the add
        // form for that talent.
        tap(list, "重复报名");
        assertEquals("吴昊", text(next(invalid), R.id.addPerson_name_edit));
    }

    @Test
    public void agencyTalentsAreTakenOrAppliedFor() {
        Activity agency = openMenu(signIn("13800000001", "123456"), GROUP, "中介人才库");
        // The agency pool starts with 5 talents.
        assertEquals(5, listOf(agency, R.id.intermediaryPerson_list_view).getAdapter().getCount());
        // In manager mode, adding with no talent picked is refused with 请选择人才. A second press on
        // manager leaves the mode.
        click(agency, R.id.intermediaryPerson_manager_text);
        click(agency, R.id.intermediaryPerson_add_text);
        assertEquals("请选择人才", lastToast());
        click(agency, R.id.intermediaryPerson_manager_text);
        // Taking a talent through the row's add image hides that image.
        row(listOf(agency, R.id.intermediaryPerson_list_view), "梁燕").findViewById(R.id.itemResumeInquire_add_image).performClick();
        tap(dialog(), "确定");
        settle();
        assertEquals(View.GONE, row(listOf(agency, R.id.intermediaryPerson_list_view), "梁燕").findViewById(R.id.itemResumeInquire_add_image).getVisibility());
        // The same talent is applied for twice. The second application is answered with the toast
        // saying an application is already waiting for review.
        row(listOf(agency, R.id.intermediaryPerson_list_view), "高翔").findViewById(R.id.itemResumeInquire_change_text).performClick();
        tap(dialog(), "确定");
        settle();
        row(listOf(agency, R.id.intermediaryPerson_list_view), "高翔").findViewById(R.id.itemResumeInquire_change_text).performClick();
        tap(dialog(), "确定");
        settle();
        assertEquals("高翔已申请，请等待审核", lastToast());
    }

    @Test
    public void rosterLeaversAndLongTimeTalentsOpenTheirDetails() {
        Activity main = signIn("13800000001", "123456");
        Activity roster = openMenu(main, GROUP, "个人花名册");
        // The roster holds 7 people. After a search, tapping a name opens that person's detail.
        assertEquals(7, listOf(roster, R.id.myPeople_list_view).getAdapter().getCount());
        search(roster.findViewById(R.id.myPeople_search_edit), "张");
        tap(listOf(roster, R.id.myPeople_list_view), "张伟");
        assertEquals("张伟", text(next(roster), R.id.resumeDetailMy_name_text));

        Activity leavers = openMenu(main, GROUP, "我的离职人才");
        // There are two leavers, and the detail's name is awaited because it is filled in after
        // opening.
        assertEquals("共2份简历", text(leavers, R.id.commonResume_resumeInfo_text));
        tap(listOf(leavers, R.id.commonResume_list_view), "王磊");
        Activity detail = next(leavers);
        await(() -> "王磊".equals(text(detail, R.id.resumeDetail_name_text)));

        Activity invalid = openMenu(main, GROUP, "无效简历");
        // Pulling a resume out of the invalid list needs a reason. Even with a reason it is
        // refused here, with a toast naming the date from which that talent may be pulled out.
        row(listOf(invalid, R.id.invalidResume_list_view), "杨帆").findViewById(R.id.itemCommonResume_add_image).performClick();
        tap(dialog(), "确定");
        assertEquals("请输入拉出理由", lastToast());
        ((android.widget.EditText) dialog().findViewById(R.id.dialogReasonEdit_content_edit)).setText("想找工作了");
        tap(dialog(), "确定");
        settle();
        assertEquals("杨帆未到可拉出时间（2030-06-30）", lastToast());
        // A different talent is pulled out at the first confirm with a reason, and leaves the
        // list.
        row(listOf(invalid, R.id.invalidResume_list_view), "黄敏").findViewById(R.id.itemCommonResume_add_image).performClick();
        ((android.widget.EditText) dialog().findViewById(R.id.dialogReasonEdit_content_edit)).setText("想找工作了");
        tap(dialog(), "确定");
        settle();
        assertNull(withText(listOf(invalid, R.id.invalidResume_list_view), "黄敏"));
    }

    @Test
    public void openPoolFiltersByCityTypeAndSexInTheOrderChosen() {
        CommonResumeActivity pool = openMenu(signIn("13800000001", "123456"), GROUP, "公海简历");
        ((TabLayout) pool.findViewById(R.id.commonResume_tab_layout)).getTabAt(2).select();
        settle();
        // Tab index 2 narrows the pool to 2 resumes. Tab 0 restores the full pool before the type
        // filter is tried.
        assertEquals("共2份简历", text(pool, R.id.commonResume_resumeInfo_text));
        assertNotNull(withText(listOf(pool, R.id.commonResume_list_view), "吴涛"));
        ((TabLayout) pool.findViewById(R.id.commonResume_tab_layout)).getTabAt(0).select();
        settle();
        // The third type narrows the pool to 2 resumes. Choosing the first type again undoes that
        // before the order is set.
        click(pool, R.id.commonResume_type_text);
        pick(2);
        settle();
        assertEquals("共2份简历", text(pool, R.id.commonResume_resumeInfo_text));
        assertNotNull(withText(listOf(pool, R.id.commonResume_list_view), "陈静"));
        click(pool, R.id.commonResume_type_text);
        pick(0);
        settle();
        // The fifth order plus the sex filter 男 leaves exactly two rows. The names are read from
        // the first two laid-out children, so the order is checked as well as the members.
        click(pool, R.id.commonResume_order_linear);
        pick(4);
        settle();
        click(pool, R.id.commonResume_filtrate_linear);
        tap(dialog(), "男");
        tap(dialog(), "确定");
        settle();
        ListView list = listOf(pool, R.id.commonResume_list_view);
        assertEquals("吴昊", ((TextView) list.getChildAt(0).findViewById(R.id.itemCommonResume_name_text)).getText().toString());
        assertEquals("吴涛", ((TextView) list.getChildAt(1).findViewById(R.id.itemCommonResume_name_text)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
    }
}
