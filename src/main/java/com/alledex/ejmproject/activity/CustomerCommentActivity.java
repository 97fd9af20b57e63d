/*
 * Shows one barber's customer reviews. It reads the barber id from the launching intent, then
 * sends three requests back to back: the rating summary, the per-category counts and the first
 * page of comments. The filter fields selectedPosition (category) and picOnly (image-only) feed
 * every list request. A tab change or checkbox toggle therefore reloads page one through getList,
 * while the refresh layout's load-more callback appends later pages through getMore. curPage,
 * pageSize, totalSize and hasNext track how far paging has gone, and commentList is the single
 * list the adapter renders.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ShopCommentAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.barber.CommentCount;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.shop.ShopComment;
import com.alledex.ejmproject.bean.shop.ShopRate;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.MyListView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

//顾客评价

public class CustomerCommentActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rb_comment)
    MaterialRatingBar rbComment;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.tv_tab_satisfied)
    TextView tvTabSatisfied;
    @BindView(R.id.tv_tab_normal)
    TextView tvTabNormal;
    @BindView(R.id.tv_tab_unsatisfied)
    TextView tvTabUnsatisfied;
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.cb_image_only)
    CheckBox cbImageOnly;

    /**
     * Handed to the adapter once in initList and never reassigned; getList clears and refills it,
     * getMore appends to it, and each change is followed by notifyDataSetChanged.
     */
    private List<ShopComment> commentList = new ArrayList();
    private ShopCommentAdapter mAdapter;
    private String barberId;
    /**
     * Sent as the last argument of every list request; selectTab also compares against it to skip
     * reloading a tab that is already selected.
     */
    private int selectedPosition = 0;//0-全部，1-满意，2-一般，3-不满意
    /**
     * The tab currently styled as selected. selectTab unstyles it before moving to the new tab, so
     * it has to stay on the tab that matches selectedPosition.
     */
    private TextView selectedTv;
    /**
     * One-based number of the last page requested: getList resets it to 1, getMore increments it
     * before its request and decrements it again on error.
     */
    private Integer curPage = 1;
    private Integer pageSize = 10;
    private Integer totalSize = 0;
    /**
     * Turned false once curPage*pageSize reaches totalSize; the load-more callback reads it to
     * refuse further pages.
     */
    private boolean hasNext = true;
    /**
     * 1 while the image-only checkbox is checked, else 0; passed to every list request.
     */
    private int picOnly = 0;

    /**
     * The extra key must match the one read in getIntentParams.
     */
    public static void actionStart(Context context, String barberId) {
        Intent intent = new Intent(context, CustomerCommentActivity.class);
        intent.putExtra("barberId", barberId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        barberId = getIntent().getStringExtra("barberId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_customer_comment);
        // Binding has to follow setContent so the views exist, and precede initView, which uses
        // the bound fields.
        ButterKnife.bind(this);
        // barberId must be set before initView, because initView ends in getData, whose requests
        // all send it.
        getIntentParams();
        initView();
    }

    private void initView() {
        setTitleText("顾客评价");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        initRefreshLayout();
        initTabs();
        initList();

        //只看有图的
        cbImageOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                picOnly = b?1:0;
                getList();
            }
        });

        // Called after initList, so mAdapter exists when the list response arrives.
        getData();
    }

    private void initRefreshLayout() {
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // 设置下拉刷新和上拉加载更多的风格
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
        // These delegate callbacks are the only route from the footer's load-more gesture to
        // getMore.
        rlRefresh.setDelegate(this);
        //下拉刷新不可用
        rlRefresh.setPullDownRefreshEnable(false);
    }

    private void initTabs() {
        // Matches the initial selectedPosition of 0, so the first tab switch unstyles the All tab.
        selectedTv = tvTabAll;
    }

    private void initList() {
        mAdapter = new ShopCommentAdapter(this);
        lvComment.setAdapter(mAdapter);
        mAdapter.setData(commentList);
    }

    /**
     * Three requests with no ordering between their responses; each callback updates only its own
     * views.
     */
    private void getData() {
        getBarberRate();
        getCommentCount();
        getList();
    }

    //获得理发师评分
    private void getBarberRate() {
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberRate(barberId), new ProgressSubscriber<ShopRate>(this, false) {
            @Override
            protected void _onNext(ShopRate data) {
                // Skill and attitude labels keep their layout text when the server omits those
                // points; the rating bar receives the barber score as a float.
                if (null != data){
                    if(data.getSkillPoint() != null ){
                        tvSkill.setText("专业技能 "+data.getSkillPoint());
                    }
                    if(data.getAttitudePoint() != null ){
                        tvService.setText("服务态度 "+data.getAttitudePoint());
                    }

                    rbComment.setRating(data.getBarberScore().floatValue());
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    //获得各类型评论数量
    private void getCommentCount(){
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getCommentCount(barberId), new ProgressSubscriber<CommentCount>(this, false) {
            @Override
            protected void _onNext(CommentCount data) {
                if (null != data){
                    // Each tab label carries its count in parentheses, e.g. a total of 12 reads
                    // 全部(12).
                    tvTabAll.setText("全部(" + data.getTotal() + ")" );
                    tvTabSatisfied.setText("满意(" + data.getHigh()+ ")");
                    tvTabNormal.setText("一般(" + data.getMiddle()+ ")");
                    tvTabUnsatisfied.setText("不满意(" + data.getLow()+ ")");
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    //获取评价列表
    private void getList(){
        // Paging is reset before the request so a reload after a filter change starts at page one;
        // hasNext is assumed true until the response shows the last page was reached.
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberEvaluationList(barberId, curPage, pageSize,picOnly,selectedPosition), new ProgressSubscriber<PageBean<ShopComment>>(this, false) {
            @Override
            protected void _onNext(PageBean<ShopComment> data) {
                totalSize = data.getTotalCount();
                // With pageSize 10 and 23 comments, page 1 gives 10 < 23 and page 2 gives 20 < 23,
                // so hasNext stays true; page 3 gives 30 >= 23 and sets it false.
                if (curPage*pageSize >= totalSize ){
                    hasNext = false;
                }
                // Clearing inside the response, not before the request, keeps the old rows visible
                // until the new page arrives.
                commentList.clear();
                commentList.addAll(data.getDataList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    //获取更多
    private void getMore(){
        // Incremented before the request so the callback's curPage*pageSize check measures the
        // page just fetched.
        curPage++;
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberEvaluationList(barberId, curPage, pageSize,picOnly,selectedPosition), new ProgressSubscriber<PageBean<ShopComment>>(this, false) {
            @Override
            protected void _onNext(PageBean<ShopComment> data) {
                totalSize = data.getTotalCount();
                if (curPage*pageSize >= totalSize ){
                    hasNext = false;
                }
                // Appends instead of replacing; endLoadingMore then ends the footer's loading
                // state so another load can start.
                commentList.addAll(data.getDataList());
                mAdapter.notifyDataSetChanged();
                rlRefresh.endLoadingMore();
            }

            @Override
            protected void _onError(Integer code, String message) {
                // Rolled back so the next load-more asks for the same page again.
                curPage--;
                showToast(message);
                rlRefresh.endLoadingMore();
            }
        }, lifecycleSubject);
    }

    //改变tab选择
    @OnClick({R.id.tv_tab_all,R.id.tv_tab_satisfied,R.id.tv_tab_normal,R.id.tv_tab_unsatisfied})
    public void selectTab(View view){
        // Each case does nothing when its tab is already selected; otherwise it records the new
        // position, moves the selected style from the old tab to the new one, and reloads page one
        // with the new filter.
        switch (view.getId()) {
            //全部
            case R.id.tv_tab_all:
                if(selectedPosition != 0){
                    selectedPosition = 0;
                    setUnSelected(selectedTv);
                    selectedTv = tvTabAll;
                    setSelected(selectedTv);
                    getList();
                }
                break;
            //满意
            case R.id.tv_tab_satisfied:
                if(selectedPosition != 1){
                    selectedPosition = 1;
                    setUnSelected(selectedTv);
                    selectedTv = tvTabSatisfied;
                    setSelected(selectedTv);
                    getList();
                }
                break;
            case R.id.tv_tab_normal:
                if(selectedPosition != 2){
                    selectedPosition = 2;
                    setUnSelected(selectedTv);
                    selectedTv = tvTabNormal;
                    setSelected(selectedTv);
                    getList();
                }
                break;
            case R.id.tv_tab_unsatisfied:
                if(selectedPosition != 3){
                    selectedPosition = 3;
                    setUnSelected(selectedTv);
                    selectedTv = tvTabUnsatisfied;
                    setSelected(selectedTv);
                    getList();
                }
                break;
        }
    }

    /**
     * Selected look: dark rounded background with white text; setUnSelected restores the bordered
     * look.
     */
    private void setSelected(TextView tv){
        tv.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_round_dark));
        tv.setTextColor(ContextCompat.getColor(this,R.color.white));
    }

    private void setUnSelected(TextView tv){
        tv.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_round_border));
        tv.setTextColor(ContextCompat.getColor(this,R.color.font_dark));
    }

    /**
     * Nothing is done here because pull-down refresh is disabled in initRefreshLayout.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // 没有更多数据时，返回false
        if (!hasNext) {
            if (commentList.size() > pageSize) {
                Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            return  false;
        }
        // getMore calls endLoadingMore in both its success and error callbacks, ending the loading
        // state that returning true begins.
        getMore();

        return true;
    }
}
