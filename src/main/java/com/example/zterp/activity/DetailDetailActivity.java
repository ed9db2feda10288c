/*
 * Shows one posting, identified by the regulationsId extra, with its author, text, labels,
 * pictures, linked job and threaded comments, and lets the user collect, report, copy, chat,
 * share, edit and comment. onCreate binds the views, initView reads the extras and attaches the
 * comment adapter, setData posts a request and fills every view from its callback, and setListener
 * wires the handlers. Shared fields carry state between callbacks: remarkState, replyId and floor
 * decide what sendContent posts, and location, viewHeight, bottomTabHeight, ifOpenKey and
 * ifMoveView coordinate the keyboard layout listener with the scroll listener. A successful send
 * or delete calls setData again to reload the page.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.DetailCommentAdapter;
import com.example.zterp.adapter.RecyclerPictureAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.fragment.DetailListFragment;
import com.example.zterp.helper.AndroidBug5497Workaround;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LocalHttpUtils;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ObservableScrollView;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DetailDetailModel;
import com.example.zterp.model.DetailListModel;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.MyDynamicModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简章详情
 */
public class DetailDetailActivity extends BaseActivity {

    @BindView(R.id.detailDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.detailDetail_header_circle)
    CircleImageView mHeaderCircle;
    @BindView(R.id.detailDetail_name_text)
    TextView mNameText;
    @BindView(R.id.detailDetail_releaseTime_text)
    TextView mReleaseTimeText;
    @BindView(R.id.detailDetail_area_text)
    TextView mAreaText;
    @BindView(R.id.detailDetail_content_text)
    TextView mContentText;
    @BindView(R.id.detailDetail_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.detailDetail_post_text)
    TextView mPostText;
    @BindView(R.id.detailDetail_remark_text)
    TextView mRemarkText;
    @BindView(R.id.detailDetail_list_view)
    ScrollViewWithListView mListView;
    @BindView(R.id.detailDetail_scroll_view)
    ObservableScrollView mScrollView;
    @BindView(R.id.detailDetail_poster_text)
    TextView mPosterText;
    @BindView(R.id.detailDetail_collect_text)
    TextView mCollectText;
    @BindView(R.id.detailDetail_report_text)
    TextView mReportText;
    @BindView(R.id.detailDetail_copy_text)
    TextView mCopyText;
    @BindView(R.id.detailDetail_chat_text)
    TextView mChatText;
    @BindView(R.id.detailDetail_item_relative)
    RelativeLayout mItemRelative;
    @BindView(R.id.detailDetail_remark_linear)
    LinearLayout mRemarkLinear;
    @BindView(R.id.detailDetail_remark_edit)
    EditText mRemarkEdit;

