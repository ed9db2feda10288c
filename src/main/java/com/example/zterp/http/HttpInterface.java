package com.example.zterp.http;

import org.xutils.common.Callback;

/**
 * Callback of {@link MyxUtilsHttp#requestPostHttp}: getSuccess gets every answer as its JSON text,
 * getDataList also gets the answer parsed into the requested model when its code is "0".
 */
public interface HttpInterface {

    void getSuccess(String result);

    <T> void getDataList(T model);

    void getError(Throwable ex, boolean isOnCallback);

    void getCancelled(Callback.CancelledException cex);
}
