/*
 * Lets the user pick a date range, either a begin and end day or one whole month, and returns it
 * to the caller as the cTimeBegin and cTimeEnd extras via setResult. mode chooses between the two;
 * in day mode, selected decides whether a wheel change goes to dateBegin or dateEnd. selectBegin
 * and selectEnd move the highlight and load the wheel with the matching date. The title's
 * right-hand text confirms and checks the range before finishing, and changeMode swaps the visible
 * rows and resets the state of the mode being entered.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.view.OnDateSelectedListener;
import com.alledex.ejmproject.view.WheelDatePicker;

import java.util.Date;

public class DatePickerActivity extends BaseActivity {
    @BindView(R.id.date_picker)
    WheelDatePicker datePicker;
    @BindView(R.id.tv_date_begin)
    TextView tvDateBegin;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;

    //0：按日选择  1：按月选择
    private int mode = WheelDatePicker.DATE_MODE;
    //0：开始时间  1：结束时间
    private int selected = 0;
    /**
     * Defaults to now so day mode always has a begin date; dateEnd stays null until a date is
     * chosen while the end field is selected.
     */
    private Date dateBegin = new Date();
    private Date dateEnd;
    private Date startDate;
    private Date endDate;
    /**
     * Only used through getFirstDateOfMonth and getLastDateOfMonth on confirm, so any date inside
     * the wanted month serves.
     */
    private Date month = DateUtil.getCurMonth();
    /**
     * Read from the intent in initView; keeps the empty default when the extra is absent or empty.
     */
    private String datatype = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_date_picker);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        if(!TextUtils.isEmpty(getIntent().getStringExtra("datatype"))&& getIntent().getStringExtra("datatype")!= null)
        {
            datatype = getIntent().getStringExtra("datatype");
        }
        setTitleText("选择时间");
        setIvTitleRight("完成");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        TextView tvRight = getTvTitleRight();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.font_dark));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day mode needs an end date that is not before the begin date; an end equal to
                // the begin passes, since only a strictly earlier end is rejected.
                if(mode == WheelDatePicker.DATE_MODE){
                    if(dateEnd == null){
                        Toast.makeText(DatePickerActivity.this, "请选择结束日期", Toast.LENGTH_SHORT).show();
                    }else if(dateEnd.before(dateBegin)){
                        showToast("开始时间应小于等于结束时间");
                    }else{
                        // The launching intent is reused as the result, so any extras it arrived
                        // with go back to the caller too.
                        Intent intent = getIntent();
                        intent.putExtra("cTimeBegin",DateUtil.defaultDateFormat(dateBegin));
                        intent.putExtra("cTimeEnd",DateUtil.defaultDateFormat(dateEnd));
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }else{
                    Intent intent = getIntent();
                    // Month mode needs no check: the range always runs from the month's first date
                    // to its last.
                    intent.putExtra("cTimeBegin",DateUtil.defaultDateFormat(DateUtil.getFirstDateOfMonth(month)));
                    intent.putExtra("cTimeEnd",DateUtil.defaultDateFormat(DateUtil.getLastDateOfMonth(month)));
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        datePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onSelected(Date date) {
                // Every wheel change is routed by mode and selected inside setText.
                setText(date);
            }
        });

        // Opens with the begin field highlighted and the wheel on dateBegin.
        selectBegin();
    }

    private void setText(Date date){
        // In day mode the date goes to the selected field's label and variable; in month mode only
        // month changes, and the day-mode dates are left untouched.
        if(mode == WheelDatePicker.DATE_MODE){
            if(selected == 0){
                tvDateBegin.setText(DateUtil.defaultDateFormat(date));
                dateBegin = date;
            }else{
                tvDateEnd.setText(DateUtil.defaultDateFormat(date));
                dateEnd = date;
            }
        }else{
            tvMonth.setText(DateUtil.defaultMonthFormat(date));
            month = date;
        }
    }

    @OnClick(R.id.tv_date_begin)
    public void selectBegin(){
        selected = 0;
        tvDateBegin.setBackgroundColor(getResources().getColor(R.color.golden));
        tvDateBegin.setTextColor(getResources().getColor(R.color.white));
        tvDateEnd.setBackground(getResources().getDrawable(R.drawable.bg_input));
        tvDateEnd.setTextColor(getResources().getColor(R.color.font_dark));
        tvDateBegin.setText(DateUtil.defaultDateFormat(dateBegin));

        datePicker.setDate(dateBegin);
    }

    @OnClick(R.id.tv_date_end)
    public void selectEnd(){
        selected = 1;
        tvDateEnd.setBackgroundColor(getResources().getColor(R.color.golden));
        tvDateEnd.setTextColor(getResources().getColor(R.color.white));
        tvDateBegin.setBackground(getResources().getDrawable(R.drawable.bg_input));
        tvDateBegin.setTextColor(getResources().getColor(R.color.font_dark));
        // With no end date yet, the wheel is placed on the current date; dateEnd itself is not
        // assigned here.
        if(dateEnd != null){
            tvDateEnd.setText(DateUtil.defaultDateFormat(dateEnd));
            datePicker.setDate(dateEnd);
        }else{
            datePicker.setDate(new Date());
        }

    }

    @OnClick(R.id.fl_reset)
    public void reset(){
        // Only the wheel is told to reset; no field of this activity is changed here.
        datePicker.reset();
    }

    @OnClick(R.id.ll_mode)
    public void changeMode(){
        // Entering month mode starts from the current month. Returning to day mode discards the
        // old range: begin goes back to now, the end label and dateEnd are cleared, and the begin
        // field is reselected.
        if(mode == WheelDatePicker.DATE_MODE){
            mode = WheelDatePicker.MONTH_MODE;
            tvMode.setText("按月选择");
            llDate.setVisibility(View.GONE);
            llMonth.setVisibility(View.VISIBLE);
            month = DateUtil.getCurMonth();
            tvMonth.setText(DateUtil.defaultMonthFormat(month));
        }else{
            mode = WheelDatePicker.DATE_MODE;
            tvMode.setText("按日选择");
            llMonth.setVisibility(View.GONE);
            llDate.setVisibility(View.VISIBLE);
            tvDateEnd.setText("结束日期");
            dateEnd = null;
            dateBegin = new Date();
            selectBegin();
        }
        // The wheel receives the same constant now stored in mode, so the wheel and the activity
        // agree on the mode in both branches.
        datePicker.setMode(mode);
    }
}
