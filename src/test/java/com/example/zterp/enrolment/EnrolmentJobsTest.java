/*
 * Drives the enrolment and interview screens as a signed-in user and checks what each list,
 * dialog, toast and returned result shows afterwards. Each test builds its own data, signs in
 * through main(), and walks from screen to screen: next() gives the screen the last step started,
 * and returnResult() or back() hands a child's result to its caller. Rows are compared as
 * "|"-joined texts through listed() and assertNames(). Some tests first insert rows with
 * enrolment(), before signing in, so the first load already includes them. One test reads the
 * server store directly.
 */
package com.example.zterp.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.zterp.R;

import org.junit.Test;

/**
 * Enrolment records and interviews: the adviser's and the minister's records, an enrolment's
 * detail and its state changes, interview applications and their handling, interview times,
 * reports on visit answers, a notice's receivers and the people of a post.
 */
public class EnrolmentJobsTest extends EnrolmentTestCase {

    /** 报名记录: the adviser's enrolments by status, searched; the temporary ones filtered. */
    @Test
    public void adviserRecords() {
        FragmentActivity records = openMenu(main(), "常用功能", "报名记录");
        View enrolled = page(screen(records), R.id.recordAll_view_pager, 0);
        assertNames(listed(enrolled, R.id.reportAdviser_list_view), "赵磊", "孙强");
        search(enrolled.findViewById(R.id.reportAdviser_search_edit), "孙强");
        assertNames(listed(enrolled, R.id.reportAdviser_list_view), "孙强");
        // Tab 3 of the same pager lists four rows, which shows each tab is filtered by its own
        // status.
        View done = page(screen(records), R.id.recordAll_view_pager, 3);
        assertNames(listed(done, R.id.reportAdviser_list_view), "孙丽", "周婷", "周杰", "冯强");

        // The temporary list sits in a second pager, recordAdviser_view_pager, so it is fetched by
        // that id and not from recordAll_view_pager.
        View temporary = page(screen(records), R.id.recordAdviser_view_pager, 1);
        assertNames(listed(temporary, R.id.recordPart_list_view), "周杰");
        tap(temporary, R.id.recordPart_filtrate_img);
        Activity filter = next(records);
        tap(screen(filter), "女");
        tap(screen(filter), R.id.filtrateDialog_text_sure);
        // Without returnResult the filter's choice would never reach the records screen, and the
        // list would stay unfiltered.
        returnResult(records, filter);
        // assertNames with no names checks the row count is zero: 周杰 is the only row, and he does
        // not match 女, so the list ends empty.
        assertNames(listed(temporary, R.id.recordPart_list_view));
    }

    /**
     * 报名管理 → a post's records: sign-in marks, the filter, a failed interview with its reason,
     * and the history.
     */
    @Test
    public void ministerRecords() {
        Activity main = main();
        Activity apply = openMenu(main, "职位管理", "报名管理");
        tapRow(screen(apply), R.id.postApply_list_view, "普工 - ", R.id.itemPostApply_item_relative);
        Activity records = next(apply);
        View list = screen(records);
        assertNames(listed(list, R.id.recordMinister_list_view), "钱伟", "吴静", "赵磊", "孙强");
        // Tapping 钱伟's state image marks him as signed in. He leaves this list (four rows to
        // three) and shows under the yes radio along with 孙丽.
        tapRow(list, R.id.recordMinister_list_view, "钱伟", R.id.itemRecordMinister_state_image);
        assertNames(listed(list, R.id.recordMinister_list_view), "吴静", "赵磊", "孙强");
        tap(list, R.id.recordMinister_yes_radio);
        assertNames(listed(list, R.id.recordMinister_list_view), "钱伟", "孙丽");
        // Going back to the not radio makes the filter and manager steps below act on the unsigned
        // list again.
        tap(list, R.id.recordMinister_not_radio);

        tap(list, R.id.recordMinister_filtrate_img);
        Activity filter = next(records);
        tap(screen(filter), "女");
        tap(screen(filter), R.id.filtrateDialog_text_sure);
        returnResult(records, filter);
        assertNames(listed(list, R.id.recordMinister_list_view), "吴静");

        // The manager text turns on selection. A fail with nothing ticked is refused with a toast
        // before any dialog opens.
        tap(list, R.id.recordMinister_manager_text);
        tap(list, R.id.recordMinister_no_text);
        assertToast("请选择操作人员");
        tapRow(list, R.id.recordMinister_list_view, "吴静", R.id.itemRecordMinister_select_image);
        tap(list, R.id.recordMinister_no_text);
        // The first 确定 has an empty reason, so it is refused. The reason is typed into the
        // dialog's edit field before the second 确定.
        tap(dialog(), "确定");
        assertToast("请填写面试不合格原因");
        typeDialog(R.id.dialogInterviewFail_content_edit, "身高不够");
        tap(dialog(), "确定");
        // After the filter, 吴静 was the only row. Failing her empties the list.
        assertNames(listed(list, R.id.recordMinister_list_view));

        tap(list, R.id.topTitle_rightTextOne_text);
        Activity history = next(records);
        // In the history, the no radio lists the failed ones: 吴静, just failed, and 周杰.
        tap(screen(history), R.id.reportHistory_no_radio);
        assertNames(listed(screen(history), R.id.reportHistory_list_view), "吴静", "周杰");
    }

