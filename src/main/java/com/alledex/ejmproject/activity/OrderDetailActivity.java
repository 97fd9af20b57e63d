/*
 * Shows one order's details for a status of 0 or 1, taken with the order id from the launching
 * Intent. After the toolbar and the goods list are set up, up to four independent requests go out:
 * the order summary, its goods, the customer evaluation (status 1 only) and the service log. Each
 * success handler fills only its own views and each failure shows a toast, so the sections can
 * arrive in any order. The summary response also stores the customer id, which the header click
 * needs to open that customer's detail screen.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ImageItemAdapter;
import com.alledex.ejmproject.adapter.Order3Adapter;
import com.alledex.ejmproject.adapter.OrderGoodsAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.manage.ServiceLogParams;
import com.alledex.ejmproject.bean.order.Order1;
import com.alledex.ejmproject.bean.order.Order2;
import com.alledex.ejmproject.bean.order.Order3;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.RoundImageView;
import com.alledex.ejmproject.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @BindView(R.id.tv_cordercode)
    TextView tvCordercode;
    @BindView(R.id.tv_cordertime)
    TextView tvCordertime;
    @BindView(R.id.tv_cphone)
    TextView tvCphone;
    @BindView(R.id.tv_customername)
    TextView tvCustomername;
    @BindView(R.id.tv_cordertotalprice)
    TextView tvCordertotalprice;
    @BindView(R.id.tv_cpaidtype)
    TextView tvCpaidtype;
    @BindView(R.id.tv_cordertotalsave)
    TextView tvCordertotalsave;
    @BindView(R.id.tv_commentname)
    TextView tvCommentname;
    @BindView(R.id.tv_cshopname)
    TextView tvCshopname;
    @BindView(R.id.tv_cshopaddress)
    TextView tvCshopaddress;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_cattitudescore)
    TextView tvCattitudescore;
    @BindView(R.id.tv_cskillscore)
    TextView tvCskillscore;
    @BindView(R.id.tv_cenvironmentscore)
    TextView tvCenvironmentscore;
    @BindView(R.id.item_content)
    TextView tvCommentContent;
    @BindView(R.id.item_data)
    TextView tvDate;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.item_head_userevaluation)
    RoundImageView headUserevaluation;
    @BindView(R.id.item_username)
    TextView tvUsername;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_service_log)
    TextView tvServiceLog;
    @BindView(R.id.ll_service_log)
    LinearLayout llServiceLog;
    @BindView(R.id.iv_service_log1)
    ImageView ivServiceLog1;
    @BindView(R.id.iv_service_log2)
    ImageView ivServiceLog2;

    /**
     * Set only by the summary response; until it arrives, toCustomDetail does nothing.
     */
    private String cCustomerId;
    /**
     * Assigned at the top of initView; the request methods and the click handlers use it as their
     * Context.
     */
    private Context mContext;

    private List<Order3.OrderEvaluationInfo.EvaluationImage> order3List = new ArrayList<>();
    private Order3Adapter order3Adapter;

    /**
     * Backs the goods list; getOrderDetailInfoByIdTwo appends to it and then notifies
     * orderGoodsAdapter.
     */
    private List<Order2> order2List = new ArrayList<>();
    private OrderGoodsAdapter orderGoodsAdapter;

    /**
     * Either 0 or 1 after getParam; 1 shows the customer header and loads the evaluation section.
     */
    private int orderStatus;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        // getParam must come first, because initView branches on orderStatus and sends orderId in
        // every request.
        getParam();
        initView();
    }

    private void initView() {
        // Set before any request is made, because each ProgressSubscriber below is built with
        // mContext.
        mContext = this;
        setTitleText("订单详情");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        // For status 1 the customer header row is made visible. Otherwise the header stays as the
        // layout defines it, and the time label changes to read "appointment time".
        if (orderStatus == 1) {
            llHead.setVisibility(View.VISIBLE);
        } else {
            tvTime.setText("预约时间");
        }

        // The strike-through flag is OR-ed into the existing paint flags, so the other flags are
        // kept and the original price shows crossed out.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        LinearLayoutManager godownLayoutManager = new LinearLayoutManager(this);
        rvGoods.setLayoutManager(godownLayoutManager);
        rvGoods.setNestedScrollingEnabled(false);
        orderGoodsAdapter = new OrderGoodsAdapter(rvGoods);
        rvGoods.setAdapter(orderGoodsAdapter);
        orderGoodsAdapter.setData(order2List);

        order3Adapter = new Order3Adapter(mContext, order3List);

        // The requests run in parallel and finish in any order; each callback writes to separate
        // views, so no response depends on another.
        getOrderDetailInfoByIdOne(orderId);
        getOrderDetailInfoByIdTwo(orderId);
        if (orderStatus == 1) {
            getOrderDetailInfoByIdThree(orderId);
        }
        getServiceLog();
    }

    private void getParam() {
        Intent intent = getIntent();
        orderStatus = intent.getIntExtra("orderStatus", 0);
        orderId = intent.getStringExtra("orderId");

        // Only 0 and 1 are accepted; an Intent without the extra gives 0, which passes.
        if (orderStatus != 0 && orderStatus != 1) {
            finish();
        }
    }

    /**
     * The extra keys here must match the ones read in getParam.
     */
    public static void actionStart(Context context, int orderStatus, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Fills the order summary from a single Order1 response. The prices get a currency prefix, for
     * example total "88", original "120" and saving "32" show as "￥88", "原价：￥120" and "(优惠：￥32)".
     */
    private void getOrderDetailInfoByIdOne(String cOrderId) {
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getOrderDetailInfoByIdOne(cOrderId),
                new ProgressSubscriber<Order1>(mContext, false) {
                    @Override
                    protected void _onNext(Order1 data) {
                        //总额
                        String cOrderTotalPrice = data.getcOrderTotalPrice();
                        //订单编号
                        String cOrderCode = data.getcOrderCode();
                        //联系电话
                        String cPhone = data.getcPhone();
                        //评论内容
                        String cAppraiseInfo = data.getcAppraiseInfo();
                        //技能评分
                        String cSkillScore = data.getcSkillScore();
                        //环境评分
                        String cEnvironmentScore = data.getcEnvironmentScore();
                        //付款方式
                        String cPaidType = data.getcPaidType();
                        //理发师姓名
                        String cBarberName = data.getcBarberName();
                        //顾客昵称
                        String cCustomerName = data.getcCustomerName();
                        String cShowFlag = data.getcShowFlag();
                        //门店地址
                        String cShopAddress = data.getcShopAddress();
                        //原价
                        String cOrderOriginalPrice = data.getcOrderOriginalPrice();
                        //节省金额
                        String cOrderTotalSave = data.getcOrderTotalSave();
                        //态度评分
                        String cAttitudeScore = data.getcAttitudeScore();
                        //下单时间
                        String cOrderTime = data.getcOrderTime();
                        //评论人姓名
                        String cCommentName = data.getcCommentName();
                        //门店名称
                        String cShopName = data.getcShopName();
                        //顾客头像
                        String cPhotoPath = data.getcPhotoPath();
                        //评论时间
                        String cAppraiseTime = data.getcAppraiseTime();
                        tvCordertotalprice.setText(cOrderTotalPrice);
                        tvCordercode.setText(cOrderCode);
                        tvCustomername.setText(cCustomerName);
                        tvCphone.setText(cPhone);
                        tvCordertime.setText(cOrderTime);
                        // The view named for the comment author shows the barber name from this
                        // response.
                        tvCommentname.setText(cBarberName);
                        tvCshopname.setText(cShopName);
                        tvCshopaddress.setText(cShopAddress);
                        tvCordertotalsave.setText("(优惠：￥" + cOrderTotalSave + ")");
                        tvTotalPrice.setText("￥" + cOrderTotalPrice);
                        tvOldPrice.setText("原价：￥" + cOrderOriginalPrice);
                        tvCpaidtype.setText(cPaidType);

                        // Kept so that a tap on the customer header can open
                        // EmployeesCustomersDetailsActivity with this id.
                        cCustomerId = data.getcCustomerId();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    private void getOrderDetailInfoByIdTwo(String cOrderId) {
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getOrderDetailInfoByIdTwo(cOrderId),
                new ProgressSubscriber<List<Order2>>(mContext, false) {
                    @Override
                    protected void _onNext(List<Order2> data) {
                        // Appends rather than replaces; the request runs once per initView, so the
                        // list holds one response's items.
                        order2List.addAll(data);
                        orderGoodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * Called only for status 1; it fills the evaluation block, the avatar, the photo grid and the
     * shop reply.
     */
    private void getOrderDetailInfoByIdThree(String cOrderId) {
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getOrderDetailInfoByIdThree(cOrderId),
                new ProgressSubscriber<Order3>(mContext, false) {
                    @Override
                    protected void _onNext(Order3 data) {
                        // With no response or no evaluation, the whole block is skipped and the
                        // comment sections keep the visibility the layout gives them.
                        if (data != null && data.getOrderEvaluationInfo() != null) {
                            Order3.OrderEvaluationInfo comment = data.getOrderEvaluationInfo();
                            llComment.setVisibility(View.VISIBLE);
                            llComments.setVisibility(View.VISIBLE);
                            tvUsername.setText(comment.getcCommentName());
                            tvDate.setText(comment.getcAppraiseTime());
                            tvCommentContent.setText(comment.getcAppraiseInfo());
                            // The avatar path from the server is a relative path, joined to a
                            // fixed base address before it is loaded.
                            ImageLoadProxy.displayImage("http://www.shop.example/EJMProject/" + comment.getcPhotoPath(), headUserevaluation);

                            // Each score is written only when present, with a label prefix such as
                            // "服务环境 4"; a missing score leaves that view's layout text.
                            if (data.getOrderEvaluationInfo().getcEnvironmentScore() != null) {
                                tvCenvironmentscore.setText("服务环境 " + data.getOrderEvaluationInfo().getcEnvironmentScore());
                            }
                            if (data.getOrderEvaluationInfo().getcSkillScore() != null) {
                                tvCskillscore.setText("专业技能 " + data.getOrderEvaluationInfo().getcSkillScore());
                            }
                            if (data.getOrderEvaluationInfo().getcAttitudeScore() != null) {
                                tvCattitudescore.setText("服务态度 " + data.getOrderEvaluationInfo().getcAttitudeScore());
                            }

                            // The photo grid appears only when there is at least one image; it
                            // lays them out three to a row, each path prefixed with the same base
                            // address.
                            if (comment.getOrderEvaluationImage() != null && comment.getOrderEvaluationImage().size() > 0) {
                                rvImages.setVisibility(View.VISIBLE);
                                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                                rvImages.setLayoutManager(layoutManager);
                                ImageItemAdapter imageAdapter = new ImageItemAdapter(rvImages);
                                rvImages.setAdapter(imageAdapter);
                                List<String> images = new ArrayList<>();
                                for (Order3.OrderEvaluationInfo.EvaluationImage commentImage: comment.getOrderEvaluationImage()) {
                                    images.add("http://www.shop.example/EJMProject/" + commentImage.getcImagePath());
                                }
                                imageAdapter.setData(images);

                                imageAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                    @Override
                                    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                                        // Position i matches the same index in
                                        // getOrderEvaluationImage(), since the images list was
                                        // built from that list in the same order.
                                        PhotoActivity.actionStart(mContext, "http://www.shop.example/EJMProject/" + comment.getOrderEvaluationImage().get(i).getcImagePath());
                                    }
                                });

                            }
                            // The shop reply row is shown only when the reply text is non-empty,
                            // prefixed with "店家回复：".
                            if (!TextUtils.isEmpty(comment.getcReply())) {
                                tvReply.setVisibility(View.VISIBLE);
                                tvReply.setText("店家回复：" + comment.getcReply());
                            }
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * Loads the service journal for orderId; success makes the log section visible and fills its
     * text and up to two photos.
     */
    private void getServiceLog() {
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getOrderJournal(orderId),
                new ProgressSubscriber<ServiceLogParams>(this, false) {
                    @Override
                    protected void _onNext(ServiceLogParams data) {
                        // Any non-null response makes the section visible, even when every field
                        // in it is empty.
                        if (data != null) {
                            llServiceLog.setVisibility(View.VISIBLE);
                            if (StringUtils.isNotEmpty(data.getcJournalDetail())) {
                                tvServiceLog.setText(data.getcJournalDetail());
                            }

                            // Collects the non-empty image paths in order. For example, an empty
                            // first image and a second "a.jpg" give ["a.jpg"], which goes into
                            // ivServiceLog1, and ivServiceLog2 is left as it was.
                            List<String> urls = new ArrayList<>();
                            if (StringUtils.isNotEmpty(data.getcFirstJournalImage())) {
                                urls.add(data.getcFirstJournalImage());
                            }
                            if (StringUtils.isNotEmpty(data.getcSecondJournalImage())) {
                                urls.add(data.getcSecondJournalImage());
                            }
                            if (urls.size() > 0) {
                                ImageLoadProxy.displayImage("http://www.shop.example/EJMProject/" + urls.get(0), ivServiceLog1);

                                if (urls.size() > 1) {
                                    ImageLoadProxy.displayImage("http://www.shop.example/EJMProject/" + urls.get(1), ivServiceLog2);
                                }
                            }

                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);

    }

    /**
     * Bound to the header row; a tap before the summary has loaded, or with an empty customer id,
     * is ignored.
     */
    @OnClick(R.id.ll_head)
    public void toCustomDetail() {
        if (StringUtils.isNotEmpty(cCustomerId)) {
            Intent intent = new Intent(mContext, EmployeesCustomersDetailsActivity.class);
            intent.putExtra("cCustomerId", cCustomerId);
            startActivity(intent);
        }
    }
}
