/*
 * Shows reward details as three tabbed pages backed by a shop fragment, a customer fragment and a
 * group-recommend fragment. Each tab label is rewritten to include a count once that fragment
 * reports its data. initView builds the fragments, wires them into the pager and tab bar, then
 * attaches load listeners that write counts into tabs by position. The third tab is also filled
 * from a separate request for the group-recommend list total, so that tab shows whichever of the
 * two results arrives last.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.RewardDetailFragmentAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.setting.GroupRecommend;
import com.alledex.ejmproject.fragment.GroupRecommendFragment;
import com.alledex.ejmproject.fragment.RewardDetailCustomerFragment;
import com.alledex.ejmproject.fragment.RewardDetailShopFragment;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class RewardDetailActivity extends BaseActivity {


    /**
     * The order in this list fixes tab positions: index 0 is shop, 1 is customer and 2 is group.
     * The listeners below address tabs by these indices.
     */
    private List<Fragment> listfragment = new ArrayList<>();
    @BindView(R.id.tl_reward)
    TabLayout tlReward;
    @BindView(R.id.vp_content)
    CustomViewPager vpContent;

    private RewardDetailShopFragment shopFragment;

    private RewardDetailCustomerFragment customerFragment;

    private GroupRecommendFragment groupFragment;

    private int shoptotal = 0;
    private int friendtotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_reward_detail);
        // Binding must follow setContent so the bound views exist, and it must precede initView,
        // which uses them.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        setTitleText("奖励明细");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        shopFragment = new RewardDetailShopFragment();
        customerFragment = new RewardDetailCustomerFragment();
        groupFragment = new GroupRecommendFragment();
        listfragment.add(shopFragment);
        listfragment.add(customerFragment);
        listfragment.add(groupFragment);


        // The adapter must be set before setupWithViewPager, which builds one tab per page. After
        // that, getTabAt(0), getTabAt(1) and getTabAt(2) return the tabs the listeners relabel.
        vpContent.setAdapter(new RewardDetailFragmentAdapter(getSupportFragmentManager(), listfragment));
        tlReward.setupWithViewPager(vpContent);

        shopFragment.setOnDataLoadedListener(new RewardDetailShopFragment.OnDataLoadedListener() {
            @Override
            public void onLoad(int num) {
                tlReward.getTabAt(0).setText("累计店数(" + String.valueOf(num) + "家)");
            }
        });

        // The customer and group fragments both accept the shop fragment's listener type, so one
        // callback shape serves all three tabs.
        customerFragment.setOnDataLoadedListener(new RewardDetailShopFragment.OnDataLoadedListener() {
            @Override
            public void onLoad(int num) {
                tlReward.getTabAt(1).setText("累计客数(" + String.valueOf(num) + "人)");
            }
        });

        groupFragment.setOnDataLoadedListener(new RewardDetailShopFragment.OnDataLoadedListener() {
            @Override
            public void onLoad(int num) {
                tlReward.getTabAt(2).setText("拼团佣金(" + String.valueOf(num) + "份)");
            }
        });

        getGroupRecommendTitle();

    }


    /**
     * 获取推荐拼团美发（显示拼团佣金的总数）
     */
    private void getGroupRecommendTitle() {
        // Requests page 1 with a page size of 18 only to read getTotalCount; the returned rows are
        // not used. A failure shows the server message and leaves the tab label unchanged.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService()
                        .getGroupRecomList(1, 18),
                new ProgressSubscriber<PageBean<GroupRecommend>>(this, false) {
                    @Override
                    protected void _onNext(PageBean<GroupRecommend> data) {
                        tlReward.getTabAt(2).setText("拼团佣金(" + data.getTotalCount() + "份)");
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);

    }
}
