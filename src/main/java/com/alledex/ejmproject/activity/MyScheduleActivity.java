/*
 * Lets an employee pick hours off on a chosen day and submit them. The server's work hours become
 * grid cells, and each cell's status is 1 when unselected and 0 when picked. Cell taps, the
 * select-all box and date changes all change the same timeList and then redraw the adapter. submit
 * sends every status-0 hour, joined to the selected date.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.MyScheduleAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.barber.AppointmentTime;
import com.alledex.ejmproject.bean.manage.ScheduleParams;
import com.alledex.ejmproject.bean.manage.ScheduleTime;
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

public class MyScheduleActivity extends BaseActivity {
    @BindView(R.id.pb_date)
    DatePickBar pbDate;
    @BindView(R.id.rv_schedule)
    RecyclerView rvSchedule;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;

    private MyScheduleAdapter timeAdapter;
    /**
     * The adapter gets this list once, and later loads clear and refill this same instance and
     * only notify, so the list object must not be replaced.
     */
    private List<AppointmentTime> timeList = new ArrayList<>();
    /**
     * Starts as today and is replaced on each date pick. Only submit reads it, to prefix the
     * chosen hours.
     */
    private Date appointmentDate = new Date();
    private ScheduleTime scheduleTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_schedule);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setTitleText("员工排班");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvSchedule.setLayoutManager(gridLayoutManager);
        rvSchedule.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtil.dip2px(15), false));
        timeAdapter = new MyScheduleAdapter(this, rvSchedule);
        rvSchedule.setAdapter(timeAdapter);
        timeAdapter.setData(timeList);
        timeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Flips a cell: status 1 becomes 0, and any other value becomes 1, so two taps
                // restore the original state.
                int status = 1;
                if (timeList.get(position).getStatus() == 1) status = 0;
                timeList.get(position).setStatus(status);
                timeAdapter.notifyDataSetChanged();
            }
        });

        pbDate.select(appointmentDate);
        pbDate.setPreviousLimit(0);
        pbDate.setNextLimit(2);
        pbDate.setOnDateSelectedListener(new DatePickBar.OnDateSelectedListener() {
            @Override
            public boolean onSelected(Date date) {
                appointmentDate = date;
                // Each date change reloads the hours, which clears any cells picked for the
                // previous date.
                getAppointmentTime();
                return true;
            }
        });

        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box marks every cell as picked (0), and unchecking marks them all
                // unselected (1), whatever each cell held before.
                int status = isChecked ? 0 : 1;
                for (AppointmentTime appointmentTime : timeList) {
                    appointmentTime.setStatus(status);
                }
                timeAdapter.notifyDataSetChanged();
            }
        });

        getAppointmentTime();
    }

    /**
     * 获取时间列表
     */
    private void getAppointmentTime() {
        // The request carries no date, so the same hours come back for every day; only the date
        // used in submit changes.
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getScheduleTime(),
                new ProgressSubscriber<ScheduleTime>(this, false) {
                    @Override
                    protected void _onNext(ScheduleTime data) {
                        // A null response or a null hour list leaves the current cells and their
                        // picks untouched.
                        if (data != null && data.getWorkHours() != null) {
                            scheduleTime = data;
                            timeList.clear();
                            // Runs before the list is cleared. If the box was checked, the
                            // listener's reset only touches the old entries, which are then
                            // discarded, and the box shows unchecked for the new cells.
                            cbSelectAll.setChecked(false);
                            for (Integer time : data.getWorkHours()) {
                                AppointmentTime appointmentTime = new AppointmentTime();
                                // Each integer hour is stored as its decimal text, and every new
                                // cell starts unselected.
                                appointmentTime.setTime(String.valueOf(time));
                                appointmentTime.setStatus(1);
                                timeList.add(appointmentTime);
                            }
                            timeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_submit)
    public void submit() {
        List<String> times = new ArrayList<>();
        for (AppointmentTime time : timeList) {
            if (time.getStatus() == 0) {
                // Each picked hour becomes the formatted date, a space, and the hour text; for
                // example, picked hours 9 and 14 produce two strings that differ only after the
                // space.
                times.add(DateUtil.defaultDateFormat(appointmentDate) + " " + time.getTime());
            }
        }
        // With no hours picked, nothing is sent; the user gets a prompt and the screen stays open.
        if (times.size() == 0) {
            showToast("请选择请假时间");
            return;
        }
        HttpUtil.getInstance().toSubscribe(Api.getManageService().addSchedule(new ScheduleParams(times)),
                new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {
                        showToast("提交成功");
                        // The screen closes only after the server accepts the request; on error it
                        // stays open with the picks intact.
                        finish();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }
}
