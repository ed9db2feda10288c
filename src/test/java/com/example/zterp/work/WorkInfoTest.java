package com.example.zterp.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.dynamic.DynamicTabTest;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Work statistics (WorkInfoActivity's 面试/入职 tabs, from 工作日报 and 业绩动态) and the performance ranking. */
@Config(qualifiers = "w360dp-h3000dp")
public class WorkInfoTest extends AppTestCase {

    private void addWork(String kind, String postId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", "1");
        row.addProperty("workDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        row.addProperty("kind", kind);
        row.addProperty("postId", postId);
        server.store().insert("dailyWork", "id", row);
    }

    /** Each tab of the statistics screen in turn: its title and rows. */
    private static String tabs(FragmentActivity info) {
        TabLayout tabLayout = info.findViewById(R.id.workInfo_tab_layout);
        ViewPager pager = info.findViewById(R.id.workInfo_view_pager);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).select();
            settle();
            Fragment page = info.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
            text.append(tabLayout.getTabAt(i).getText()).append(rows(page.getView().findViewById(R.id.fragmentReception_list_view),
                    R.id.itemWorkInfo_name_text, R.id.itemWorkInfo_num_text));
        }
        return text.toString();
    }

    @Test
    public void dailyReportOpensTheDaysInterviewsAndEntries() {
        addWork("interview", "1");
        addWork("interview", "1");
        addWork("interview", "2");
        addWork("entry", "2");
        Activity main = signIn("13800000001", "123456");
        WorkTabTest.entry(main, "工作日报").performClick();
        Activity report = next(main);
        assertEquals("3人 1人", text(report, R.id.workReport_interview_text) + " " + text(report, R.id.workReport_entry_text));
        click(report, R.id.workReport_entry_linear);
        FragmentActivity info = next(report);
        assertEquals("数据统计", text(info, R.id.topTitle_title_text));
        assertEquals("面试[苏州精工电子有限公司-普工 2人, 昆山达成物流有限公司-仓库分拣员 1人]入职[昆山达成物流有限公司-仓库分拣员 1人]",
                tabs(info));
    }

    @Test
    public void performanceNewsOpensThatDaysFigures() {
        Activity main = signIn("13800000001", "123456");
        DynamicTabTest.dynamic(main).findViewById(R.id.dynamic_search_image).performClick();
        FragmentActivity mine = next(main);
        ((TabLayout) mine.findViewById(R.id.myDynamicSearch_tab_layout)).getTabAt(4).select();
        settle();
        ListView news = DynamicTabTest.page(mine, R.id.myDynamicSearch_view_pager).getView().findViewById(R.id.myDynamic_list_view);
        assertEquals("[张敏 2024-05-20 面试3人，入职2人，位列本周第一。, 李强 2024-05-20 面试1人，入职1人。]",
                rows(news, R.id.itemMyDynamic_performance_text).toString());
        news.getAdapter().getView(1, null, news).findViewById(R.id.itemMyDynamic_performance_linear).performClick();
        assertEquals("面试[昆山达成物流有限公司-仓库分拣员 1人]入职[昆山达成物流有限公司-仓库分拣员 1人]", tabs(next(mine)));
    }

    @Test
    public void rankingNoticeOpensTheRankingHighestFirst() {
        JsonObject row = new JsonObject();
        row.addProperty("rankId", "1");
        row.addProperty("userId", "10");
        row.addProperty("score", "80");
        server.store().insert("performanceRanks", "id", row);
        Activity main = signIn("13800000001", "123456");
        click(main, R.id.work_more_text);
        Activity notices = next(main);
        ListView list = notices.findViewById(R.id.moreNotice_list_view);
        assertEquals("四月招聘专员绩效排行", rows(list, R.id.itemMoreNotice_title_text).get(1));
        shadowOf(list).performItemClick(1);
        Activity rank = next(notices);
        assertEquals("绩效排行 四月招聘专员绩效排行", text(rank, R.id.topTitle_title_text) + " " + text(rank, R.id.performanceRank_title_text));
        List<String> rows = rows(rank.findViewById(R.id.performanceRank_list_view), R.id.itemPerformanceRank_rank_text,
                R.id.itemPerformanceRank_name_text, R.id.itemPerformanceRank_group_text, R.id.itemPerformanceRank_grade_text);
        assertEquals("[ 王芳 招聘一部 95.25,  张敏 招聘一部 92.50,  李强 招聘二部 88.00, 4 陈晓 招聘一部 80.00]", rows.toString());
    }
}
