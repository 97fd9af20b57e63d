/*
 * Lets a user book an appointment at a shop by picking a barber, a day, a free time slot and one
 * or more service projects, then submitting. The barber list loads first, and picking a barber
 * reloads that barber's time slots and main services and empties the chosen projects. Server
 * answers fill shared lists that the adapters display, while projectList holds the user's picks,
 * merged by equality, and every change to it is followed by countPrice. Sequence counters drop
 * late answers meant for an earlier barber or date. Submitting needs a login, a chosen slot and at
 * least one project.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.AppointmentProjectAdapter;
import com.alledex.ejmproject.adapter.AppointmentServiceAdapter;
import com.alledex.ejmproject.adapter.AppointmentTimeAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.barber.AppointmentParams;
import com.alledex.ejmproject.bean.barber.AppointmentProject;
import com.alledex.ejmproject.bean.barber.AppointmentTime;
import com.alledex.ejmproject.bean.barber.ServiceProject;
import com.alledex.ejmproject.bean.shop.Artist;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.utils.SizeUtil;
import com.alledex.ejmproject.view.DatePickBar;
import com.alledex.ejmproject.view.GridSpacingItemDecoration;
import com.alledex.ejmproject.view.ListItemDecoration;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentActivity extends BaseActivity {

    @BindView(R.id.sp_barber)
    MaterialSpinner spBarber;
    @BindView(R.id.pb_date)
    DatePickBar pbDate;
    @BindView(R.id.rv_appointment)
    RecyclerView rvAppointment;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.btn_add_project)
    Button btnAddProject;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    /**
     * Filled once from the server. Spinner positions index into this list, so it must keep the
     * same order as the spinner items.
     */
    private List<Artist> barberList = new ArrayList<>();
    /**
     * Time slots for the current barber and day. timePosition indexes into this list.
     */
    private List<AppointmentTime> timeList = new ArrayList<>();
    private List<ServiceProject> serviceList = new ArrayList<>();

    /**
     * The user's chosen projects with their counts. It is sent with the booking and handed to the
     * add-project screen.
     */
    private ArrayList<AppointmentProject> projectList = new ArrayList<>();
    private AppointmentServiceAdapter serviceAdapter;
    private AppointmentTimeAdapter timeAdapter;
    private AppointmentProjectAdapter projectAdapter;

    /**
     * Taken from the intent and may be null or empty. Once barbers load, it always holds the
     * selected barber's id.
     */
    private String barberId;
    private String shopId;
    /**
     * Starts as the moment the screen opens, so today is the default day.
     */
    private Date appointmentDate = new Date();
    /**
     * Index of the chosen slot in timeList, or -1 when no slot is chosen.
     */
    private int timePosition = -1;

    /**
     * The extra keys must match the ones read in getIntentParams. Passing an empty barberId makes
     * the screen preselect the first barber.
     */
    public static void actionStart(Context context, String shopId, String barberId) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("barberId", barberId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        barberId = intent.getStringExtra("barberId");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_appointment);
        ButterKnife.bind(this);
        // Must run before initView, because initView ends with getBarberList, and that request
        // uses shopId and barberId.
        getIntentParams();
        initView();
    }

    private void initView() {
        setTitleText("预约");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        // Changing the barber empties the chosen projects and recomputes the price, because the
        // services on offer are reloaded for the new barber.
        spBarber.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Artist>() {
            @Override public void onItemSelected(MaterialSpinner view, int position, long id, Artist item) {
                barberId = barberList.get(position).getcEmployeeId();
                getAppointmentTime();
                getMainServiceList();
                projectList.clear();
                projectAdapter.notifyDataSetChanged();
                countPrice();
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvAppointment.setLayoutManager(gridLayoutManager);
        rvAppointment.setNestedScrollingEnabled(false);
        // Four columns with 15 dp spacing converted to pixels, matching the span count of the grid
        // layout manager.
        rvAppointment.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtil.dip2px(15), false));
        timeAdapter = new AppointmentTimeAdapter(this, rvAppointment);
        rvAppointment.setAdapter(timeAdapter);
        timeAdapter.setData(timeList);

        timeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Slots marked as rest (isRest 1) ignore taps. For other slots the slot's time
                // string must parse as an integer, or parseInt throws.
                if (timeList.get(position).getIsRest() != 1) {
                    //不能让用户选择过去的时间
                    Date selectTime = DateUtil.getTime(appointmentDate, Integer.parseInt(timeList.get(position).getTime()));
                    Date current = new Date();
                    if (current.after(selectTime)) {
                        showToast("不能选择更早的时间");
                        return;
                    }

                    // Tapping the chosen slot again clears it. For example, with slot 3 chosen, a
                    // tap on 3 sets its status to 0 and timePosition to -1. A tap on 5 resets slot
                    // 3 to 0 and marks 5 with status 1.
                    if (timePosition == position) {
                        timeList.get(timePosition).setStatus(0);
                        timePosition = -1;
                    } else {
                        if (timePosition != -1) {
                            timeList.get(timePosition).setStatus(0);
                        }
                        timePosition = position;
                        timeList.get(timePosition).setStatus(1);
                    }
                    // A full refresh is used because up to two rows change status.
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });

        LinearLayoutManager priceLayoutManager = new LinearLayoutManager(this);
        rvPrice.setLayoutManager(priceLayoutManager);
        rvPrice.setNestedScrollingEnabled(false);
        rvPrice.addItemDecoration(new ListItemDecoration());
        serviceAdapter = new AppointmentServiceAdapter(rvPrice);
        rvPrice.setAdapter(serviceAdapter);
        serviceAdapter.setData(serviceList);
        serviceAdapter.setOnItemPlusListener(new AppointmentServiceAdapter.OnItemPlusListener() {
            @Override public void onPlus(int position) {
                // Each plus adds one unit. Through addProject, tapping plus twice on the same
                // service gives one entry with count 2 when the two projects are equal.
                AppointmentProject project = new AppointmentProject(serviceList.get(position), 1);
                project.setCount(1);
                addProject(project);
                projectAdapter.notifyDataSetChanged();
                countPrice();
            }
        });

        //预约项目
        LinearLayoutManager projectLayoutManager = new LinearLayoutManager(this);
        rvProject.setLayoutManager(projectLayoutManager);
        rvProject.setNestedScrollingEnabled(false);
        rvProject.addItemDecoration(new ListItemDecoration());
        projectAdapter = new AppointmentProjectAdapter(rvProject);
        rvProject.setAdapter(projectAdapter);
        projectAdapter.setData(projectList);
        projectAdapter.setOnCountChangeListener(new AppointmentProjectAdapter.OnCountChangeListener() {
            @Override public void onChange(int type, int position) {
                // Type 0 decreases the count and type 1 increases it. Any other type changes
                // nothing but still recomputes the price.
                if (type == 0) {
                    //项目减一
                    AppointmentProject project = projectList.get(position);
                    // At count 1 a decrease removes the row instead of going to 0. Removal shifts
                    // later positions, so the whole list is refreshed.
                    if (project.getCount() > 1) {
                        project.setCount(project.getCount() - 1);
                        projectAdapter.notifyItemChanged(position);
                    } else {
                        projectList.remove(project);
                        projectAdapter.notifyDataSetChanged();
                    }

                } else if (type == 1) {
                    AppointmentProject project = projectList.get(position);
                    project.setCount(project.getCount() + 1);
                    projectAdapter.notifyItemChanged(position);
                }
                countPrice();
            }
        });

        // Preselects today and sets the picker's limits before the listener is attached.
        pbDate.select(appointmentDate);
        pbDate.setPreviousLimit(0);
        pbDate.setNextLimit(2);
        pbDate.setOnDateSelectedListener(new DatePickBar.OnDateSelectedListener() {
            // Returning false rejects a day earlier than today. An accepted day reloads the slots,
            // but the chosen projects are kept.
            @Override public boolean onSelected(Date date) {
                Date now = new Date();
                if (date.after(now) || DateUtil.isSameDay(date, now)) {
                    appointmentDate = date;
                    getAppointmentTime();
                    return true;
                }
                return false;
            }
        });

        //获取理发师数据
        getBarberList();
    }

    private void getBarberList() {
        HttpUtil.getInstance()
                .toSubscribe(Api.getShopService()
                        .getShopArtists(shopId), new ProgressSubscriber<List<Artist>>(this, false) {
                    @Override protected void _onNext(List<Artist> data) {
                        barberList.addAll(data);
                        spBarber.setItems(barberList);

                        if (barberList != null && barberList.size() > 0) {
                            // Preselects the barber passed in the intent. If no id matches, the
                            // spinner keeps its current index; an empty id selects the first
                            // barber.
                            if (!TextUtils.isEmpty(barberId)) {
                                for (int i = 0; i < barberList.size(); i++) {
                                    if (barberId.equals(barberList.get(i).getcEmployeeId())) {
                                        spBarber.setSelectedIndex(i);
                                        break;
                                    }
                                }
                            } else {
                                spBarber.setSelectedIndex(0);
                            }
                            // Read back from the spinner, so later requests use the shown barber
                            // even when the intent gave none or an unknown id.
                            barberId = barberList.get(spBarber.getSelectedIndex()).getcEmployeeId();

                            getAppointmentTime();
                            getMainServiceList();
                        }
                    }

                    @Override protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * Counts slot requests. Each call takes the next number, and only the answer carrying the
     * latest number is applied.
     */
    private int timeRequestSeq = 0;

    private void getAppointmentTime() {
        // Example: a barber change sends request 1 and a day change sends request 2. If request 1
        // answers last, its slots are dropped.
        final int requestSeq = ++timeRequestSeq;
        HttpUtil.getInstance()
                .toSubscribe(Api.getShopService()
                                .getBarberOrderTime(shopId, barberId, DateUtil.defaultDateFormat(appointmentDate))
                        , new ProgressSubscriber<List<AppointmentTime>>(this, false) {
                            @Override protected void _onNext(List<AppointmentTime> data) {
                                // An answer for an earlier barber or date is dropped.
                                if (requestSeq != timeRequestSeq) {
                                    return;
                                }
                                timeList.clear();
                                timeList.addAll(data);
                                timeAdapter.notifyDataSetChanged();
                                // Cleared because the old index would point into the replaced
                                // list.
                                timePosition = -1;
                            }

                            @Override protected void _onError(Integer code, String message) {
                                showToast(message);
                            }
                        }, lifecycleSubject);
    }

    /**
     * Same latest-request-wins counter as timeRequestSeq, applied to the service list.
     */
    private int serviceRequestSeq = 0;

    private void getMainServiceList() {
        final int requestSeq = ++serviceRequestSeq;
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberMainService(shopId, barberId),
                new ProgressSubscriber<List<ServiceProject>>(this, false) {
                    @Override protected void _onNext(List<ServiceProject> data) {
                        if (requestSeq != serviceRequestSeq) {
                            return;
                        }
                        serviceList.clear();
                        serviceList.addAll(data);
                        serviceAdapter.notifyDataSetChanged();
                    }

                    @Override protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @OnClick(R.id.btn_price_list)
    public void priceList() {
        PriceListActivity.actionStart(this, barberId, shopId);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.btn_add_project) public void onViewClicked() {
        AddProjectActivity.actionStart(this, shopId, barberId, projectList);
    }

    @OnClick(R.id.btn_submit) public void onSubmit() {
        // Checks the login first, then the slot, then the projects, so only the first missing item
        // is reported.
        if (!checkLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (timePosition == -1) {
            showToast("请选择预约时间");
        } else if (projectList.size() == 0) {
            showToast("请选择预约项目");
        } else {
            // Builds the booking time from the chosen day and the slot's integer time.
            String timeString = DateUtil.getTimeString(appointmentDate, Integer.parseInt(timeList.get(timePosition).getTime()));
            AppointmentParams params = new AppointmentParams(barberId, shopId, timeString, projectList);

            HttpUtil.getInstance()
                    .toSubscribe(Api.getShopService().appointment(params), new ProgressSubscriber<String>(this, false) {

                        @Override protected void _onNext(String data) {
                            showToast("预约成功");
                            Intent intent = new Intent(AppointmentActivity.this, OrderActivity.class);
                            startActivity(intent);
                            // Closes this screen after opening the order list, so Back does not
                            // return to the submitted form.
                            finish();
                        }

                        @Override protected void _onError(Integer code, String message) {
                            showToast(message);
                        }
                    }, lifecycleSubject);
        }
    }


    /**
     * contains and indexOf match projects with AppointmentProject's equals. On a match the counts
     * are added and the incoming object is discarded. For example, an existing count of 2 plus an
     * incoming 1 gives 3.
     */
    private void addProject(AppointmentProject project) {
        if (projectList.contains(project)) {
            AppointmentProject p = projectList.get(projectList.indexOf(project));
            p.setCount(p.getCount() + project.getCount());
        } else {
            project.setCount(project.getCount());
            projectList.add(project);
        }
    }

    /**
     * Merges each project in turn, so duplicates inside the list also collapse into one entry.
     */
    private void addProject(List<AppointmentProject> projects) {
        for (AppointmentProject project : projects) {
            addProject(project);
        }
    }


    /**
     * Sums price times count over all projects, skipping any missing price. The saving is taken
     * from the unrounded totals, then all three values are rounded half-up to 2 places. Example:
     * rack price 20 and preferential price 15 at count 2 give 40.00, 30.00 and a saving of 10.00.
     * An empty list shows 0.00 for all three.
     */
    private void countPrice() {
        BigDecimal totalRack = new BigDecimal(0);
        BigDecimal totalPreferential = new BigDecimal(0);
        for (AppointmentProject project : projectList) {
            if (project.getRackPrice() != null) {
                BigDecimal total = new BigDecimal(project.getRackPrice().toString())
                        .multiply(new BigDecimal(project.getCount()));
                totalRack = totalRack.add(total);
            }

            if (project.getPreferentialPrice() != null) {
                BigDecimal total = new BigDecimal(project.getPreferentialPrice().toString())
                        .multiply(new BigDecimal(project.getCount()));
                totalPreferential = totalPreferential.add(total);
            }
        }

        BigDecimal distance = totalRack.subtract(totalPreferential);
        totalRack = totalRack.setScale(2, BigDecimal.ROUND_HALF_UP);
        totalPreferential = totalPreferential.setScale(2, BigDecimal.ROUND_HALF_UP);
        distance = distance.setScale(2, BigDecimal.ROUND_HALF_UP);


        tvOldPrice.setText("原价：￥" + totalRack.toString());
        tvNewPrice.setText("￥" + totalPreferential.toString());
        tvDistance.setText("(优惠:￥" + distance.toString() + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A non-empty returned list replaces the current picks,
        // with duplicates merged; a null or empty list keeps the current picks.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                ArrayList<AppointmentProject> list = (ArrayList<AppointmentProject>) data.getSerializableExtra("list");
                if (list != null && list.size() > 0) {
                    projectList.clear();
                    addProject(list);
                    projectAdapter.notifyDataSetChanged();
                    countPrice();
                }
            }
        }
    }

}
