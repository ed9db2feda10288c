/*
 * Exercises three office-menu screens through the UI against the test server: notes, the daily
 * work report and reminder settings. The helpers fill, save and first act on whichever dialog
 * Robolectric saw last, so a step must open the edit dialog before it fills or saves. Each test
 * signs in, opens its screen from the menu, clicks and types, and then checks toasts, list rows
 * and the server's store.
 */
package com.example.zterp.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.MainActivity;
import com.example.zterp.application.MyApplication;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The notepad, the daily work report and the reminder settings of the office menu. */
public class NotepadTest extends AppTestCase {

    private static void fill(int id, String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /**
     * settle runs after the click, so the toast and the refreshed list are in place before the
     * caller asserts.
     */
    private static void save() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogNotepadEdit_sure_text).performClick();
        settle();
    }

    /**
     * rows joins each row's title and content with a space, so this returns "title content" for
     * the top row of the list.
     */
    private static String first(ListView list) {
        return rows(list, R.id.itemNotepadList_title_text, R.id.itemNotepadList_content_text).get(0);
    }

    @Test
    public void notesAreWrittenEditedAndDeleted() {
        // These are 29 extra notes whose zero-padded days run from 01 to 29 of one month. Together
        // with the notes already stored, they make the list run past one page.
        for (int i = 0; i < 29; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", "1");
            row.addProperty("title", "旧记事" + i);
            row.addProperty("content", "内容" + i);
            row.addProperty("updateTime", String.format("2023-01-%02d 09:00:00", i + 1));
            server.store().insert("notepads", "id", row);
        }
        Activity notes = openMenu(signIn("13800000001", "123456"), "协同办公", "记事本");
        ListView list = notes.findViewById(R.id.notepadList_list_view);
        // Two notes that were already stored head the list, above every added note.
        assertEquals("[联系企业人事确认下月用工需求。 联系企业人事确认下月用工需求。, 回访名单 周三前回访上周入职的5位人才，确认住宿和工牌。]",
                rows(list, R.id.itemNotepadList_title_text, R.id.itemNotepadList_content_text).subList(0, 2).toString());
        // The first page holds 30 rows. After one pull there are 32, which is the 29 added notes
        // plus 3 already stored.
        assertEquals(30, list.getAdapter().getCount());
        pullUp(notes.findViewById(R.id.notepadList_swipe_refresh), list);
        assertEquals(32, list.getAdapter().getCount());

        click(notes, R.id.topTitle_rightTextOne_text);
        fill(R.id.dialogNotepadEdit_title_edit, "招聘会");
        // A save with a title but no content is refused with a toast and the dialog stays open, so
        // the next fill still finds its content field.
        save();
        assertEquals("请输入记事内容", lastToast());
        fill(R.id.dialogNotepadEdit_content_edit, "周六参加人才市场招聘会。");
        save();
        // A newly saved note goes to the top of the list.
        assertEquals("添加成功 招聘会 周六参加人才市场招聘会。", lastToast() + " " + first(list));

        // Clicking a row reopens the same dialog in edit mode, with its title already filled in.
        shadowOf(list).performItemClick(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("编辑记事 招聘会", ((TextView) dialog.findViewById(R.id.dialogNotepadEdit_title_text)).getText() + " "
                + ((TextView) dialog.findViewById(R.id.dialogNotepadEdit_title_edit)).getText());
        fill(R.id.dialogNotepadEdit_content_edit, "周日参加人才市场招聘会。");
        save();
        assertEquals("保存成功 招聘会 周日参加人才市场招聘会。", lastToast() + " " + first(list));

        // A long press on the first row asks for confirmation before the note is deleted. The
        // store check shows that the deletion reached the server.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        tap(dialog(), "确定");
        settle();
        assertEquals("删除成功", lastToast());
        assertNull(server.store().find("notepads", "title", "招聘会"));
        assertEquals("联系企业人事确认下月用工需求。 联系企业人事确认下月用工需求。", first(list));
    }

    @Test
    public void dailyReportIsSubmittedAndEarlierDaysShowTheirs() throws Exception {
        Activity report = openMenu(signIn("13800000001", "123456"), "协同办公", "工作日报");
        // Before anything is submitted for today, the time field reads 未提交. Submitting with an
        // empty summary only raises a toast.
        assertEquals("未提交", text(report, R.id.workReport_time_text));
        click(report, R.id.workReport_submit_text);
        assertEquals("请填写工作总结", lastToast());
        type(report, R.id.workReport_content_edit, "今日回访3位人才。");
        click(report, R.id.workReport_submit_text);
        settle();
        assertEquals("提交成功", lastToast());
        JsonObject saved = server.store().find("workReports", "content", "今日回访3位人才。");
        // The submission time shown on screen is the updateTime that the server stored with the
        // report.
        assertEquals("提交于 " + saved.get("updateTime").getAsString(), text(report, R.id.workReport_time_text));

        click(report, R.id.workReport_date_linear);
        // Turning the wheels to an earlier day loads that day's stored report: its date, content
        // and submission time replace today's.
        turn("2024年", "5月", "21日");
        assertEquals("2024-05-21 今日安排1人面试，整理简历库。 提交于 2024-05-21 18:05:00", text(report, R.id.workReport_date_text) + " "
                + text(report, R.id.workReport_content_edit) + " " + text(report, R.id.workReport_time_text));
    }

    @Test
    public void reminderSwitchedOffIsNotShownAndItsTimeChanges() throws Exception {
        Activity settings = openMenu(signIn("13800000001", "123456"), "协同办公", "提醒设置");
        ListView list = settings.findViewById(R.id.remindSetting_list_view);
        assertEquals("[业绩提醒 09:00  周一, 面试提醒 08:00  每天, 工作状态提醒 10:00  周一、周二、周三、周四、周五, "
                        + "审批结果提醒 09:00  周一、周二、周三、周四、周五, 待办提醒 09:00  周一、周二、周三、周四、周五]",
                rows(list, R.id.itemRemindSetting_name_text, R.id.itemRemindSetting_time_text).toString());
        // laidOut lays the list out so that getChildAt returns row views. The fifth row's switch
        // turns that reminder off, and the server confirms with a toast.
        laidOut(list);
        list.getChildAt(4).findViewById(R.id.itemRemindSetting_open_check).performClick();
        settle();
        assertEquals("设置成功", lastToast());

        shadowOf(list).performItemClick(2);
        Activity time = next(settings);
        assertEquals("工作状态提醒 10:00", text(time, R.id.topTitle_title_text) + " " + text(time, R.id.remindTime_time_text));
        // This toggles the first entry of the weekday list. The row later reads without 周一, so
        // that entry is Monday and it was on before.
        shadowOf((ListView) time.findViewById(R.id.remindTime_list_view)).performItemClick(0);
        settle();
        click(time, R.id.remindTime_time_linear);
        turn("7时", "45分");
        assertEquals("07:45", text(time, R.id.remindTime_time_text));
        time.finish();
        // Back on the settings screen after resume, the third row shows the new time and the
        // reduced set of days.
        resume(settings);
        assertEquals("工作状态提醒 07:45  周二、周三、周四、周五", rows(list, R.id.itemRemindSetting_name_text, R.id.itemRemindSetting_time_text).get(2));

        // The main screen, opened again, no longer reminds the user of the to-dos.
        start(MainActivity.class, new Intent());
        assertEquals(1, MyApplication.remindDialogList.size());
    }
}