    /**
     * An enrolment's detail for the adviser: cancel and enrol again (我要报名), confirm the entry
     * after a passed interview, confirm an online applicant once added as a talent.
     */
    @Test
    public void adviserDetail() {
        // The 待入职 row is inserted before main() signs in, so the records screen already includes
        // it on its first load.
        enrolment("13", "待入职", "2024-05-22 09:00:00");
        FragmentActivity records = openMenu(main(), "常用功能", "报名记录");
        View enrolled = page(screen(records), R.id.recordAll_view_pager, 0);
        tapRow(enrolled, R.id.reportAdviser_list_view, "赵磊", R.id.itemRecordPart_item_linear);
        Activity detail = next(records);
        assertEquals("已报名", text(detail, R.id.reportDetail_state_text));
        // settle() is called before the state text is read, so the cancel's answer has been
        // applied. The state then reads 取消报名.
        click(detail, R.id.reportDetail_cancelBlue_text);
        settle();
        assertEquals("取消报名", text(detail, R.id.reportDetail_state_text));
        click(detail, R.id.reportDetail_report_text);
        Activity posts = next(detail);
        tap(screen(posts), "普工（苏州精工电子有限公司）");
        Activity form = next(posts);
        // The form opens filled from the cancelled enrolment. Its joined texts must contain post,
        // company, name, phone and ID number in that order.
        String filled = texts(screen(form));
        assertTrue(filled, filled.contains("普工|苏州精工电子有限公司|姓名|赵磊|手机号|13900000001|身份证号|320586199203154513|"));
        click(form, R.id.adviserApply_sure_text);
        settle();
        assertTrue(form.isFinishing());
        // After back, 赵磊 stays in the enrolled tab and also shows in tab 4 as the new enrolment.
        back(records, detail);
        assertNames(listed(enrolled, R.id.reportAdviser_list_view), "赵磊", "孙强");
        assertNames(listed(page(screen(records), R.id.recordAll_view_pager, 4), R.id.reportAdviser_list_view), "赵磊");

        View passed = page(screen(records), R.id.recordAll_view_pager, 1);
        tapRow(passed, R.id.reportAdviser_list_view, "马军", R.id.itemRecordPart_item_linear);
        detail = next(records);
        // Confirming the entry moves the row to 已完成, so the passed tab ends empty.
        click(detail, R.id.reportDetail_add_text);
        settle();
        assertEquals("已完成", text(detail, R.id.reportDetail_state_text));
        back(records, detail);
        assertNames(listed(passed, R.id.reportAdviser_list_view));

        View waiting = page(screen(records), R.id.recordAll_view_pager, 5);
        tapRow(waiting, R.id.reportAdviser_list_view, "陈晨", R.id.itemRecordPart_item_linear);
        detail = next(records);
        // The first confirm is refused because 陈晨 is an online applicant, and the add-talent
        // screen opens. Only after that screen closes does the second confirm (135) reach 已报名.
        click(detail, R.id.reportDetail_wait_text);
        settle();
        assertToast("该人员为网申人员，请先添加为人才");
        Activity add = next(detail);
        click(add, R.id.addPerson_channelShow_text);
        tap(dialog(), "确定");
        tap(screen(add), R.id.topTitle_rightLinearOne_layout);
        assertTrue(add.isFinishing());
        click(detail, R.id.reportDetail_wait_text);
        settle();
        assertEquals("已报名", text(detail, R.id.reportDetail_state_text));
        back(records, detail);
        assertNames(listed(waiting, R.id.reportAdviser_list_view));
    }

