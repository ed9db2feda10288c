/*
 * Drives two ranking screens end to end from a signed-in main activity. The income rank is
 * filtered through a department picker. The leaving-rate rank is refiltered through a date-range
 * screen. Each picker round follows the same order: peek the started intent before next() takes
 * the picker, act in the picker, confirm with the top-right layout, then hand the picker's result
 * intent back with receiveResult. The two static helpers flatten adapter rows into strings, so
 * assertions can compare whole lists.
 */
package com.example.zterp.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.MainActivity;
import com.example.zterp.model.GroupPersonModel;
import com.example.zterp.model.IncomeRankModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Rankings: income by department pick, and the leaving rate over a chosen range. */
public class RankTest extends AppTestCase {

    /**
     * Casts every adapter row to an income-rank list bean and collects its department name; an
     * empty adapter gives an empty list.
     */
    static List<String> departments(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((IncomeRankModel.DataBean.ListBean) list.getAdapter().getItem(i)).getDepartmentName());
        }
        return names;
    }

    @Test
    public void incomeRankFiltersByThePickedDepartment() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        FragmentActivity data = openMenu(main, "协同办公", "团队数据");
        ListView list = data.findViewById(R.id.incomeRank_list_view);
        // More than one row is needed first, so that the later filtering shows as a narrowing of
        // the list.
        await(() -> list.getAdapter().getCount() > 1);
        click(data, R.id.incomeRank_department_text);
        // The request is peeked before next() so the same request can be answered with
        // receiveResult once the picker is done.
        Intent pickIntent = shadowOf(data).peekNextStartedActivityForResult().intent;
        Activity pick = next(data);
        ListView people = pick.findViewById(R.id.groupPerson_list_view);
        await(() -> people.getAdapter().getCount() > 1);
        GroupPersonModel.DataBean.CommonListBean department = (GroupPersonModel.DataBean.CommonListBean) people.getAdapter().getItem(0);
        // The first entry is selected through the select image of a freshly built row view; an
        // item click on this list instead opens a level, as the second round shows.
        people.getAdapter().getView(0, null, people).findViewById(R.id.itemGroupPerson_select_image).performClick();
        pick.findViewById(R.id.topTitle_rightLinearOne_layout).performClick();
        // The picker's result intent is passed back by hand, matched to the peeked request.
        shadowOf(data).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // Every row must now carry the picked department's name, and the label shows that name
        // alone.
        await(() -> departments(list).stream().allMatch(department.getName()::equals));
        assertEquals(department.getName(), text(data, R.id.incomeRank_department_text));

        // The picker opens with that pick; a person of another department is added to it.
        click(data, R.id.incomeRank_department_text);
        pickIntent = shadowOf(data).peekNextStartedActivityForResult().intent;
        Activity again = next(data);
        // The reopened picker shows the earlier pick as already selected, so selections carry over
        // between rounds.
        assertEquals("已选：" + department.getName(), text(again, R.id.groupPerson_select_text));
        ListView levels = again.findViewById(R.id.groupPerson_list_view);
        shadowOf(levels).performItemClick(1);
        await(() -> text(again, R.id.groupPerson_title_text).startsWith("全部部门 > "));
        // Lets the opened level's rows load before row 1 is read.
        settle();
        GroupPersonModel.DataBean.CommonListBean person = (GroupPersonModel.DataBean.CommonListBean) levels.getAdapter().getItem(1);
        // Clicking row 1 inside the level adds that person to the selection rather than opening
        // another level.
        shadowOf(levels).performItemClick(1);
        again.findViewById(R.id.topTitle_rightLinearOne_layout).performClick();
        shadowOf(data).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        // The combined pick yields four rows, and exactly one of them belongs to a department
        // other than the first.
        await(() -> departments(list).size() == 4);
        // The label joins the picks with a semicolon, in pick order.
        assertEquals(department.getName() + ";" + person.getName(), text(data, R.id.incomeRank_department_text));
        assertEquals(1, departments(list).stream().filter(name -> !name.equals(department.getName())).count());

        // A start after the end is refused.
        click(data, R.id.incomeRank_timeStart_text);
        // A start year of 2100 lies after the end and must bring up the toast saying the start may
        // not be later than the end.
        turn("2100年");
        assertEquals("开始时间不能大于结束时间", lastToast());
    }

    /**
     * Renders each leaving-rate row as "customer online/leave rate%", so two ranges compare as
     * plain strings.
     */
    static List<String> companies(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            com.example.zterp.model.LeaveOfficeModel.DataBean.ListBean row = (com.example.zterp.model.LeaveOfficeModel.DataBean.ListBean) list.getAdapter().getItem(i);
            rows.add(row.getCustomerName() + " " + row.getOnlineNum() + "/" + row.getLeaveNum() + " " + row.getLeaveRate() + "%");
        }
        return rows;
    }

    @Test
    public void leavingRateFollowsTheChosenRange() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        Activity rank = openMenu(main, "协同办公", "离职率排行");
        ListView list = rank.findViewById(R.id.leaveOffice_list_view);
        settle();
        // Rows of the default range, which the later comment calls last month.
        List<String> lastMonth = companies(list);
        assertTrue(lastMonth.size() > 1);
        rank.findViewById(R.id.topTitle_rightTextImgOne_text).performClick();
        Intent rangeIntent = shadowOf(rank).peekNextStartedActivityForResult().intent;
        Activity range = next(rank);
        // The range is first set to today, then its start is moved back a year: with a current
        // year N, turn picks "N-1年", covering last year up to today.
        click(range, R.id.dataTime_today_text);
        click(range, R.id.dataTime_start_text);
        turn(java.time.LocalDate.now().getYear() - 1 + "年");
        range.findViewById(R.id.topTitle_rightLinearOne_layout).performClick();
        shadowOf(rank).receiveResult(rangeIntent, Activity.RESULT_OK, shadowOf(range).getResultIntent());
        settle();
        // The year up to today holds more companies' records than last month, and the rates computed for them.
        assertTrue(companies(list).size() > lastMonth.size());
        android.view.View first = list.getAdapter().getView(0, null, list);
        // The first row's string ends in "rate%", so the rate text that the adapter's own row view
        // renders must be a suffix of that.
        assertTrue(companies(list).get(0).endsWith(((android.widget.TextView) first.findViewById(R.id.itemLeaveOffice_rate_text)).getText().toString()));
    }
}
