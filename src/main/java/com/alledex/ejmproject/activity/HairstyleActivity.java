/*
 * Shows a two-column grid of hairstyles filtered by three spinners: tag, cHairSize and cHairSex.
 * Any spinner change stores its filter in a field, then calls getHairStyleListByHotSearch with all
 * three current values; the response replaces the list and refreshes the adapter. The tag spinner
 * starts with a single 全部 entry, which maps to a null tag. getTags appends the server's tags,
 * preselects the one passed in the HairsName extra, and only then sets initFlag, which the tag
 * listener checks before reacting. collect toggles one hairstyle's favourite state on the server
 * and mirrors the result locally.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.BarberShopAdapter;
import com.alledex.ejmproject.adapter.HairstyleAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.HairStyle;
import com.alledex.ejmproject.bean.index.TagItem;
import com.alledex.ejmproject.bean.shop.Favourite;
import com.alledex.ejmproject.bean.shop.UnFavourite;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class HairstyleActivity extends BaseActivity {
  @BindView(R.id.rv_hairstyle)
  RecyclerView rvHairstyle;

  @BindView(R.id.sp_tag)
  Spinner spTags;

  @BindView(R.id.sp_hairstyle)
  Spinner spHairstyle;

  @BindView(R.id.sp_sex)
  Spinner spSex;

  private Context mContext;

  /**
   * Backs the adapter and collect's position lookup. Each successful fetch replaces this list
   * object rather than its contents.
   */
  private List<HairStyle> hairStyles = new ArrayList<>();

  private HairstyleAdapter mAdapter;

  /**
   * null means no size filter; otherwise 1 or 2, taken from the second or third spinner row.
   * cHairSex below follows the same rule.
   */
  private Integer cHairSize = null;

  private Integer cHairSex = null;

  /**
   * Index 0 is the placeholder added in initView, so spinner position i maps to tags.get(i) and
   * fetched tags start at index 1.
   */
  private List<TagItem> tags = new ArrayList<>();

  private ArrayAdapter tagAdapter;

  /**
   * Current tag filter, where null means all tags. It is seeded from the HairsName extra so the
   * title and the later fetches use it.
   */
  private String tag = null;

  /**
   * Stays 0 until getTags succeeds, and while it is 0 the tag spinner's selection callbacks are
   * ignored. This stops its initial position-0 callback from clearing a tag taken from the intent.
   * If getTags fails, it stays 0 and the tag spinner never triggers a fetch.
   */
  private int initFlag = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContent(R.layout.activity_hairstyle);
    ButterKnife.bind(this);
    mContext = this;
    initView();
  }

  private void initView() {
    // An absent or empty extra leaves tag null, so the title below is set from null and no tag
    // filter is sent.
    if (getIntent().getStringExtra("HairsName") != null &&
            !TextUtils.isEmpty(getIntent().getStringExtra("HairsName"))){
      tag = getIntent().getStringExtra("HairsName");
    }

    setTitleText(tag);
    setTextColor(getResources().getColor(R.color.font_dark));
    setTitleBackgroundColor(getResources().getColor(R.color.white));
    setToolbar(getResources().getColor(R.color.white));
    setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    initSpinner();

    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
    rvHairstyle.setLayoutManager(layoutManager);
    mAdapter = new HairstyleAdapter(rvHairstyle, this);
    rvHairstyle.setAdapter(mAdapter);

    mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
      @Override
      public void onRVItemClick(ViewGroup parent, View itemView, int position) {
      }
    });

    // The adapter reports a favourite tap with the row position, which collect uses as an index
    // into hairStyles.
    mAdapter.setOnCollectListener(new BarberShopAdapter.OnCollectListener() {
      @Override public void onCollect(int position) {
        collect(position);
      }
    });

    tags.add(new TagItem("全部"));
    tagAdapter = new ArrayAdapter(mContext, R.layout.item_simple_spinner,
            tags);
    spTags.setAdapter(tagAdapter);
    spTags.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: with tags [全部, A, B] and initFlag 1, choosing position 2 sets tag to B, titles
        // the page B, and fetches with B plus the current size and sex filters. Choosing position
        // 0 clears the tag and titles the page 全部.
        if (initFlag == 1){
          if (position == 0){
            tag = null;
          }else {
            tag = tags.get(position).getcLabelName();
          }
          if (tag == null)
            setTitleText("全部");
          else
            setTitleText(tag);
          getHairStyleListByHotSearch(tag, cHairSize, cHairSex);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    getTags();
  }

  private void initSpinner(){
    spHairstyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 clears the filter, and positions 1 and 2 send codes 1 and 2. Any other
        // position keeps the previous cHairSize but still refetches.
        if (position == 0){
          cHairSize = null;
        }else if (position == 1){
          cHairSize = 1;
        }else if (position == 2){
          cHairSize = 2;
        }
        getHairStyleListByHotSearch(tag, cHairSize, cHairSex);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    spSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Same mapping as the size spinner, applied to cHairSex.
        if (position == 0){
         cHairSex = null;
        }else if (position == 1){
          cHairSex = 1;
        }else if (position == 2){
          cHairSex = 2;
        }
        getHairStyleListByHotSearch(tag, cHairSize, cHairSex);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }

  /**
   * Counts issued list requests so that only the response to the latest one is applied.
   */
  private int hairStyleRequestSeq = 0;

  private void getHairStyleListByHotSearch(String HairsName, Integer cHairSize, Integer cHairSex) {
    // Example: a size change issues request 3, then a sex change issues request 4. If request 3
    // answers last, its requestSeq 3 differs from 4 and its result is dropped, so the list matches
    // the newest filters. Errors are shown whatever their sequence.
    final int requestSeq = ++hairStyleRequestSeq;
    HttpUtil.getInstance()
            .toSubscribe(Api.getSettingService()
                    .getHairStyleListByHotSearch(HairsName, cHairSize, cHairSex), new ProgressSubscriber<List<HairStyle>>(mContext, false) {
              @Override protected void _onNext(List<HairStyle> data) {
                if (requestSeq != hairStyleRequestSeq) {
                  return;
                }
                // Because the list object is replaced, positions reported afterwards by the
                // adapter index into the new data.
                hairStyles = data;
                mAdapter.setData(hairStyles);
                mAdapter.notifyDataSetChanged();
              }

              @Override protected void _onError(Integer code, String message) {
                showToast(message);
              }
            }, lifecycleSubject);
  }

  private void collect(final int position){
    // Captured before the request, so the callback updates this same object even if a later fetch
    // replaces hairStyles.
    final HairStyle shopData = hairStyles.get(position);
    // Only an isCollected value of 1 counts as favourited; any other value sends a favourite
    // request.
    if (shopData.getIsCollected() == 1){
      HttpUtil.getInstance()
              .toSubscribe(Api.getShopService()
                      .unFavourite(new UnFavourite(shopData.getcTshlId())),
                      new ProgressSubscriber<String>(mContext, false) {
                        @Override
                        protected void _onNext(String data) {
                          // The local flag changes only after the server confirms, so a failed
                          // request leaves the displayed state unchanged.
                          shopData.setIsCollected(0);
                          mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                          showToast(message);
                        }
                      }, lifecycleSubject);
    }else {

      HttpUtil.getInstance()
              .toSubscribe(Api.getShopService()
                      .favourite(new Favourite(shopData.getcTshlId(), 3)),
                      new ProgressSubscriber<String>(mContext, false) {
                        @Override
                        protected void _onNext(String data) {
                          shopData.setIsCollected(1);
                          mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                          showToast(message);
                        }
                      }, lifecycleSubject);
    }
  }

  private void getTags() {
    HttpUtil.getInstance()
            .toSubscribe(Api.getIndexService().getTags(), new ProgressSubscriber<List<TagItem>>(mContext, false) {
              @Override protected void _onNext(List<TagItem> data) {
                // Appended after the placeholder, which keeps position 0 as 全部.
                tags.addAll(data);
                tagAdapter.notifyDataSetChanged();
                // Selects the spinner row whose label equals the intent's tag. If none matches,
                // the spinner stays on 全部 while tag keeps its value.
                if (tag != null){
                  for (int i = 0; i < tags.size(); i++){
                    if (tag.equals(tags.get(i).getcLabelName())){
                      spTags.setSelection(i);
                      break;
                    }
                  }
                }
                // Set last, so the tag listener reacts only from this point on.
                initFlag = 1;
              }

              @Override protected void _onError(Integer code, String message) {
                showToast(message);
              }
            },
                    lifecycleSubject);
  }
}
