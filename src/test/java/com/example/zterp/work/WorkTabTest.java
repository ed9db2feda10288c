package com.example.zterp.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.fragment.WorkFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The work tab: menu groups by permission, the pending count, the notice marquee, each entry's screen. */
@Config(qualifiers = "w360dp-h3000dp")
public class WorkTabTest extends AppTestCase {

    /** Views of the given id under the root, in layout order. */
    static List<View> all(View root, int id, List<View> into) {
        if (root.getId() == id) {
            into.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all(((ViewGroup) root).getChildAt(i), id, into);
        }
        return into;
    }

    static View work(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(WorkFragment.TAG).getView();
    }

    static String texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : all(root, id, new ArrayList<>())) {
            texts.add(((TextView) view).getText().toString());
        }
        return String.join(",", texts);
    }

    /** The menu entry of that name (the first one shown). */
    static View entry(Activity main, String name) {
        for (View entry : all(work(main), R.id.itemChild_click_linear, new ArrayList<>())) {
            if (name.equals(((TextView) entry.findViewById(R.id.itemChild_name_text)).getText().toString())) {
                return entry;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    @Test
    public void everyEntryOpensItsScreen() {
        Activity main = signIn("13800000001", "123456");
        View work = work(main);
        assertEquals("常用功能,简历管理,呼叫中心简历管理,职位管理,企业查询,合同管理,协同办公",
                texts(work, R.id.itemWorkParent_title_text));
        List<String> opened = new ArrayList<>();
        for (View entry : all(work, R.id.itemChild_click_linear, new ArrayList<>())) {
            assertTrue(entry.performClick());
            opened.add(next(main).getClass().getSimpleName().replace("Activity", ""));
        }
        assertEquals("Approved,ReportRecordAdviser,MyPerson,PostInquire,MyPeople,"
                + "MyPeople,CheckRepetition,MyPerson,NetworkData,AddPerson,CommonResume,ResumeInquire,CommonResume,"
                + "NetworkData,NetworkInvalid,InvalidResume,IntermediaryPerson,"
                + "NetworkDataCall,NetworkCommonCall,InvalidResumeCall,ResumeInquireCall,"
                + "PostInquire,PostManager,FileInfo,PostApply,CompanyInquire,CompanyManage,FileInfo,"
                + "ContractManage,ContractManage,FileCabinet,GroupStructure,PeopleList,InviteCondition,WorkReport,"
                + "IntermediaryIntegral,RemindSetting,NotepadList,ResumeStateChange,ProductConversion,GroupData,"
                + "LeaveOfficeRank", String.join(",", opened));
    }

    @Test
    public void pendingCountAndNoticesComeFromTheStandIn() {
        Activity main = signIn("13800000001", "123456");
        View work = work(main);
        assertEquals("6", text(main, R.id.work_messageCount_text));
        assertEquals("6", text(main, R.id.main_waitCount_text));
        click(main, R.id.work_wait_text);
        Activity waiting = next(main);
        assertEquals(6, ((ListView) waiting.findViewById(R.id.waitThing_list_view)).getAdapter().getCount());

        View marquee = work.findViewById(R.id.work_marquee_view);
        assertEquals("苏州精工电子普工岗位返费上调,四月招聘专员绩效排行,关于五一劳动节放假安排的通知,三月招聘专员绩效排行",
                texts(marquee, View.NO_ID));
        ((ViewGroup) marquee).getChildAt(2).performClick();
        Activity page = next(main);
        assertEquals("公告详情", text(page, R.id.topTitle_title_text));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView_web_view)).getLastLoadedUrl()
                .endsWith("/noticeDetail?userId=1&id=1"));
    }

    @Test
    public void overNinetyNineShowsCappedAndToDosForwardedToOthersAreNotCounted() {
        for (int i = 0; i < 95; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("status", "wait");
            row.addProperty("forwardUserId", i == 0 ? "2" : "");
            server.store().insert("waitThings", "id", row);
        }
        Activity main = signIn("13800000001", "123456");
        assertEquals("99+", text(main, R.id.work_messageCount_text));
        assertEquals("99+", text(main, R.id.main_waitCount_text));
        assertEquals(100, MyApplication.waitUnCount);
    }

    @Test
    public void withoutPermissionsTheCallCentreAndTeamDataAreHiddenAndGroupsFold() {
        Activity main = signIn("13800000003", "123456");
        View work = work(main);
        assertEquals("常用功能,简历管理,职位管理,企业查询,合同管理,协同办公", texts(work, R.id.itemWorkParent_title_text));
        assertFalse(texts(work, R.id.itemChild_name_text).contains("团队数据"));
        entry(main, "职位管理").performClick();
        assertEquals("PostManagerActivity", next(main).getClass().getSimpleName());

        TextView pack = (TextView) all(work, R.id.itemWorkParent_pack_text, new ArrayList<>()).get(0);
        pack.performClick();
        settle();
        assertEquals("展开", pack.getText().toString());
        assertFalse(texts(work, R.id.itemChild_name_text).startsWith("审批"));
        pack.performClick();
        settle();
        assertTrue(texts(work, R.id.itemChild_name_text).startsWith("审批"));
    }
}
