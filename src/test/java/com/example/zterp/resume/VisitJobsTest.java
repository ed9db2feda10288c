/*
 * Walks through the visit records of a talent: the checklist opened from the resume detail, the
 * matching screen after it, the record and its report, a follow-up from a post's people screen, a
 * call-centre visit and the labels screen. answer taps a choice by its text inside a question list
 * that laid looks up and lays out each time. Each answer therefore searches the list as it stands
 * after the previous one. Saved visits are read from server.store(), and the last entry for a
 * talent is taken as the one just made.
 */
package com.example.zterp.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.AddVisitCallActivity;
import com.example.zterp.activity.MoreNotificationPeopleActivity;
import com.example.zterp.activity.ResumeDetailActivity;
import com.example.zterp.activity.VisitLabelActivity;
import com.example.zterp.model.ParamsModel;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Visits: the checklist and matching of a visit, its record, follow-up and call visits with their labels. */
public class VisitJobsTest extends AppTestCase {

    private static View laid(Activity activity, int id) {
        return laidOut(activity.findViewById(id));
    }

    /** Taps the choice (or field) of the visit's questions. */
    private static void answer(Activity visit, int questionsId, String choice) {
        tap(laid(visit, questionsId), choice);
    }

    @Test
    public void aVisitsChecklistAndMatchingAreSavedAndShowInTheResumesRecords() {
        Activity mine = openMenu(signIn("13800000001", "123456"), "简历管理", "我的人才");
        search(mine.findViewById(R.id.myPerson_search_edit), "赵磊");
        tap(laid(mine, R.id.myPerson_list_view), "赵磊");
        ResumeDetailActivity detail = next(mine);
        click(detail, R.id.resumeDetail_add_text);
        Activity check = next(detail);
        int questions = R.id.visitCheck_recycler_view;
        // The 失联标签 question is absent at first and again after 可打通 is chosen. It appears only
        // while the phone is answered as unreachable.
        assertNull(withText(laid(check, questions), "失联标签"));
        click(check, R.id.visitCheck_save_text);
        assertEquals("请选择电话是否可以打通", lastToast());
        answer(check, questions, "不可打通");
        // Picking a second label here is refused with a toast: only one of a lost-contact label
        // and a regular label may be chosen.
        answer(check, questions, "电话停机");
        answer(check, questions, "关机");
        assertEquals("失联标签与常规标签只能选一个", lastToast());
        answer(check, questions, "可打通");
        assertNull(withText(laid(check, questions), "失联标签"));
        answer(check, questions, "男");
        answer(check, questions, "是的");
        answer(check, questions, "没有工作");
        // The last answer ends the checklist without a save click. The screen finishes and the
        // matching screen follows.
        answer(check, questions, "愿意");
        await(check::isFinishing);
        // The newest visit for talent id 1 is the last one in the list. It holds 5 answers and a
        // countMoney of 400.
        List<JsonObject> visits = server.store().where("visits", "talentId", "1");
        JsonObject saved = visits.get(visits.size() - 1);
        assertEquals("400", saved.get("countMoney").getAsString());
        assertEquals(5, saved.getAsJsonArray("answers").size());

        Activity matching = next(check);
        questions = R.id.visitMatching_recycler_view;
        click(matching, R.id.visitMatching_save_text);
        assertEquals("请选择工作地点", lastToast());
        answer(matching, questions, "请选择工作地点");
        Activity areas = next(matching);
        shadowOf((ListView) laid(areas, R.id.postAreaMore_listOne_view)).performItemClick(0);
        shadowOf((ListView) laid(areas, R.id.postAreaMore_listTwo_view)).performItemClick(0);
        shadowOf((ListView) laid(areas, R.id.postAreaMore_listThree_view)).performItemClick(0);
        click(areas, R.id.postAreaMore_sure_text);
        returnResult(matching, areas);
        answer(matching, questions, "18-40");
        click(matching, R.id.visitMatching_save_text);
        settle();
        // After saving, the matching screen's first section is hidden.
        assertEquals(View.GONE, matching.findViewById(R.id.visitMatching_first_linear).getVisibility());
        // This is asserted on the object read before matching, not re-read from the store. It now
        // holds 7 answers: the checklist's 5 plus the area and the age range.
        assertEquals(7, saved.getAsJsonArray("answers").size());

        resume(detail);
        ((ViewPager) detail.findViewById(R.id.resumeDetail_view_pager)).setCurrentItem(1);
        settle();
        // Page 1 of the pager is the records fragment, found at the same index in the fragment
        // manager. Tapping its first question opens the record.
        View records = detail.getSupportFragmentManager().getFragments().get(1).getView();
        tap(laidOut(records), "1、电话是否可以打通");
        Activity record = next(detail);
        ListView answers = (ListView) laid(record, R.id.recordDetail_list_view);
        // The record lists all 7 answers, including 工业园区.
        assertEquals(7, answers.getAdapter().getCount());
        assertNotNull(withText(answers, "工业园区"));
        click(record, R.id.recordDetail_report_text);
        Activity report = next(record);
        click(report, R.id.immediateReport_submit_text);
        // Submitting a report with no answer chosen is refused. pick(1) then selects the answer
        // that is stored as answerName 性别, together with the typed reason.
        assertEquals("请选择举报的内容", lastToast());
        click(report, R.id.immediateReport_select_text);
        pick(1);
        type(report, R.id.immediateReport_input_edit, "性别答错了");
        click(report, R.id.immediateReport_submit_text);
        await(report::isFinishing);
        assertEquals("性别", server.store().where("visitReports", "reason", "性别答错了").get(0).get("answerName").getAsString());
    }