    /** An enrolment's detail for the minister: passed, failed with a reason, interview cancelled. */
    @Test
    public void ministerDetail() {
        Activity apply = openMenu(main(), "职位管理", "报名管理");
        tapRow(screen(apply), R.id.postApply_list_view, "普工 - ", R.id.itemPostApply_item_relative);
        Activity records = next(apply);
        // The three arrays are read by the same index. Each i pairs a name, the button pressed on
        // that person's detail, and the state expected after it.
        String[] names = {"孙强", "赵磊", "钱伟"};
        int[] buttons = {R.id.reportDetail_interviewOK_text, R.id.reportDetail_interviewNo_text, R.id.reportDetail_interviewCancel_text};
        String[] states = {"面试通过", "面试未通过", "已报名"};
        for (int i = 0; i < 3; i++) {
            tapRow(screen(records), R.id.recordMinister_list_view, names[i], R.id.itemRecordMinister_item_linear);
            Activity detail = next(records);
            click(detail, buttons[i]);
            // Only the fail button (i == 1) asks for a reason. As in ministerRecords, the empty
            // first 确定 is refused, then a reason is typed.
            if (i == 1) {
                tap(dialog(), "确定");
                assertToast("请填写面试不合格原因");
                typeDialog(R.id.dialogInterviewFail_content_edit, "身高不够");
                tap(dialog(), "确定");
            }
            settle();
            assertEquals(states[i], text(detail, R.id.reportDetail_state_text));
            // Once the enrolment is handled, the row of interview buttons is hidden, whichever of
            // the three outcomes was chosen.
            assertHidden(screen(detail), R.id.reportDetail_interview_linear);
            back(records, detail);
        }
        // Of the four rows, 孙强, 赵磊 and 钱伟 were handled, which leaves only 吴静.
        assertNames(listed(screen(records), R.id.recordMinister_list_view), "吴静");
        click(records, R.id.topTitle_rightTextOne_text);
        Activity history = next(records);
        assertNames(listed(screen(history), R.id.reportHistory_list_view), "孙强");
        // The cancel radio shows 钱伟, whose interview was cancelled. The default view showed the
        // passed 孙强.
        tap(screen(history), R.id.reportHistory_cancel_radio);
        assertNames(listed(screen(history), R.id.reportHistory_list_view), "钱伟");
    }

    /** 历史记录 of a post: the failed ones searched and filtered; a row opens its detail, handled. */
    @Test
    public void ministerHistory() {
        // Inserting a second failed enrolment makes the no radio show two rows.
        enrolment("2", "面试未通过", "2024-05-23 09:00:00");
        Activity apply = openMenu(main(), "职位管理", "报名管理");
        tapRow(screen(apply), R.id.postApply_list_view, "普工 - ", R.id.itemPostApply_item_relative);
        Activity records = next(apply);
        click(records, R.id.topTitle_rightTextOne_text);
        Activity history = next(records);
        View list = screen(history);
        tap(list, R.id.reportHistory_no_radio);
        assertEquals(2, listed(list, R.id.reportHistory_list_view).size());
        search(list.findViewById(R.id.reportHistory_search_edit), "周杰");
        assertNames(listed(list, R.id.reportHistory_list_view), "周杰");
        // Clearing the search first makes the filter below narrow the full failed list and not the
        // search result.
        search(list.findViewById(R.id.reportHistory_search_edit), "");
        tap(list, R.id.reportHistory_filtrate_img);
        Activity filter = next(history);
        tap(screen(filter), "女");
        tap(screen(filter), R.id.filtrateDialog_text_sure);
        returnResult(history, filter);
        assertNames(listed(list, R.id.reportHistory_list_view), "孙丽");
        ((android.widget.ListView) list.findViewById(R.id.reportHistory_list_view)).performItemClick(null, 0, 0);
        Activity detail = next(history);
        assertEquals("面试未通过", text(detail, R.id.reportDetail_state_text));
        assertHidden(screen(detail), R.id.reportDetail_interview_linear);
    }

