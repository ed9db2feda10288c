/*
 * Drives the shared HTTP helper MyxUtilsHttp against the test server that AppTestCase provides,
 * and checks which callback each kind of reply reaches. Recorder keeps the raw reply, or the word
 * "error", in one AtomicReference and every parsed model in a list. Each test posts a request,
 * waits on that reference from the test thread and then asserts on what was recorded. The cases
 * are a parsed success, a refusal with code "1", a stopped server, and a picture upload that mixes
 * server paths with local files.
 */
package com.example.zterp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.zterp.AppTestCase;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.model.DetailListModel;
import com.example.zterp.model.SelectPictureModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.xutils.common.Callback;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class MyxUtilsHttpTest extends AppTestCase {

    /**
     * Callbacks arrive off the test thread, so outcome is an AtomicReference that await polls.
     * Outcome only ever holds getSuccess's raw reply or "error", and getCancelled records nothing.
     */
    private static class Recorder implements HttpInterface {
        final AtomicReference<String> outcome = new AtomicReference<>();
        final List<Object> models = new ArrayList<>();

        @Override
        public void getSuccess(String result) {
            outcome.set(result);
        }

        @Override
        public <T> void getDataList(T model) {
            models.add(model);
        }

        @Override
        public void getError(Throwable ex, boolean isOnCallback) {
            outcome.set("error");
        }

        @Override
        public void getCancelled(Callback.CancelledException cex) {
        }
    }

    @Test
    public void successReachesGetDataListAsTheParsedModel() throws Exception {
        String[] labels = {"甲标签", "乙标签", "丙标签"};
        for (int i = 0; i < labels.length; i++) {
            JsonObject brochure = new JsonObject();
            brochure.addProperty("label", labels[i]);
            // The day digit is 3 - i, so 甲标签 gets day 3, 乙标签 day 2 and 丙标签 day 1. The two labels
            // requested below are the two latest, in the order the final assertion expects.
            brochure.addProperty("updateTime", "2030-01-0" + (labels.length - i) + " 08:00:00");
            server.store().insert("regulations", "id", brochure);
        }
        Map<String, Object> map = new HashMap<>();
        // Only two of the three labels are sent, so the rows with 丙标签 have to be left out of the
        // reply.
        map.put("regulationsLabel", Arrays.asList(labels[0], labels[1]));
        Recorder recorder = new Recorder();
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getDynamicList(), map, DetailListModel.class, recorder);
        // The wait ends when getSuccess or getError sets outcome. The model list is read after
        // that, so the assertions rely on getDataList having run by then.
        await(() -> recorder.outcome.get() != null);
        assertEquals(1, recorder.models.size());
        List<String> found = new ArrayList<>();
        for (DetailListModel.DataBean.ListBean row : ((DetailListModel) recorder.models.get(0)).getData().getList()) {
            found.add(row.getLabel());
        }
        assertEquals(Arrays.asList(labels[0], labels[1]), found);
    }

    @Test
    public void refusalReachesGetSuccessOnly() throws Exception {
        Recorder recorder = new Recorder();
        // With an empty parameter map the upload endpoint answers with code "1". The helper hands
        // that raw reply to getSuccess and parses no model, which is what the two assertions
        // check.
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getUploadFile(), new HashMap<>(), SelectPictureModel.class, recorder);
        await(() -> recorder.outcome.get() != null);
        assertTrue(recorder.outcome.get().contains("\"code\":\"1\""));
        assertTrue(recorder.models.isEmpty());
    }

    @Test
    public void unreachableServerReachesGetError() throws Exception {
        // The server is stopped first, so the connection fails and the error path is taken instead
        // of any reply.
        server.stop();
        AtomicReference<String> outcome = new AtomicReference<>();
        MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getUploadFile(), new HashMap<>(), new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                outcome.set(code);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                outcome.set("error");
            }
        });
        await(() -> outcome.get() != null);
        assertEquals("error", outcome.get());
    }

    @Test
    public void uploadPictureStoresLocalFilesAndKeepsServerPaths() throws Exception {
        File picture = File.createTempFile("picture", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        AtomicReference<String> paths = new AtomicReference<>();
        AtomicReference<String> code = new AtomicReference<>();
        // The list holds one relative server path, one local file and one empty string. The result
        // keeps the server path as it is, replaces the local file with the path the server stored
        // it under, and has no entry for the empty string, which gives two entries.
        MyxUtilsHttp.getInstance().uploadPicture(Arrays.asList("pictures/old.png", picture.getPath(), ""), "ERP", new UploadPictureInterface() {
            @Override
            public void onSuccess(String result, SelectPictureModel model, String pathCode) {
                code.set(pathCode);
                paths.set(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                paths.set("error");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        await(() -> paths.get() != null);
        assertEquals("0", code.get());
        // The paths come back joined by ";", in the order they were given.
        String[] stored = paths.get().split(";");
        assertEquals(2, stored.length);
        assertEquals("pictures/old.png", stored[0]);
        assertTrue(stored[1].startsWith("files/"));
    }
}
