/*
 * Lets the user pick one of three choices, each marked by one visible image, and saves the pick.
 * actionStart passes the current value as a string extra. onCreate parses it into selected, and
 * initSelected then shows the matching mark. The row handlers move the mark and update selected.
 * The button sends String.valueOf(selected) to the setting service and closes the screen on
 * success.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.setting.UpdateSex;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

public class UpdateSexActivity extends BaseActivity {
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.iv_unknown)
    ImageView ivUnknown;
    @BindView(R.id.bt_sex)
    Button btSex;
    /**
     * This is the image currently shown; each handler hides it before pointing it at the new one.
     */
    private ImageView selectedImage;
    /**
     * The codes are 1, 2 and 3, and 3 applies when no extra is given.
     */
    private int selected = 3;
    public static void actionStart(Context context,String sex){
        Intent intent = new Intent(context,UpdateSexActivity.class);
        intent.putExtra("sex",sex);
        context.startActivity(intent);
    }

    /**
     * @Description 获取传递过来的数据
     */
    private void getIntentParams() {
        String sex = getIntent().getStringExtra("sex");
        if (!TextUtils.isEmpty(sex)){
            // The extra must be a decimal integer string, or Integer.valueOf throws; an empty or
            // missing extra keeps 3.
            selected = Integer.valueOf(sex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_update_sex);
        ButterKnife.bind(this);
        // Parsing must come before initView, since initSelected reads selected to choose the mark.
        getIntentParams();
        initView();
    }

    private void initView() {
        setTitleText("修改性别");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        initSelected();
    }

    /**
     * @Description 初始化选择
     */
    private void initSelected() {
        switch (selected){
            case 1:
                selectedImage = ivMale;
                break;
            case 2:
                selectedImage = ivFemale;
                break;
            case 3:
                selectedImage = ivUnknown;
                break;
            // Any other code also marks ivUnknown but leaves selected unchanged. With extra "7",
            // the third mark shows and selected stays 7, so tapping that row still runs its branch
            // because 7 != 3.
            default:
                selectedImage = ivUnknown;
                break;
        }
        selectedImage.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.rl_male) public void male() {
        // Tapping the row that is already chosen does nothing, so the mark is not hidden and shown
        // again.
        if (selected != 1) {
            selected = 1;
            selectedImage.setVisibility(View.GONE);
            selectedImage = ivMale;
            selectedImage.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.rl_female) public void female() {
        if (selected != 2) {
            selected = 2;
            selectedImage.setVisibility(View.GONE);
            selectedImage = ivFemale;
            selectedImage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rl_unknown) public void unknown() {
        if (selected != 3) {
            selected = 3;
            selectedImage.setVisibility(View.GONE);
            selectedImage = ivUnknown;
            selectedImage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bt_sex) public void onViewClicked() {
        // The current code is sent even if it never changed, so an untouched screen resends its
        // starting value.
        updateSex(String.valueOf(selected));
    }
    // 更新性别
    private void updateSex(String sex) {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().updateSex(new UpdateSex(sex)), new ProgressSubscriber<String>(this,false) {
            @Override
            protected void _onNext(String data) {
                finish();
            }
            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        },lifecycleSubject);
    }
}