    /** 报名人员 (ReportNextPersonActivity, which nothing in the app opens): search, detail, cancel. */
    @Test
    public void nextPerson() {
        Activity main = main();
        Activity people = start(com.example.zterp.activity.ReportNextPersonActivity.class,
                new android.content.Intent(main, com.example.zterp.activity.ReportNextPersonActivity.class));
        // The list starts with 12 rows. The search then narrows it to one.
        assertEquals(12, listed(screen(people), R.id.reportNextPerson_list_view).size());
        search(screen(people).findViewById(R.id.reportNextPerson_search_edit), "孙强");
        assertNames(listed(screen(people), R.id.reportNextPerson_list_view), "孙强");
        tapRow(screen(people), R.id.reportNextPerson_list_view, "孙强", R.id.itemRecordPart_cancel_image);
        assertToast("成功");
        // row() draws the row afresh, so the hidden cancel image shows the adapter's data changed,
        // not just the old view.
        assertHidden(row(screen(people), R.id.reportNextPerson_list_view, "孙强"), R.id.itemRecordPart_cancel_image);
        tapRow(screen(people), R.id.reportNextPerson_list_view, "孙强", R.id.itemRecordPart_item_linear);
        assertEquals("取消报名", text(next(people), R.id.reportDetail_state_text));
    }

    /**
     * 申请处理面试 (HandleInterviewActivity, which nothing in the app opens) files applications;
     * the post's manager handles them from 待办事宜 (qualified, not qualified, cancelled) and finds
     * them in 办事记录; the adviser's records show the results.
     */
    @Test
    public void interviewApplications() {
        Activity main = main();
        com.example.zterp.activity.HandleInterviewActivity.actionStart(main);
        View handle = screen(next(main));
        assertNames(listed(handle, R.id.handleInterview_list_view), "周杰", "赵磊", "孙强");
        // As on the minister's screen, manager mode with nothing ticked refuses the action with a
        // toast.
        tap(handle, R.id.handleInterview_manager_text);
        tap(handle, R.id.handleInterview_change_text);
        assertToast("请选择要处理的数据");
        tapRow(handle, R.id.handleInterview_list_view, "周杰", R.id.itemHandleInterview_select_image);
        tapRow(handle, R.id.handleInterview_list_view, "孙强", R.id.itemHandleInterview_select_image);
        tap(handle, R.id.handleInterview_change_text);
        // The confirm dialog names each ticked person with an ID number after a dash, separated by
        // ；, in list order.
        assertTrue(texts(dialog()), texts(dialog()).contains("您确定申请处理 周杰-320583199511307818；孙强-32050619990309111X 面试情况？"));
        tap(dialog(), "确定");
        assertToast("成功");
        // 周杰 was just filed, so applying for him again from his row is refused with a toast.
        tapRow(handle, R.id.handleInterview_list_view, "周杰", R.id.itemHandleInterview_handle_text);
        tap(dialog(), "确定");
        assertToast("周杰已申请，请等待处理");

        click(main, R.id.work_wait_text);
        Activity waits = next(main);
        // The third application, for 赵磊, was not filed on this screen; it is already in the data
        // the app loads. The arrays pair each to-do with the button that handles it: qualified,
        // not qualified, cancelled.
        String[] applications = {"周杰的面试申请", "孙强的面试申请", "申请安排赵磊参加普工岗位面试"};
        int[] buttons = {R.id.handleInterviewDetail_qualified_text, R.id.handleInterviewDetail_noQualified_text, R.id.handleInterviewDetail_cancel_text};
        for (int i = 0; i < 3; i++) {
            Activity detail = openRow(waits, R.id.waitThing_list_view, applications[i]);
            click(detail, buttons[i]);
            if (i == 1) {
                tap(dialog(), "确定");
                assertToast("请输入不合格原因");
                typeDialog(R.id.dialogReasonEdit_content_edit, "普通话不标准");
            }
            // This 确定 confirms every one of the three. For i == 1, it is the second press, made
            // after the reason was typed.
            tap(dialog(), "确定");
            assertTrue(detail.isFinishing());
        }
        click(main, R.id.work_record_text);
        Activity done = next(main);
        String record = texts(screen(done));
        // The done list shows each result before its title, so each pair is checked as one joined
        // substring.
        assertTrue(record, record.contains("面试合格|周杰的面试申请") && record.contains("面试不合格|孙强的面试申请"));
        Activity detail = openRow(done, R.id.waitThing_list_view, "孙强的面试申请");
        assertEquals("面试未通过", text(detail, R.id.interviewRecordDetail_state_text));
        assertEquals("普通话不标准", text(detail, R.id.interviewRecordDetail_reason_text));

        FragmentActivity records = openMenu(main, "常用功能", "报名记录");
        // Tab 2 then lists both people from this screen's applications, 孙强 and 周杰, and tab 4 lists
        // 赵磊.
        assertNames(listed(page(screen(records), R.id.recordAll_view_pager, 2), R.id.reportAdviser_list_view), "孙强", "周杰");
        assertNames(listed(page(screen(records), R.id.recordAll_view_pager, 4), R.id.reportAdviser_list_view), "赵磊");
    }

