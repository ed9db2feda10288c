package com.example.zterp.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Work statistics (工作日报 → WorkInfoActivity's 面试/入职 tabs) and the performance ranking. */
@Config(qualifiers = "w360dp-h3000dp")
public class WorkInfoTest extends AppTestCase {

    private void addWork(String userId, String kind, String postId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("workDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        row.addProperty("kind", kind);
        row.addProperty("postId", postId);
        server.store().insert("dailyWork", "id", row);
    }

    static List<String> rows(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                text.append(text.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    private static View entry(Activity main, String name) {
        for (View entry : WorkTabTest.all(WorkTabTest.work(main), R.id.itemChild_click_linear, new ArrayList<>())) {
            if (name.equals(((TextView) entry.findViewById(R.id.itemChild_name_text)).getText().toString())) {
                return entry;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    @Test
    public void dailyReportOpensTheDaysInterviewsAndEntries() {
        addWork("1", "interview", "1");
        addWork("1", "interview", "1");
        addWork("1", "interview", "2");
        addWork("1", "entry", "2");
        addWork("2", "entry", "1");
        Activity main = signIn("13800000001", "123456");
        entry(main, "工作日报").performClick();
        Activity report = next(main);
        System.out.println(text(report, R.id.workReport_interview_text) + " " + text(report, R.id.workReport_entry_text));
        click(report, R.id.workReport_interview_linear);
        FragmentActivity info = next(report);
        for (Fragment page : info.getSupportFragmentManager().getFragments()) {
            ListView list = page.getView().findViewById(R.id.fragmentReception_list_view);
            System.out.println(rows(list, R.id.itemWorkInfo_name_text, R.id.itemWorkInfo_num_text));
        }
    }

    @Test
    public void rankingNoticeOpensTheRanking() {
        Activity main = signIn("13800000001", "123456");
        click(main, R.id.work_more_text);
        Activity notices = next(main);
        ListView list = notices.findViewById(R.id.moreNotice_list_view);
        System.out.println(rows(list, R.id.itemMoreNotice_title_text));
        shadowOf(list).performItemClick(1);
        Activity rank = next(notices);
        System.out.println(text(rank, R.id.performanceRank_title_text));
        System.out.println(rows(rank.findViewById(R.id.performanceRank_list_view), R.id.itemPerformanceRank_rank_text,
                R.id.itemPerformanceRank_name_text, R.id.itemPerformanceRank_group_text, R.id.itemPerformanceRank_grade_text));
    }
}
