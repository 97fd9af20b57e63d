/*
 * Demonstrates pull-to-refresh and load-more on a list using BGARefreshLayout, with made-up "item"
 * strings in pages of ten. count records the last page loaded, and createDate reads it to pick the
 * item range. hasMore stops paging after page 4. Both callbacks simulate network delay by posting
 * their work 2000 ms later on a main-thread Handler.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.DemoAdapter;
import com.alledex.ejmproject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RefreshActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlTest;
    @BindView(R.id.lv_test)
    ListView lvTest;
    private DemoAdapter mAdapter;
    /**
     * Index of the most recently loaded page. createDate builds items count*10 to count*10+9 from
     * it.
     */
    private Integer count = 0;
    /**
     * Cleared once page 4 has loaded, and restored by a refresh.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_refresh);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitleText("refresh demo");
        /**   *设置代理	*/
        rlTest.setDelegate(this);
        /**	*设置下拉刷新和加载更多的风格	*/
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // The holder must be set on the layout before it can draw the refresh and load-more
        // headers.
        rlTest.setRefreshViewHolder(refreshViewHolder);
        /**   *上拉加载更多显示的文本  	*/
        refreshViewHolder.setLoadingMoreText("加载中");

        /**	*这里是我自己添加的测试数据	*/
        mAdapter = new DemoAdapter(RefreshActivity.this);
        lvTest.setAdapter(mAdapter);
        // First fill, with count still 0, shows item0 through item9.
        mAdapter.setData(createDate());

    }

    /**
     * *下拉刷新回调代理	*/
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets paging state before createDate runs, so a refresh always restores page 0 and
        // reenables load-more.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                count = 0;
                hasMore = true;
                rlTest.endRefreshing();
                mAdapter.setData(createDate());
            }
        }, 2000);
    }


    /**
     * 上拉加载更多回调代理	*/
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once hasMore is false, it returns false at once and schedules nothing, showing only a
        // toast.
        if (!hasMore) {
            Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
            return false;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Successive loads raise count to 1, 2, 3 and 4. The fourth load clears hasMore,
                // so pages 1 to 4 append item10 through item49, for 50 items in all.
                count++;
                if (count >= 4)
                    hasMore = false;
                rlTest.endLoadingMore();
                mAdapter.addMoreData(createDate());
            }
        }, 2000);
        return true;
    }


    /**
     * For count = 2 the loop runs i from 20 to 29, returning item20 through item29.
     */
    private List<String> createDate() {
        List<String> data = new ArrayList<String>();
        for (int i = count * 10; i < (count + 1) * 10; i++) {
            data.add("item" + i);
        }
        return data;
    }
}