    /**
     * 面试时间 (InterviewTimeActivity, which nothing in the app opens): dates added and edited by
     * picker, a repeated time refused, deleted, the type switched, handed back.
     */
    @Test
    public void interviewTimes() {
        Activity main = main();
        // Two fixed times are handed in as models. The editor starts with both, under the type
        // 固定时间面试.
        java.util.List<com.example.zterp.model.InterviewTimeModel> times = new java.util.ArrayList<>();
        for (String time : new String[]{"2024-06-01 09:00", "2024-06-02 09:00"}) {
            com.example.zterp.model.InterviewTimeModel model = new com.example.zterp.model.InterviewTimeModel();
            model.setTime(time);
            times.add(model);
        }
        com.example.zterp.activity.InterviewTimeActivity.actionStart(main, times, "固定时间面试");
        Activity editor = next(main);
        View screen = screen(editor);
        // Confirming the picker without changing it adds today's date as a third row. Today is
        // formatted with the same yyyy-MM-dd pattern.
        click(editor, R.id.interviewTime_time_linear);
        tap(dialog(), "确定");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        assertNames(listed(screen, R.id.interviewTime_list_view), "2024-06-01 09:00", "2024-06-02 09:00", today);
        // Editing the first row replaces its time with a picked one that starts with today and a
        // space.
        tapRow(screen, R.id.interviewTime_list_view, "2024-06-01 09:00", R.id.itemInterviewTime_time_text);
        tap(dialog(), "确定");
        String picked = listed(screen, R.id.interviewTime_list_view).get(0);
        assertTrue(picked, picked.startsWith(today + " "));
        // Picking again for the second row would repeat the first row's new time, so the edit is
        // refused.
        tapRow(screen, R.id.interviewTime_list_view, "2024-06-02 09:00", R.id.itemInterviewTime_time_text);
        tap(dialog(), "确定");
        assertToast("添加的面试时间不能相同");
        // Deleting the second row leaves two of the three rows.
        tapRow(screen, R.id.interviewTime_list_view, "2024-06-02 09:00", R.id.itemInterviewTime_delete_image);
        assertEquals(2, listed(screen, R.id.interviewTime_list_view).size());
        click(editor, R.id.interviewTime_type_text);
        // Switching the type to everyday hides the list. The returned intent still carries both
        // remaining times under timeList, with timeType 每天面试.
        dialog().findViewById(R.id.interviewType_everyday_linear).performClick();
        assertHidden(screen, R.id.interviewTime_list_view);
        tap(screen, R.id.topTitle_rightLinearOne_layout);
        assertEquals("每天面试", shadowOf(editor).getResultIntent().getStringExtra("timeType"));
        assertEquals(2, ((java.util.List<?>) shadowOf(editor).getResultIntent().getSerializableExtra("timeList")).size());
    }

