package com.example.zterp.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.HelpCenterActivity;
import com.example.zterp.activity.MoreNoticeActivity;
import com.example.zterp.application.MyApplication;
import com.example.zterp.view.SwipeRefreshView;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Notices: the 公告 list from the work tab, the other types, the version list, a notice's page. */
public class NoticeTest extends AppTestCase {

    private void addNotice(String title, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("type", "公告");
        row.addProperty("title", title);
        row.addProperty("content", title);
        row.addProperty("informType", "1");
        row.addProperty("creatorId", "2");
        row.addProperty("createTime", time);
        server.store().insert("notices", "id", row);
    }

    private static String openRow(Activity screen, ListView list, int position) {
        shadowOf(list).performItemClick(position);
        Activity page = next(screen);
        return text(page, R.id.topTitle_title_text) + " "
                + shadowOf((WebView) page.findViewById(R.id.webView_web_view)).getLastLoadedUrl().replaceAll(".*/", "");
    }

    @Test
    public void noticesListPageSearchRefreshAndOpen() {
        for (int i = 1; i <= 31; i++) {
            addNotice("例会通知" + i, String.format("2024-03-%02d 09:00:00", i));
        }
        Activity main = signIn("13800000001", "123456");
        click(main, R.id.work_more_text);
        Activity notices = next(main);
        ListView list = notices.findViewById(R.id.moreNotice_list_view);
        SwipeRefreshView swipe = notices.findViewById(R.id.moreNotice_swipe_refresh);
        assertEquals("公告", text(notices, R.id.topTitle_title_text));
        assertEquals(30, list.getAdapter().getCount());
        assertEquals("苏州精工电子普工岗位返费上调 李强 2024-05-09 14:20:00", rows(list,
                R.id.itemMoreNotice_title_text, R.id.itemMoreNotice_name_text, R.id.itemMoreNotice_time_text).get(0));
        pullUp(swipe, list);
        assertEquals(35, list.getAdapter().getCount());
        assertEquals("例会通知1", rows(list, R.id.itemMoreNotice_title_text).get(34));
        pullUp(swipe, list);
        assertEquals(35, list.getAdapter().getCount());
        assertEquals(MyApplication.getContext().getString(R.string.load_hint), lastToast());

        search(notices.findViewById(R.id.moreNotice_search_edit), "没有这个词");
        assertEquals(0, list.getAdapter().getCount());
        search(notices.findViewById(R.id.moreNotice_search_edit), "放假");
        assertEquals(1, list.getAdapter().getCount());
        addNotice("端午节放假通知", "2024-06-01 09:00:00");
        refresh(swipe);
        assertEquals("[端午节放假通知, 关于五一劳动节放假安排的通知]", rows(list, R.id.itemMoreNotice_title_text).toString());
        assertEquals("公告详情 noticeDetail?userId=1&id=1", openRow(notices, list, 1));
    }

    @Test
    public void otherNoticeTypesAndTheVersionList() {
        signIn("13800000001", "123456");
        Intent intent = new Intent(MyApplication.getContext(), MoreNoticeActivity.class);
        Activity checks = start(MoreNoticeActivity.class, new Intent(intent).putExtra("type", "抽查通报"));
        ListView list = checks.findViewById(R.id.moreNotice_list_view);
        assertEquals("抽查通报", text(checks, R.id.topTitle_title_text));
        assertEquals("入职回访抽查通报", rows(list, R.id.itemMoreNotice_title_text).get(0));
        assertEquals("通报详情 noticeDetail?userId=1&id=6", openRow(checks, list, 0));

        Activity updates = start(MoreNoticeActivity.class, new Intent(intent).putExtra("type", "更新"));
        list = updates.findViewById(R.id.moreNotice_list_view);
        assertEquals("版本内容更新", text(updates, R.id.topTitle_title_text));
        assertEquals("更新详情 noticeDetail?userId=1&id=8", openRow(updates, list, 1));

        Activity help = start(HelpCenterActivity.class, new Intent(MyApplication.getContext(), HelpCenterActivity.class));
        list = help.findViewById(R.id.helperCenter_list_view);
        assertEquals("[版本1.2.0更新内容 2024-04-20 08:00:00, 版本1.1.0更新内容 2024-03-15 08:00:00]",
                rows(list, R.id.itemHelperCenter_title_text, R.id.itemHelperCenter_time_text).toString());
    }
}
