/*
 * Shows a shop's withdrawal records in a list. actionStart puts the shop id into the launching
 * Intent. onCreate binds the views, reads the id back, and then initView sets up the title bar and
 * the RecyclerView and sends a single request. The adapter gets mList once, and the success
 * callback appends to that same list and notifies the adapter, so mList has to stay the same
 * instance for rows to appear.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.WithdrawRecordAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.manage.WithdrawRecord;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.view.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends BaseActivity {

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    private WithdrawRecordAdapter mAdapter;
    private List<WithdrawRecord> mList = new ArrayList<>();
    /**
     * Stays null if the Intent has no "shopId" extra, and is then sent to the request as is.
     */
    private String shopId = null;

    /**
     * The extra key "shopId" must match the key read in getParam, or the activity receives a null
     * id.
     */
    public static void actionStart(Context context, String shopId){
        Intent intent = new Intent(context,WithdrawRecordActivity.class);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    private void getParam(){
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContent(R.layout.activity_withdraw_record);
        // Binding must happen before initView, because initView uses rvRecord at once.
        ButterKnife.bind(this);
        // getParam runs before initView because initView starts the request that sends shopId.
        getParam();
        initView();
    }

    private void initView(){
        setTitleText("提现记录");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecord.setLayoutManager(layoutManager);
        rvRecord.addItemDecoration(new ListItemDecoration(5));
        mAdapter = new WithdrawRecordAdapter(rvRecord,this);
        rvRecord.setAdapter(mAdapter);
        mAdapter.setData(mList);
        getWithdrawRecord();
    }

    private void getWithdrawRecord(){
        // The request is sent only from initView. The false flag and lifecycleSubject are passed
        // through to ProgressSubscriber and HttpUtil unchanged.
        HttpUtil.getInstance().toSubscribe(Api.getManageService().withdrawRecord(shopId), new ProgressSubscriber<List<WithdrawRecord>>(this,false) {
            @Override
            protected void _onNext(List<WithdrawRecord> data) {
                // Records are appended rather than replacing the list, so a second call would add
                // rows after the existing ones.
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(Integer code, String message) {
                // On failure the list is left unchanged and only the server message is shown.
                showToast(message);
            }
        }, lifecycleSubject);
    }

}
