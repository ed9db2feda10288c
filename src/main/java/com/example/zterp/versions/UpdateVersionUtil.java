/*
 * Runs the update check and shows the update prompt. checkVersion reads the installed versionCode,
 * posts it with the platform name "android", and maps the reply to a status code passed to the
 * caller's UpdateListener. showDialog is a separate step that takes the VersionInfo from that
 * callback together with a mode. The two methods share no state, so the caller joins them.
 */
package com.example.zterp.versions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.MyxUtilsHttp;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * The version check: asks the server for the newest version and compares it with the installed
 * one. The listener gets 1 (up to date), 2 (a newer version), 4 (a newer version that must be
 * installed), 3 (the request timed out) or -1 (the check failed), with the newest version's info.
 */
public class UpdateVersionUtil {

    public static void checkVersion(final Context context, final UpdateListener updateListener) {
        // Read once, before the request, so the comparison below uses the same number that was
        // sent. It falls back to 0 when the package can't be found, and then any server version
        // above 0 counts as newer.
        final int currentCode = getVersionCode(context);
        Map<String, Object> map = new HashMap<>();
        map.put("versionCode", currentCode);
        map.put("type", "android");
        MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getCheckVersion(), map,
                new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
                        VersionInfo versionInfo = null;
                        // Only code "0" is parsed, and any other code leaves versionInfo null and
                        // ends in -1.
                        if ("0".equals(code)) {
                            try {
                                // optJSONObject returns null when "data" is missing or is not an
                                // object, which also ends in -1.
                                JSONObject data = new JSONObject(result).optJSONObject("data");
                                if (data != null) {
                                    versionInfo = new Gson().fromJson(data.toString(), VersionInfo.class);
                                }
                            } catch (JSONException e) {
                                versionInfo = null;
                            }
                        }
                        if (versionInfo == null) {
                            updateListener.onUpdateReturned(-1, null);
                        } else if (versionInfo.getVersionCode() <= currentCode) {
                            updateListener.onUpdateReturned(1, versionInfo);
                        } else if ("1".equals(versionInfo.getForceUpdate())) {
                            updateListener.onUpdateReturned(4, versionInfo);
                        } else {
                            updateListener.onUpdateReturned(2, versionInfo);
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // A timeout reports 3, and every other error reports -1; both pass null
                        // info, and isOnCallback is not used.
                        if (ex instanceof SocketTimeoutException) {
                            updateListener.onUpdateReturned(3, null);
                        } else {
                            updateListener.onUpdateReturned(-1, null);
                        }
                    }
                });
    }

    /**
     * The update dialog. Mode 1: the update must be installed, so the dialog has only the update
     * button and can't be dismissed; mode 2: it can be put off.
     */
    public static void showDialog(final Activity context, final VersionInfo versionInfo, int mode) {
        // Does nothing when the activity is closing, so no dialog is shown on a window that is
        // going away.
        if (context.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + versionInfo.getVersionName())
                .setMessage(TextUtils.isEmpty(versionInfo.getVersionDesc()) ? "是否更新到新版本？" : versionInfo.getVersionDesc())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the download URL with ACTION_VIEW so another app handles it.
                        // startActivity throws ActivityNotFoundException if no installed app can
                        // open the link.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getDownloadUrl()));
                        context.startActivity(intent);
                    }
                });
        // Mode 1 gets no negative button, and back or a tap outside the dialog won't close it. Any
        // other mode, not only 2, gets the "以后再说" button, whose null listener just closes the
        // dialog.
        if (mode == 1) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // Replaces the positive button's handler after show(), because getButton returns null
        // before the dialog is shown. The default handler would close the dialog. This View
        // listener opens the link but leaves the dialog up, so a forced update can't be skipped by
        // returning to the app.
        if (mode == 1) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getDownloadUrl()));
                    context.startActivity(intent);
                }
            });
        }
    }

    private static int getVersionCode(Context context) {
        try {
            // Returns the int versionCode from the installed package's info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Receives the status from checkVersion: info is non-null for 1, 2 and 4, and null for 3 and
     * -1.
     */
    public interface UpdateListener {
        void onUpdateReturned(int updateStatusCode, VersionInfo versionInfo);
    }
}