    /** Nothing in the app starts the post's people screen (MoreNotificationPeopleActivity); it is started here as its caller would. */
    @Test
    public void aFollowUpFromThePostsPeopleShowsInTheResumesVisitRecords() {
        Activity main = signIn("13800000001", "123456");
        // The ParamsModel is built from a Parcel of seven strings, the first two being 1 and 普工,
        // read back in the order written. setDataPosition(0) rewinds the Parcel so
        // createFromParcel starts at the first string rather than at the end.
        Parcel parcel = Parcel.obtain();
        for (String value : new String[]{"1", "普工", "", "", "", "", ""}) {
            parcel.writeString(value);
        }
        parcel.setDataPosition(0);
        MoreNotificationPeopleActivity.actionStart(main, ParamsModel.CREATOR.createFromParcel(parcel), new ArrayList<>());
        MoreNotificationPeopleActivity people = next(main);
        // The first fragment of the people screen lists the post's people. The loop climbs from
        // the talent's name to the row layout, so the add-visit image clicked belongs to that
        // talent.
        View row = withText(laidOut(people.getSupportFragmentManager().getFragments().get(0).getView()), "赵磊");
        while (row.getId() != R.id.itemPeopleManager_item_linear) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.itemPeopleManager_addVisit_image).performClick();
        Activity followUp = next(people);
        type(followUp, R.id.addVisitMy_content_edit, "下周一来面试");
        tap(laidOut(followUp.getWindow().getDecorView()), "保存");
        // Saving without a visit method is refused with 约访方式没有值, so the first method is picked
        // before saving again.
        assertEquals("约访方式没有值", lastToast());
        click(followUp, R.id.addVisitMy_visit_text);
        pick(0);
        tap(followUp.getWindow().getDecorView(), "保存");
        await(followUp::isFinishing);

