/*
 * Exercises the talent and roster screens reachable from the work tab, signed in as user 1 against
 * a seeded server store. Each test opens an entry through menu, which signs in at most once per
 * test instance and keeps the main screen in a field. The tests then drive forms with type, click
 * and settle, and check toasts, list rows read from adapters, dialogs found among those shown, and
 * records in server.store(). Pickers started from a form are answered by picked plus returnResult,
 * which hands the picker's result back to the form. The helpers at the end read the my-talents
 * list: rows skips header and footer items, names maps rows to names, and row builds a row view.
 */
package com.example.zterp.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.model.MyPeopleModel;
import com.example.zterp.model.MyPersonModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My talents, adding talents and roster people, their pickers, talent and resume details. */
public class TalentJobsTest extends AppTestCase {

    // ---- jobs ----

    @Test
    public void myTalentsListSearchesAndPages() {
        // Adds 20 more talents owned by user 1 so the list runs past its first page. Each addTime
        // gets a distinct second, from 10 to 29.
        for (int i = 0; i < 20; i++) {
            JsonObject talent = new JsonObject();
            talent.addProperty("name", "后备" + i);
            talent.addProperty("userId", "1");
            talent.addProperty("addTime", "2020-01-01 08:00:" + (10 + i));
            server.store().insert("talents", "id", talent);
        }
        Activity my = menu("常用功能", "我的人才");
        // Only the first page is loaded at first: 30 rows.
        assertEquals(30, rows(my).size());
        pullUp(my.findViewById(R.id.myPerson_swipe_refresh), my.findViewById(R.id.myPerson_list_view));
        // One pull-up loads the rest, so the row count now matches every talent of user 1 in the
        // store.
        assertEquals(server.store().where("talents", "userId", "1").size(), rows(my).size());
        pullUp(my.findViewById(R.id.myPerson_swipe_refresh), my.findViewById(R.id.myPerson_list_view));
        // A second pull-up finds nothing more and shows the load hint instead.
        assertEquals(my.getString(R.string.load_hint), lastToast());
        search(my, "周婷");
        assertEquals(Arrays.asList("周婷"), names(my));
    }

    @Test
    public void addTalentRefusesBadInputAndStoresAGoodRecord() {
        Activity my = menu("常用功能", "我的人才");
        // addForm saves at once. This card number fails the form's ID check, while the next one,
        // differing only in its last character, passes.
        Activity add = addForm(my, "李娜", "320506199603070027", "13912345678");
        assertEquals("身份证号不合法", lastToast());
        type(add, R.id.addPerson_card_edit, "320506199603070026");
        // Ten digits fail the phone format check.
        type(add, R.id.addPerson_counselor_edit, "1391234567");
        click(add, R.id.topTitle_rightLinearOne_layout);
        assertEquals("手机号码格式不正确", lastToast());
        // the phone of one of my talents: the stand-in asks to confirm, the form saves again
        type(add, R.id.addPerson_counselor_edit, "13900000012");
        click(add, R.id.topTitle_rightLinearOne_layout);
        settle();
        // The confirm dialog is found by its save button, which is pressed to store the talent
        // anyway.
        dialogWith(R.id.dialogAddReward_save_text).findViewById(R.id.dialogAddReward_save_text).performClick();
        settle();
        assertTrue(add.isFinishing());
        search(my, "李娜");
        assertEquals(Arrays.asList("李娜"), names(my));
        // The sex shown was never typed into the form, yet the saved row has one.
        assertEquals("女", rows(my).get(0).getSex());
    }

