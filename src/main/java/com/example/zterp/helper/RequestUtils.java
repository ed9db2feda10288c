/*
 * Wraps the approval actions of a request form and reports each result through
 * OnHttpRequestListener. A note dialog posts, according to a flag, a roll-back, forward, refusal
 * or agreement, and a confirm dialog posts a recall. Both paths build a parameter map from the
 * caller's data, send it with MyxUtilsHttp.normalPostHttpNo and pass the raw result through
 * CommonUtils.disposeJson before the listener sees it. The remaining methods map an approval
 * status, given as a numeric code or its text label, to a text colour or a round badge drawable,
 * and map a form kind to a page title. The class keeps no state besides its lazily built shared
 * instance.
 */
package com.example.zterp.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zterp.R;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ApproveApplyModel;

import java.util.HashMap;
import java.util.Map;

public class RequestUtils {

    /**
     * Built on the first getInstance call and then reused for the rest of the process.
     */
    private static RequestUtils requestUtils;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static RequestUtils getInstance() {
        if (requestUtils == null) {
            synchronized (RequestUtils.class) {
                if (requestUtils == null) {
                    requestUtils = new RequestUtils();
                }
            }
        }
        return requestUtils;
    }

    //同意操作、拒绝操作、回退操作和转发操作
    public void setDialog(Context mContext, String titleHint, String buttonContent, String flag, ApproveApplyModel approveApplyModel, OnHttpRequestListener requestListener) {
        // flag picks the action: "1" rolls back, "2" forwards, "3" refuses, and "4" and "5" agree,
        // with "5" changing only the input hint. approveApplyModel supplies every posted field and
        // receives the typed note. Nothing is sent until the confirm button passes the note check.
        MyShowDialog.getCustomDialog(mContext, 0, 0, R.layout.dialog_apply_detail_hint, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, Dialog dialog) {
                // Clearing this flag lets the soft keyboard appear for the EditText in this
                // dialog.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                TextView dialogApplyDetail_title_text = view.findViewById(R.id.dialogApplyDetail_title_text);
                dialogApplyDetail_title_text.setText(titleHint);
                ImageView dialogApplyDetail_close_image = view.findViewById(R.id.dialogApplyDetail_close_image);
                dialogApplyDetail_close_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                EditText dialogApplyDetail_content_edit = view.findViewById(R.id.dialogApplyDetail_content_edit);
                CommonUtils.newInstance().showInput(dialogApplyDetail_content_edit);
                // Flag "5" sends the same agree request, but asks for an invoice code or courier
                // details instead of echoing the title.
                if ("5".equals(flag)) {
                    dialogApplyDetail_content_edit.setHint("请输入发票码，如邮寄请输入快递信息");
                } else {
                    dialogApplyDetail_content_edit.setHint(titleHint);
                }
                TextView dialogApplyDetail_sure_text = view.findViewById(R.id.dialogApplyDetail_sure_text);
                dialogApplyDetail_sure_text.setText(buttonContent);
                dialogApplyDetail_sure_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The note is trimmed, so a note of only whitespace counts as empty.
                        String content = dialogApplyDetail_content_edit.getText().toString().trim();
                        // The note may be empty only when approveNoteFlag is exactly "N".
                        // Otherwise an empty note keeps the dialog open and shows a toast.
                        // Example: flag "3", note "  " and approveNoteFlag "Y" give content "",
                        // the test fails and nothing is posted.
                        if ((!TextUtils.isEmpty(approveApplyModel.getApproveNoteFlag()) && "N".equals(approveApplyModel.getApproveNoteFlag())) || (!TextUtils.isEmpty(content))) {
                            // The dialog closes before the post, so its button cannot be tapped
                            // again while the request runs.
                            dialog.dismiss();
                            // The note is stored on the model first because every branch below
                            // reads it back through getContent, and the caller's model keeps it
                            // afterwards.
                            approveApplyModel.setContent(content);
                            String requestUrl = "";
                            Map<String, Object> parmas = new HashMap<>();
                            switch (flag) {
                                case "1":
                                    //回退操作
                                    parmas.put("applyId", approveApplyModel.getApplyId());
                                    // Roll-back sends the previous step's settingId and orderSort
                                    // (the ...Last getters), while agree sends the current step's
                                    // values (the ...Info getters).
                                    parmas.put("settingId", approveApplyModel.getSettingIdLast());
                                    parmas.put("orderSort", approveApplyModel.getOrderSortLast());
                                    parmas.put("content", approveApplyModel.getContent());
                                    requestUrl = HttpUrl.getInstance().getApproveComment();
                                    break;
                                case "2":
                                    //转发操作
                                    parmas.put("applyId", approveApplyModel.getApplyId());
                                    parmas.put("content", approveApplyModel.getContent());
                                    parmas.put("toUserId", approveApplyModel.getToUserId());
                                    parmas.put("detailId", approveApplyModel.getDetailId());
                                    parmas.put("userName", approveApplyModel.getUserName());
                                    requestUrl = HttpUrl.getInstance().getApproveTranspond();
                                    break;
                                case "3":
                                    //拒绝
                                    parmas.put("applyId", approveApplyModel.getApplyId());
                                    parmas.put("content", approveApplyModel.getContent());
                                    parmas.put("detailId", approveApplyModel.getDetailId());
                                    parmas.put("userName", approveApplyModel.getUserName());
                                    requestUrl = HttpUrl.getInstance().getApproveRefuse();
                                    break;
                                case "4":
                                case "5":
                                    //同意
                                    parmas.put("approveType", approveApplyModel.getApproveType());
                                    parmas.put("detailId", approveApplyModel.getDetailId());
                                    parmas.put("applyId", approveApplyModel.getApplyId());
                                    parmas.put("nextApproveType", approveApplyModel.getNextApproveType());
                                    // Agree posts some model fields under different key names:
                                    // approvePeopleId goes out as toUserIds and copyPeopleId as
                                    // copyUserIds.
                                    parmas.put("toUserIds", approveApplyModel.getApprovePeopleId());
                                    parmas.put("nextCopyType", approveApplyModel.getNextCopyType());
                                    parmas.put("copyUserIds", approveApplyModel.getCopyPeopleId());
                                    parmas.put("approveNoteFlag", approveApplyModel.getApproveNoteFlag());
                                    parmas.put("content", approveApplyModel.getContent());
                                    parmas.put("settingId", approveApplyModel.getSettingIdInfo());
                                    parmas.put("orderSort", approveApplyModel.getOrderSortInfo());
                                    parmas.put("approveMoney", approveApplyModel.getApproveMoney());
                                    parmas.put("nextStepType", approveApplyModel.getNextStepType());
                                    requestUrl = HttpUrl.getInstance().getApproveAgree();
                                    break;
                            }
                            // The same call serves every flag; only the URL and the map differ.
                            // requestListener is called without a null check, so callers must pass
                            // one.
                            MyxUtilsHttp.getInstance().normalPostHttpNo(requestUrl, parmas, new MyxUtilsHttp.NormalNoInterface() {
                                @Override
                                public void getSuccess(String tag, String result) {
                                    // disposeJson runs on the raw response first, then the
                                    // listener receives that same string together with the request
                                    // tag.
                                    CommonUtils.newInstance().disposeJson(result);
                                    requestListener.successRequest(tag, result);
                                }

                                @Override
                                public void getError(Throwable exception, boolean isNetWorkError) {
                                    requestListener.failRequest(exception, isNetWorkError);
                                }
                            });
                        } else {
                            // The dialog title doubles as the reminder text when a required note
                            // is missing.
                            ToastUtil.showShort(titleHint);
                        }
                    }
                });
            }
        });
    }

    //审签撤销
    public void approveRecall(Context mContext, String applyId, String detailId, OnHttpRequestListener requestListener) {
        // Asks for confirmation first. Only the sure button posts applyId and detailId to the
        // recall URL; cancel just closes the dialog and sends nothing.
        MyShowDialog.chooseDialog(mContext, "是否撤销该申请？", new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog dialog) {
                dialog.dismiss();
                Map<String, Object> parmas = new HashMap<>();
                parmas.put("applyId", applyId);
                parmas.put("detailId", detailId);
                MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getApproveRecall(), parmas, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String tag, String result) {
                        CommonUtils.newInstance().disposeJson(result);
                        // Same order as in setDialog: disposeJson first, then the unchanged result
                        // goes to the listener.
                        requestListener.successRequest(tag, result);
                    }

                    @Override
                    public void getError(Throwable exception, boolean isNetWorkError) {
                        requestListener.failRequest(exception, isNetWorkError);
                    }
                });
            }

            @Override
            public void returnCancel(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    //获取审批单状态文字颜色
    public int getApproveStatusColor(Context mContext, String approveStatus, TextView item_status_text) {
        // Starts from red_deep, which stays for a null, empty or unlisted status. Each state
        // matches either its numeric code or its text label, so "10" and its label both give
        // green_state. "1" and "2" share orange_normal here and differ only in the drawable
        // method. The colour is applied to item_status_text and also returned.
        int textColor = ContextCompat.getColor(mContext, R.color.red_deep);
        if (!TextUtils.isEmpty(approveStatus)) {
            switch (approveStatus) {
                case "0":
                case "审核中":
                    textColor = ContextCompat.getColor(mContext, R.color.blue_login);
                    break;
                case "1":
                case "确认中":
                    textColor = ContextCompat.getColor(mContext, R.color.orange_normal);
                    break;
                case "2":
                case "开票中":
                    textColor = ContextCompat.getColor(mContext, R.color.orange_normal);
                    break;
                case "3":
                case "待付款":
                    textColor = ContextCompat.getColor(mContext, R.color.purple);
                    break;
                case "10":
                case "已完成":
                    textColor = ContextCompat.getColor(mContext, R.color.green_state);
                    break;
                case "11":
                case "审核拒绝":
                    textColor = ContextCompat.getColor(mContext, R.color.red_deep);
                    break;
                case "12":
                case "撤回":
                    textColor = ContextCompat.getColor(mContext, R.color.gray_oval);
                    break;
            }
        }
        item_status_text.setTextColor(textColor);
        return textColor;
    }

    //获取审批单状态背景颜色
    public Drawable getApproveStatusDrawable(Context mContext, String approveStatus, TextView item_status_text) {
        // Uses the same status keys and red default as getApproveStatusColor but picks a round
        // badge shape. Unlike the colours, "1" and "2" get different shapes (yellow and orange).
        Drawable drawableStart = ContextCompat.getDrawable(mContext, R.drawable.shape_red_round_oval);
        if (!TextUtils.isEmpty(approveStatus)) {
            switch (approveStatus) {
                case "0":
                case "审核中":
                    drawableStart = ContextCompat.getDrawable(mContext, R.drawable.shape_blue_round_oval);
                    break;
                case "1":
                case "确认中":
                    drawableStart = ContextCompat.getDrawable(mContext, R.drawable.shape_yellow_round_oval);
                    break;
                case "2":
                case "开票中":
                    drawableStart = ContextCompat.getDrawable(mContext, R.drawable.shape_orange_round_oval);
                    break;
                case "3":
                case "待付款":
                    drawableStart = ContextCompat.getDrawable(mContext, R.drawable.shape_purple_round_oval);
                    break;
                case "10":
                case "已完成":
                    drawableStart = ContextCompat.getDrawable(mContext, R.drawable.shape_green_round_oval);
                    break;
                case "11":
                case "审核拒绝":
                    drawableStart = ContextCompat.getDrawable(mContext, R.drawable.shape_red_round_oval);
                    break;
                case "12":
                case "撤回":
                    drawableStart = ContextCompat.getDrawable(mContext, R.drawable.shape_gray_round_oval);
                    break;
            }
        }
        // Puts the badge in the start slot at its intrinsic size and clears the other three
        // compound drawables.
        item_status_text.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
        return drawableStart;
    }

    //获取页面标题
    public String getPageTitle(String paymentFlag) {
        // Maps the form kind to the detail screen title; any other value leaves the empty string.
        // Switching on a String requires paymentFlag to be non-null.
        String pageTitle = "";
        switch (paymentFlag) {
            case "Y":
                pageTitle = "付款申请详情";
                break;
            case "N":
                pageTitle = "非付款申请详情";
                break;
            case "invoice":
                pageTitle = "开票申请详情";
                break;
            case "salary":
                pageTitle = "工资表申请详情";
                break;
            case "wages":
                pageTitle = "工资发放记录详情";
                break;
        }
        return pageTitle;
    }

    /**
     * Callback for both posts. successRequest gets the request tag and the raw response text;
     * failRequest gets the exception and whether MyxUtilsHttp marked it as a network error.
     */
    public interface OnHttpRequestListener {
        void successRequest(String tag, String result);

        void failRequest(Throwable throwable, boolean b);
    }

}
