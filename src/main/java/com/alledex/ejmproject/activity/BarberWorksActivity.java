/*
 * Shows a grid of one barber's works. The barber's id arrives as an intent extra written by
 * actionStart. onCreate sets the layout, binds views, reads the extra, styles the toolbar,
 * attaches an adapter built over mList, and requests the works list once. The response is appended
 * to mList and the adapter is notified. Tapping a cell opens PhotoActivity with the full image URL
 * for the item at that position.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.BarberWorksAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.barber.BarberAchievement;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class BarberWorksActivity extends BaseActivity {

    @BindView(R.id.gv_barberworks)
    MyGridView gvBarberWorks;

    /**
     * Filled from the intent before any request. It stays null if the activity was started without
     * the extra, and is then sent to the request as is.
     */
    private String barberId;
    /**
     * The click listener reads from this list, so a grid position is resolved to an item by
     * indexing here.
     */
    private List<BarberAchievement> mList = new ArrayList<>();
    private BarberWorksAdapter mAdapter;
    private Context mContext;

    /**
     * The extra key "barberId" must match the key read in getIntentParams, so rename both together.
     */
    public static void actionStart(Context context, String barberId) {
        Intent intent = new Intent(context, BarberWorksActivity.class);
        intent.putExtra("barberId", barberId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        barberId = getIntent().getStringExtra("barberId");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_barberworks);
        // Binding looks up gv_barberworks, so the layout has to be set first.
        ButterKnife.bind(this);
        // Must run before initView, because initView ends with getData, which sends barberId.
        getIntentParams();
        initView();
    }

    private void initView() {
        mContext = this;

        setTitleText("艺人作品");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();
        mAdapter = new BarberWorksAdapter(mContext, mList);
        gvBarberWorks.setAdapter(mAdapter);
        gvBarberWorks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds an absolute URL by putting the fixed server prefix in front of the item's
                // relative path. For example, a path of "works/1.jpg" becomes the prefix followed
                // by "works/1.jpg".
                PhotoActivity.actionStart(BarberWorksActivity.this,
                        "http://www.salon-app.example/EJMProject/" + mList.get(position).getcAchievementPath());
            }
        });

        // The request is issued only after the adapter is attached, so the success callback always
        // has an adapter to notify.
        getData();
    }

    private void getData() {

        // The result arrives in _onNext. On failure the server's message is shown as a toast, and
        // the list is left unchanged.
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberAchievement(barberId),
                new ProgressSubscriber<List<BarberAchievement>>(BarberWorksActivity.this, false) {
                    @Override
                    protected void _onNext(List<BarberAchievement> data) {

                        // Appends the response and then notifies the adapter so that the grid
                        // redraws with the new items.
                        mList.addAll(data);
                        mAdapter.notifyDataSetChanged();

                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }

                }, lifecycleSubject);
    }

}
