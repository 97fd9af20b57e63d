/*
 * Screen for picking hairdresser services and quantities for an appointment. Launched for a result
 * with a shop, a hairdresser and the already chosen projects, it loads the hairdresser's services,
 * groups them into an "all" category followed by one category per classification, and shows the
 * categories on the left with the selected category's items on the right. Plus and minus taps
 * change a count on the shared item objects and a running total. Typing in the search box filters
 * the current category after a short pause, and submitting returns every item with a positive
 * count from the "all" group.
 */
package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.AddProjectItemAdapter;
import com.alledex.ejmproject.adapter.AddProjectTypeAdapter;
import com.alledex.ejmproject.adapter.AppointmentProjectAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.AddProjectType;
import com.alledex.ejmproject.bean.barber.AppointmentProject;
import com.alledex.ejmproject.bean.barber.ServiceProject;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * 添加项目
 */
public class AddProjectActivity extends BaseActivity {
    private static final int MESSAGE_SEARCH = 1;

    /**
     * Left list of categories, filled from typeList.
     */
    @BindView(R.id.elv_left) ListView elvLeft;
    /**
     * Right list of items for the selected category, filled from itemList.
     */
    @BindView(R.id.elv_right) ListView elvRight;
    @BindView(R.id.et_search_bank) EditText etSearch;
    @BindView(R.id.iv_delete) ImageView ivDelete;
    @BindView(R.id.tv_count) TextView tvCount;

    private String shopId;
    private String barberId;
    private List<AppointmentProject> appointmentList;

    /**
     * Insertion order matters: the "all" entry is put first, so typeList.get(0) is always the full
     * list once data has loaded.
     */
    private LinkedHashMap<AddProjectType,List<ServiceProject>> dataMap=new LinkedHashMap<>();//类型分组列表
    private List<AddProjectType> typeList=new ArrayList<>();//一级目录列表
    /**
     * Contents of the right list; it is cleared and refilled on category change and search, and
     * holds the same objects as the dataMap lists, so counts set here are kept.
     */
    private List<ServiceProject> itemList=new ArrayList<>();//二级目录列表

    private AddProjectTypeAdapter typeAdapter;
    private AddProjectItemAdapter itemAdapter;
    private Context mContext;
    /**
     * Stays -1 until the first category is selected after loading, which the search handler uses
     * to skip searching before data arrives.
     */
    private int typePosition=-1;

    /**
     * Running total of all selected quantities across categories, shown in tvCount.
     */
    private int count=0;


    /**
     *
     * @param shopId    店铺id
     * @param barberId  美发师id
     * @param appointmentList   已经添加了的项目列表
     */
    public static void actionStart(Context context, String shopId, String barberId, ArrayList<AppointmentProject> appointmentList) {
        // Started for a result with request code 1, so the caller must be an Activity; the chosen
        // list comes back under the extra "list".
        Intent intent = new Intent(context, AddProjectActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("barberId", barberId);
        intent.putExtra("appointmentList", appointmentList);
        ((Activity)context).startActivityForResult(intent,1);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        barberId = intent.getStringExtra("barberId");
        // May be null when the caller passes no list; initList checks for that.
        appointmentList = (List<AppointmentProject>) intent.getSerializableExtra("appointmentList");

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_addproject);
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }

