/*
 * Lets the user review one order with text, three ratings and up to three pictures. Tapping a
 * picture cell checks camera and storage permission and then opens the picker. onActivityResult
 * puts the picked paths into the grid and uploads them at once, collecting the returned file URLs
 * in urls. Tapping the right-hand title text builds an AddComment from the text, the three
 * ratings, the order id and whatever urls holds at that moment, and posts it. The enable flag
 * keeps only one submit pending at a time.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ImageAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.UploadResult;
import com.alledex.ejmproject.bean.order.AddComment;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.ucrop.PickConfig;
import com.alledex.ejmproject.ucrop.UCrop;
import com.alledex.ejmproject.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CommentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_back_comment)
    ImageView ivBackComment;
    @BindView(R.id.tv_title_comment)
    TextView tvTitleComment;
    @BindView(R.id.tv_title_right_comment)
    TextView tvTitleRightComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rl_pic_comment)
    RecyclerView rlPicComment;
    @BindView(R.id.rb_skill)
    MaterialRatingBar rbSkill;
    @BindView(R.id.rb_service)
    MaterialRatingBar rbService;
    @BindView(R.id.rb_environment)
    MaterialRatingBar rbEnvironment;

    /**
     * The adapter holds this same list instance, so it is only cleared and refilled in place. It
     * ends with an empty entry each time it is filled here.
     */
    private ArrayList<String> path = new ArrayList<>();
    private static final int REQUEST_PIC_PERMISSIONS = 1;
    private ImageAdapter adapter;
    private String orderId;
    /**
     * Filled by the upload response and read by addComment. It is cleared at the start of each
     * upload, so a new pick replaces the earlier URLs.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * False while a submit request is pending, and set back to true on both success and error.
     */
    private boolean enable = true;

    public static void actionStart(Context context, String orderId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_comment);
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }

    private void initView() {
        setToolbar(getResources().getColor(R.color.white));
        setToolbarTextBlack();
        hideTitle();

        // Three columns, so the three pictures and the add cell wrap across rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlPicComment.setLayoutManager(gridLayoutManager);
        rlPicComment.setNestedScrollingEnabled(false);

        //初始化数据，为了最后一个可以是加号默认的Image
        path.add("");
        adapter = new ImageAdapter(this, path, 3);
        adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int positions) {
                // Every cell, whatever its position, goes through the same permission check and
                // picker.
                requestPicPermissions();
            }
        });
        rlPicComment.setAdapter(adapter);
    }

    private void uploadImages() {
        urls.clear();
        MultipartBody body = FileUtil.pathsToMultipartBody(path);
        HttpUtil.getInstance().toSubscribe(Api.getApiService().uploadFiles(body),
                new ProgressSubscriber<List<UploadResult>>(this, true, false, "图片上传中") {
                    @Override
                    protected void _onNext(List<UploadResult> data) {
                        // A null or empty response leaves urls empty, so a comment sent afterwards
                        // carries no images.
                        if (data != null && data.size() > 0) {
                            for (UploadResult uploadResult : data) {
                                urls.add(uploadResult.getFileUrl());
                            }
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @OnClick(R.id.tv_title_right_comment)
    public void addComment() {
        String commentStr = etComment.getText().toString();
        // Empty text stops the submit before any request is made, so ratings cannot be sent alone.
        if (TextUtils.isEmpty(commentStr)) {
            showToast("请输入评论内容");
            return;
        }
        AddComment addComment = new AddComment();
        addComment.setcAppraiseInfo(commentStr);
        addComment.setcOrderId(orderId);
        // getRating returns a float and intValue truncates it, so a rating of 3.5 is sent as 3.
        addComment.setcSkillScore(Float.valueOf(rbSkill.getRating()).intValue());
        addComment.setcAttitudeScore(Float.valueOf(rbService.getRating()).intValue());
        addComment.setcEnvironmentScore(Float.valueOf(rbEnvironment.getRating()).intValue());
        // Takes urls as it is right now. If the upload response has not arrived yet, only the URLs
        // gathered so far are sent.
        addComment.setcImageArray(urls);
        // Taps made while a request is pending are ignored, although the AddComment above is still
        // built each time.
        if (enable) {
            enable = false;
            HttpUtil.getInstance().toSubscribe(Api.getSettingService().addComment(addComment),
                    new ProgressSubscriber<String>(this, false) {
                        @Override
                        protected void _onNext(String data) {
                            showToast("提交成功");
                            finish();
                            enable = true;
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            showToast(message);
                            enable = true;
                        }
                    }, lifecycleSubject);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied. When every permission is granted, it also reruns the method
        // annotated with @AfterPermissionGranted for this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the picture request code is handled; any other code is ignored.
        switch (requestCode) {
            case REQUEST_PIC_PERMISSIONS:
                Toast.makeText(this, "相机未授权", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @OnClick({R.id.iv_back_comment, R.id.tv_title_right_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_comment:
                finish();
                break;
            case R.id.tv_title_right_comment:
                showToast("发布");
                break;
        }
    }

    @AfterPermissionGranted(REQUEST_PIC_PERMISSIONS)
    private void requestPicPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(
                    this, "上传图片需要打开相册的权限",
                    REQUEST_PIC_PERMISSIONS, perms);
        } else {
            // This is a static field on PickConfig, so the limit also applies to any picker opened
            // later in the same process.
            PickConfig.DEFAULT_PICKSIZE = 3;
            //最多3张图
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

            // The picked paths come back in onActivityResult under PickConfig.PICK_REQUEST_CODE.
            new PickConfig.Builder(this)
                    .isneedcrop(true)//是否需要裁剪
                    .actionBarcolor(Color.parseColor("#00E91E63"))
                    .statusBarcolor(Color.parseColor("#00D81B60"))
                    .isneedcamera(true)//是否需要相机
                    .isSqureCrop(true)//是否以正方形裁剪
                    .setUropOptions(options)
                    .pickMode(PickConfig.MODE_MULTIP_PICK)//设置多选模式
                    .build();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            ArrayList<String> list = data.getStringArrayListExtra("data");
            if (list != null && list.size() > 0) {
                rlPicComment.setVisibility(View.VISIBLE);
                // A new pick replaces the earlier pictures instead of adding to them. The empty
                // entry is appended again so the add cell stays last.
                path.clear();
                list.add("");
                path.addAll(list);
                adapter.notifyDataSetChanged();
                // The upload starts right away, so urls holds the new URLs only after its response
                // arrives.
                uploadImages();
            } else {
                // An empty pick keeps the picture grid shown so the add-picture cell stays usable.
                rlPicComment.setVisibility(View.VISIBLE);
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // 96: crop error result
            UCrop.getError(data);
            showToast("图片裁剪失败");
        }
    }
}