    /**
     * Backing list handed to the comment adapter at construction; later loads pass a new floor
     * list through updateRes instead of editing this one.
     */
    private List<DetailDetailModel.DataBean.FloorListBean> mData = new ArrayList<>();
    private DetailCommentAdapter commentAdapter;
    private MyxUtilsHttp xUtils;
    private String regulationsId;
    private String flag;
    /**
     * Filled only inside the setData callback, so they stay null until the first response arrives
     * and the click handlers read whatever the last load stored.
     */
    private String appKey, postId, jMessageId, createUserId;
    /**
     * remarkState selects the request in sendContent: "0" posts a new comment, "1" or "2" posts a
     * reply using replyId and floor.
     */
    private String remarkValue, remarkState = "0";
    private String replyId, floor;
    private boolean ifOpenKey = false;//软键盘是否打开
    private int bottomTabHeight;//底部导航高度
    /**
     * Only index 1, the on-screen top y of the tapped reply view, is read by the layout listener.
     */
    private int[] location = new int[2];//点击的回复view在屏幕上的起始位置
    private int viewHeight = 0;//当前点击的View的高度
    private boolean ifMoveView = false;//是否正在移动view
    private String detailContent, mCollect;
    private ItemInfoModel mInfoModel;
    /**
     * Snapshot of the posting's fields, rebuilt on each load; it supplies the copy flag, content
     * and labels here and is passed to the edit screen.
     */
    MyDynamicModel.DataBean.ListBean item = new MyDynamicModel.DataBean.ListBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_detail);
        // Binding must come before initView and setListener because both dereference the bound
        // views.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(mItemRelative);
        initView();
        // setData only starts an asynchronous request, so setListener runs before any posting data
        // exists; the listeners read the fields lazily when clicked.
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("简章详情");
        xUtils = MyxUtilsHttp.getInstance();
        // Keys match the extras written by actionStart.
        regulationsId = getIntent().getStringExtra("regulationsId");
        mInfoModel = (ItemInfoModel) getIntent().getSerializableExtra("infoModel");

        // The adapter must exist before setListener registers the comment callbacks on it.
        commentAdapter = new DetailCommentAdapter(this, mData, R.layout.item_detail_comment_list);
        mListView.setAdapter(commentAdapter);
    }

    /**
     * 获取详情
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("regulationsId", regulationsId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getDetailDetail(), map, DetailDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getDataList(Object dataList) {
                // Every field below comes from this one response; a later setData call overwrites
                // all of them.
                DetailDetailModel dModel = (DetailDetailModel) dataList;
                appKey = dModel.getData().getAppKey();
                DetailDetailModel.DataBean.RegulationsInfoBean regulations_info = dModel.getData().getRegulations_info();

                // The poster button is hidden only when the job category is exactly the
                // temporary-worker value; any other or null category shows it.
                if ("临时工".equals(regulations_info.getJob_category())) {
                    mPosterText.setVisibility(View.GONE);
                } else {
                    mPosterText.setVisibility(View.VISIBLE);
                }

                mCollect = regulations_info.getCollect();//"0"---未收藏  "1"--已收藏
                // Only the exact string "0" counts as not collected; any other value, including
                // null, marks the button selected.
                if ("0".equals(mCollect)) {
                    mCollectText.setSelected(false);
                } else {
                    mCollectText.setSelected(true);
                }
                postId = regulations_info.getPostId();

                item.setRegulationsId(regulationsId);
                item.setContent(regulations_info.getContent());
                item.setImg(regulations_info.getImg());
                item.setFlag(regulations_info.getFlag());
                item.setCity(regulations_info.getCity());
                item.setCustomerPost(regulations_info.getCustomerPost());
                item.setPostId(regulations_info.getPostId());
                item.setLabel(regulations_info.getLabel());

                //编辑
                if (MyApplication.userId.equals(regulations_info.getCreateUserId())) {
                    mTopTitle.setRightLinearOneValue("编辑");
                }
                //复制
                flag = regulations_info.getFlag();//0-可复制 1-不可复制
                // Reads the same value just stored in flag; "1" shows the not-copyable label and
                // anything else, including null, shows the copy label.
                if ("1".equals(item.getFlag())) {
                    mCopyText.setText("不可复制");
                } else {
                    mCopyText.setText("一键复制");
                }
                //聊天
                jMessageId = regulations_info.getJMessageId();
                createUserId = regulations_info.getCreateUserId();

                //头像
                CommonUtils.newInstance().setHeaderPicture(regulations_info.getImg_path(), mHeaderCircle);
                //名字
                mNameText.setText(regulations_info.getName());
                //日期
                mReleaseTimeText.setText("发布于" + CommonUtils.newInstance().disposeDateToContentTwo(regulations_info.getUpdate_date()));
                //区域
                mAreaText.setText("来自" + regulations_info.getDepartmentName());
                //内容
                detailContent = item.getContent();
                // Four leading spaces give placeholder characters for label badges: labels are
                // split on "·", the first is drawn blue over index 0 and later ones orange over
                // index 2. For label "A·B" and content "Hi", the text becomes "    Hi" with badge
                // A replacing the first space and badge B the third.
                if (!TextUtils.isEmpty(regulations_info.getLabel())) {
                    String content = "    " + item.getContent();
                    SpannableString spannableString = new SpannableString(content);
                    String[] labelArr = item.getLabel().split("·");
                    for (int i = 0; i < labelArr.length; i++) {
                        if (i == 0) {
                            spannableString.setSpan(new ImageSpan(DetailDetailActivity.this, CommonUtils.newInstance().drawTextToBitmap(DetailDetailActivity.this, R.drawable.detail_blue, labelArr[i], 13)), 0, 1, 1);
                        } else {
                            spannableString.setSpan(new ImageSpan(DetailDetailActivity.this, CommonUtils.newInstance().drawTextToBitmap(DetailDetailActivity.this, R.drawable.detail_orange, labelArr[i], 13)), 2, 3, 1);
                        }
                    }
                    mContentText.setText(spannableString);
                } else {
                    mContentText.setText(item.getContent());
                }
                // Visibility checks the raw content, so labels alone with empty content still hide
                // the text view.
                if (TextUtils.isEmpty(regulations_info.getContent())) {
                    mContentText.setVisibility(View.GONE);
                } else {
                    mContentText.setVisibility(View.VISIBLE);
                }

                //配图
                final List<String> mPicture = new ArrayList<>();
                // Picture URLs arrive as one ";"-separated string; "a.jpg;b.jpg" yields two
                // entries, and an empty or null string yields none.
                if (!TextUtils.isEmpty(regulations_info.getImg())) {
                    String[] split = regulations_info.getImg().split(";");
                    for (int i = 0; i < split.length; i++) {
                        mPicture.add(split[i]);
                    }
                }
                //条目数量
                int spanCount = 3;
                // A single picture uses two columns so it is drawn larger; 0 or 2+ pictures use
                // three.
                if (mPicture.size() == 1) {
                    spanCount = 2;
                }
                GridLayoutManager manager = new GridLayoutManager(DetailDetailActivity.this, spanCount);
                manager.setOrientation(OrientationHelper.VERTICAL);
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.setNestedScrollingEnabled(false);//嵌套RecyclerView时需要，作用：RecyclerView自己控制自己的滑动

                // The picture count is passed alongside the list; the click handler opens the
                // full-size viewer at the tapped index over the same list.
                RecyclerPictureAdapter pictureAdapter = new RecyclerPictureAdapter(mPicture, DetailDetailActivity.this, mPicture.size());
                mRecyclerView.setAdapter(pictureAdapter);
                pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
                    @Override
                    public void imageClickListener(int position) {
                        BigPictureActivity.actionStart(DetailDetailActivity.this, position, mPicture);
                    }
                });
                //职位名称
                if (TextUtils.isEmpty(item.getCustomerPost())) {
                    mPostText.setVisibility(View.GONE);
                } else {
                    mPostText.setVisibility(View.VISIBLE);
                }
                // Text is set even when the view is hidden, so an empty job name leaves nothing
                // visible.
                mPostText.setText(regulations_info.getCustomerPost());

                //评论 - 用ListView
                mRemarkText.setText("评论（" + regulations_info.getCommentCount() + "）");
                // The comment list is replaced wholesale on each load, so after a send or delete
                // the whole thread is redrawn from the server's copy.
                List<DetailDetailModel.DataBean.FloorListBean> floorList = dModel.getData().getFloorList();
                commentAdapter.updateRes(floorList);//更新数据
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReleaseDetailActivity.actionStart(DetailDetailActivity.this, item, null);
            }
        });

        //头像点击  -->个人信息详情
        mHeaderCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PeopleDetailActivity.actionStart(DetailDetailActivity.this, createUserId);
            }
        });

        //评论回调
        commentAdapter.setCommentItemListener(new DetailCommentAdapter.OnCommentItemListener() {
            @Override
            public void replyCommentListener(int position, TextView replyTwo) {
                // The parent position indexes the adapter's current list, so it refers to the data
                // from the most recent load.
                final DetailDetailModel.DataBean.FloorListBean listBean = (DetailDetailModel.DataBean.FloorListBean) commentAdapter.getItem(position);
                // Appending "" turns the id into a string so it can be compared with the logged-in
                // user id; tapping one's own comment offers deletion instead of a reply.
                String commentUserId = listBean.getCommentUserId() + "";
                if (MyApplication.userId.equals(commentUserId)) {
                    MyShowDialog.chooseDialog(DetailDetailActivity.this, "是否删除该条回复", new MyShowDialog.SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog dialog) {
                            dialog.dismiss();
                            //移除回复
                            deleteComment(listBean.getCommentId() + "");
                        }

                        @Override
                        public void returnCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Records where the tapped view sits so the layout listener can scroll it
                    // above the keyboard once it opens.
                    replyTwo.getLocationOnScreen(location);
                    viewHeight = replyTwo.getMeasuredHeight() + 17;
                    replyId = listBean.getCommentId() + "";
                    floor = listBean.getFloor() + "";
                    mRemarkLinear.setVisibility(View.VISIBLE);
                    CommonUtils.newInstance().showInput(mRemarkEdit);
                    // remarkState is set 500 ms later because the layout listener resets it to "0"
                    // on every pass where the keyboard is still closed; setting it immediately
                    // could be overwritten while the input panel appears and the keyboard has not
                    // yet opened.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            remarkState = "1";
                        }
                    }, 500);
                }
            }

            @Override
            public void replyReplyListener(int parentPosition, int childPosition, LinearLayout replyTwo) {
                DetailDetailModel.DataBean.FloorListBean listBean = (DetailDetailModel.DataBean.FloorListBean) commentAdapter.getItem(parentPosition);
                // Looks up the nested reply by child index inside the parent floor; the same
                // delete-or-reply split applies, but a successful reply marks the state "2".
                final DetailDetailModel.DataBean.FloorListBean.ChildrenDataBean childrenDataBean = listBean.getChildrenData().get(childPosition);
                String commentUserId = childrenDataBean.getCommentUserId() + "";
                if (MyApplication.userId.equals(commentUserId)) {
                    MyShowDialog.chooseDialog(DetailDetailActivity.this, "是否删除该条回复", new MyShowDialog.SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog dialog) {
                            dialog.dismiss();
                            //移除回复
                            deleteComment(childrenDataBean.getCommentId() + "");
                        }

                        @Override
                        public void returnCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    replyTwo.getLocationOnScreen(location);
                    viewHeight = replyTwo.getMeasuredHeight() + 10;
                    replyId = childrenDataBean.getCommentId() + "";
                    floor = childrenDataBean.getFloor() + "";
                    mRemarkLinear.setVisibility(View.VISIBLE);
                    CommonUtils.newInstance().showInput(mRemarkEdit);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            remarkState = "2";
                        }
                    }, 500);
                }
            }
        });

        //整个Relative的全局布局监听
        mItemRelative.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible frame bottom shrinks when the keyboard covers the window, so the gap
                // below it is taken as the keyboard height.
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom;
                // A gap over 200 dp counts as an open keyboard; smaller gaps are treated as system
                // bars and stored in bottomTabHeight.
                if (keyboardHeight > dpToPx(DetailDetailActivity.this, 200)) {//软键盘打开
                    ifOpenKey = true;
                    // max is the space from the bottom of the tapped view to the screen bottom.
                    // With screen 2000, view top 1500 and height 60, max is 440; with keyboard 800
                    // and bars 100, 900 exceeds 440, so the scroll view moves up by 460.
                    int max = screenHeight - location[1] - viewHeight;
                    if (max > keyboardHeight + bottomTabHeight) {
                        ifMoveView = false;
                    } else {
                        ifMoveView = true;
                        int targetY = keyboardHeight + bottomTabHeight;
                        mScrollView.smoothScrollBy(0, targetY - max);
                        // ifMoveView stays true for 500 ms so the scroll caused here does not
                        // trigger the scroll listener's keyboard dismissal.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ifMoveView = false;
                            }
                        }, 500);
                    }
                } else {//软键盘关闭
                    ifOpenKey = false;
                    // Closing the keyboard resets remarkState, so text sent afterwards without
                    // tapping a reply goes out as a top-level comment.
                    bottomTabHeight = keyboardHeight;
                    remarkState = "0";
                }
            }
        });

        //滑动监听
        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // A user scroll while the keyboard is open dismisses it and discards the draft;
                // scrolls started by the layout listener are excluded through ifMoveView.
                if (ifOpenKey && !ifMoveView) {
                    CommonUtils.newInstance().hideInput(DetailDetailActivity.this);
                    mRemarkEdit.setText("");
                    mRemarkEdit.clearFocus();
                    // Clearing the stored position makes the next keyboard opening compute max
                    // from the full screen height unless a reply view sets it again.
                    location[1] = 0;
                    viewHeight = 0;
                }
            }
        });
    }

    @OnClick({R.id.detailDetail_collect_text, R.id.detailDetail_report_text, R.id.detailDetail_copy_text,
            R.id.detailDetail_chat_text, R.id.detailDetail_post_text, R.id.detailDetail_poster_text,
            R.id.detailDetail_remark_text, R.id.detailDetail_send_text})
    public void onViewClicked(View view) {
        // Buttons that use postId, flag, jMessageId or appKey see null until the detail request
        // has succeeded.
        switch (view.getId()) {
            case R.id.detailDetail_collect_text:
                // A throwaway list item carries the current collect state and id to the shared
                // collect helper, which receives the button as well; the list fragment's static
                // refresh flag is set so the list reloads.
                DetailListModel.DataBean.ListBean listBean = new DetailListModel.DataBean.ListBean();
                listBean.setCollect(mCollect);
                listBean.setRegulationsId(regulationsId);
                LocalHttpUtils.newInstance().setCollectState(listBean, mCollectText);
                DetailListFragment.isDetailListRefresh = true;
                break;
            case R.id.detailDetail_report_text:
                // A missing postId or "0" means no linked job, so the user only gets a toast.
                if (TextUtils.isEmpty(postId) || "0".equals(postId)) {
                    ToastUtil.showShort("该简章未关联职位");
                } else {
                    AdviserApplyActivity.actionStart(DetailDetailActivity.this, postId, mInfoModel);
                }
                break;
            case R.id.detailDetail_copy_text:
                if ("1".equals(flag)) {
                    ToastUtil.showShort("此简章不可复制");
                } else {
                    CommonUtils.newInstance().copyContent(detailContent);
                }
                break;
            case R.id.detailDetail_chat_text:
                ChatActivity.actionStart(DetailDetailActivity.this, jMessageId, appKey);
                break;
            case R.id.detailDetail_post_text:
                PostDetailActivity.actionStart(DetailDetailActivity.this, "正常", postId, "", mInfoModel);
                break;
            case R.id.detailDetail_poster_text:
                LocalHttpUtils.newInstance().showShareDialog(DetailDetailActivity.this, postId);
                break;
            case R.id.detailDetail_remark_text:
                // Opening from the comment button forces a top-level comment even if a reply
                // target was chosen earlier.
                remarkState = "0";
                mRemarkLinear.setVisibility(View.VISIBLE);
                CommonUtils.newInstance().showInput(mRemarkEdit);
                break;
            case R.id.detailDetail_send_text:
                // Whitespace-only input is trimmed to empty and rejected with the hint toast;
                // otherwise the request starts before the keyboard is hidden.
                remarkValue = mRemarkEdit.getText().toString().trim();
                if (TextUtils.isEmpty(remarkValue)) {
                    ToastUtil.showShort(getResources().getString(R.string.remark_hint));
                } else {
                    sendContent();
                    CommonUtils.newInstance().hideInput(DetailDetailActivity.this);
                }
                break;
        }
    }

    /**
     * 移除回复
     */
    private void deleteComment(String commentId) {
        // Posts the comment id to the delete endpoint; on result code "0" the whole page is
        // reloaded, and any other code only passes the response through disposeJson.
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getDetailDelete(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String mData) {
                CommonUtils.newInstance().disposeJson(mData);
                if ("0".equals(code)) {
                    setData();//刷新列表
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    /**
     * 发布评论、回复评论
     */
    private void sendContent() {
        // Builds the request from remarkState: "0" posts to the comment endpoint with replyId "0",
        // while "1" and "2" share the reply endpoint and add the stored replyId and floor. The
        // draft is cleared and the page reloaded only when the server returns code "0".
        Map<String, Object> map = new HashMap<>();
        String httpUrl = "";
        //"0"--评论 "1"--回复评论 "2"--回复回复
        switch (remarkState) {
            case "0":
                httpUrl = HttpUrl.getInstance().getDetailRemark();
                map.put("regulationsId", regulationsId);
                map.put("commentUserId", MyApplication.userId);
                map.put("replyId", "0");
                map.put("content", remarkValue);
                break;
            case "1":
            case "2":
                httpUrl = HttpUrl.getInstance().getDetailReply();
                map.put("regulationsId", regulationsId);
                map.put("commentUserId", MyApplication.userId);
                map.put("replyId", replyId);
                map.put("content", remarkValue);
                map.put("floor", floor);
                break;

        }
        xUtils.normalPostHttpNo(httpUrl, map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String mData) {
                CommonUtils.newInstance().disposeJson(mData);
                if ("0".equals(code)) {
                    mRemarkEdit.setText("");
                    setData();//刷新列表
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }


    /**
     * Converts density-independent pixels to pixels for the current display; at density 3.0, 200
     * dp gives 600 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * 图片文字居中显示
     */
    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        public CenterAlignImageSpan(Drawable d) {
            super(d);
        }

        /**
         * Centers the image on the text line rather than the baseline. The line's middle is y plus
         * the average of ascent and descent; with y 100, ascent -40 and descent 10 that is 85, and
         * a 30 px tall image is shifted to 70 so it spans 70 to 100 around 85.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int transY = ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2);//计算y方向的位移

            // Saving and restoring the canvas keeps the translation from affecting the text drawn
            // after the span.
            canvas.save();
            canvas.translate(x, transY);//绘制图片位移一段距离
            b.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Entry point for opening a posting; the regulationsId and the serializable item info are the
     * extras initView reads back.
     */
    public static void actionStart(Activity activity, String regulationsId, ItemInfoModel itemInfoModel) {
        Intent intent = new Intent(activity, DetailDetailActivity.class);
        intent.putExtra("regulationsId", regulationsId);
        intent.putExtra("infoModel", itemInfoModel);
        activity.startActivity(intent);
    }
}
