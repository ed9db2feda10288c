/*
 * Builds and shows Android dialogs from layouts and hands control back through callbacks. Each
 * method creates a dialog, shows it, sizes its window, makes the window background transparent and
 * installs an inflated layout as the content. The hint and choose variants put the given text into
 * a content TextView. They route one or two button clicks to SureInterface or
 * SureAndCancelInterface, passing the dialog so the caller decides whether to dismiss it; no
 * method here dismisses on click. The bottom and custom variants pass the inflated view and the
 * dialog to BottomDialogInterface so the caller can fill them in. No state is kept between calls.
 */
package com.example.zterp.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.zterp.R;

/**
 * 动态显示弹窗，只需要传入参数即可显示
 */

public class MyShowDialog {

    /**
     * Both methods receive the same dialog, so either button's handler can close it or leave it
     * open.
     */
    public interface SureAndCancelInterface{
        void returnSure(AlertDialog alertDialog);
        void returnCancel(AlertDialog alertDialog);
    }

    /**
     * Single-button callback; the dialog is handed over because clicking does not close it.
     */
    public interface SureInterface {
        void returnSure(AlertDialog alertDialog);
    }


    //提示弹窗，只显示关闭
    public static void hintDialogLayout(Context context, int dialogLayout,int contentID, int onlySureID, String content,SureInterface sureInterface){
        // The caller supplies the layout and the ids of its content and button TextViews. An id
        // absent from that layout makes findViewById return null, and setText or
        // setOnClickListener then throws.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // Only outside touches are blocked; setCancelable is not called, so the back key still
        // cancels.
        alertDialog.setCanceledOnTouchOutside(false);
        //没有背景，显示有颜色和文字的弹窗
        alertDialog.show();
        // The window is changed only after show(), because AlertDialog installs its own content
        // when first shown, and an earlier window.setContentView would be replaced.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 70% of the screen width in pixels, truncated, e.g. 1080 px gives 756 px; the
        // height is left as the window's.
        int widthDialog = (int) (context.getResources().getDisplayMetrics().widthPixels*0.7);
        params.width = widthDialog;
        window.setAttributes(params);
        // A transparent background drops the default dialog frame, so only the inflated layout's
        // own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflating with a null parent ignores the root layout params, so the window size set
        // above decides the width.
        View view = LayoutInflater.from(context).inflate(dialogLayout,null);
        window.setContentView(view);

        final TextView dialog_content = view.findViewById(contentID);
        dialog_content.setText(content);
        final TextView dialog_cancel = view.findViewById(onlySureID);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sureInterface is only used at click time, so it must be non-null by then.
                sureInterface.returnSure(alertDialog);
            }
        });
    }
    //提示弹窗，只显示关闭
    public static void hintDialog(Context context, String content,SureInterface sureInterface){
        // Same steps as hintDialogLayout, with the fixed layout_hint_dialog and its content and
        // onlySure ids.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        //没有背景，显示有颜色和文字的弹窗
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int widthDialog = (int) (context.getResources().getDisplayMetrics().widthPixels*0.7);
        params.width = widthDialog;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hint_dialog,null);
        window.setContentView(view);

        final TextView dialog_content = view.findViewById(R.id.layout_dynamicDialog_content);
        dialog_content.setText(content);
        final TextView dialog_cancel = view.findViewById(R.id.layout_dynamicDialog_onlySure);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureInterface.returnSure(alertDialog);
            }
        });
    }
    //选择弹窗，有确定和取消
    public static void chooseDialogLayout(Context context, int dialogLayout,int contentID,int sureID,int cancelID, String content,SureAndCancelInterface myInterface){
        // Caller-supplied layout with content, sure and cancel ids, each of which must exist in
        // that layout.
        final AlertDialog customDialog = new AlertDialog.Builder(context).create();
        customDialog.setCanceledOnTouchOutside(false);
        //没有背景，显示有颜色和文字的弹窗
        customDialog.show();
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int widthDialog = (int) (context.getResources().getDisplayMetrics().widthPixels*0.7);
        params.width = widthDialog;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(dialogLayout,null);
        window.setContentView(view);

        TextView dialog_content = view.findViewById(contentID);
        dialog_content.setText(content);
        TextView dialog_sure = view.findViewById(sureID);
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sure click goes to returnSure and the cancel click to returnCancel, both
                // with this same dialog.
                myInterface.returnSure(customDialog);
            }
        });
        final TextView dialog_cancel = view.findViewById(cancelID);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myInterface.returnCancel(customDialog);
            }
        });
    }
    //选择弹窗，有确定和取消
    public static void chooseDialog(Context context, String content,SureAndCancelInterface myInterface){
        // Same steps as chooseDialogLayout, with the fixed layout_choose_dialog; its content id
        // has the same name as the hint layout's.
        final AlertDialog customDialog = new AlertDialog.Builder(context).create();
        customDialog.setCanceledOnTouchOutside(false);
        //没有背景，显示有颜色和文字的弹窗
        customDialog.show();
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int widthDialog = (int) (context.getResources().getDisplayMetrics().widthPixels*0.7);
        params.width = widthDialog;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choose_dialog,null);
        window.setContentView(view);

        TextView dialog_content = view.findViewById(R.id.layout_dynamicDialog_content);
        dialog_content.setText(content);
        TextView dialog_sure = view.findViewById(R.id.layout_dynamicDialog_sure);
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myInterface.returnSure(customDialog);
            }
        });
        final TextView dialog_cancel = view.findViewById(R.id.layout_dynamicDialog_cancel);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myInterface.returnCancel(customDialog);
            }
        });
    }


    //弹窗布局加载后的回调，返回布局view和弹窗
    public interface BottomDialogInterface {
        void getLayout(View view, Dialog dialog);
    }

    //底部弹出，需要传入弹窗的布局id和高度
    public static void getVariableDialogFromBottom(Context context,int layoutID,int height,BottomDialogInterface callback) {

        // A plain Dialog with the MyDialog style is used here instead of AlertDialog, so the
        // content view is set before show().
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        final View view = LayoutInflater.from(context).inflate(layoutID, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom); //弹出动画
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.BOTTOM; // 拉高到界面最下面
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //给定的宽度
        // Heights under 100 mean wrap content, e.g. 80 gives WRAP_CONTENT. 100 or more is taken as
        // dp and converted by DensityUtil.dp2px, e.g. 300 gives dp2px(context, 300).
        if (height<100){
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }else {
            lp.height = DensityUtil.dp2px(context, height);  //内容高度
        }

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 去掉半透明背景
        // Zero decor padding with MATCH_PARENT width lets the layout reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0); //设置背景图填满
        // Gravity, width and height take effect only once the changed params are written back
        // here.
        window.setAttributes(lp); //设置窗口属性
        // The callback runs right after the dialog is visible, so the caller binds views and
        // listeners on a dialog that is already shown.
        callback.getLayout(view,dialog);
    }

    //中间弹出,宽高动态显示
    public static void getCustomDialog(Context context,int width,int height,int layoutID, BottomDialogInterface callback) {

        // setCancelable(false) also blocks the back key, so only the caller's code, through the
        // passed dialog, can close it.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A width of 0 gives 80% of the screen width and leaves the height untouched. Any other
        // width converts both width and height from dp, so a caller giving a width must also give
        // a height.
        if (width == 0){
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.8);
        }else{
            lp.width = DensityUtil.dp2px(context, width);
            lp.height = DensityUtil.dp2px(context, height);
        }
        // The size is written before the content is installed; the inflated view then fills that
        // window.
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(layoutID,null);
        window.setContentView(view);
        callback.getLayout(view,dialog);
    }
    //中间弹出，参数为math时宽度充满屏
    public static void getCustomDialog(Context context,int layoutID,String par, BottomDialogInterface callback) {

        // Cancelable by the back key but not by touching outside.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // Only the exact string "math" widens the window; a null par is safe because equals is
        // called on the literal. Any other value keeps the window's default width.
        if ("math".equals(par)){
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width in pixels; the height is not changed.
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(layoutID,null);
        window.setContentView(view);
        callback.getLayout(view,dialog);
    }

    //中间弹出,宽高动态显示,可以点击外部取消
    public static void getCustomCancelDialog(Context context,int width,int height,int layoutID, BottomDialogInterface callback) {

        // Sizing is the same as getCustomDialog, but the back key and outside touches both dismiss
        // this one.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (width == 0){
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.8);
        }else{
            lp.width = DensityUtil.dp2px(context, width);
            lp.height = DensityUtil.dp2px(context, height);
        }
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(layoutID,null);
        window.setContentView(view);
        callback.getLayout(view,dialog);
    }
}
