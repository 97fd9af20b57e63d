/*
 * Shows a list of ten sample entries under a white toolbar titled for personal interviews.
 * onCreate binds the list and attaches an empty adapter, then posts the sample data to that
 * adapter a moment later.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.FoundListAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.FoundItem;
import com.alledex.ejmproject.utils.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PersonalInterviewActivity extends BaseActivity {

    @BindView(R.id.lv_shop)
    MyListView lvShop;

    private FoundListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_personal_interview);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setTitleText("个人专访");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        mAdapter = new FoundListAdapter(this);
        lvShop.setAdapter(mAdapter);


        // The Handler is created on the main thread, so the delayed setData runs there 100 ms
        // after setup, when the list already has its adapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.setData(createData());
            }
        }, 100);
    }

    /**
     * Builds ten items that share one image URL and are titled VIPLIFE0 through VIPLIFE9 from the
     * loop index.
     */
    private List<FoundItem> createData() {
        String url = "https://i.loli.net/2018/04/16/5ad4538677a29.jpg";
        List<FoundItem> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            FoundItem foundItem = new FoundItem();
            foundItem.setUrl(url);
            foundItem.setTitle("VIPLIFE" + i + "");
            data.add(foundItem);
        }
        return data;
    }
}
