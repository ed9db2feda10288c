/*
 * Sends form posts, plain gets and picture uploads through the xUtils http client, and hands each
 * xUtils callback on to one of the app's callback interfaces. All form posts build their body in
 * buildParams. getCode reads an answer's code so the success test against "0" is made in one
 * place. One shared Gson instance parses answers into model classes. Picture uploads run one at a
 * time: each finished upload starts the next from its callback and carries the stored paths along,
 * so the joined result keeps the pictures' order.
 */
package com.example.zterp.http;

import android.text.TextUtils;

import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.SPUtils;
import com.example.zterp.model.SelectPictureModel;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's requests to the backend, over xUtils. Form parameters are sent as the body; a list
 * value is sent as one parameter per item under the same name. Answers are JSON
 * {"code", "msg", "data"}, "0" meaning success.
 */
public class MyxUtilsHttp {

    private static MyxUtilsHttp myxUtilsHttp;
    private final Gson gson = new Gson();

    /**
     * Synchronized so that two threads calling at once can't each build an instance; every later
     * call returns the same one.
     */
    public static synchronized MyxUtilsHttp getInstance() {
        if (myxUtilsHttp == null) {
            myxUtilsHttp = new MyxUtilsHttp();
        }
        return myxUtilsHttp;
    }

    /**
     * A null map sends no parameters, and a null value drops its key. A list sends each item under
     * the same key: {ids=[3, 5], name=a} gives ids=3, ids=5, name=a, and a null item inside a list
     * goes as the text "null".
     */
    private RequestParams buildParams(String url, Map<String, Object> map) {
        RequestParams params = new RequestParams(url);
        params.setCharset("UTF-8");
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof List) {
                    for (Object item : (List<?>) value) {
                        params.addBodyParameter(entry.getKey(), String.valueOf(item));
                    }
                } else if (value != null) {
                    params.addBodyParameter(entry.getKey(), String.valueOf(value));
                }
            }
        }
        LogUtil.getInstance().e("请求=" + url + " " + map);
        return params;
    }

    /**
     * Returns the top-level "code" as text, or "" when the field is missing or the answer is not a
     * JSON object, so an unreadable answer never counts as "0".
     */
    private static String getCode(String result) {
        try {
            return new JSONObject(result).optString("code");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Posts the form; every answer reaches getSuccess, and one with code "0" also reaches
     * getDataList parsed into modelClass.
     */
    public <T> void requestPostHttp(String url, Map<String, Object> map, Class<T> modelClass, HttpInterface httpInterface) {
        x.http().post(buildParams(url, map), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.getInstance().e("返回=" + url + " " + result);
                httpInterface.getSuccess(result);
                // getSuccess has already had the raw text by this point; Gson parses the answer
                // only when the code is "0", so getDataList never sees a failed answer.
                if ("0".equals(getCode(result))) {
                    httpInterface.getDataList(gson.fromJson(result, modelClass));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.getInstance().e("请求失败=" + url + " " + ex);
                httpInterface.getError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                httpInterface.getCancelled(cex);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts the form; getSuccess gets the answer's code and the whole answer.
     */
    public void normalPostHttpNo(String url, Map<String, Object> map, NormalNoInterface normalInterface) {
        post(buildParams(url, map), normalInterface);
    }

    /**
     * As normalPostHttpNo, signed with the stored sign-in token.
     */
    public void normalAuthorizeHttpNo(String url, Map<String, Object> map, NormalNoInterface normalInterface) {
        // The body is the same as in normalPostHttpNo, plus a "token" header read from SPUtils at
        // the moment of the call, so a token stored later only affects later requests.
        RequestParams params = buildParams(url, map);
        params.addHeader("token", SPUtils.getString("token"));
        post(params, normalInterface);
    }

    /**
     * Answer handling shared by both form posts. The caller gets getCode's result together with
     * the raw text. A cancelled request reaches no callback, as NormalNoInterface has no method
     * for it.
     */
    private void post(RequestParams params, NormalNoInterface normalInterface) {
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.getInstance().e("返回=" + params.getUri() + " " + result);
                normalInterface.getSuccess(getCode(result), result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.getInstance().e("请求失败=" + params.getUri() + " " + ex);
                normalInterface.getError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Gets the address; getSuccess gets the answer as text.
     */
    public void normalGetHttp(String url, NormalInterface normalInterface) {
        // Unlike the posts, this sets no charset, writes no log and checks no code; the answer
        // text is passed on exactly as it came.
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                normalInterface.getSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                normalInterface.getError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Uploads the pictures one after another and hands on their stored paths joined by ";".
     * Empty entries (the add tile) are skipped and paths that are no file on the device (pictures
     * already on the server) are kept as they are.
     */
    public void uploadPicture(List<String> pictures, String type, UploadPictureInterface uploadInterface) {
        // Works on a copy of the list, so changes the caller makes while uploads are running can't
        // shift the indexes; it starts at index 0 with no paths and no last answer.
        uploadNext(new ArrayList<>(pictures), 0, type, new ArrayList<>(), null, uploadInterface);
    }

    /**
     * index is the next picture to look at, paths holds the result so far and last holds the
     * latest successful answer. For example, with ["", "/sdcard/a.jpg", "img/b.jpg"] where only
     * a.jpg is on the device: "" is dropped, a.jpg is uploaded and its data p is added, and
     * "img/b.jpg" is kept, giving "p;img/b.jpg".
     */
    private void uploadNext(List<String> pictures, int index, String type, List<String> paths,
                            SelectPictureModel last, UploadPictureInterface uploadInterface) {
        while (index < pictures.size() && !isLocal(pictures.get(index))) {
            if (!TextUtils.isEmpty(pictures.get(index))) {
                paths.add(pictures.get(index));
            }
            index++;
        }
        // Every picture is done, so the paths go out with code "0"; last is null if none of them
        // needed an upload.
        if (index == pictures.size()) {
            uploadInterface.onSuccess(TextUtils.join(";", paths), last, "0");
            uploadInterface.onFinished();
            return;
        }
        // Taken before the asynchronous post so that the callback goes on from the picture after
        // this one.
        int next = index + 1;
        RequestParams params = new RequestParams(HttpUrl.getInstance().getUploadFile());
        params.setMultipart(true);
        params.addBodyParameter("type", type);
        params.addBodyParameter("file", new File(pictures.get(index)));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SelectPictureModel model = gson.fromJson(result, SelectPictureModel.class);
                // The next step starts from inside this callback, so uploads never overlap. Any
                // other code stops the chain: the remaining pictures are not uploaded, and the
                // caller gets the raw answer instead of paths.
                if ("0".equals(model.getCode())) {
                    paths.add(model.getData());
                    uploadNext(pictures, next, type, paths, model, uploadInterface);
                } else {
                    uploadInterface.onSuccess(result, model, model.getCode());
                    uploadInterface.onFinished();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploadInterface.onError(ex, isOnCallback);
                uploadInterface.onFinished();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploadInterface.onCancelled(cex);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * True only for a non-empty path that names an existing regular file on the device; server
     * paths and the empty add tile give false.
     */
    private static boolean isLocal(String picture) {
        return !TextUtils.isEmpty(picture) && new File(picture).isFile();
    }

    /**
     * Callback of normalPostHttpNo: the answer's code and the whole answer, or the error.
     */
    public interface NormalNoInterface {

        /**
         * code is "" when the answer is not JSON or has no code; normalAuthorizeHttpNo calls back
         * here too.
         */
        void getSuccess(String code, String result);

        void getError(Throwable ex, boolean isOnCallback);
    }
}
