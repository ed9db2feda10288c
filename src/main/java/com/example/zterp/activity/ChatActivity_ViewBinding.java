/*
 * Binds ChatActivity's four view fields from a root view and nulls them once in unbind. There is
 * no click wiring here, because the activity sets its own listeners in code. Each lookup is
 * required and throws with the field name when the id is absent, and unbind throws when it is
 * called a second time.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // With only the activity given, the lookups run from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.chat_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.chat_list_view, "field 'mListView'", ListView.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.chat_input_edit, "field 'mInputEdit'", EditText.class);
    target.mSendText = Utils.findRequiredViewAsType(source, R.id.chat_send_text, "field 'mSendText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListView = null;
    target.mInputEdit = null;
    target.mSendText = null;
  }
}
