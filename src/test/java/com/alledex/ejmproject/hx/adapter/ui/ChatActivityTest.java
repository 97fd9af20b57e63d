/*
 * Tests the chat flow. One test opens ChatActivity on a saved contact, checks that an empty send
 * is refused with a toast, then sends and receives a text. The other has a message arrive while
 * MainActivity is up and follows it into the badge, the saved contact and the conversation list,
 * and back out after it is read. chatLogin signs the phone in, creates chat accounts for "103" and
 * the signed-in id, and logs into EMClient. It has to run before send, which needs EMClient's
 * current user as the receiver.
 */
package com.alledex.ejmproject.hx.adapter.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.hx.adapter.DemoHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.Badge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChatActivityTest extends AppTestCase {

    /** A customer opens the chat with a stylist (as the stylist's page and the order do), writes, and gets the answer. */
    @Test
    public void chatWithAStylist() {
        chatLogin("13800000004");
        EaseUser tony = new EaseUser("103");
        tony.setNickname("Tony");
        // The contact is saved before the activity is built; that is where the "Tony" title
        // checked below comes from.
        DemoHelper.getInstance().saveContact(tony);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", "103")).setup().get();
        assertEquals("Tony", ((TextView) chat.findViewById(R.id.base_tv_title)).getText().toString());
        ListView messages = (ListView) chat.findViewById(R.id.lv_chat);

        // With the field empty, the send only shows a toast and adds no message, so the count is 1
        // after the real send.
        chat.findViewById(R.id.btn_chat_send).performClick();
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_chat_message)).setText("明天下午能剪吗？");
        chat.findViewById(R.id.btn_chat_send).performClick();
        assertEquals(1, messages.getAdapter().getCount());

        // The answer arrives asynchronously, so the test waits for the second row and settles
        // before reading it.
        send("103", "可以，三点见。");
        waitUntil(() -> messages.getAdapter().getCount() == 2);
        settle();
        View answer = messages.getChildAt(1);
        assertEquals("可以，三点见。", ((TextView) answer.findViewById(R.id.tv_chat_content)).getText().toString());
        assertEquals(View.VISIBLE, answer.findViewById(R.id.iv_chat_avatar).getVisibility());
    }

    /**
     * A message comes in: the badge counts it, the sender is saved with the name and avatar the
     * server gives, the chat list shows it unread, and opening it reads it.
     */
    @Test
    public void incomingMessageShowsInTheChatListAndBadge() {
        // The photo path is set on user 103 before login, so the contact saved from the incoming
        // message gets the server's base address plus "upload/tony.png" as its avatar.
        server.find("users", "cCommonUserId", "103").addProperty("cPhotoPath", "upload/tony.png");
        chatLogin("13800000004");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Badge badge = (Badge) ((ViewGroup) main.findViewById(R.id.v_info)).getChildAt(1);
        // The badge must reach 2 before the message is sent, so the later 3 shows that exactly one
        // was added.
        waitUntil(() -> badge.getBadgeNumber() == 2);

        send("103", "您预约的时间到了吗？");
        // The wait covers both the contact being saved and the badge rising, since they may happen
        // in either order.
        waitUntil(() -> DemoHelper.getInstance().getContact("103") != null && badge.getBadgeNumber() == 3);
        EaseUser sender = DemoHelper.getInstance().getContact("103");
        assertEquals("Tony", sender.getNickname());
        assertEquals("http://www.ejm.example/EJMProject/upload/tony.png", sender.getAvatar());

        main.findViewById(R.id.rb_information).performClick();
        settle();
        ((TabLayout) main.findViewById(R.id.tl_information)).getTabAt(1).select();
        settle();
        ListView chats = (ListView) main.findViewById(R.id.lv_conversation);
        waitUntil(() -> chats.getChildCount() == 1);
        View row = chats.getChildAt(0);
        assertEquals("Tony", ((TextView) row.findViewById(R.id.tv_conversation_name)).getText().toString());
        assertEquals("您预约的时间到了吗？", ((TextView) row.findViewById(R.id.tv_conversation_message)).getText().toString());
        // The single incoming message shows as one unread.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_conversation_unread)).getText().toString());

        chats.performItemClick(row, 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("103", open.getStringExtra("userId"));
        // MainActivity is paused while ChatActivity opens the conversation from the row's intent,
        // then resumed, so the badge drops back from 3 to 2 once the message is read.
        controller.pause();
        Robolectric.buildActivity(ChatActivity.class, open).setup();
        controller.resume();
        waitUntil(() -> badge.getBadgeNumber() == 2);
    }

    private void chatLogin(String phone) {
        String id = signIn(phone).get("cCommonUserId").getAsString();
        try {
            EMClient.getInstance().createAccount("103", "pw");
            EMClient.getInstance().createAccount(id, "pw");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        EMClient.getInstance().login(id, "pw", new EMCallBack() {
            public void onSuccess() {
            }

            // A failed login throws AssertionError from the callback.
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Another account sends a text to the signed-in user. */
    private static void send(String from, String text) {
        // The message is addressed to the signed-in user, and setFrom then makes it appear to come
        // from the given id.
        EMMessage message = EMMessage.createTxtSendMessage(text, EMClient.getInstance().getCurrentUser());
        message.setFrom(from);
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