    /** 约访记录详情 → 举报: an answer and a reason are asked for; the report is stored. */
    @Test
    public void immediateReport() {
        Activity main = main();
        com.example.zterp.activity.VisitRecordDetailActivity.actionStart(main, "11");
        Activity visit = next(main);
        click(visit, R.id.recordDetail_report_text);
        Activity report = next(visit);
        // Submitting with nothing chosen is refused. The first 确定 in the choice dialog picks
        // 电话是否可以打通.
        click(report, R.id.immediateReport_submit_text);
        assertToast("请选择举报的内容");
        click(report, R.id.immediateReport_select_text);
        tap(dialog(), "确定");
        assertEquals("电话是否可以打通", text(report, R.id.immediateReport_select_text));
        click(report, R.id.immediateReport_submit_text);
        assertToast("请填写举报原因");
        type(report, R.id.immediateReport_input_edit, "与录音不符");
        click(report, R.id.immediateReport_submit_text);
        settle();
        assertTrue(report.isFinishing());
        // The stored report is looked up in the visitReports collection by answerId 101, and its
        // reason must be the typed text.
        java.util.List<com.google.gson.JsonObject> stored = server.store().where("visitReports", "answerId", "101");
        assertEquals("与录音不符", stored.get(0).get("reason").getAsString());
    }

    /** 接收列表 (ReceptionListActivity, which nothing in the app opens): who read a notice, who not. */
    @Test
    public void receptionList() {
        Activity main = main();
        com.example.zterp.activity.ReceptionListActivity.actionStart(main, "1", "2", "7");
        FragmentActivity reception = next(main);
        // The tab titles carry the counts passed to actionStart: 2 read and 7 unread. The row
        // counts of the two pages match them.
        assertTrue(texts(screen(reception)).startsWith("接收列表|已读（2）|未读（7）|"));
        assertNames(listed(page(screen(reception), R.id.receptionList_view_pager, 0), R.id.fragmentReception_list_view), "李强", "张敏");
        assertEquals(7, listed(page(screen(reception), R.id.receptionList_view_pager, 1), R.id.fragmentReception_list_view).size());
    }

    /**
     * A post's people by work status (MoreNotificationPeopleActivity, which nothing in the app
     * opens): people ticked on one tab stay ticked on the others and go back to the caller.
     */
    @Test
    public void postPeople() {
        Activity main = main();
        // The post model is built from an empty Parcel, then its id and name are set by hand.
        com.example.zterp.model.ParamsModel post = new com.example.zterp.model.ParamsModel(android.os.Parcel.obtain());
        post.setId("1");
        post.setName("普工");
        com.example.zterp.activity.MoreNotificationPeopleActivity.actionStart(main, post, new java.util.ArrayList<>());
        FragmentActivity people = next(main);
        View all = page(screen(people), R.id.moreNotificationPeople_view_pager, 0);
        assertEquals(8, listed(all, R.id.notificationPeople_list_view).size());
        // Ticking 郑浩 and 钱伟 on tab 0 keeps them ticked on tab 1. There, 钱伟's row shows the select
        // image selected.
        tapRow(all, R.id.notificationPeople_list_view, "郑浩", R.id.itemPeopleManager_item_linear);
        tapRow(all, R.id.notificationPeople_list_view, "钱伟", R.id.itemPeopleManager_item_linear);
        View waiting = page(screen(people), R.id.moreNotificationPeople_view_pager, 1);
        assertNames(listed(waiting, R.id.notificationPeople_list_view), "钱伟", "吴静", "孙丽", "赵磊", "孙强");
        assertTrue(row(waiting, R.id.notificationPeople_list_view, "钱伟").findViewById(R.id.itemPeopleManager_select_image).isSelected());
        // Tapping 钱伟 again unticks him, leaving only 郑浩. The count text and the returned
        // selectData both hold one person.
        tapRow(waiting, R.id.notificationPeople_list_view, "钱伟", R.id.itemPeopleManager_item_linear);
        assertEquals("已选中（1人）", ((android.widget.TextView) waiting.findViewById(R.id.notificationPeople_select_text)).getText().toString());
        tap(waiting, R.id.notificationPeople_sure_text);
        java.util.List<?> chosen = (java.util.List<?>) shadowOf(people).getResultIntent().getSerializableExtra("selectData");
        assertEquals(1, chosen.size());
        assertEquals("郑浩", ((com.example.zterp.model.PeopleManagerModel.DataBean.ListBean) chosen.get(0)).getName());
    }