    @Test
    public void addFormPicksOwnerAndAgency() {
        Activity my = menu("常用功能", "我的人才");
        // An empty phone does not stop the card check or the save, as the finish below shows.
        Activity add = addForm(my, "钱坤", "320584198808083319", "");
        click(add, R.id.addPerson_channelShow_text);
        // After the channel is changed, saving without an agency is refused with a toast.
        turn("中介");
        click(add, R.id.topTitle_rightLinearOne_layout);
        assertEquals("中介机构没有值", lastToast());
        click(add, R.id.addPerson_middleShow_text);
        // The agency picker is a separate screen; the row tapped on it is handed back to the form
        // as its result.
        returnResult(add, picked(next(add), "众信人力"));
        assertEquals("众信人力", text(add, R.id.addPerson_middleShow_text));
        click(add, R.id.addPerson_belong_text);
        returnResult(add, picked(next(add), "李强"));
        assertEquals("李强", text(add, R.id.addPerson_belong_text));
        click(add, R.id.topTitle_rightLinearOne_layout);
        settle();
        assertTrue(add.isFinishing());
        JsonObject talent = server.store().find("talents", "name", "钱坤");
        // The owner picked on the form, not the signed-in user 1, is stored as userId 2. The
        // stored agency is a longer name than the one shown on the form.
        assertEquals("2", talent.get("userId").getAsString());
        assertEquals("苏州众信人力", talent.get("agency").getAsString());
    }

    @Test
    public void filterDialogNarrowsEnrolmentRecords() {
        Activity records = menu("常用功能", "报名记录");
        ((TabLayout) records.findViewById(R.id.recordAdviser_tab_Layout)).getTabAt(1).select();
        settle();
        ListView list = records.findViewById(R.id.recordPart_list_view);
        assertTrue(shows(list, "周杰"));
        click(records, R.id.recordPart_filtrate_img);
        Activity filter = next(records);
        assertTrue(shows(filter.getWindow().getDecorView(), "报名时间"));
        // Taps a sex option on the filter screen. Once the result is returned, a row shown before
        // drops out of the same list view.
        tap(filter.getWindow().getDecorView(), "女");
        settle();
        click(filter, R.id.filtrateDialog_text_sure);
        returnResult(records, filter);
        assertFalse(shows(list, "周杰"));
    }

    @Test
    public void resumeDetailShowsItsSectionsAndActs() {
        Activity my = menu("常用功能", "我的人才");
        Activity detail = openResume(my, "赵磊");
        assertEquals("320586199203154513", text(detail, R.id.resumeDetail_card_text));
        // Ordered by tab index: the text each tab of the resume detail should show in turn.
        String[] shown = {"苏州精工电子有限公司-普工", "适应，班组长很照顾", "已到岗一周，情况稳定", "从公海添加到我的人才", "入职公司：苏州精工电子有限公司", "修改了现住址"};
        for (int i = 0; i < shown.length; i++) {
            // The expected text is the assertion message, so a failure names the tab content that
            // was missing.
            assertTrue(shown[i], tab(detail, R.id.resumeDetail_tab_layout, i, shown[i]));
        }
        // The more button opens the actions, among them edit.
        click(detail, R.id.resumeDetail_addMore_image);
        click(detail, R.id.resumeDetail_edit_text);
        Activity edit = next(detail);
        // The edit form opens filled in from the stored talent.
        assertEquals("175", text(edit, R.id.addPerson_height_edit));
        type(edit, R.id.addPerson_weiXin_edit, "zl_new");
        click(edit, R.id.topTitle_rightLinearOne_layout);
        settle();
        assertTrue(edit.isFinishing());
        // Reopened so the detail reloads and its log tab, index 5, lists the WeChat change just
        // saved.
        detail = openResume(my, "赵磊");
        assertTrue(tab(detail, R.id.resumeDetail_tab_layout, 5, "修改了微信：zl_new"));
        // pulled into the long-time pool with the second reason: no longer one of my talents
        click(detail, R.id.resumeDetail_longPerson_text);
        settle();
        View reasons = dialogWith(R.id.dialogIntoCause_sure_text);
        // Picks the second reason, whose dialog then shows how long before the talent can be
        // pulled out again.
        tap(reasons, "已有稳定工作");
        assertTrue(shows(reasons, "可拉出时间：180天"));
        reasons.findViewById(R.id.dialogIntoCause_sure_text).performClick();
        settle();
        assertTrue(detail.isFinishing());
        search(my, "赵磊");
        assertTrue(names(my).isEmpty());
        // The talent's record is moved to the long-time pool, so the search of my talents no
        // longer finds it.
        assertEquals("longTime", server.store().find("talents", "id", "1").get("pool").getAsString());
    }

