/*
 * Shows a block-puzzle captcha in a full-screen dialog that can be left only through its close
 * control or by passing the check. requestVerification fetches a background and a jigsaw image
 * plus a token and secret key from the server and loads them into the DragImageView. When the user
 * drags, the X offset is encrypted with that key and posted with the token. A pass shows success
 * and cancels the dialog after a delay; a failure or network error marks the drag as failed and
 * fetches a new puzzle.
 */
package com.example.zterp.verification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.example.zterp.R;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ImageUtil;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/*滑动验证*/
public class VerificationDialog extends AlertDialog {

    private Context mContext;
    private TextView closeText;
    private DragImageView dragView;
    private ImageView refreshImage;
    private MyxUtilsHttp xUtils;
    /**
     * Token from the latest puzzle request; each check posts it so the server can match the answer
     * to that puzzle.
     */
    private String mToken;
    /**
     * Key from the latest puzzle request, used to encrypt the point sent on each drag; it is
     * replaced on every refresh.
     */
    private String mKey;

    /**
     * 构造方法
     */
    public VerificationDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verification);
        // Back presses and outside touches do not dismiss the dialog, so it closes only through
        // the close control or a passed check.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setType(WindowManager.LayoutParams.FIRST_SUB_WINDOW);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        initView();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();

        closeText = (TextView)findViewById(R.id.dialogVerification_close_image);
        dragView = (DragImageView)findViewById(R.id.dialogVerification_drag_image);
        refreshImage = (ImageView) findViewById(R.id.dialogVerification_refresh_image);

        // A local placeholder is used for both layers until the server images arrive, so the view
        // always has bitmaps to draw.
        Bitmap bg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bg_default);
        dragView.setUp(bg,bg);
        // Called with false while the placeholder is shown and with true once real images are
        // loaded in getSuccess.
        dragView.setSBUnMove(false);

        // The first puzzle is requested only after the views are bound, because getSuccess writes
        // straight into dragView.
        requestVerification();
    }

    /*请求验证图片*/
    private void requestVerification() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("captchaType","blockPuzzle");
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getVerification(), params, new MyxUtilsHttp.NormalNoInterface() {

            @Override
            public void getSuccess(String name, String Json) {
                Gson gson = new Gson();
                CaptchaGetIt captchaGetIt = gson.fromJson(Json, CaptchaGetIt.class);
                CaptchaGetIt.RepDataBean repDataBean = captchaGetIt.getRepData();
                // Token and key are overwritten here, so a drag made before this response arrives
                // posts whatever values were held before, null on first load.
                mToken = repDataBean.getToken();
                mKey = repDataBean.getSecretKey();
                Bitmap bg = ImageUtil.base64ToBitmap(repDataBean.getOriginalImageBase64());
                Bitmap sb = ImageUtil.base64ToBitmap(repDataBean.getJigsawImageBase64());
                dragView.setUp(bg,sb);
                dragView.setSBUnMove(true);
            }
            @Override
            public void getError(Throwable e, boolean isOnCallback) {
                ToastUtil.showShort("获取验证图片失败，请点击刷新");
            }
        });
    }

    private void setListener() {
        //关闭
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        //刷新
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestVerification();
            }
        });

        //验证
        dragView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(double X) {
                // Only X comes from the drag; Y is sent as the fixed value 5.0.
                Point point = new Point();
                point.setY(5.0);
                point.setX(X);
                Gson gson = new Gson();
                String json = gson.toJson(point);
                Map<String,Object> params = new HashMap<String, Object>();
                params.put("captchaType","blockPuzzle");
                params.put("token",mToken);
                // The point JSON, for example {"x":120.0,"y":5.0}, is encrypted with the key from
                // the current puzzle before sending.
                params.put("pointJson", AESUtil.encode(json,mKey));
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getVerificationCheck(), params, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String name, String Json) {
                        Gson gson = new Gson();
                        CaptchaGetIt captchaGetIt = gson.fromJson(Json, CaptchaGetIt.class);
                        // Only the exact string "true" counts as a pass; any other value,
                        // including null, takes the failure branch.
                        if ("true".equals(captchaGetIt.getSuccess())){
                            dragView.ok();
                            // The delay keeps the success state visible for 1.5 seconds before
                            // cancel() closes the dialog.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cancel();
                                }
                            },1500);
                        }else {
                            ToastUtil.showShort(captchaGetIt.getRepMsg());
                            dragView.fail();
                            // A failed answer gets a new puzzle, so the next drag is sent with a
                            // fresh token and key.
                            requestVerification();
                        }
                    }
                    @Override
                    public void getError(Throwable e, boolean isOnCallback) {
                        ToastUtil.showShort("验证失败，请重试");
                        dragView.fail();
                        // Network errors get the same handling as a wrong answer: a failure state
                        // and a new puzzle.
                        requestVerification();
                    }
                });
            }
        });
    }

}
