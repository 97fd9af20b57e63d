/*
 * The chat screen for one user. onCreate wires up the message list and the send button. The list
 * is shown only between onResume and onPause, while the chat listener is registered. Sending a
 * text and receiving messages both reload the whole conversation into MessageAdapter and scroll to
 * the end. The adapter reads the same contact store as the title, for the other user's avatar.
 */
package com.alledex.ejmproject.hx.adapter.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.hx.adapter.DemoHelper;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The chat with one user, whose chat id comes in the "userId" extra. The title is the contact's
 * nickname, or the id when the contact is not saved. Showing the messages marks them read.
 */
public class ChatActivity extends BaseActivity {
    private ListView lvChat;
    private EditText etChatMessage;
    private MessageAdapter mAdapter;
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_chat);
        userId = getIntent().getStringExtra("userId");
        EaseUser user = DemoHelper.getInstance().getContact(userId);
        setTitleText(user != null ? user.getNickname() : userId);
        lvChat = (ListView) findViewById(R.id.lv_chat);
        etChatMessage = (EditText) findViewById(R.id.et_chat_message);
        Button btnChatSend = (Button) findViewById(R.id.btn_chat_send);
        mAdapter = new MessageAdapter(this, userId);
        lvChat.setAdapter(mAdapter);
        btnChatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added here and removed in onPause, so messages that arrive while the
        // screen is hidden cause no reload.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // This reload catches up on anything received while paused and marks it read.
        showMessages();
    }

    @Override
    protected void onPause() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onPause();
    }

    private void sendText() {
        String text = etChatMessage.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty: a toast is shown
        // and nothing is sent.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入消息内容");
            return;
        }
        // The message is addressed to the same chat id that showMessages looks up. The following
        // reload therefore shows it right away, and the input is cleared first.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
        etChatMessage.setText("");
        showMessages();
    }

    private void showMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // With no conversation yet, as on a first chat, the adapter gets an empty list, so no
        // earlier rows remain.
        List<EMMessage> messages = new ArrayList<>();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages = conversation.getAllMessages();
        }
        mAdapter.setData(messages);
        // The list jumps to the newest row: with 5 messages the selection is index 4.
        lvChat.setSelection(mAdapter.getCount() - 1);
    }

    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // The list is only changed on the UI thread, so the reload is posted there. Every
            // batch reloads this conversation, whoever sent it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMessages();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * My messages on the right; the other user's on the left with the contact's avatar.
     */
    private static class MessageAdapter extends BGAAdapterViewAdapter<EMMessage> {
        private final String userId;
        /**
         * Times show month, day, hour and minute with no year, e.g. 03-07 14:05.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        MessageAdapter(Context context, String userId) {
            super(context, R.layout.item_chat_message);
            this.userId = userId;
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, EMMessage model) {
            // Side is decided by sender alone. With userId "u1", a message from "u1" goes on the
            // left with an avatar; a message from any other sender counts as mine and goes on the
            // right.
            boolean mine = !TextUtils.equals(model.getFrom(), userId);
            helper.setText(R.id.tv_chat_time, format.format(new Date(model.getMsgTime())));
            // A body that is not text shows its message type in brackets instead of content.
            helper.setText(R.id.tv_chat_content, model.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) model.getBody()).getMessage() : "[" + model.getType() + "]");
            helper.getTextView(R.id.tv_chat_content).setBackgroundColor(mine ? 0xFFA0E75A : 0xFFFFFFFF);
            ((LinearLayout) helper.getView(R.id.ll_chat_row)).setGravity(mine ? Gravity.END : Gravity.START);
            helper.setVisibility(R.id.iv_chat_avatar, mine ? View.GONE : View.VISIBLE);
            if (!mine) {
                EaseUser user = DemoHelper.getInstance().getContact(userId);
                String avatar = user != null ? user.getAvatar() : null;
                // A missing contact or avatar gives an empty string, so displayHeadIcon always
                // gets a non-null URL.
                ImageLoadProxy.displayHeadIcon(avatar != null ? avatar : "", helper.getImageView(R.id.iv_chat_avatar));
            }
        }
    }
}
