/*
 * Shows and posts comments on the post of the hosting PostDetailActivity, whose post id is read
 * once when the view is set up. The view is inflated and bound once and cached, so comments load
 * once on creation and again after each successful send or delete. Taps on comments and replies go
 * through answerOrDelete, which either deletes the user's own comment or stores replyId and floor.
 * A send then reads replyId and floor, and clears them on success.
 */
package com.example.zterp.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.adapter.DetailCommentAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DetailDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 职位评价: the comments on the post of the hosting PostDetailActivity, by floor with their
 * replies. Tapping someone else's comment or reply answers it, tapping one's own offers to delete
 * it; the input at the bottom sends.
 */
public class PostCommentFragment extends BaseFragment {

    @BindView(R.id.postComment_list_view)
    ListView mListView;
    @BindView(R.id.postComment_hint_text)
    TextView mHintText;
    @BindView(R.id.postComment_remark_edit)
    EditText mRemarkEdit;
    @BindView(R.id.postComment_send_text)
    TextView mSendText;
    Unbinder unbinder;
    /**
     * Cached root view; non-null after the first onCreateView, which turns later calls into a
     * plain return.
     */
    private View inflate;
    private MyxUtilsHttp xUtils;
    private String postId;
    private List<DetailDetailModel.DataBean.FloorListBean> mData = new ArrayList<>();
    private DetailCommentAdapter commentAdapter;
    /**
     * The comment being answered and its floor; both null while writing a new comment.
     */
    private String replyId, floor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Skips setup when the view already exists, so the bindings and list stay as they were.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.fragment_post_comment, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        // The cast requires the fragment to be hosted by PostDetailActivity.
        postId = ((PostDetailActivity) getActivity()).getPostId();
        commentAdapter = new DetailCommentAdapter(getActivity(), mData, R.layout.item_detail_comment_list);
        mListView.setAdapter(commentAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostComment(), map, DetailDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                DetailDetailModel model = (DetailDetailModel) object;
                List<DetailDetailModel.DataBean.FloorListBean> floorList = model.getData().getFloorList();
                commentAdapter.updateRes(floorList);
                // The hint is visible only when there are no floors.
                mHintText.setVisibility(floorList.size() == 0 ? View.VISIBLE : View.GONE);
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
        commentAdapter.setCommentItemListener(new DetailCommentAdapter.OnCommentItemListener() {
            @Override
            public void replyCommentListener(int position, TextView replyTwo) {
                // The adapter's items are floor beans, so the tapped position gives the top-level
                // comment.
                DetailDetailModel.DataBean.FloorListBean bean = (DetailDetailModel.DataBean.FloorListBean) commentAdapter.getItem(position);
                answerOrDelete(bean.getCommentUserId(), bean.getCommentUserName(), bean.getCommentId(), bean.getFloor());
            }

            @Override
            public void replyReplyListener(int parentPosition, int childPosition, LinearLayout replyTwo) {
                DetailDetailModel.DataBean.FloorListBean bean = (DetailDetailModel.DataBean.FloorListBean) commentAdapter.getItem(parentPosition);
                // childPosition indexes the tapped floor's list of replies.
                DetailDetailModel.DataBean.FloorListBean.ChildrenDataBean child = bean.getChildrenData().get(childPosition);
                answerOrDelete(child.getCommentUserId(), child.getCommentUserName(), child.getCommentId(), child.getFloor());
            }
        });
    }

    /**
     * One's own comment is offered for deletion; anyone else's becomes the one the input answers.
     */
    private void answerOrDelete(String commentUserId, String commentUserName, final String commentId, String commentFloor) {
        // Compares with the signed-in user's id; a match means the comment is one's own.
        if (MyApplication.userId.equals(commentUserId)) {
            MyShowDialog.chooseDialog(getActivity(), "是否删除该条评论", new MyShowDialog.SureAndCancelInterface() {
                @Override
                public void returnSure(AlertDialog dialog) {
                    dialog.dismiss();
                    deleteComment(commentId);
                }

                @Override
                public void returnCancel(AlertDialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            // These stay set until a send succeeds; tapping another comment replaces them.
            replyId = commentId;
            floor = commentFloor;
            mRemarkEdit.setHint("回复 " + commentUserName);
            // Only the hint changes; text already typed is kept.
            CommonUtils.newInstance().showInput(mRemarkEdit);
        }
    }

    private void deleteComment(String commentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getDetailDelete(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String data) {
                CommonUtils.newInstance().disposeJson(data);
                // Reloads only on the success code, so a refused delete leaves the list unchanged.
                if ("0".equals(code)) {
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @OnClick(R.id.postComment_send_text)
    public void onViewClicked(View view) {
        // Trimming makes a whitespace-only input count as empty.
        String content = mRemarkEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(getResources().getString(R.string.remark_hint));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("commentUserId", MyApplication.userId);
        map.put("content", content);
        // "0" as replyId makes a new floor; otherwise the answer goes on the answered one's floor.
        if (TextUtils.isEmpty(replyId)) {
            map.put("replyId", "0");
        } else {
            map.put("replyId", replyId);
            map.put("floor", floor);
        }
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getPostCommentAdd(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String data) {
                CommonUtils.newInstance().disposeJson(data);
                if ("0".equals(code)) {
                    // The input and the reply target are reset only after success, so a failed
                    // send keeps both and can be sent again.
                    mRemarkEdit.setText("");
                    mRemarkEdit.setHint("写评论");
                    replyId = null;
                    floor = null;
                    CommonUtils.newInstance().hideInput(getActivity());
                    // The list is fetched again rather than the new comment being inserted
                    // locally.
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its old container so a later onCreateView can return it to
        // a new one.
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbound in onDestroy, not onDestroyView, because the cached view and its bound fields
        // are reused across view rebuilds.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
