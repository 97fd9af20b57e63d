/*
 * Builds the account screen: a title bar with a settings icon, the user's nickname and head image,
 * shop and friend referral awards with their counts, the combined total, and a list of past
 * orders. Setup runs in initView once the activity exists and fires independent requests for user
 * info, order history and the two award figures. Each result is written straight into the bound
 * views. The two award strings are shared state read by mHandler, which sums them whenever message
 * 0 arrives, both from each award response and from a one-second delayed message. Tapping rows or
 * labels opens other activities.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.AccountBalanceActivity;
import com.alledex.ejmproject.activity.CardPackageActivity;
import com.alledex.ejmproject.activity.MyCollectionActivity;
import com.alledex.ejmproject.activity.NewOrderDetailActivity;
import com.alledex.ejmproject.activity.OrderActivity;
import com.alledex.ejmproject.activity.RecommendActivity;
import com.alledex.ejmproject.activity.RewardDetailActivity;
import com.alledex.ejmproject.activity.SettingActivity;
import com.alledex.ejmproject.adapter.HistoryOrderAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.HistoryOrderInfo;
import com.alledex.ejmproject.bean.setting.RecommendCountAndAward;
import com.alledex.ejmproject.bean.setting.SettingData;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.MyListView;
import com.alledex.ejmproject.utils.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class FragmentMine extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_shopnum)
    TextView tvShopnum;
    @BindView(R.id.tv_friend_record)
    TextView tvFriendRecord;
    @BindView(R.id.tv_friendnum)
    TextView tvFriendnum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rl_collection)
    RelativeLayout rlCollection;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.mylist_order)
    MyListView mylistOrder;
    private Context mContext;
    /**
     * Backing list for the order history, replaced wholesale by each getData response and also
     * read by the item click handler, so a row position indexes into the list last handed to the
     * adapter.
     */
    private List<HistoryOrderInfo> mlist = new ArrayList<>();
    private HistoryOrderAdapter madapter;
    /**
     * Award totals are kept as the strings from the response; both start at "0" so the total reads
     * ¥0.00 until a response arrives.
     */
    private String shopAward = "0";
    private String fridendAward = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // The host activity is kept as the context for the adapter, the requests and navigation,
        // and it is set before initView needs it.
        mContext = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup waits until here, after onCreateView, so the bound views and mContext are ready.
        initView();
    }

    private void initView() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.bar_title_mine));
        ivBack.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.VISIBLE);
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvLeftTitle.setText(getString(R.string.mine_reward));
        ivTitleRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting));
        // The adapter starts empty and getData fills it later.
        madapter = new HistoryOrderAdapter(mContext);
        mylistOrder.setAdapter(madapter);
        // The position from the list view indexes mlist, which matches the rows because getData
        // hands that same list to setData.
        mylistOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到订单详情页
                NewOrderDetailActivity.actionStart(mContext, mlist.get(position).getcOrderId());
            }
        });
        // The three requests are independent and can complete in any order. onResume repeats the
        // first two, so on first display they run twice.
        getUserInfoById();
        getData();
        getRecommendCountAndAward();
//       延时给总奖励赋值
        waitting();
    }

    private void getData() {
        // A successful response replaces mlist, gives it to the adapter and redraws; on error only
        // a toast is shown and the previous list stays.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getHistoryOrderList(), new ProgressSubscriber<List<HistoryOrderInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<HistoryOrderInfo> data) {
                mlist = data;
                madapter.setData(mlist);
                madapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    /**
     * Requests the award summary twice, with type "1" for shops and "2" for friends. Each response
     * stores its award string, shows it with a ¥ prefix and its count with a unit suffix, then
     * posts message 0 so the total is re-summed with whatever the other field holds at that
     * moment.
     */
    private void getRecommendCountAndAward() {
//        店铺奖励
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendCountAndAward("1"), new ProgressSubscriber<RecommendCountAndAward>(mContext, false) {
            @Override
            protected void _onNext(RecommendCountAndAward data) {
                shopAward = data.getcTotalAward();
                String cTotalCount = data.getcTotalCount();
                tvRecord.setText("¥" + shopAward);
                tvShopnum.setText(cTotalCount + "家");
                // Posting here instead of writing tvTotal keeps the sum in a single place,
                // handleMessage.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);

//        好友奖励
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendCountAndAward("2"), new ProgressSubscriber<RecommendCountAndAward>(mContext, false) {
            @Override
            protected void _onNext(RecommendCountAndAward data) {
                fridendAward = data.getcTotalAward();
                String cTotalCount = data.getcTotalCount();
                tvFriendRecord.setText("¥" + fridendAward);
                tvFriendnum.setText(cTotalCount + "位");
                mHandler.sendEmptyMessage(0);
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void waitting() {
//        延时发送消息
        Message msg = mHandler.obtainMessage(0);
        // The sum is computed 1000 ms after initView from whatever award values exist then;
        // each award response also recomputes it when it arrives.
        mHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Only message 0 is handled, and it re-sums both award strings into tvTotal.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Example: shopAward "12.5" and fridendAward "3" give 15.5, shown as ¥15.50
                    // because %.2f prints two decimals.
                    double totalrecord = Double.parseDouble(shopAward) + Double.parseDouble(fridendAward);
                    tvTotal.setText("¥"+String.format("%.2f",totalrecord));
                    break;
            }
        }
    };

    /**
     * The shop count label opens the card package screen, while the shop award label tv_record
     * opens the order list.
     */
    @OnClick(R.id.tv_shopnum)
    public void toCardPackage() {
        startActivity(CardPackageActivity.class);
    }

    @OnClick(R.id.iv_head)
    public void login() {
    }

    @OnClick(R.id.tv_record)
    public void toOrder() {
        Intent intent = new Intent(mContext, OrderActivity.class);
        startActivity(intent);
    }

    /**
     * One handler serves the remaining tappable views and dispatches on view id; an id not listed
     * does nothing.
     */
    @OnClick({R.id.rl_wallet, R.id.rl_collection, R.id.rl_detail, R.id.tv_left_title, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wallet:
                startActivity(AccountBalanceActivity.class);
                break;
            case R.id.rl_collection:
                startActivity(MyCollectionActivity.class);
                break;
            case R.id.rl_detail:
                startActivity(RewardDetailActivity.class);
                break;
            case R.id.tv_left_title:
                startActivity(RecommendActivity.class);
                break;
            case R.id.iv_title_right:
                startActivity(SettingActivity.class);
                break;
        }
    }

    private void getUserInfoById() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getUserInfoById(), new ProgressSubscriber<SettingData>(mContext, false) {
            @Override
            protected void _onNext(SettingData settingData) {
                tvNickname.setText(settingData.getcNickName());
                // The photo path from the response is appended to a fixed server prefix to form
                // the full image address.
                ImageLoadProxy.displayHeadIcon("http://www.server.example/EJMProject/" + settingData.getcPhotoPath(), ivHead);
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    /**
     * Each time the fragment becomes visible again, this refreshes the nickname, head image and
     * order history, but not the award figures, which load only in initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfoById();
        getData();
    }
}