    @Test
    public void staffDetailFromTheOrganisation() {
        Activity group = menu("协同办公", "组织架构");
        ListView list = group.findViewById(R.id.groupStructure_list_view);
        // Clicked twice with a settle between. The list's content changes after the first click,
        // and the second click opens a person detail.
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity person = next(group);
        String name = text(person, R.id.peopleDetail_name_text);
        JsonObject user = server.store().find("users", "userName", name);
        // The name is the failure message. The phone on screen must equal the stored user's phone.
        assertNotNull(name, user);
        assertEquals(user.get("phone").getAsString(), text(person, R.id.peopleDetail_phoen_text));
    }

    @Test
    public void rosterPersonDetailFollowsAndDeletes() {
        Activity roster = menu("常用功能", "个人花名册");
        ListView list = roster.findViewById(R.id.myPeople_list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = next(roster);
        assertTrue(shows(detail.getWindow().getDecorView(), "电子厂操作工两年"));
        click(detail, R.id.resumeDetailMy_sendContent_text);
        // An empty follow-up is refused.
        assertEquals("跟进内容不能为空", lastToast());
        type(detail, R.id.resumeDetailMy_addContent_edit, "电话沟通，周一面试");
        click(detail, R.id.resumeDetailMy_sendContent_text);
        // The new follow-up appears on the detail's second tab.
        assertTrue(tab(detail, R.id.resumeDetailMy_tab_layout, 1, "电话沟通，周一面试"));
        click(detail, R.id.resumeDetailMy_addMore_image);
        click(detail, R.id.resumeDetailMy_delete_text);
        // Deleting needs the confirm dialog, after which the detail closes and the record is gone
        // from the store.
        dialogWith(R.id.layout_dynamicDialog_sure).findViewById(R.id.layout_dynamicDialog_sure).performClick();
        settle();
        assertTrue(detail.isFinishing());
        assertTrue(server.store().where("talents", "name", "陈晨").isEmpty());
    }

    @Test
    public void addRosterPersonAndEditIt() {
        Activity roster = menu("常用功能", "个人花名册");
        click(roster, R.id.topTitle_rightTextOne_text);
        Activity add = next(roster);
        type(add, R.id.addPeople_name_edit, "张伟");
        click(add, R.id.topTitle_rightLinearOne_layout);
        // A person type is required before saving.
        assertEquals("人员类型没有值", lastToast());
        click(add, R.id.addPeople_peopleType_text);
        turn("自有人才");
        click(add, R.id.topTitle_rightLinearOne_layout);
        settle();
        // A name already in the roster is refused after the server's reply.
        assertEquals("花名册中已有张伟，请勿重复添加", lastToast());
        type(add, R.id.addPeople_name_edit, "李四");
        type(add, R.id.addPeople_accountOne_edit, "13912340000");
        click(add, R.id.topTitle_rightLinearOne_layout);
        settle();
        assertTrue(add.isFinishing());
        // Searches the roster for the new person; the row must show the phone entered.
        enter(roster, R.id.myPeople_search_edit, "李四");
        ListView list = roster.findViewById(R.id.myPeople_list_view);
        assertTrue(shows(list, "13912340000"));
        // a seeded person's edit form shows no height as empty, and the edit is recorded
        enter(roster, R.id.myPeople_search_edit, "陈晨");
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = next(roster);
        click(detail, R.id.topTitle_rightImageOne_image);
        Activity edit = next(detail);
        // No stored height shows as an empty field on the edit form.
        assertEquals("", text(edit, R.id.addPeople_height_edit));
        type(edit, R.id.addPeople_interview_edit, "周一到岗");
        click(edit, R.id.topTitle_rightLinearOne_layout);
        settle();
        assertTrue(edit.isFinishing());
        // The same list view is clicked again after the edit, so a freshly started detail reflects
        // the saved interview note on tab 2.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(tab(next(roster), R.id.resumeDetailMy_tab_layout, 2, "面试：周一到岗"));
    }

    @Test
    public void duplicatePersonDetail() {
        Activity check = menu("简历管理", "花名册查重");
        // Switches the duplicate check to searching by card before the empty search is tried.
        check.findViewById(R.id.checkRepetition_card_button).performClick();
        click(check, R.id.checkRepetition_inquire_text);
        assertEquals("搜索内容不能为空!", lastToast());
        type(check, R.id.checkRepetition_search_edit, "320582199706145728");
        click(check, R.id.checkRepetition_inquire_text);
        Activity found = next(check);
        ListView list = found.findViewById(R.id.checkRepetitionDetail_list_view);
        // The card matches two roster entries.
        assertEquals(2, list.getAdapter().getCount());
        // The second entry's phone is read from the adapter before opening its detail, which must
        // show the same phone.
        String phone = ((MyPeopleModel.DataBean.ListBean) list.getAdapter().getItem(1)).getPhone();
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(shows(next(found).getWindow().getDecorView(), phone));
    }

    // ---- rules ----

    @Test
    public void filterAndOrderNarrowTheList() {
        Activity my = menu("常用功能", "我的人才");
        click(my, R.id.myPerson_filtrate_linear);
        View sheet = dialogWith(R.id.filtrate_text_sure);
        tap(sheet, "在职中");
        settle();
        ListView rows = sheet.findViewById(R.id.filtrate_list_show);
        ((EditText) rows.getChildAt(2).findViewById(R.id.item_one_contentStart_edit)).setText("30");
        ((EditText) rows.getChildAt(2).findViewById(R.id.item_one_contentEnd_edit)).setText("40");
        sheet.findViewById(R.id.filtrate_text_sure).performClick();
        settle();
        for (MyPersonModel.DataBean.ListBean row : rows(my)) {
            assertEquals("在职中", row.getWork_status());
            // Every remaining row must meet both filters: work status and age range.
            assertTrue(row.getAge() >= 30 && row.getAge() <= 40);
        }
        assertTrue(names(my).containsAll(Arrays.asList("赵磊", "张伟")));
        // An empty search clears the key before the list is ordered.
        search(my, "");
        click(my, R.id.myPerson_order_linear);
        turn("年龄由大到小");
        List<MyPersonModel.DataBean.ListBean> ordered = rows(my);
        for (int i = 1; i < ordered.size(); i++) {
            // Ages must never increase from one row to the next.
            assertTrue(ordered.get(i - 1).getAge() >= ordered.get(i).getAge());
        }
    }

    @Test
    public void rowActionsFollowTheTalentsStatus() {
        Activity my = menu("常用功能", "我的人才");
        search(my, "孙强");
        // Works on a freshly built row view, whose recommend button with this talent's status asks
        // for confirmation and then changes the status.
        row(my, 0).findViewById(R.id.itemMyPerson_recommend_image).performClick();
        dialogWith(R.id.layout_dynamicDialog_sure).findViewById(R.id.layout_dynamicDialog_sure).performClick();
        settle();
        assertEquals("求职中", rows(my).get(0).getWork_status());
        search(my, "周婷");
        // The first apply succeeds, and a repeat is answered that the application is awaiting
        // review.
        for (String toast : new String[]{"成功", "周婷已申请，请等待审核"}) {
            row(my, 0).findViewById(R.id.itemMyPerson_recommend_image).performClick();
            dialogWith(R.id.layout_dynamicDialog_sure).findViewById(R.id.layout_dynamicDialog_sure).performClick();
            settle();
            assertEquals(toast, lastToast());
        }
        // a job seeker gets the open posts, matched by its sex, age (from its card) and skills (电工)
        search(my, "马军");
        row(my, 0).findViewById(R.id.itemMyPerson_recommend_image).performClick();
        Activity posts = next(my);
        ListView list = posts.findViewById(R.id.noopsychePost_list_view);
        // Builds each row view through the adapter, not just the rows on screen, and stops at the
        // first one naming the post.
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shows(row, "电子厂焊工")) {
                assertTrue(shows(row, "100%"));
                return;
            }
        }
        // Reached only when no row names the expected post.
        throw new AssertionError("电子厂焊工 not recommended");
    }

    @Test
    public void cardCheckOffersWhatMayBeDoneWithAKnownTalent() {
        Activity my = menu("常用功能", "我的人才");
        // A known card brings up the add-result dialog instead of saving. For this talent, adding
        // is refused as blacklisted.
        addForm(my, "陈刚", "320506198504230819", "13912340001");
        tap(dialogWith(R.id.dialogAddResult_change_text), "添加到我的人才");
        assertEquals("启明黑名单，不可添加", lastToast());
        // For this card, the change action reports that the talent already belongs to the
        // signed-in user.
        addForm(my, "冯强", "32028219880117071X", "13912340002");
        dialogWith(R.id.dialogAddResult_change_text).findViewById(R.id.dialogAddResult_change_text).performClick();
        assertEquals("该人才所属人为本人", lastToast());
        Activity add = addForm(my, "王娟", "320206199609050628", "13912340003");
        // A talent with no owner can be added outright, which closes the form.
        assertTrue(shows(dialogWith(R.id.dialogAddResult_change_text), "所属人：无"));
        tap(dialogWith(R.id.dialogAddResult_change_text), "添加到我的人才");
        settle();
        assertTrue(add.isFinishing());
        // out of contact, and long-time once its date has come: a new phone number brings them in
        for (String[] lost : new String[][]{{"刘洋", "320583199708180910", "9", "13912349100"}, {"黄敏", "320581199506034621", "65", "13912349200"}}) {
            add = addForm(my, lost[0], lost[1], "13912340004");
            tap(dialogWith(R.id.dialogAddResult_change_text), "添加到我的人才");
            settle();
            View phone = dialogWith(R.id.perfectPhone_sure_text);
            phone.findViewById(R.id.perfectPhone_sure_text).performClick();
            // The phone dialog refuses an empty number first, then a blacklisted one, then accepts
            // a new number.
            assertEquals("手机号不能为空", ((TextView) phone.findViewById(R.id.perfectPhone_hint_text)).getText().toString());
            ((EditText) phone.findViewById(R.id.perfectPhone_phone_edit)).setText("13900000008");
            phone.findViewById(R.id.perfectPhone_sure_text).performClick();
            settle();
            assertEquals("该手机号已被拉入黑名单", ((TextView) phone.findViewById(R.id.perfectPhone_hint_text)).getText().toString());
            ((EditText) phone.findViewById(R.id.perfectPhone_phone_edit)).setText(lost[3]);
            phone.findViewById(R.id.perfectPhone_sure_text).performClick();
            settle();
            assertTrue(add.isFinishing());
            // The talent with that id now belongs to user 1.
            assertEquals("1", server.store().find("talents", "id", lost[2]).get("userId").getAsString());
        }
    }

    @Test
    public void blackListAndOwnerChange() {
        Activity my = menu("常用功能", "我的人才");
        // the edit form of a talent without height or weight shows them empty
        Activity detail = openResume(my, "张伟");
        click(detail, R.id.resumeDetail_addMore_image);
        click(detail, R.id.resumeDetail_edit_text);
        Activity edit = next(detail);
        // Concatenated, so a value in either field fails the check.
        assertEquals("", text(edit, R.id.addPerson_height_edit) + text(edit, R.id.addPerson_weight_edit));
        detail = openResume(my, "何芳");
        click(detail, R.id.resumeDetail_addMore_image);
        click(detail, R.id.resumeDetail_blackList_title);
        View black = dialogWith(R.id.addBlackList_sure_text);
        black.findViewById(R.id.addBlackList_sure_text).performClick();
        // A blacklist entry requires a reason.
        assertEquals("拉入理由不能为空", lastToast());
        ((EditText) black.findViewById(R.id.addBlackList_blackList_edit)).setText("冒用他人身份证");
        black.findViewById(R.id.addBlackList_sure_text).performClick();
        settle();
        // Once blacklisted, the detail closes and the talent drops out of my talents.
        assertTrue(detail.isFinishing());
        search(my, "何芳");
        assertTrue(names(my).isEmpty());
        // the resume inquiry finds it on the black list; another user's talent gets an owner change
        Activity inquiry = menu("简历管理", "简历查询");
        enter(inquiry, R.id.resumeInquire_search_edit, "何芳");
        ListView list = inquiry.findViewById(R.id.resumeInquire_list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The resume inquiry still finds the blacklisted talent and shows it on the black list.
        assertTrue(shows(next(inquiry).getWindow().getDecorView(), "众腾黑名单"));
        enter(inquiry, R.id.resumeInquire_search_edit, "13900000005");
        list.performItemClick(list.getChildAt(0), 0, 0);
        detail = next(inquiry);
        // A talent owned by another user offers a request to change the owner to the signed-in
        // user.
        assertEquals("申请变更所属人为本人", text(detail, R.id.resumeDetail_change_text));
        // The first request succeeds, and a repeat is told it is awaiting review.
        for (String toast : new String[]{"成功", "郑浩已申请，请等待审核"}) {
            click(detail, R.id.resumeDetail_change_text);
            dialogWith(R.id.layout_dynamicDialog_sure).findViewById(R.id.layout_dynamicDialog_sure).performClick();
            settle();
            assertEquals(toast, lastToast());
        }
    }

    // ---- helpers ----

    private Activity main;

    /** Opens the work tab's entry, user 1 signed in first. */
    private Activity menu(String group, String entry) {
        // Signs in only on the first call in a test; later calls reuse the same main screen.
        if (main == null) {
            main = signIn("13800000001", "123456");
        }
        return openMenu(main, group, entry);
    }

    /** My talents' add form filled (network channel) and saved. */
    private static Activity addForm(Activity my, String name, String card, String phone) {
        // Opens the add form from my talents, then fills name, card and phone, picks the network
        // channel and saves. The form is returned whether it finished or shows a dialog or toast.
        click(my, R.id.topTitle_rightImageOne_image);
        Activity add = next(my);
        type(add, R.id.addPerson_name_edit, name);
        type(add, R.id.addPerson_card_edit, card);
        type(add, R.id.addPerson_counselor_edit, phone);
        click(add, R.id.addPerson_channelShow_text);
        turn("网络");
        click(add, R.id.topTitle_rightLinearOne_layout);
        settle();
        return add;
    }

    private static Activity openResume(Activity my, String name) {
        search(my, name);
        // Searches by name first, then clicks the item layout on the first row's view as the
        // adapter builds it.
        row(my, 0).findViewById(R.id.itemMyPerson_item_linear).performClick();
        return next(my);
    }

    /** Selects the tab and tells whether its page shows the text. */
    private static boolean tab(Activity activity, int tabsId, int index, String text) {
        ((TabLayout) activity.findViewById(tabsId)).getTabAt(index).select();
        settle();
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static void search(Activity my, String key) {
        // An empty key clears the search.
        enter(my, R.id.myPerson_search_edit, key);
    }

    private static List<MyPersonModel.DataBean.ListBean> rows(Activity my) {
        ListView list = my.findViewById(R.id.myPerson_list_view);
        List<MyPersonModel.DataBean.ListBean> rows = new ArrayList<>();
        // ListView positions count header views, so items run from the header count up to the
        // count less the footers.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            rows.add((MyPersonModel.DataBean.ListBean) list.getItemAtPosition(i));
        }
        return rows;
    }

    private static List<String> names(Activity my) {
        List<String> names = new ArrayList<>();
        for (MyPersonModel.DataBean.ListBean row : rows(my)) {
            names.add(row.getName());
        }
        return names;
    }

    /** The row view the list's adapter makes for that position. */
    private static View row(Activity my, int position) {
        ListView list = my.findViewById(R.id.myPerson_list_view);
        // The header count is added because the ListView's adapter includes any header views in
        // its positions.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** The shown dialog holding the view. */
    private static View dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first, and only dialogs still showing, so a dialog opened on top is
        // found before an older one. Throws AssertionError when none holds the view.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && root.findViewById(id) != null) {
                return root;
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Picks the row showing the text on the picker screen. */
    private static Activity picked(Activity picker, String text) {
        // The tap selects a row on the picker; the caller then passes the picker to returnResult.
        tap(picker.getWindow().getDecorView(), text);
        return picker;
    }

    private static boolean shows(View view, String part) {
        // Depth-first search of the view tree. Any TextView, including EditText and Button,
        // matches when its text contains the part.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }
}
