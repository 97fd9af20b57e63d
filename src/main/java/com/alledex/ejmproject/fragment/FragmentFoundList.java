/*
 * Shows a list of locally built placeholder items and imitates paging with one-second delays on
 * the main thread. createDate builds the ten items of the block selected by count; pull-down
 * resets count and replaces the list, while pull-up advances count and appends. count and hasMore
 * are shared between the two refresh callbacks and createDate, so each callback must change count
 * before calling createDate.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.FoundListAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.FoundItem;

import java.util.ArrayList;
import java.util.List;

public class FragmentFoundList extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlFound;
    @BindView(R.id.lv_found)
    ListView lvFound;
    @BindView(R.id.sp_sort)
    Spinner spSort;

    private Context mContext;
    private FoundListAdapter mAdapter;
    private ArrayList<String> sortList;// 排序项列表
    private ArrayAdapter<String> sortAdapter;
    /**
     * Number of extra pages appended since the last refresh; it picks which block of ten titles
     * createDate builds.
     */
    private Integer count = 0;
    private boolean hasMore = true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_found_list, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initRefreshLayout();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initRefreshLayout() {
        rlFound.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlFound.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    private void initView() {
        mAdapter = new FoundListAdapter(mContext);// 定义适配器，并绑定数据
        lvFound.setAdapter(mAdapter);// 绑定适配器
        // The first page is shown at once, while count is still 0.
        mAdapter.setData(createDate());

        sortList = new ArrayList<>();// 创建排序方式列表
        sortList.add("智能排序");
        sortList.add("按距离排序");
        sortList.add("按评分排序");
        sortAdapter = new ArrayAdapter<>(mContext, R.layout.item_simple_spinner, sortList);
        spSort.setAdapter(sortAdapter);
    }

    /**************
     * 刷新控件回调
     **************/
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A Handler created in this callback posts to the main thread's looper, so the delayed
        // code may touch views; the reset happens one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // count is reset before createDate, so the refreshed list starts again at
                // VIPLIFE0.
                count = 0;
                hasMore = true;
                rlFound.endRefreshing();
                mAdapter.setData(createDate());
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!hasMore) {
            Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    count++;
                    // The fourth pull-up builds titles VIPLIFE40 to VIPLIFE49 and stops paging, so
                    // a full run shows 50 items.
                    if (count >= 4) {
                        hasMore = false;
                    }
                    rlFound.endLoadingMore();
                    mAdapter.addMoreData(createDate());
                }
            }, 1000);
            // Returning true keeps the loading footer showing until the posted code calls
            // endLoadingMore.
            return true;
        }
    }

    private List<FoundItem> createDate() {
        String url = "https://i.loli.net/2018/04/16/5ad4538677a29.jpg";
        List<FoundItem> data = new ArrayList<>();
        // Builds ten items numbered from count * 10; for example, count 2 gives VIPLIFE20 to
        // VIPLIFE29.
        for (int i = count * 10; i < (count + 1) * 10; i++) {
            FoundItem foundItem = new FoundItem();
            // Every item shares the same image address.
            foundItem.setUrl(url);
            foundItem.setTitle("VIPLIFE" + i);
            data.add(foundItem);
        }
        return data;
    }
}
