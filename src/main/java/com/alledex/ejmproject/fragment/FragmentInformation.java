package com.alledex.ejmproject.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.InformationFragmentAdapter;
import com.alledex.ejmproject.hx.adapter.ui.ConversationListFragment;
import com.alledex.ejmproject.view.CustomViewPager;

/**
 * The messages tab of MainActivity: the app's notices on the first page and the chats on the
 * second. MainActivity refreshes the chats through the static fragmentChat when a chat message
 * arrives.
 */
public class FragmentInformation extends Fragment {
    public static ConversationListFragment fragmentChat;

    @BindView(R.id.tl_information)
    TabLayout tlInformation;
    @BindView(R.id.vp_information)
    CustomViewPager vpInformation;

    private FragmentMessage fragmentMessage;
    private ConversationListFragment conversationListFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.bind(this, view);
        if (fragmentMessage == null) {
            fragmentMessage = FragmentMessage.newInstance();
            conversationListFragment = new ConversationListFragment();
        }
        fragmentChat = conversationListFragment;
        vpInformation.setAdapter(new InformationFragmentAdapter(getChildFragmentManager(),
                fragmentMessage, conversationListFragment));
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles come after it.
        tlInformation.setupWithViewPager(vpInformation);
        tlInformation.getTabAt(0).setText("通知");
        tlInformation.getTabAt(1).setText("聊天");
        return view;
    }
}
