package com.example.zterp.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.AddVisitCallActivity;
import com.example.zterp.activity.InvalidResumeCallActivity;
import com.example.zterp.activity.ResumeDetailCallActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The call centre's resumes (呼叫中心简历管理): my network talents, the network pool, the invalid resumes, the search, the detail. */
public class CallCentreJobsTest extends AppTestCase {

    private static final String GROUP = "呼叫中心简历管理";

    private static ListView rows(Activity activity, int id) {
        return laidOut((ListView) activity.findViewById(id));
    }

    /** The visit records tab of the detail. */
    private static View records(ResumeDetailCallActivity detail) {
        ViewPager pager = detail.findViewById(R.id.resumeDetailCall_view_pager);
        pager.setCurrentItem(1);
        return laidOut(pager);
    }

    @Test
    public void myNetworkTalentIsVisitedThenPulledIntoAPool() {
        Activity main = signIn("13800000001", "123456");
        Activity mine = openMenu(main, GROUP, "我的网络人才");
        ListView list = rows(mine, R.id.networkDataCall_list_view);
        assertEquals(3, list.getAdapter().getCount());
        tap(list, "刘洋");
        ResumeDetailCallActivity detail = next(mine);
        assertEquals("刘洋", text(detail, R.id.resumeDetailCall_name_text));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.resumeDetailCall_addVisit_text).getVisibility());

        click(detail, R.id.resumeDetailCall_addVisit_text);
        AddVisitCallActivity visit = next(detail);
        type(visit, R.id.addVisitCall_content_edit, "约周一面试");
        tap(visit.getWindow().getDecorView(), "保存");
        assertEquals("约访方式没有值", lastToast());
        click(visit, R.id.addVisitCall_visit_text);
        pick(1);
        tap(visit.getWindow().getDecorView(), "保存");
        await(visit::isFinishing);
        resume(detail);
        assertNotNull(withText(records(detail), "约周一面试"));

        click(detail, R.id.resumeDetailCall_addMore_image);
        click(detail, R.id.resumeDetailCall_losePerson_text);
        settle();
        tap(dialog(), "确定");
        await(detail::isFinishing);
        resume(mine);
        assertNull(withText(rows(mine, R.id.networkDataCall_list_view), "刘洋"));

        InvalidResumeCallActivity invalid = openMenu(main, GROUP, "无效简历");
        TabLayout tabs = invalid.findViewById(R.id.invalidResumeCall_tab_layout);
        tabs.getTabAt(1).select();
        settle();
        assertNotNull(withText(rows(invalid, R.id.invalidResumeCall_list_view), "刘洋"));
    }

    @Test
    public void invalidResumesGoBackToTheNetworkPoolOnlyWhenTheyMay() {
        Activity main = signIn("13800000001", "123456");
        InvalidResumeCallActivity invalid = openMenu(main, GROUP, "无效简历");
        ListView list = rows(invalid, R.id.invalidResumeCall_list_view);
        assertEquals(2, list.getAdapter().getCount());
        click(invalid, R.id.invalidResumeCall_change_text);
        click(invalid, R.id.invalidResumeCall_dispose_text);
        click(invalid, R.id.invalidResumeCall_select_linear);
        assertEquals("已选中（2人）", text(invalid, R.id.invalidResumeCall_select_text));
        click(invalid, R.id.invalidResumeCall_change_text);
        tap(dialog(), "确定");
        settle();
        assertTrue(lastToast().startsWith("马超未到可拉出时间"));
        tap(rows(invalid, R.id.invalidResumeCall_list_view), "马超");
        assertEquals("已选中（1人）", text(invalid, R.id.invalidResumeCall_select_text));
        click(invalid, R.id.invalidResumeCall_change_text);
        tap(dialog(), "确定");
        settle();
        assertEquals(1, rows(invalid, R.id.invalidResumeCall_list_view).getAdapter().getCount());

        Activity pool = openMenu(main, GROUP, "网络公海");
        tap(rows(pool, R.id.networkCommonCall_list_view), "郑雪");
        ResumeDetailCallActivity detail = next(pool);
        assertEquals(View.GONE, detail.findViewById(R.id.resumeDetailCall_addVisit_text).getVisibility());
        click(detail, R.id.resumeDetailCall_addPerson_text);
        tap(dialog(), "确定");
        settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.resumeDetailCall_addVisit_text).getVisibility());
        assertNotNull(withText(records(detail), "从长期不找工作拉回网络公海"));
        assertNotNull(withText(rows(openMenu(main, GROUP, "我的网络人才"), R.id.networkDataCall_list_view), "郑雪"));
    }

    @Test
    public void resumeInquirySearchesEveryNetworkResume() {
        Activity main = signIn("13800000001", "123456");
        Activity inquiry = openMenu(main, GROUP, "简历查询");
        assertEquals(15, rows(inquiry, R.id.resumeInquireCall_list_view).getAdapter().getCount());
        enter(inquiry, R.id.resumeInquireCall_search_edit, "高");
        ListView list = rows(inquiry, R.id.resumeInquireCall_list_view);
        assertEquals(1, list.getAdapter().getCount());
        tap(list, "高远");
        ResumeDetailCallActivity detail = next(inquiry);
        assertEquals("高远", text(detail, R.id.resumeDetailCall_name_text));
        assertEquals(View.GONE, detail.findViewById(R.id.resumeDetailCall_addVisit_text).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.resumeDetailCall_operationTwo_linear).getVisibility());
    }
}
