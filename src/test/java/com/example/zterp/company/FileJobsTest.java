/*
 * Walks the company and position document libraries, the file cabinet's tabs and the cabinet's
 * actions on the user's own files through CompanyCase's helpers, checking row texts by view id.
 * list fetches a ListView by id, and row climbs from a matched text to a direct child of the
 * cabinet list so that row's own buttons can be tapped. In the first test the download happens
 * before the cabinet is opened, and the cabinet's download tab is then checked for that file.
 */
package com.example.zterp.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.example.zterp.R;
import com.example.zterp.activity.FileCabinetActivity;
import com.example.zterp.activity.FileInfoActivity;
import com.example.zterp.activity.FileWebViewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The 企业资料 and 职位资料 libraries, the file cabinet and the downloads. */
public class FileJobsTest extends CompanyCase {

    /**
     * A plain typed lookup, so the callers can pass the result straight to tapRow.
     */
    static ListView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The row of the cabinet's list that shows the text. */
    static View row(FileCabinetActivity cabinet, String text) {
        // The search covers the whole window, so the text must sit inside the cabinet list for the
        // loop to stop at that list's direct child.
        View row = withText(cabinet.getWindow().getDecorView(), text);
        while (row.getParent() != list(cabinet, R.id.fileCabinet_list_view)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aLibraryOpensFoldersAndFilesAndDownloadsToTheCabinet() {
        Activity main = signIn("13800000001", "123456");
        FileInfoActivity info = openWork(main, "企业资料");
        assertEquals("企业资料", text(info, R.id.topTitle_title_text));
        // The top level lists one folder; tapping it starts a new FileInfoActivity for the
        // folder's contents.
        assertEquals(Collections.singletonList("客户资料模板"), texts(info.getWindow().getDecorView(), R.id.itemAllFile_namePaper_text));
        tapRow(list(info, R.id.fileInfo_list_view), "客户资料模板");
        FileInfoActivity folder = next(info);
        assertEquals(Collections.singletonList("企业信息登记表.docx"), texts(folder.getWindow().getDecorView(), R.id.itemAllFile_nameFile_text));
        tapRow(list(folder, R.id.fileInfo_list_view), "企业信息登记表.docx");
        FileWebViewActivity page = next(folder);
        assertEquals("企业信息登记表.docx", text(page, R.id.topTitle_title_text));
        // The viewer's WebView must have loaded a URL ending in the file's path under files.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.fileWebView_show_web)).getLastLoadedUrl().endsWith("/files/company-register.docx"));
        // Downloading asks for confirmation, and the toast then points to the cabinet's download
        // section.
        tap(folder.findViewById(R.id.itemAllFile_download_image));
        tap(dialog(), "确定");
        settle();
        assertEquals("下载成功，可在文件柜的我的下载中查看", lastToast());
        // A search on the top-level library matches a file inside it, which shows as a file row
        // rather than a folder row.
        search(info.findViewById(R.id.fileInfo_search_edit), "记录");
        assertEquals(Collections.singletonList("客户拜访记录表.xlsx"), texts(info.getWindow().getDecorView(), R.id.itemAllFile_nameFile_text));

        FileInfoActivity posts = openWork(main, "职位资料");
        assertEquals(Collections.singletonList("岗位说明书模板.docx"), texts(posts.getWindow().getDecorView(), R.id.itemAllFile_nameFile_text));

        FileCabinetActivity cabinet = openWork(main, "文件柜");
        ((TabLayout) cabinet.findViewById(R.id.fileCabinet_tab_layout)).getTabAt(2).select();
        // After the tab at index 2 is selected, the list shows the file downloaded above first,
        // followed by two other files.
        settle();
        assertEquals(Arrays.asList("企业信息登记表.docx", "岗位说明书模板.docx", "员工手册.pdf"),
                texts(cabinet.getWindow().getDecorView(), R.id.itemFileList_name_text));
        tapRow(list(cabinet, R.id.fileCabinet_list_view), "员工手册.pdf");
        assertEquals("员工手册.pdf", text(next(cabinet), R.id.topTitle_title_text));
    }

    @Test
    public void theCabinetsFoldersAndOwnFiles() {
        FileCabinetActivity cabinet = openWork("文件柜");
        View root = cabinet.getWindow().getDecorView();
        // Opening a folder turns the back label into a path; tapping it returns to the root, which
        // lists one file.
        tapRow(list(cabinet, R.id.fileCabinet_list_view), "规章制度");
        assertEquals("返回上一级    公司文件 / 规章制度", text(cabinet, R.id.fileCabinet_back_text));
        assertEquals(Collections.singletonList("考勤制度.docx"), texts(root, R.id.itemAllFile_nameFile_text));
        tap(cabinet.findViewById(R.id.fileCabinet_back_text));
        settle();
        assertEquals(Arrays.asList("员工手册.pdf"), texts(root, R.id.itemAllFile_nameFile_text));

        ((TabLayout) cabinet.findViewById(R.id.fileCabinet_tab_layout)).getTabAt(1).select();
        // The tab at index 1 lists the user's own files, whose rows carry a menu button.
        settle();
        assertEquals(Collections.singletonList("面试记录.xlsx"), texts(root, R.id.itemFilePerson_nameFile_text));
        // The row menu offers rename; a blank name is refused with a toast, and a valid name
        // replaces the row's text.
        tap(row(cabinet, "面试记录.xlsx").findViewById(R.id.filePerson_explain_image));
        tap(withText(root, "重命名"));
        ((EditText) dialog().findViewById(R.id.dialogInputText_content_edit)).setText(" ");
        tap(dialog(), "确定");
        settle();
        assertEquals("名称不能为空", lastToast());
        tap(withText(root, "重命名"));
        ((EditText) dialog().findViewById(R.id.dialogInputText_content_edit)).setText("面试记录五月.xlsx");
        tap(dialog(), "确定");
        settle();
        assertEquals(Collections.singletonList("面试记录五月.xlsx"), texts(root, R.id.itemFilePerson_nameFile_text));
        tap(row(cabinet, "面试记录五月.xlsx").findViewById(R.id.filePerson_explain_image));
        // Moving a file to the destination at chooser index 1 removes it from this level, and
        // opening that folder shows it beside the file already there.
        tap(withText(root, "移动至"));
        pick(1);
        settle();
        assertEquals("移动成功", lastToast());
        assertEquals(0, texts(root, R.id.itemFilePerson_nameFile_text).size());
        tapRow(list(cabinet, R.id.fileCabinet_list_view), "我的合同");
        assertEquals(Arrays.asList("个人简历模板.docx", "面试记录五月.xlsx"), texts(root, R.id.itemFilePerson_nameFile_text));
    }
}