    // ---- rules the jobs rest on ----

    /**
     * Enrolments made by other screens (a talent put on a post, 报名 for a person) show in the
     * adviser's records and in the post's count of the day; a person still enrolled is refused.
     */
    @Test
    public void enrolmentsFromOtherScreensShow() {
        Activity main = main();
        Activity apply = openMenu(main, "职位管理", "报名管理");
        // The post's count for today is read before the two enrolments below, so the later count
        // can be compared with it.
        int today = Integer.parseInt(((android.widget.TextView) row(screen(apply), R.id.postApply_list_view, "普工 - ")
                .findViewById(R.id.itemPostApply_today_text)).getText().toString());
        com.example.zterp.activity.PostSelectActivity.actionStart(main, "马军", "13", "我的人才", null);
        Activity posts = next(main);
        tap(screen(posts), "普工（苏州精工电子有限公司）");
        tap(dialog(), "确定");
        assertTrue(posts.isFinishing());

        com.example.zterp.activity.AdviserApplyActivity.actionStart(main, "1", null);
        Activity form = next(main);
        type(form, R.id.adviserApply_name_edit, "孙强");
        // This phone number has ten digits, so it is refused before any request. With eleven
        // digits, the request is made, and 孙强 is refused as already enrolled.
        type(form, R.id.adviserApply_phone_edit, "1390000001");
        click(form, R.id.adviserApply_sure_text);
        assertToast("请输入正确的手机号");
        type(form, R.id.adviserApply_phone_edit, "13900000011");
        click(form, R.id.adviserApply_sure_text);
        settle();
        assertToast("孙强已报名该职位");
        type(form, R.id.adviserApply_name_edit, "林新");
        type(form, R.id.adviserApply_phone_edit, "13912349901");
        type(form, R.id.adviserApply_card_edit, "320506199505051235");
        click(form, R.id.adviserApply_sure_text);
        settle();
        assertTrue(form.isFinishing());

        FragmentActivity records = openMenu(main, "常用功能", "报名记录");
        java.util.List<String> rows = listed(page(screen(records), R.id.recordAll_view_pager, 0), R.id.reportAdviser_list_view);
        // The newest enrolment comes first: 林新's row holds the typed ID number and the post label,
        // then 马军's row follows.
        assertTrue(rows.get(0), rows.get(0).startsWith("林新|") && rows.get(0).contains("|320506199505051235|精工电子-普工|"));
        assertTrue(rows.get(1), rows.get(1).startsWith("马军|"));
        apply = openMenu(main, "职位管理", "报名管理");
        // Two enrolments were made, one through the post selector and one through the form, so
        // today's count rises by 2.
        assertEquals(String.valueOf(today + 2), ((android.widget.TextView) row(screen(apply), R.id.postApply_list_view, "普工 - ")
                .findViewById(R.id.itemPostApply_today_text)).getText().toString());
    }

    /** The records come a page of 30 at a time, and say so when there are no more. */
    @Test
    public void recordsPage() {
        // Seconds 10 to 40 give 31 extra 待面试 rows with distinct two-digit times. With the two
        // enrolled rows already there, that makes 33 in all.
        for (int i = 10; i < 41; i++) {
            enrolment("13", "待面试", "2023-01-01 00:00:" + i);
        }
        FragmentActivity records = openMenu(main(), "常用功能", "报名记录");
        View enrolled = page(screen(records), R.id.recordAll_view_pager, 0);
        // The first load holds 30 rows. One pull-up brings the last 3 (33), and a second finds
        // none, so a toast is shown and the count stays at 33.
        assertEquals(30, listed(enrolled, R.id.reportAdviser_list_view).size());
        pullUp(enrolled.findViewById(R.id.reportAdviser_swipe_refresh), enrolled.findViewById(R.id.reportAdviser_list_view));
        assertEquals(33, listed(enrolled, R.id.reportAdviser_list_view).size());
        pullUp(enrolled.findViewById(R.id.reportAdviser_swipe_refresh), enrolled.findViewById(R.id.reportAdviser_list_view));
        assertToast("没有更多数据了");
        assertEquals(33, listed(enrolled, R.id.reportAdviser_list_view).size());
    }

