/*
 * Bundles UI helpers that are reached through one lazily created instance: sharing a job post as a
 * generated poster image, toggling a post's favourite state, hiding empty text fields and acting
 * on an app version check. Sharing runs in three stages. A bottom dialog picks the poster style,
 * then a POST request fetches the post's details, and then the response fills a layout that is
 * inflated but never attached to a window. Two chained Glide loads put the user's avatar and the
 * post's base64 QR code into that layout. Only when the QR load finishes, whether it succeeds or
 * fails, is the layout turned into a bitmap and shown in a picture dialog.
 */
package com.example.zterp.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DetailListModel;
import com.example.zterp.model.PostDetailModel;
import com.example.zterp.versions.UpdateVersionUtil;
import com.example.zterp.versions.VersionInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class LocalHttpUtils {

    /**
     * The single shared instance, created on the first call to newInstance and returned by every
     * later call.
     */
    private static LocalHttpUtils localUtils;

    /**
     * Checks for null once without a lock and again inside the class lock, so two threads making
     * the first call together still share one instance.
     */
    public static LocalHttpUtils newInstance(){
        if (localUtils==null){
            synchronized (LocalHttpUtils.class){
                if (localUtils==null){
                    localUtils=new LocalHttpUtils();
                }
            }
        }
        return localUtils;
    }

    /*分享*/
    public void showShareDialog(final Activity activity, final String postId){
        // Opens a bottom dialog from dialog_detail_poster, whose three texts choose the
        // friend-circle poster, the long post picture or cancel.
        MyShowDialog.getVariableDialogFromBottom(activity,R.layout.dialog_detail_poster,0,
                new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, final Dialog dialog) {
                        TextView friendText=(TextView)view.findViewById(R.id.dialogDetailPoster_friend_text);
                        friendText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type "0" selects the friend-circle poster layout. The dialog
                                // closes at once, and the poster appears later from the request
                                // callback, not from this click.
                                newInstance().getCustomerView(activity,"0",postId);
                                dialog.dismiss();
                            }
                        });
                        TextView postText=(TextView)view.findViewById(R.id.dialogDetailPoster_post_text);
                        postText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type "1" selects the long post picture, which shows the full
                                // requirement and pay details.
                                newInstance().getCustomerView(activity,"1",postId);
                                dialog.dismiss();
                            }
                        });
                        TextView cancelText=(TextView)view.findViewById(R.id.dialogDetailPoster_cancel_text);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the post by postId and builds the poster that type selects. Types other than "0" and
     * "1" fetch the data but show nothing.
     */
    private void getCustomerView(final Activity activity, final String type, String postId) {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        // The HttpInterface callbacks below carry the outcome. Only getDataList does any work, so
        // a failed or cancelled request shows the user no poster and no message.
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getPostDetail(), map,
                PostDetailModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object result) {
                        PostDetailModel model = (PostDetailModel) result;
                        // Both poster branches read all of their text, tags and the QR code from
                        // this one PostInfoBean.
                        final PostDetailModel.DataBean.PostInfoBean bean = model.getData().getPostInfo();
                        if ("0".equals(type)) {
                            // The layout is inflated with no parent and is never added to the
                            // screen. It exists only to be drawn into a bitmap.
                            final View inflateView = LayoutInflater.from(activity).inflate(R.layout.share_friend_circle, null);
                            final ImageView headerImage = (ImageView) inflateView.findViewById(R.id.shareFriendCircle_header_image);

                            TextView nameText = (TextView) inflateView.findViewById(R.id.shareFriendCircle_name_text);
                            // The name, phone and avatar come from the static user fields on
                            // MyApplication, not from the post, so the poster shows the person who
                            // is sharing it.
                            nameText.setText(MyApplication.userName);

                            TextView phoneText = (TextView) inflateView.findViewById(R.id.shareFriendCircle_phone_text);
                            phoneText.setText(MyApplication.userPhone);

                            TextView inviteText = (TextView) inflateView.findViewById(R.id.shareFriendCircle_invite_text);
                            // The invite line appends "invites you to work together" to the user's
                            // name.
                            inviteText.setText(MyApplication.userName + "邀请您一起工作");

                            TextView postText = (TextView) inflateView.findViewById(R.id.shareFriendCircle_post_text);
                            postText.setText(bean.getCustomerPost());

                            TextView moneyText = (TextView) inflateView.findViewById(R.id.shareFriendCircle_salary_text);
                            // Appends the yuan sign to the amount. For example, an all_money of
                            // 5000 reads as "5000元".
                            moneyText.setText(bean.getAll_money() + "元");

                            final List<String> welfareList = bean.getWelfareList();
                            TagFlowLayout welfareFlow = (TagFlowLayout) inflateView.findViewById(R.id.shareFriendCircle_tag_flow);
                            // Each welfare string becomes one tag. Every tag is inflated from
                            // item_welfare_share_long_picture, the same item layout that the long
                            // picture uses.
                            welfareFlow.setAdapter(new TagAdapter<String>(welfareList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView from = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_welfare_share_long_picture,
                                            parent, false);
                                    from.setText(s);
                                    return from;
                                }
                            });

                            TextView explainText = (TextView) inflateView.findViewById(R.id.shareFriendCircle_explain_text);
                            explainText.setText(bean.getShort_name());

                            TextView addressText = (TextView) inflateView.findViewById(R.id.shareFriendCircle_address_text);
                            addressText.setText(bean.getAddress());

                            final ImageView codeImage = (ImageView) inflateView.findViewById(R.id.shareFriendCircle_code_text);

                            // Loads the avatar first and starts the QR load from inside its
                            // listener, so the bitmap is never taken before the avatar has either
                            // loaded or fallen back.
                            Glide.with(activity)
                                    .load(MyApplication.imagePath)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // A failed avatar load puts the default header
                                            // drawable into the view by hand, so the poster still
                                            // has an avatar.
                                            headerImage.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(),R.drawable.header_default));

                                            // The QR code comes from the post as a base64 string.
                                            // CommonUtils decodes it, and the decoded data is what
                                            // Glide loads.
                                            Glide.with(activity)
                                                    .load(CommonUtils.newInstance().base64Decode(bean.getQrCode()))
                                                    .listener(new RequestListener<Drawable>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                            // If the QR fails to load, the poster is still
                                                            // captured and shown, only without a code.
                                                            Bitmap bmp = ImageUtils.loadBitmapFromView(inflateView);
                                                            ShowPictureDialog pictureDialog = new ShowPictureDialog(activity, bmp, "");
                                                            pictureDialog.show();
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                            // The drawable is set by hand because this callback
                                                            // runs before Glide would put it into codeImage.
                                                            // Without this line, the bitmap taken next would
                                                            // lack the QR code.
                                                            codeImage.setImageDrawable(resource);
                                                            Bitmap bmp = ImageUtils.loadBitmapFromView(inflateView);
                                                            ShowPictureDialog pictureDialog = new ShowPictureDialog(activity, bmp, "");
                                                            pictureDialog.show();
                                                            return false;
                                                        }
                                                    }).into(codeImage);
                                            // Returning true marks the failure as handled, so Glide
                                            // keeps the default header in the target.
                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // Sets the avatar at once, ahead of Glide's own set
                                            // after this callback returns, so the header is
                                            // already in place during the QR load that follows.
                                            headerImage.setImageDrawable(resource);

                                            // Starts the same QR load and capture as the failure
                                            // branch. The bitmap is taken only once the QR outcome
                                            // is known.
                                            Glide.with(activity)
                                                    .load(CommonUtils.newInstance().base64Decode(bean.getQrCode()))
                                                    .listener(new RequestListener<Drawable>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                            Bitmap bmp = ImageUtils.loadBitmapFromView(inflateView);
                                                            ShowPictureDialog pictureDialog = new ShowPictureDialog(activity, bmp, "");
                                                            pictureDialog.show();
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                            codeImage.setImageDrawable(resource);
                                                            Bitmap bmp = ImageUtils.loadBitmapFromView(inflateView);
                                                            ShowPictureDialog pictureDialog = new ShowPictureDialog(activity, bmp, "");
                                                            pictureDialog.show();
                                                            return false;
                                                        }
                                                    }).into(codeImage);
                                            // Returning false lets Glide also put the avatar into
                                            // headerImage, which repeats the set made above.
                                            return false;
                                        }
                                    }).into(headerImage);

                        } else if ("1".equals(type)) {
                            // The long-picture branch fills a larger layout with the same user
                            // fields, plus the company, welfare count, requirement tags and pay
                            // details.
                            final View inflateView = LayoutInflater.from(activity).inflate(R.layout.share_post_long_picture, null);
                            final ImageView header = (ImageView) inflateView.findViewById(R.id.shareLongPicture_header_image);
                            // setHeaderPicture loads the avatar here. The Glide chain further down
                            // also writes into this same header view.
                            CommonUtils.newInstance().setHeaderPicture(MyApplication.imagePath, header);

                            TextView nameText = (TextView) inflateView.findViewById(R.id.shareLongPicture_name_text);
                            nameText.setText(MyApplication.userName);

                            TextView phoneText = (TextView) inflateView.findViewById(R.id.shareLongPicture_phone_text);
                            phoneText.setText(MyApplication.userPhone);

                            TextView inviteText = (TextView) inflateView.findViewById(R.id.shareLongPicture_invite_text);
                            inviteText.setText(MyApplication.userName + "邀请您一起工作");

                            TextView postText = (TextView) inflateView.findViewById(R.id.shareLongPicture_post_text);
                            postText.setText(bean.getCustomerPost());

                            TextView salaryText = (TextView) inflateView.findViewById(R.id.shareLongPicture_salary_text);
                            salaryText.setText(bean.getAll_money() + "元");

                            TextView companyText = (TextView) inflateView.findViewById(R.id.shareLongPicture_company_text);
                            companyText.setText(bean.getShort_name());

                            TextView addressText = (TextView) inflateView.findViewById(R.id.shareLongPicture_address_text);
                            addressText.setText(bean.getAddress());

                            //福利
                            final List<String> welfareList = bean.getWelfareList();
                            // The heading shows the welfare count. For example, three welfare
                            // strings give "我能享受的福利(3)". Because size() is called, getWelfareList
                            // must return a list on this branch.
                            TextView welfareText = (TextView) inflateView.findViewById(R.id.shareLongPicture_welfare_text);
                            TagFlowLayout welfareFlow = (TagFlowLayout) inflateView.findViewById(R.id.shareLongPicture_tagWelfare_flow);
                            welfareText.setText("我能享受的福利(" + welfareList.size() + ")");
                            welfareFlow.setAdapter(new TagAdapter<String>(welfareList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView from = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_welfare_share_long_picture,
                                            parent, false);
                                    from.setText(s);
                                    return from;
                                }
                            });

                            //要求
                            List<String> requireList = new ArrayList<>();
                            // The requirement tags, in order, are the sex value, the age ranges
                            // for that value, the shift type, the working posture and the off-work
                            // mode.
                            requireList.add(bean.getSex());
                            // "不限" adds both the male and female ranges. For example, a
                            // man_age_begin of 18 and a man_age_end of 45 give "男：18-45". A sex
                            // value that is none of the three adds no range.
                            if ("不限".equals(bean.getSex())) {
                                requireList.add("男：" + bean.getMan_age_begin() + "-" + bean.getMan_age_end());
                                requireList.add("女：" + bean.getWoman_age_begin() + "-" + bean.getWoman_age_end());
                            } else if ("男".equals(bean.getSex())) {
                                requireList.add("男：" + bean.getMan_age_begin() + "-" + bean.getMan_age_end());
                            } else if ("女".equals(bean.getSex())) {
                                requireList.add("女：" + bean.getWoman_age_begin() + "-" + bean.getWoman_age_end());
                            }
                            requireList.add(bean.getPost_classes());
                            // Pose "0" gives "sit or stand", and "1" gives "standing". Every other
                            // value, including null, falls to "seated".
                            if ("0".equals(bean.getPose())) {
                                requireList.add("可坐可站");
                            } else if ("1".equals(bean.getPose())) {
                                requireList.add("站式工作");
                            } else {
                                requireList.add("坐式工作");
                            }
                            requireList.add(bean.getBeOffMode());
                            TagFlowLayout requireFlow = (TagFlowLayout) inflateView.findViewById(R.id.shareLongPicture_tagRequire_flow);
                            requireFlow.setAdapter(new TagAdapter<String>(requireList) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView from = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_welfare_share_long_picture,
                                            parent, false);
                                    from.setText(s);
                                    return from;
                                }
                            });

                            TextView computeText = (TextView) inflateView.findViewById(R.id.shareLongPicture_compute_text);
                            computeText.setText("薪资算法：" + bean.getSalaryMode());

                            TextView dayText = (TextView) inflateView.findViewById(R.id.shareLongPicture_day_text);
                            dayText.setText("发薪日：" + bean.getPayDay());

                            TextView futureText = (TextView) inflateView.findViewById(R.id.shareLongPicture_future_text);
                            // Labels the same all_money value used in the salary line above as the
                            // expected take-home pay, here without the yuan sign.
                            futureText.setText("预计到手：" + bean.getAll_money());

                            TextView timeText = (TextView) inflateView.findViewById(R.id.shareLongPicture_time_text);
                            timeText.setText(bean.getWork_time());

                            TextView contentText = (TextView) inflateView.findViewById(R.id.shareLongPicture_content_text);
                            contentText.setText(bean.getWork_content());

                            TextView lifeText = (TextView) inflateView.findViewById(R.id.shareLongPicture_life_text);
                            lifeText.setText(bean.getEatAndLive());

                            final ImageView code = (ImageView) inflateView.findViewById(R.id.shareLongPicture_code_image);
                            // Uses the same two-step chain as the friend-circle branch, so the
                            // bitmap is taken only after the avatar load and then the QR load have
                            // finished.
                            Glide.with(activity)
                                    .load(MyApplication.imagePath)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // A failed avatar load falls back to the default
                                            // header and still goes on to load the QR code.
                                            header.setImageDrawable(ContextCompat.getDrawable(MyApplication.getContext(),R.drawable.header_default));

                                            Glide.with(activity)
                                                    .load(CommonUtils.newInstance().base64Decode(bean.getQrCode()))
                                                    .listener(new RequestListener<Drawable>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                            Bitmap bmp = ImageUtils.loadBitmapFromView(inflateView);
                                                            ShowPictureDialog pictureDialog = new ShowPictureDialog(activity, bmp, "");
                                                            pictureDialog.show();
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                            // Set by hand before the capture, because Glide
                                                            // applies the resource to code only after this
                                                            // callback returns.
                                                            code.setImageDrawable(resource);
                                                            Bitmap bmp = ImageUtils.loadBitmapFromView(inflateView);
                                                            ShowPictureDialog pictureDialog = new ShowPictureDialog(activity, bmp, "");
                                                            pictureDialog.show();
                                                            return false;
                                                        }
                                                    }).into(code);
                                            // Returning true tells Glide the failure is handled,
                                            // so the default header set just above is not replaced
                                            // by an error placeholder.
                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            header.setImageDrawable(resource);

                                            Glide.with(activity)
                                                    .load(CommonUtils.newInstance().base64Decode(bean.getQrCode()))
                                                    .listener(new RequestListener<Drawable>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                            Bitmap bmp = ImageUtils.loadBitmapFromView(inflateView);
                                                            ShowPictureDialog pictureDialog = new ShowPictureDialog(activity, bmp, "");
                                                            pictureDialog.show();
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                            code.setImageDrawable(resource);
                                                            Bitmap bmp = ImageUtils.loadBitmapFromView(inflateView);
                                                            ShowPictureDialog pictureDialog = new ShowPictureDialog(activity, bmp, "");
                                                            pictureDialog.show();
                                                            return false;
                                                        }
                                                    }).into(code);
                                            // Lets Glide also apply the avatar to header once this
                                            // callback returns.
                                            return false;
                                        }
                                    }).into(header);
                        }
                    }

                    // The HttpInterface callbacks from here to the end of this method are left
                    // empty, so only getDataList has any effect.
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
    }

    /*收藏*/
    public void setCollectState(final DetailListModel.DataBean.ListBean item, final TextView collectText){
        // Flips the favourite state of a list item on the server, and only after that succeeds
        // does it update the item and the button.
        final String regulationsId= item.getRegulationsId();
        // The state to request is the opposite of the current one: "1" requests "0", and any other
        // value, null included, requests "1".
        final String hopeState = ("1".equals(item.getCollect())) ? "0" : "1";
        Map<String, Object> map = new HashMap<>();
        map.put("regulationsId", regulationsId);
        map.put("collect", hopeState);
        MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getCollect(), map,
                new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
                        // disposeJson receives every response, whatever its code, before the code
                        // is checked.
                        CommonUtils.newInstance().disposeJson(result);
                        // Only code "0" updates the item and the text, so a refused request leaves
                        // both showing the old state.
                        if ("0".equals(code)) {
                            item.setCollect(hopeState);
                            // The selected state mirrors the new favourite value: "1" selects the
                            // text, and "0" clears it.
                            if ("0".equals(hopeState)) {
                                collectText.setSelected(false);
                            } else {
                                collectText.setSelected(true);
                            }
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
    }

    /**
     * Hides the TextView when value is null or empty, and otherwise shows it with that text. The
     * view is made VISIBLE again each time, so recycled views that were hidden before reappear.
     */
    public void setTextValue(TextView textView,String value){
        if (TextUtils.isEmpty(value)){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    /**
     * Runs the version check and turns its status code into a dialog or a toast.
     */
    public void versionUpdate(final Activity context) {
        UpdateVersionUtil.checkVersion(context, new UpdateVersionUtil.UpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatusCode, VersionInfo versionInfo) {
                switch (updateStatusCode) {
                    // Status 4 opens the update dialog in mode 1, and status 2 opens it in mode 2.
                    // The meaning of each mode is set inside UpdateVersionUtil.
                    case 4:
                        UpdateVersionUtil.showDialog(context, versionInfo, 1);
                        break;
                    case 2:
                        UpdateVersionUtil.showDialog(context, versionInfo, 2);
                        break;
                    case 3: // 链接超时
                        ToastUtil.showShort("链接超时，请检查网络设置!");
                        break;
                    // Status -1 reports that the check failed. Every status not named in this
                    // switch does nothing.
                    case -1:
                        ToastUtil.showShort("检测失败，请稍后重试!");
                        break;
                }
            }
        });
    }

}
