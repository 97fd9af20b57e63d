/*
 * Shows a search screen for the setting service. On open it fetches hot labels and shows them as
 * tags in a flow layout. An editor action in the box, or a tap on the cancel text, sends the
 * trimmed text to the search endpoint and switches between the hot-label panel and a result list.
 * The fields tags and mlist hold the latest server responses and are read by position when a tag
 * or row is tapped. Each click handler therefore maps the position back to the object last given
 * to its adapter, then opens a hairstyle, barber, brand, shop or photo screen depending on the
 * item's type.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.SearchResultAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.SearchResultInfo;
import com.alledex.ejmproject.bean.Tag;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_tags)
    TagFlowLayout flTags;
    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @BindView(R.id.lv_search_result)
    ListView lvSearchResult;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    private String tHairStyle;
    /**
     * Replaced as a whole by each hot-label response; tag clicks index into it by position, so it
     * must be the same list handed to the TagAdapter.
     */
    private List<Tag> tags = new ArrayList<>();
    /**
     * Latest search results; row clicks index into it, which matches the list rows only because
     * getSearchResult sets this field and the adapter data together.
     */
    private List<SearchResultInfo> mlist = new ArrayList<>();
    private SearchResultAdapter madapter;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Trimmed text of the last search; an empty string until the first search runs.
     */
    private String keyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_search);
        ButterKnife.bind(this);

        // Cached here because the hot-label callback inflates every tag view with it, and that
        // request starts inside initView.
        mInflater = this.getLayoutInflater();

        initView();
    }

    private void initView() {
        // Assigned before the adapter and both requests below, which all take mContext.
        mContext = this;
        hideTitle();
        flTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position comes from the TagAdapter built over the same list that was stored
                // in tags.
                Tag tag = tags.get(position);
                // Label type 1 opens the hairstyle screen by label name, 2 opens barber details
                // with the link id and shop id, 3 opens brand details with the link id; any other
                // type does nothing.
                switch (tag.getcLabelType()) {
                    case 1:
                        Intent intent = new Intent(SearchActivity.this, HairstyleActivity.class);
                        intent.putExtra("HairsName", tag.getcLabelName());
                        startActivity(intent);
                        break;
                    case 2:
                        BarberDetailsActivity.actionStart(SearchActivity.this, tag.getcLinkId(), tag.getcShopId());
                        break;
                    case 3:
                        BrandDetailActivity.actionStart(SearchActivity.this, tag.getcLinkId());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("多行监听", actionId + "\t66");
                // Runs for every editor action, not only Enter; trimming makes whitespace-only
                // input count as empty.
                keyWord = etSearch.getText().toString().trim();
                //搜索内容不空则根据搜索内容显示, 为空则恢复模板显示
                if (TextUtils.isEmpty(keyWord)) {
                    llHotSearch.setVisibility(View.VISIBLE);
                    lvSearchResult.setVisibility(View.GONE);
                    // Empty input still queries the server with an empty keyword, but the result
                    // list stays hidden so only the hot labels show.
                    getSearchResult(keyWord);
                } else {
                    llHotSearch.setVisibility(View.GONE);
                    lvSearchResult.setVisibility(View.VISIBLE);
                    getSearchResult(keyWord);
                }
                // Returns true only for a key event whose code is 66; soft-keyboard actions
                // usually arrive with a null event and return false, so the editor's default
                // handling still runs.
                return event != null && event.getKeyCode() == 66;//此处判断是不是点的搜索
            }

        });

        // Starts empty; rows appear only after getSearchResult delivers data.
        madapter = new SearchResultAdapter(mContext);
        lvSearchResult.setAdapter(madapter);
        lvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mlist, the list last passed to the adapter.
                SearchResultInfo result = mlist.get(position);
                // cType is a string code with no default branch: "1" brand and "2" shop use cId,
                // "3" barber uses employee and shop ids, "4" hairstyle opens the picture path;
                // unknown codes do nothing.
                switch (result.getcType()) {
                    // 品牌
                    case "1":
                        BrandDetailActivity.actionStart(mContext, result.getcId());
                        break;
                    // 门店
                    case "2":
                        ShopDetailActivity.actionStart(mContext, result.getcId(), result.getcName());
                        break;
                    // 理发师
                    case "3":
                        BarberDetailsActivity.actionStart(mContext, result.getcEmployeeId(), result.getcShopId());
                        break;
                    // 发型
                    case "4":
                        // The stored picture path is relative, so it is appended to the fixed
                        // image host prefix.
                        PhotoActivity.actionStart(mContext, "http://www.image-host.example/EJMProject/" + result.getcPicPath());
                        break;
                }
            }
        });

        // Hot labels are fetched only once, when the screen opens.
        getHairStyleHotLabel();
    }

    private void getHairStyleHotLabel() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getHairStyleHotLabel(),
                new ProgressSubscriber<List<Tag>>(mContext, false) {
                    @Override
                    protected void _onNext(List<Tag> data) {
                        // Stored before the adapter is set, so a tag click reads the same list the
                        // views were built from.
                        tags = data;
                        flTags.setAdapter(new TagAdapter<Tag>(data) {
                            @Override
                            public View getView(FlowLayout parent, int position, Tag o) {
                                // Inflated against flTags for layout params but not attached,
                                // leaving the flow layout to add the view itself.
                                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag, flTags, false);
                                tv.setText(o.getcLabelName());
                                return tv;
                            }
                        });
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * The parameter shadows the keyWord field; callers pass that field's current value.
     */
    private void getSearchResult(String keyWord) {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getSearchResult(keyWord),
                new ProgressSubscriber<List<SearchResultInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<SearchResultInfo> data) {
                        // Replaces the list reference instead of copying, so the click handler and
                        // the adapter read the same results.
                        mlist = data;
                        madapter.setData(mlist);
                        madapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // On failure the earlier results stay in mlist and on screen.
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @OnClick({R.id.iv_clean, R.id.iv_search_back, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean:
                // Clearing the text neither runs a search nor switches panels; that waits for the
                // next editor action or cancel tap.
                etSearch.setText("");
                break;
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_search_cancel:
                // Tapping tv_search_cancel repeats the editor-action search instead of closing the
                // screen.
                keyWord = etSearch.getText().toString().trim();
                //搜索内容不空则根据搜索内容显示, 为空则恢复模板显示
                if (TextUtils.isEmpty(keyWord)) {
                    llHotSearch.setVisibility(View.VISIBLE);
                    lvSearchResult.setVisibility(View.GONE);
                    getSearchResult(keyWord);
                } else {
                    llHotSearch.setVisibility(View.GONE);
                    lvSearchResult.setVisibility(View.VISIBLE);
                    getSearchResult(keyWord);
                }
                break;
        }
    }
}
