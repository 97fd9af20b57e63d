/*
 * Shows the time slots of one schedule entry for a fixed date in a four-column grid. The shop id,
 * schedule id and date arrive as intent extras from actionStart and are read before initView. They
 * feed both the date bar and the slot request. The date bar is pinned to the passed date, and the
 * slot list is filled once from the server into the list the adapter was given.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ScheduleDetailAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.barber.AppointmentTime;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.utils.SizeUtil;
import com.alledex.ejmproject.view.DatePickBar;
import com.alledex.ejmproject.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleDetailActivity extends BaseActivity {

    @BindView(R.id.pb_date)
    DatePickBar pbDate;
    @BindView(R.id.rv_schedule)
    RecyclerView rvSchedule;

    private ScheduleDetailAdapter timeAdapter;
    private List<AppointmentTime> timeList = new ArrayList<>();
    private Date appointmentDate;

    private String shopId;
    private String scheduleId;
    private String date;

    /**
     * The extra keys here must match those read in getIntentParams.
     */
    public static void actionStart(Context context, String shopId, String scheduleId, String date) {
        Intent intent = new Intent(context, ScheduleDetailActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_schedule_detail);
        ButterKnife.bind(this);
        // getIntentParams must run first because initView parses date and requests slots with
        // shopId and scheduleId.
        getIntentParams();
        initView();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        scheduleId = intent.getStringExtra("scheduleId");
        date = intent.getStringExtra("date");
    }


    private void initView() {
        setTitleText("排班详情");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));


        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvSchedule.setLayoutManager(gridLayoutManager);
        // The span count passed to the spacing decoration matches the grid's 4 columns, and 15 dp
        // is converted to pixels for the gap between items.
        rvSchedule.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtil.dip2px(15f), false));
        timeAdapter = new ScheduleDetailAdapter(rvSchedule);
        rvSchedule.setAdapter(timeAdapter);
        timeAdapter.setData(timeList);

        // DateUtil.parse turns the date extra into a Date, which the bar then marks as selected.
        appointmentDate = DateUtil.parse(date);
        pbDate.select(appointmentDate);
        // Limits of 0 in both directions are set right after selecting the date, alongside the
        // listener that rejects other selections.
        pbDate.setNextLimit(0);
        pbDate.setPreviousLimit(0);
        // The date is fixed here; selecting another date is ignored
        pbDate.setOnDateSelectedListener(new DatePickBar.OnDateSelectedListener() {
            @Override
            public boolean onSelected(Date date) {
                return false;
            }
        });


        getAppointmentTime();
    }

    private void getAppointmentTime() {
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getBarberScheduleTime(shopId, scheduleId),
                new ProgressSubscriber<List<AppointmentTime>>(this, false) {
                    @Override
                    protected void _onNext(List<AppointmentTime> data) {
                        // Clearing and refilling timeList in place keeps the instance given to the
                        // adapter in setData, so notifyDataSetChanged is enough to redraw.
                        timeList.clear();
                        timeList.addAll(data);
                        timeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // On failure the grid keeps whatever it showed before, which is initially
                        // empty.
                        showToast(message);
                    }
                }, lifecycleSubject);
    }


}
