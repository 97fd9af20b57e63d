/*
 * Shows the user's app messages in a pull-to-refresh ListView and lets the user read, answer or
 * delete them. Each action sends a service request. Answering or deleting then reloads the whole
 * list through getData, while marking a message read updates the matching items locally. getData
 * runs when the view is built, on each resume, on pull-down and whenever a push arrives. Each
 * result refills mList and refreshes the badge count through BadgeUtil. There is no paging, so
 * load-more is always declined.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.InformationAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.message.AgreeMessage;
import com.alledex.ejmproject.bean.message.AppMessage;
import com.alledex.ejmproject.bean.message.DeleteMessage;
import com.alledex.ejmproject.bean.message.ReadMessage;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.BadgeUtil;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.receiver.PushReceiver;

import java.util.ArrayList;
import java.util.List;

public class FragmentMessage extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.lv_found_message)
    ListView lvFoundMessage;
    @BindView(R.id.rl_refresh_message)
    BGARefreshLayout rlRefreshMessage;
    private Context mContext;
    private InformationAdapter mAdapter;
    /**
     * Read by the adapter, the click handlers and BadgeUtil. getData refills it in place rather
     * than assigning a new list.
     */
    private List<AppMessage> mList = new ArrayList<>();
    private Integer count = 0;
    private boolean hasMore = true;
    private PopupMenu pMenu;


    public static FragmentMessage newInstance() {
        FragmentMessage fragment = new FragmentMessage();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initRefreshLayout();
        return view;
    }

    private void initRefreshLayout() {
        rlRefreshMessage.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlRefreshMessage.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        mAdapter = new InformationAdapter(mContext);
        lvFoundMessage.setAdapter(mAdapter);
        // The adapter is handed mList only here; later loads change that list and call
        // notifyDataSetChanged.
        mAdapter.setData(mList);

        getData();

        lvFoundMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A new popup is built for each long press. Returning true consumes the long
                // press, so it does not also fire onItemClick.
                pMenu = new PopupMenu(mContext,view);
                pMenu.getMenuInflater().inflate(R.menu.menu_delete,pMenu.getMenu());
                pMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.item_delete){
                            // position is read when the menu item is picked, so it indexes mList
                            // as it is at that moment.
                            deleteMessage(mList.get(position).getMessageId());
                        }
                        return true;
                    }
                });
                pMenu.show();
                return true;
            }
        });

        lvFoundMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppMessage message = mList.get(position);
                // Types 1 and 3 show the content with a single button. Any other type asks for a
                // decision, but only while isAgree is still null, so a message that has already
                // been answered opens no dialog.
                if (message.getcType() == 1 || message.getcType() == 3) {
                    DialogFactory.notification(mContext, "VIPLIFE", message.getMessageContent(), "确定", new CommonCallBack() {
                        @Override
                        public void setResult(String result) {

                        }
                    }, true).show();
                }else {
                    if (message.getIsAgree() == null) {
                        DialogFactory.confirmDialog(mContext, "VIPLIFE", message.getMessageContent(), "同意", "拒绝", new CommonCallBack() {
                            @Override
                            public void setResult(String result) {
                                // A result of "1" sends agree value 0 and "2" sends 1; any other
                                // result sends nothing.
                                if ("1".equals(result)) {
                                    agreeMessage(message.getMessageId(), 0);
                                } else if ("2".equals(result)) {
                                    agreeMessage(message.getMessageId(), 1);
                                }
                            }
                        }, true).show();
                    }
                }

                // An unread message is marked read on every tap, whatever its type and whether or
                // not a dialog appeared.
                if (message.getReadFlag() == 0) {
                    updateRead(message.getMessageId());
                }

            }
        });

        // 注册接收推送的消息监听
        setOnPushReceiveListener(new PushReceiver.OnPushReceiveListener() {
            @Override
            public void onReceive(Bundle bundle) {
                getData();
            }
        });
    }

    private void getData() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService()
                .getAppMessage(), new ProgressSubscriber<List<AppMessage>>(mContext,false) {
            @Override
            protected void _onNext(List<AppMessage> data) {
                // clear followed by addAll keeps the same list object that initView gave the
                // adapter.
                mList.clear();
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                // endRefreshing is called on both success and error, so the pull-down header
                // closes either way.
                rlRefreshMessage.endRefreshing();
                BadgeUtil.setData(mList);
                BadgeUtil.setBadgeCount();
            }

            @Override
            protected void _onError(Integer code, String message) {
                rlRefreshMessage.endRefreshing();
                showToast(message);
            }
        },lifecycleSubject);
    }

    private void updateRead(final String messageId) {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService()
                .addReadMessage(new ReadMessage(messageId)), new ProgressSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String data) {
                // Every entry with that id is flagged read locally instead of reloading the list.
                for (AppMessage message:mList) {
                    if (TextUtils.equals(messageId,message.getMessageId())){
                        message.setReadFlag(1);
                    }
                }
                mAdapter.notifyDataSetChanged();
                BadgeUtil.setData(mList);
                BadgeUtil.setBadgeCount();

                ((MainActivity)getActivity()).updateBadge();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        },lifecycleSubject);
    }

    private void agreeMessage(String messageId,int agree) {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService()
                .addAgreeMessage(new AgreeMessage(messageId,agree)), new ProgressSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String data) {
                // Reloads instead of editing locally, so the list shows what getAppMessage returns
                // after the answer.
                getData();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        },lifecycleSubject);
    }

    /**
     * A successful delete is shown through a full reload. On failure the list is left unchanged
     * and a toast shows the error message.
     */
    private void deleteMessage(String messageId) {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService()
                .addDeleteMessage(new DeleteMessage(messageId)), new ProgressSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String data) {
                getData();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        },lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always false: every message arrives in a single response, so there is nothing more to
        // load.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first display, right after the request already made from initView.
        getData();
    }
}
