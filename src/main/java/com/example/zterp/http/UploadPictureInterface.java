package com.example.zterp.http;

import com.example.zterp.model.SelectPictureModel;

import org.xutils.common.Callback;

/**
 * Callback of {@link MyxUtilsHttp#uploadPicture}: onSuccess gets the stored paths joined by ";",
 * the last upload's answer and its code ("0" when every picture was stored).
 */
public interface UploadPictureInterface {

    void onSuccess(String result, SelectPictureModel model, String code);

    void onError(Throwable ex, boolean isOnCallback);

    void onCancelled(Callback.CancelledException cex);

    void onFinished();
}
