package com.example.zterp.http;

/**
 * Callback of {@link MyxUtilsHttp#normalGetHttp}: the answer as text, or the error.
 */
public interface NormalInterface {

    void getSuccess(String result);

    void getError(Throwable ex, boolean isOnCallback);
}
