package com.example.zterp.enrolment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.fragment.WorkFragment;
import com.example.zterp.view.TopTitleView;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs of enrolment records and interviews (J6). */
public class EnrolmentJobsTest extends AppTestCase {

    /** Taps the work tab's menu entry of that name, as the user does; returns the screen it opens. */
    static <A extends Activity> A openEntry(Activity main, String name) {
        View work = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(WorkFragment.TAG).getView();
        ExpandableListView list = work.findViewById(R.id.work_expandable_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            View child = adapter.getChildView(group, 0, true, null, list);
            child.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            child.layout(0, 0, 1080, child.getMeasuredHeight());
            View entry = find(child, name);
            if (entry != null) {
                ((View) entry.getParent()).performClick();
                return next(main);
            }
        }
        throw new AssertionError("no entry " + name);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void dump(View view, String indent) {
        String s = indent + view.getClass().getSimpleName() + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "") + (view.getVisibility() != View.VISIBLE ? " [hidden]" : "");
        if (view instanceof TextView) s += " '" + ((TextView) view).getText() + "'";
        System.out.println(s);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof android.widget.AdapterView && !(view instanceof android.widget.Spinner)) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                out.append("\n  row ").append(i).append(": ");
                collect(list.getAdapter().getView(i, null, list), out);
            }
            out.append('\n');
            return;
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    static View row(Activity activity, int listId, int position) {
        android.widget.ListView list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    static android.widget.ListView list(View root, int id) {
        return root.findViewById(id);
    }

    static void dialogClick(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), text).performClick();
        settle();
    }

    @Test
    public void exploreNetwork() {
        Activity main = signIn("13800000001", "123456");
        FragmentActivity records = openEntry(main, "报名记录");
        androidx.viewpager.widget.ViewPager pager = records.findViewById(R.id.recordAll_view_pager);
        pager.setCurrentItem(5);
        settle();
        View page = ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 5)).getView();
        android.widget.ListView l = list(page, R.id.reportAdviser_list_view);
        l.getAdapter().getView(0, null, l).findViewById(R.id.itemRecordPart_item_linear).performClick();
        Activity detail = next(records);
        click(detail, R.id.reportDetail_wait_text);
        settle();
        Activity add = next(detail);
        System.out.println("ADD " + texts(add.getWindow().getDecorView()));
        click(add, R.id.addPerson_channelShow_text);
        dialogClick("确定");
        ((TopTitleView) add.findViewById(R.id.addPerson_top_title)).findViewById(R.id.topTitle_rightLinearOne_layout).performClick();
        settle();
        System.out.println("TOAST " + lastToast() + " " + add.isFinishing());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) System.out.println("DIALOG " + texts(d.getWindow().getDecorView()));
        click(detail, R.id.reportDetail_wait_text);
        settle();
        System.out.println("TOAST " + lastToast() + " " + texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void exploreDetails() {
        Activity main = signIn("13800000001", "123456");
        com.example.zterp.activity.VisitRecordDetailActivity.actionStart(main, "11");
        Activity vr = next(main);
        System.out.println("VISITREC " + texts(vr.getWindow().getDecorView()));
        click(vr, R.id.recordDetail_report_text);
        Activity rep = next(vr);
        click(rep, R.id.immediateReport_submit_text);
        System.out.println("TOAST1 " + lastToast());
        click(rep, R.id.immediateReport_select_text);
        dialogClick("确定");
        click(rep, R.id.immediateReport_submit_text);
        System.out.println("TOAST2 " + lastToast() + " " + texts(rep.getWindow().getDecorView()));
        type(rep, R.id.immediateReport_input_edit, "内容不实");
        click(rep, R.id.immediateReport_submit_text);
        settle();
        System.out.println("TOAST3 " + lastToast() + " " + rep.isFinishing());

        FragmentActivity records = openEntry(main, "报名记录");
        androidx.viewpager.widget.ViewPager pager = records.findViewById(R.id.recordAll_view_pager);
        for (int tab : new int[]{1, 5}) {
            pager.setCurrentItem(tab);
            settle();
            View page = ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, tab)).getView();
            android.widget.ListView l = list(page, R.id.reportAdviser_list_view);
            System.out.println("TAB " + tab + texts(l));
            for (int r = 0; r < l.getAdapter().getCount(); r++) {
                l.getAdapter().getView(r, null, l).findViewById(R.id.itemRecordPart_item_linear).performClick();
                Activity detail = next(records);
                System.out.println("DETAIL " + texts(detail.getWindow().getDecorView()));
                for (int id : new int[]{R.id.reportDetail_add_text, R.id.reportDetail_wait_text}) {
                    if (detail.findViewById(id).isShown()) {
                        click(detail, id);
                        settle();
                        System.out.println("TOAST " + lastToast() + " " + texts(detail.getWindow().getDecorView()));
                        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                        if (d != null && d.isShowing()) System.out.println("DIALOG " + texts(d.getWindow().getDecorView()));
                        android.content.Intent in = org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity();
                        System.out.println("STARTED " + in);
                    }
                }
            }
        }
    }

    @Test
    public void exploreRest() {
        Activity main = signIn("13800000001", "123456");
        com.example.zterp.activity.ReceptionListActivity.actionStart(main, "1", "2", "1");
        FragmentActivity rec = next(main);
        System.out.println("RECEPTION " + texts(rec.getWindow().getDecorView()));
        ((androidx.viewpager.widget.ViewPager) rec.findViewById(R.id.receptionList_view_pager)).setCurrentItem(1);
        settle();
        System.out.println("RECEPTION2 " + texts(rec.getWindow().getDecorView()));
        com.example.zterp.model.ParamsModel pm = new com.example.zterp.model.ParamsModel(android.os.Parcel.obtain());
        pm.setId("1");
        pm.setName("普工");
        com.example.zterp.activity.MoreNotificationPeopleActivity.actionStart(main, pm, new java.util.ArrayList<>());
        FragmentActivity more = next(main);
        System.out.println("MORE " + texts(more.getWindow().getDecorView()));
        Activity nextPerson = start(com.example.zterp.activity.ReportNextPersonActivity.class, new android.content.Intent(main, com.example.zterp.activity.ReportNextPersonActivity.class));
        System.out.println("NEXTPERSON " + texts(nextPerson.getWindow().getDecorView()));
        java.util.List<com.example.zterp.model.InterviewTimeModel> times = new java.util.ArrayList<>();
        com.example.zterp.model.InterviewTimeModel t = new com.example.zterp.model.InterviewTimeModel();
        t.setTime("2024-06-01 09:00");
        times.add(t);
        com.example.zterp.activity.InterviewTimeActivity.actionStart(main, times, "固定时间面试");
        Activity it = next(main);
        System.out.println("TIME " + texts(it.getWindow().getDecorView()));
        click(it, R.id.interviewTime_time_linear);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("PICKER " + d);
        dump(d.getWindow().getDecorView(), "");
    }

    @Test
    public void exploreHandle() {
        Activity main = signIn("13800000001", "123456");
        com.example.zterp.activity.HandleInterviewActivity.actionStart(main);
        Activity handle = next(main);
        System.out.println("HANDLE " + texts(handle.getWindow().getDecorView()));
        row(handle, R.id.handleInterview_list_view, 0).findViewById(R.id.itemHandleInterview_handle_text).performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + texts(d.getWindow().getDecorView()));
        d.findViewById(R.id.dialogHandleInterview_sure_text).performClick();
        settle();
        System.out.println("TOAST " + lastToast());
        System.out.println("HANDLE2 " + texts(handle.getWindow().getDecorView()));
        main.findViewById(R.id.work_wait_text).performClick();
        Activity wait = next(main);
        System.out.println("WAIT " + texts(wait.getWindow().getDecorView()));
        android.widget.ListView l = wait.findViewById(R.id.waitThing_list_view);
        int n = l.getCount();
        for (int i = 0; i < n; i++) {
            if (texts(l.getAdapter().getView(i, null, l)).contains("周杰的面试申请")) {
                l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
                break;
            }
        }
        Activity detail = next(wait);
        System.out.println("DETAIL " + texts(detail.getWindow().getDecorView()));
        click(detail, R.id.handleInterviewDetail_qualified_text);
        d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("ALERT " + texts(d.getWindow().getDecorView()));
        d.findViewById(R.id.layout_dynamicDialog_sure).performClick();
        settle();
        System.out.println("TOAST " + lastToast() + " " + detail.isFinishing());
        main.findViewById(R.id.work_record_text).performClick();
        Activity record = next(main);
        System.out.println("RECORD " + texts(record.getWindow().getDecorView()));
        l = record.findViewById(R.id.waitThing_list_view);
        l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        Activity rd = next(record);
        System.out.println("RECORDDETAIL " + texts(rd.getWindow().getDecorView()));
    }

    @Test
    public void exploreReenrol() {
        Activity main = signIn("13800000001", "123456");
        FragmentActivity records = openEntry(main, "报名记录");
        androidx.viewpager.widget.ViewPager pager = records.findViewById(R.id.recordAll_view_pager);
        pager.setCurrentItem(2);
        settle();
        View page = ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 2)).getView();
        android.widget.ListView l = list(page, R.id.reportAdviser_list_view);
        System.out.println("ROWS " + texts(l));
        l.getAdapter().getView(0, null, l).findViewById(R.id.itemRecordPart_item_linear).performClick();
        Activity detail = next(records);
        System.out.println("DETAIL " + texts(detail.getWindow().getDecorView()));
        click(detail, R.id.reportDetail_report_text);
        Activity select = next(detail);
        settle();
        ((View) find(select.getWindow().getDecorView(), "普工（苏州精工电子有限公司）").getParent()).performClick();
        Activity form = next(select);
        System.out.println("FORM " + texts(form.getWindow().getDecorView()));
        click(form, R.id.adviserApply_sure_text);
        settle();
        System.out.println("TOAST " + lastToast() + " finishing " + form.isFinishing());
        pager.setCurrentItem(0);
        settle();
        page = ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 0)).getView();
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) page.findViewById(R.id.reportAdviser_swipe_refresh)).setRefreshing(true);
        System.out.println("REFRESH");
    }

    @Test
    public void exploreDetail() {
        Activity main = signIn("13800000001", "123456");
        FragmentActivity records = openEntry(main, "报名记录");
        View page = records.getWindow().getDecorView();
        android.widget.ListView l = list(page, R.id.reportAdviser_list_view);
        System.out.println("ROWS " + l.getCount());
        l.getAdapter().getView(0, null, l).findViewById(R.id.itemRecordPart_item_linear).performClick();
        Activity detail = next(records);
        System.out.println("DETAIL " + texts(detail.getWindow().getDecorView()));
        click(detail, R.id.reportDetail_cancelBlue_text);
        settle();
        System.out.println("TOAST " + lastToast());
        System.out.println("DETAIL2 " + texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void exploreMinister() {
        Activity main = signIn("13800000001", "123456");
        Activity apply = openEntry(main, "报名管理");
        System.out.println("APPLY " + texts(apply.getWindow().getDecorView()));
        row(apply, R.id.postApply_list_view, 2).findViewById(R.id.itemPostApply_item_relative).performClick();
        Activity minister = next(apply);
        System.out.println("MINISTER " + texts(minister.getWindow().getDecorView()));
        minister.findViewById(R.id.recordMinister_yes_radio).performClick();
        settle();
        System.out.println("MINISTER signed " + texts(minister.getWindow().getDecorView()));
        ((TopTitleView) minister.findViewById(R.id.recordMinister_top_title)).findViewById(R.id.topTitle_rightTextOne_text).performClick();
        Activity history = next(minister);
        System.out.println("HISTORY " + texts(history.getWindow().getDecorView()));
    }

    @Test
    public void explore() {
        Activity main = signIn("13800000001", "123456");
        System.out.println("MAIN " + main + " " + ((FragmentActivity) main).getSupportFragmentManager().getFragments());
        dump(main.getWindow().getDecorView(), "");
        Activity records = openEntry(main, "报名记录");
        settle();
        dump(records.getWindow().getDecorView(), "");
    }
}