    private void initView() {
        mContext=this;
        setTitleText("添加项目");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();

        typeAdapter = new AddProjectTypeAdapter(mContext, typeList);
        elvLeft.setAdapter(typeAdapter);
        elvLeft.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectType(position);
            }
        });
        itemAdapter=new AddProjectItemAdapter(mContext,itemList);
        elvRight.setAdapter(itemAdapter);
        // type 0 means one fewer and type 1 one more of the item at that position in itemList;
        // other values change nothing but still refresh.
        itemAdapter.setOnCountChangeListener(new AppointmentProjectAdapter.OnCountChangeListener() {
            @Override
            public void onChange(int type, int position) {
                if(type==0){
                    //减少条目
                    ServiceProject project = itemList.get(position);
                    // The count is kept on the shared ServiceProject, so it appears in every
                    // category holding that item and is what onSubmit reads.
                    project.setCount(project.getCount()-1);
                    count=count-1;
                    tvCount.setText(String.valueOf(count));
                }else if(type ==1){
                    //增加条目
                    ServiceProject project = itemList.get(position);
                    project.setCount(project.getCount()+1);
                    count=count+1;
                    tvCount.setText(String.valueOf(count));
                }
                itemAdapter.notifyDataSetChanged();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels the pending search and schedules a new one 500 ms later,
                // so only the last change within that pause is searched.
                if (searchHandler.hasMessages(MESSAGE_SEARCH)) {
                    searchHandler.removeMessages(MESSAGE_SEARCH);
                }
                searchHandler.sendEmptyMessageDelayed(MESSAGE_SEARCH, 500);
            }
        });

        getMainServiceList();

    }

    private void selectType(int position) {
        typePosition=position;
        typeAdapter.setSelectedPosition(position);
        typeAdapter.notifyDataSetInvalidated();
        // Copies the category's stored list into itemList rather than sharing it, so later clear()
        // calls do not empty the dataMap entry.
        List<ServiceProject> rightList=dataMap.get(typeList.get(position));
        itemList.clear();
        itemList.addAll(rightList);
        itemAdapter.notifyDataSetChanged();
    }

    private void getMainServiceList(){
        /**
         * 获取美发师服务列表，并按分类分组
         */
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberServices(shopId,barberId), new ProgressSubscriber<List<ServiceProject>>(this, false){
                    @Override
                    protected void _onNext(List<ServiceProject> data) {
                        // A random id gives the "all" key an identity no real classification can
                        // share, so its list is never merged with a category.
                        AddProjectType all=new AddProjectType("全部",UUID.randomUUID().toString());
                        // A separate list for "all" holding the same item objects as the category
                        // lists.
                        dataMap.put(all,new ArrayList<ServiceProject>(data));
                        for(ServiceProject serviceProject:data){
                            // A fresh key per item, so grouping relies on how AddProjectType
                            // compares keys; items whose keys compare equal land in one list.
                            AddProjectType type = new AddProjectType(serviceProject.getcClassificationName(),serviceProject.getcClassificationId());
                            List<ServiceProject> list = dataMap.get(type);
                            if(list==null){
                                list=new ArrayList<>();
                                dataMap.put(type,list);
                            }
                            list.add(serviceProject);
                        }
                        //展示列表
                        typeList.addAll(dataMap.keySet());
                        typeAdapter.notifyDataSetChanged();
                        // Shows the "all" category first; initList then runs over itemList, which
                        // at this point holds every loaded item.
                        selectType(0);
                        initList();//根据已选项目设置数量
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                },
                lifecycleSubject);
    }

    /**
     * 根据已选服务列表，设置条目的已选数量
     */
    private void initList(){
        // For each item, the matching earlier choice by project id sets its count and adds it to
        // the total; two earlier entries with the same id would both be added to the total while
        // the count keeps the last.
        if(appointmentList!=null&&appointmentList.size()>0){
            for(ServiceProject serviceProject:itemList){
                for(AppointmentProject appointmentProject:appointmentList){
                    if(TextUtils.equals(serviceProject.getcId(),appointmentProject.getProjectId())){
                        serviceProject.setCount(appointmentProject.getCount());
                        count=count+appointmentProject.getCount().intValue();
                        tvCount.setText(String.valueOf(count));
                    }
                }
            }
        }
    }

    private List<ServiceProject> searchByName(List<ServiceProject> list,String name){
        // An empty query returns the given list unchanged; otherwise a substring match on the item
        // name, skipping items without a name.
        if (!TextUtils.isEmpty(name)) {
            List<ServiceProject> subList = new ArrayList<>();
            for (ServiceProject serviceProject : list) {
                if (!TextUtils.isEmpty(serviceProject.getcItemName()) && serviceProject.getcItemName().contains(name)) {
                    subList.add(serviceProject);
                }
            }
            list = subList;
        }
        return list;
    }


    @OnClick({R.id.iv_delete})
    public void onViewClicked() {
        // Clearing the text fires the watcher, so the full category list returns after the search
        // delay.
        etSearch.setText("");
    }


    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //数据未加载时不搜索
            if (msg.what == MESSAGE_SEARCH && typePosition >= 0) {
                String name = etSearch.getText().toString();

                List<ServiceProject> result=searchByName(dataMap.get(typeList.get(typePosition)),name);
                itemList.clear();
                itemList.addAll(result);
                itemAdapter.notifyDataSetChanged();
            }
        }
    };

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        //查询所有选择的项目
        ArrayList<AppointmentProject> arrayList = new ArrayList<>();
        //把选择的加入arraylist  arralist只放入所有项目的
        if(typeList.isEmpty()){
            return;
        }
        // Reads from the "all" group so items chosen in any category are returned once each, since
        // all groups share the same objects.
        List<ServiceProject> allProjects = dataMap.get(typeList.get(0));
        for(ServiceProject project:allProjects){
            if(project.getCount()>0){
                AppointmentProject appointmentProject = new AppointmentProject(project);
                appointmentProject.setCount(project.getCount());
                arrayList.add(appointmentProject);
            }
        }


        //关闭页面返回
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list",arrayList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
