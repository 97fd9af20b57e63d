/*
 * Shows the barber's profile and lets the user edit the work start date, the personal introduction
 * and the pictures, then save them. getData fills the views and the picture grid from the server.
 * Picking pictures first passes a permission check and then opens the picker; its result, handled
 * in onActivityResult, replaces the grid and starts uploadImages. The upload fills urls with the
 * returned file URLs, and save sends those URLs together with the date and the introduction text.
 * The list path backs the grid adapter, and every method that rebuilds it ends it with an empty
 * string for the add cell.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ImageAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.UploadResult;
import com.alledex.ejmproject.bean.manage.BarberManageDetail;
import com.alledex.ejmproject.bean.manage.UpdateBarberInfoParams;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.ucrop.PickConfig;
import com.alledex.ejmproject.ucrop.UCrop;
import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.utils.FileUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AppMaintainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    private static final int REQUEST_PIC_PERMISSIONS = 1;

    @BindView(R.id.iv_back_appmaintain)
    ImageView ivBackAppmaintain;
    @BindView(R.id.tv_title_appmaintain)
    TextView tvTitleAppmaintain;
    @BindView(R.id.iv_right_back)
    ImageView ivRightBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_join_date)
    TextView tvJoinDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.rl_pic)
    RecyclerView rlPic;
    /**
     * Backing list of the picture grid adapter. It holds server picture paths or picked local
     * paths, followed by one trailing empty entry.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Holds only the server URLs from the last upload in this screen; save sends this list, and it
     * stays empty if no upload has succeeded.
     */
    private List<String> urls = new ArrayList<>();
    private ImageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_appmaintain);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolbar(getResources().getColor(R.color.white));
        setToolbarTextBlack();
        hideTitle();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        rlPic.setLayoutManager(gridLayoutManager);
        rlPic.setNestedScrollingEnabled(false);
        // Starts with only the trailing empty entry, so the grid shows just the add cell until
        // data arrives.
        path.add("");
        // 6 is the same count that is later set as the picker's DEFAULT_PICKSIZE.
        adapter = new ImageAdapter(this,path,6);
        adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap on any cell, not just the add cell, goes through the permission check and
                // opens the picker.
                requestPicPermissions();
            }
        });
        rlPic.setAdapter(adapter);

        getData();
    }

    //获取理发师详细信息
    private void getData() {
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getBarberDetail(),
                new ProgressSubscriber<BarberManageDetail>(this,false) {
                    @Override
                    protected void _onNext(BarberManageDetail data) {
                        // A null body leaves the views and the grid unchanged.
                        if(data != null){
                            tvName.setText(data.getcName());
                            tvRole.setText(data.getcPostName());
                            tvShopName.setText(data.getcShopName());
                            tvAddress.setText(data.getcShopAddress());
                            tvJoinDate.setText(data.getcHiredate());
                            tvStartDate.setText(data.getcWorkStartDate());
                            etIntroduction.setText(data.getcPersonalIntroduction());
                            // Server pictures replace the grid contents, and the empty entry is
                            // then put back at the end for the add cell.
                            path.clear();
                            path.addAll(getUrls(data.getC05BarberDetailImage()));
                            path.add("");
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                },lifecycleSubject);
    }

    //修改理发师信息
    private void updateBarberInfo(UpdateBarberInfoParams params){
        HttpUtil.getInstance().toSubscribe(Api.getManageService().updateBarberDetailInfo(params),
                new ProgressSubscriber<String>(this,false) {
                    @Override
                    protected void _onNext(String data) {
                        showToast("修改成功");
                        // Closes the screen only after the server accepts the update; on an error
                        // the user stays on the screen and can retry.
                        finish();
                    }
                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                },lifecycleSubject);

    }

    @OnClick({R.id.iv_back_appmaintain, R.id.iv_right_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_appmaintain:
                finish();
                break;
            case R.id.iv_right_back:
                break;
        }
    }

    @OnClick(R.id.tv_start_date)
    public void pickDate(){
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the picked date with DateUtil's default pattern, and save later sends
                // this text unchanged.
                tvStartDate.setText(DateUtil.defaultDateFormat(date));
            }
        })
                .setSubmitColor(ContextCompat.getColor(this,R.color.golden))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this,R.color.font_dark))//取消按钮文字颜色
                .build();
        pvTime.show();
    }

    @OnClick(R.id.tv_save)
    public void save(){
        UpdateBarberInfoParams params = new UpdateBarberInfoParams();
        // Reads the date back from the text view, so it holds whatever getData or the picker last
        // wrote there.
        String date = tvStartDate.getText().toString();
        String introduction = etIntroduction.getText().toString();
        params.setcWorkStartDate(date);
        params.setcPersonalIntroduction(introduction);
        params.setcPicPathArray(urls);
        updateBarberInfo(params);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //多图
        if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            // The picked paths arrive as a string list in the "data" extra.
            ArrayList<String> pathList = data.getStringArrayListExtra("data");
            if (pathList != null && pathList.size()>0) {
                path.clear();
                //刷新显示图片，panth.get(path.size()-1)添加按钮
                pathList.add("");
                // The picked list, with the empty entry appended, replaces every earlier picture,
                // including the ones loaded from the server.
                path.addAll(pathList);
                adapter.notifyDataSetChanged();
                // The upload starts right after the grid is refreshed, and urls is rebuilt from
                // this upload.
                uploadImages();
            } else {
                // An empty pick leaves the grid shown as it was.
                rlPic.setVisibility(View.VISIBLE);
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the picture request code shows a toast; other codes are ignored.
        switch (requestCode) {
            case REQUEST_PIC_PERMISSIONS:
                Toast.makeText(this, "相机未授权", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * EasyPermissions calls this method again once all the requested permissions are granted, so
     * the picker opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_PIC_PERMISSIONS)
    private void requestPicPermissions() {
        // Asks for camera and storage together, because the picker can take photos as well as read
        // the gallery.
        String[] perms = {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "上传图片需要打开相册的权限",
                    REQUEST_PIC_PERMISSIONS, perms);
        } else {
            //选择照片
            PickConfig.DEFAULT_PICKSIZE = 6;
            // The picked images are cropped using these UCrop options, which set JPEG compression.
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            // Square cropping and camera capture are turned on, and multi-pick mode lets several
            // images come back in one result.
            new PickConfig.Builder(this)
                    .isneedcrop(true)                //是否需要剪切 isneedcrop
                    .actionBarcolor(Color.parseColor("#00E91E63"))
                    .statusBarcolor(Color.parseColor("#00D81B60"))
                    .isneedcamera(true)          //是否需要点击图像调起相机
                    .isSqureCrop(true) //剪切框
                    .setUropOptions(options)                 //配置ucrop
                    .pickMode(PickConfig.MODE_MULTIP_PICK)
                    .build();
        }
    }

    //上传多张图片
    private void uploadImages(){
        // Clears the old URLs first so that urls reflects only this upload; if the request fails,
        // it stays empty.
        urls.clear();
        // Builds one multipart request body from the current entries of path.
        MultipartBody multipartBody = FileUtil.pathsToMultipartBody(path);
        HttpUtil.getInstance().toSubscribe(Api.getApiService().uploadFiles(multipartBody),
                new ProgressSubscriber<List<UploadResult>>(this,true,false, "图片上传中") {
                    @Override
                    protected void _onNext(List<UploadResult> data) {
                        // Adds each returned file URL in response order; a null or empty response
                        // leaves urls empty.
                        if(data != null && data.size() > 0){
                            for (UploadResult result : data) {
                                urls.add(result.getFileUrl());
                            }
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                },lifecycleSubject);
    }


    /**
     * Maps each server image to its picture path, keeping the server's order.
     */
    private List<String> getUrls(List<BarberManageDetail.BarberImage> images){
        List<String> urls = new ArrayList<>();
        for (BarberManageDetail.BarberImage image :
                images) {
            urls.add(image.getcPicPath());
        }
        return urls;
    }
}
