/*
 * Opens the single conversation with targetUserName under appKey through JMessageClient, creating
 * it when none exists. It lists the conversation's messages with TeachBaseAdapter and sends typed
 * text as a new message. After each send and each MessageEvent, the adapter is refilled from
 * conversation.getAllMessage() and the list scrolls to its last row, so the list shows whatever
 * the conversation object holds. A missing target user name closes the screen before any
 * conversation is looked up.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.view.TopTitleView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One-to-one chat with a colleague through the chat service: the conversation's messages, the
 * signed-in user's on the right and the other side's on the left, and a box to send text. The
 * list follows the messages the chat service delivers while the screen is open.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.chat_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.chat_list_view)
    ListView mListView;
    @BindView(R.id.chat_input_edit)
    EditText mInputEdit;
    @BindView(R.id.chat_send_text)
    TextView mSendText;

    private String targetUserName;
    private String appKey;
    private Conversation conversation;
    private TeachBaseAdapter<Message> chatAdapter;
    /**
     * Shared by the bind of every row. The pattern gives month-day and 24-hour time, for example
     * 09:05 rather than 9:05 AM.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        targetUserName = getIntent().getStringExtra("targetUserName");
        appKey = getIntent().getStringExtra("appKey");
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so both cases end here.
        if (TextUtils.isEmpty(targetUserName)) {
            ToastUtil.showShort("对方未开通聊天");
            finish();
            // finish only schedules the close, so return keeps the rest of initView from running
            // without a user name.
            return;
        }
        conversation = JMessageClient.getSingleConversation(targetUserName, appKey);
        if (conversation == null) {
            // A conversation is created only when none exists yet, so an earlier chat keeps its
            // history.
            conversation = Conversation.createSingleConversation(targetUserName, appKey);
        }
        mTopTitle.setTitleValue(conversation.getTitle());
        // The adapter starts from the list getAllMessage returns at this moment; later messages
        // appear only through refreshMessages.
        chatAdapter = new TeachBaseAdapter<Message>(this, conversation.getAllMessage(), R.layout.item_chat) {
            @Override
            protected void bindData(ViewHolder holder, Message message, int position) {
                String text = ((TextContent) message.getContent()).getText();
                holder.setText(R.id.itemChat_time_text, timeFormat.format(new Date(message.getCreateTime())));
                // Messages from the signed-in user sit on the right, the other side's on the left.
                boolean mine = message.getFromUser() != null && JMessageClient.getMyInfo() != null
                        && message.getFromUser().getUserName().equals(JMessageClient.getMyInfo().getUserName());
                holder.getView(R.id.itemChat_left_linear).setVisibility(mine ? View.GONE : View.VISIBLE);
                holder.getView(R.id.itemChat_right_linear).setVisibility(mine ? View.VISIBLE : View.GONE);
                // Both texts are set on every bind because list rows are recycled. A reused row
                // would otherwise keep its old text in the half that is now hidden.
                holder.setText(R.id.itemChat_left_text, mine ? "" : text);
                holder.setText(R.id.itemChat_right_text, mine ? text : "");
            }
        };
        mListView.setAdapter(chatAdapter);
        mListView.setSelection(chatAdapter.getCount() - 1);
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mInputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort("请输入内容");
                    return;
                }
                // With no current user from getMyInfo, the send is refused here, before any
                // message is created.
                if (JMessageClient.getMyInfo() == null) {
                    ToastUtil.showShort("聊天未登录，请重新登录");
                    return;
                }
                Message message = conversation.createSendTextMessage(content);
                JMessageClient.sendMessage(message);
                // The box is cleared and the list refreshed without waiting for any send result.
                mInputEdit.setText("");
                refreshMessages();
            }
        });
    }

    /**
     * Shows the conversation's messages again and scrolls to the newest.
     */
    private void refreshMessages() {
        // Guards calls that arrive when initView returned early and never built a conversation or
        // adapter.
        if (conversation == null) {
            return;
        }
        chatAdapter.updateRes(conversation.getAllMessage());
        mListView.setSelection(chatAdapter.getCount() - 1);
    }

    /**
     * A message arrived: the base class tells the app, and this screen shows it.
     */
    @Override
    public void onEvent(MessageEvent event) {
        // super runs first, so the base class's handling is kept; this screen only reloads its
        // list afterwards.
        super.onEvent(event);
        refreshMessages();
    }

    /**
     * targetUserName is the other side's chat account (jMessageId), appKey the chat service's app
     * key.
     */
    public static void actionStart(Context context, String targetUserName, String appKey) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("targetUserName", targetUserName);
        intent.putExtra("appKey", appKey);
        context.startActivity(intent);
    }
}