    /**
     * An enrolment handled by the minister closes its interview application: the to-do leaves
     * the pending list, and a screen still showing it is refused.
     */
    @Test
    public void handledEnrolmentClosesItsApplication() {
        Activity main = main();
        click(main, R.id.work_wait_text);
        // The to-do detail is opened before the enrolment is handled, so it still shows the
        // application that is about to close.
        Activity stale = openRow(next(main), R.id.waitThing_list_view, "申请安排赵磊参加普工岗位面试");
        Activity apply = openMenu(main, "职位管理", "报名管理");
        tapRow(screen(apply), R.id.postApply_list_view, "普工 - ", R.id.itemPostApply_item_relative);
        Activity records = next(apply);
        click(records, R.id.recordMinister_manager_text);
        tapRow(screen(records), R.id.recordMinister_list_view, "赵磊", R.id.itemRecordMinister_select_image);
        // Passing 赵磊 from the post's records removes him from the list and closes his interview
        // application.
        click(records, R.id.recordMinister_yes_text);
        settle();
        assertNames(listed(screen(records), R.id.recordMinister_list_view), "钱伟", "吴静", "孙强");

        click(stale, R.id.handleInterviewDetail_qualified_text);
        tap(dialog(), "确定");
        // The stale detail's qualify is refused with a toast ending in 已处理. The screen stays open
        // instead of finishing.
        assertTrue(lastToast(), lastToast().endsWith("已处理"));
        assertTrue(!stale.isFinishing());
        click(main, R.id.work_wait_text);
        // Reopening 待办事宜 shows that the application for 赵磊 has left the pending list.
        assertTrue(!texts(screen(next(main))).contains("赵磊参加普工岗位面试"));
    }

    /**
     * Confirming an enrolment waits on its talent: another adviser's talent asks for an owner
     * change, a talent from the open pool is added first, a blacklisted one is refused.
     */
    @Test
    public void confirmationWaitsOnTheTalent() {
        enrolment("5", "待确认", "2024-05-22 10:00:00");
        enrolment("6", "待确认", "2024-05-22 11:00:00");
        enrolment("8", "待确认", "2024-05-22 12:00:00");
        FragmentActivity records = openMenu(main(), "常用功能", "报名记录");
        View waiting = page(screen(records), R.id.recordAll_view_pager, 5);
        // The three inserted 待确认 rows show in this tab ahead of 陈晨, who was already waiting.
        assertNames(listed(waiting, R.id.reportAdviser_list_view), "陈刚", "王娟", "郑浩", "陈晨");

        tapRow(waiting, R.id.reportAdviser_list_view, "郑浩", R.id.itemRecordPart_item_linear);
        Activity detail = next(records);
        click(detail, R.id.reportDetail_wait_text);
        settle();
        // 郑浩 belongs to another adviser, so confirming asks for an owner change. 立即申请 starts
        // ResumeInquireActivity.
        shown(dialog(), "郑浩属于李强，请先申请变更所属人");
        tap(dialog(), "立即申请");
        assertEquals(com.example.zterp.activity.ResumeInquireActivity.class.getName(), started(detail).getComponent().getClassName());

        tapRow(waiting, R.id.reportAdviser_list_view, "陈刚", R.id.itemRecordPart_item_linear);
        detail = next(records);
        click(detail, R.id.reportDetail_wait_text);
        settle();
        // The blacklisted 陈刚 is refused with a toast, and his state stays 待确认.
        assertToast("陈刚已被拉入黑名单");
        assertEquals("待确认", text(detail, R.id.reportDetail_state_text));

        tapRow(waiting, R.id.reportAdviser_list_view, "王娟", R.id.itemRecordPart_item_linear);
        detail = next(records);
        click(detail, R.id.reportDetail_wait_text);
        settle();
        // 王娟 must first be added to 我的人才. After 确定, a second confirm reaches 已报名.
        shown(dialog(), "您确定将王娟添加到\n我的人才吗？");
        tap(dialog(), "确定");
        click(detail, R.id.reportDetail_wait_text);
        settle();
        assertEquals("已报名", text(detail, R.id.reportDetail_state_text));
    }
}
