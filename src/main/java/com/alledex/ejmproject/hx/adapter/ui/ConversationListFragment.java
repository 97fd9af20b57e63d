package com.alledex.ejmproject.hx.adapter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.hx.adapter.DemoHelper;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The logged-in user's chats, newest first: the contact's nickname and avatar, the last message and
 * the unread count. A tap opens the chat.
 */
public class ConversationListFragment extends Fragment {
    private ConversationAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        ListView lvConversation = (ListView) view.findViewById(R.id.lv_conversation);
        mAdapter = new ConversationAdapter(getActivity());
        lvConversation.setAdapter(mAdapter);
        lvConversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", mAdapter.getItem(position).conversationId());
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        if (mAdapter == null) {
            return;
        }
        List<EMConversation> conversations =
                new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        mAdapter.setData(conversations);
    }

    private static class ConversationAdapter extends BGAAdapterViewAdapter<EMConversation> {
        ConversationAdapter(Context context) {
            super(context, R.layout.item_conversation);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, EMConversation model) {
            EaseUser user = DemoHelper.getInstance().getContact(model.conversationId());
            String avatar = user != null ? user.getAvatar() : null;
            helper.setText(R.id.tv_conversation_name, user != null ? user.getNickname() : model.conversationId());
            EMMessage last = model.getLastMessage();
            helper.setText(R.id.tv_conversation_message, last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "[" + last.getType() + "]");
            int unread = model.getUnreadMsgCount();
            helper.setText(R.id.tv_conversation_unread, String.valueOf(unread));
            helper.setVisibility(R.id.tv_conversation_unread, unread > 0 ? View.VISIBLE : View.GONE);
            ImageLoadProxy.displayHeadIcon(avatar != null ? avatar : "", helper.getImageView(R.id.iv_conversation_avatar));
        }
    }
}
