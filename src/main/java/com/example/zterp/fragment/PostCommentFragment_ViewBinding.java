/*
 * Looks up the send text, list, hint and remark edit in a PostCommentFragment's inflated layout
 * and stores them in the fragment's fields. Send clicks pass through a debouncing listener. unbind
 * releases every view and works only once.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;

/**
 * Binds PostCommentFragment's views; the send text goes to onViewClicked.
 */
public class PostCommentFragment_ViewBinding implements Unbinder {
  private PostCommentFragment target;

  /**
   * Kept only so unbind can detach the click listener from the send view.
   */
  private View view7f0866e6;

  @UiThread
  public PostCommentFragment_ViewBinding(final PostCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.postComment_send_text, "field 'mSendText' and method 'onViewClicked'");
    target.mSendText = Utils.castView(view, R.id.postComment_send_text, "field 'mSendText'", TextView.class);
    view7f0866e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.postComment_list_view, "field 'mListView'", ListView.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.postComment_hint_text, "field 'mHintText'", TextView.class);
    target.mRemarkEdit = Utils.findRequiredViewAsType(source, R.id.postComment_remark_edit, "field 'mRemarkEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mHintText = null;
    target.mRemarkEdit = null;
    target.mSendText = null;

    // The listener captures the fragment, so it is removed before the view reference is dropped.
    view7f0866e6.setOnClickListener(null);
    view7f0866e6 = null;
  }
}