        Activity mine = openMenu(main, "简历管理", "我的人才");
        search(mine.findViewById(R.id.myPerson_search_edit), "赵磊");
        tap(laid(mine, R.id.myPerson_list_view), "赵磊");
        ResumeDetailActivity detail = next(mine);
        ((ViewPager) detail.findViewById(R.id.resumeDetail_view_pager)).setCurrentItem(2);
        // Page 2 of the pager holds the follow-up records, where the saved content must appear.
        settle();
        assertNotNull(withText(laidOut(detail.getSupportFragmentManager().getFragments().get(2).getView()), "下周一来面试"));
    }

    @Test
    public void aCallVisitPullsTheResumeIntoThePoolOfTheChosenLabel() {
        Activity main = signIn("13800000001", "123456");
        // Under the call-centre group, the talent's detail opens a call visit.
        Activity mine = openMenu(main, "呼叫中心简历管理", "我的网络人才");
        tap(laid(mine, R.id.networkDataCall_list_view), "陈晨");
        Activity detail = next(mine);
        click(detail, R.id.resumeDetailCall_addVisit_text);
        AddVisitCallActivity visit = next(detail);
        // Blacklisting asks for a reason in the visit content, and the long-term pull first asks
        // for a long-term reason. Once 已有稳定工作 is tapped, the long-term pull saves and finishes.
        click(visit, R.id.addVisitCall_blacklist_text);
        assertEquals("请在约访内容中填写拉入理由", lastToast());
        click(visit, R.id.addVisitCall_long_text);
        assertEquals("请选择长期原因", lastToast());
        tap(laid(visit, R.id.addVisitCall_long_flow), "已有稳定工作");
        click(visit, R.id.addVisitCall_long_text);
        await(visit::isFinishing);

        // The call-centre invalid list then shows the talent together with the chosen reason.
        Activity invalid = openMenu(main, "呼叫中心简历管理", "无效简历");
        ListView list = (ListView) laid(invalid, R.id.invalidResumeCall_list_view);
        assertNotNull(withText(list, "陈晨"));
        assertNotNull(withText(list, "已有稳定工作"));
    }

    @Test
    public void theChecklistShowsQuestionsByEarlierAnswersAndSavesOnlyTheShownOnes() {
        Activity mine = openMenu(signIn("13800000001", "123456"), "简历管理", "我的人才");
        search(mine.findViewById(R.id.myPerson_search_edit), "马军");
        tap(laid(mine, R.id.myPerson_list_view), "马军");
        ResumeDetailActivity detail = next(mine);
        click(detail, R.id.resumeDetail_add_text);
        Activity check = next(detail);
        int questions = R.id.visitCheck_recycler_view;
        // Each answer changes which questions follow. 不是 adds the real-name field, and 有工作 removes
        // the willingness question and asks for the current company. 暂时不找工作 then removes the
        // company field and asks for a reason.
        answer(check, questions, "可打通");
        answer(check, questions, "男");
        assertNull(withText(laid(check, questions), "请填写真实姓名"));
        answer(check, questions, "不是");
        ((TextView) withText(laid(check, questions), "请填写真实姓名")).setText("马俊");
        answer(check, questions, "有工作");
        assertNull(withText(laid(check, questions), "是否愿意入厂"));
        click(check, R.id.visitCheck_save_text);
        assertEquals("请填写现在所在企业", lastToast());
        ((TextView) withText(laid(check, questions), "请填写现在所在企业")).setText("苏州电子厂");
        answer(check, questions, "暂时不找工作");
        assertNull(withText(laid(check, questions), "苏州电子厂"));
        click(check, R.id.visitCheck_save_text);
        assertEquals("请选择暂时不找工作的原因", lastToast());
        answer(check, questions, "在家带孩子");
        click(check, R.id.visitCheck_save_text);
        await(check::isFinishing);
        // No screen follows this checklist: either nothing was started, or the started intent has
        // no component.
        Intent started = shadowOf(check).getNextStartedActivity();
        assertTrue(started == null || started.getComponent() == null);

        List<JsonObject> visits = server.store().where("visits", "talentId", "13");
        JsonObject saved = visits.get(visits.size() - 1);
        assertEquals("400", saved.get("countMoney").getAsString());
        // Six answers are saved, taken from the questions shown at save time, so the company typed
        // before 暂时不找工作 is not counted. The corrected name reaches the detail screen.
        assertEquals(6, saved.getAsJsonArray("answers").size());
        resume(detail);
        assertEquals("马俊", ((TextView) detail.findViewById(R.id.resumeDetail_name_text)).getText().toString());
    }

    /** Nothing in the app starts the visit labels screen (VisitLabelActivity); it is started here as its callers would. */
    @Test
    public void theVisitLabelsShowByKind() {
        Activity main = signIn("13800000001", "123456");
        VisitLabelActivity.actionStart(main);
        Activity labels = next(main);
        // Each kind of label has its own flow layout, and one label of each kind is looked up in
        // its own flow.
        assertNotNull(withText(laid(labels, R.id.visitLabel_common_flow), "稍后再联系"));
        assertNotNull(withText(laid(labels, R.id.visitLabel_miss_flow), "电话停机"));
        assertNotNull(withText(laid(labels, R.id.visitLabel_long_flow), "在家带孩子"));
        assertNotNull(withText(laid(labels, R.id.visitLabel_same_flow), "劳务公司人员"));
    }
}
