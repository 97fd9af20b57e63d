/*
 * Builds a test screen whose DropDownMenu has one header and one popup list of three fixed
 * strings, placed above a centered placeholder text view. onCreate sets the layout and binds the
 * views with ButterKnife before initView runs, because dropDownMenu is null until the binding is
 * done.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ListDropDownAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.view.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DropDownTestActivity extends BaseActivity {

    @BindView(R.id.drop_down)
    DropDownMenu dropDownMenu;

    /**
     * One header, matching the single list view that initView adds to popupViews.
     */
    private String [] headers = {"test1"};

    private ListDropDownAdapter adapter1;
    private List<View> popupViews = new ArrayList<>();
    private String [] list = {"111","222","333"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_drop_down_test);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("dropdown");
        ListView listView1 = new ListView(this);
        // A divider height of zero removes the lines between the three items.
        listView1.setDividerHeight(0);
        adapter1 = new ListDropDownAdapter(this, Arrays.asList(list));
        listView1.setAdapter(adapter1);
        popupViews.add(listView1);


        TextView contentView = new TextView(this);
        // MATCH_PARENT lets the placeholder fill the content area, so the center gravity puts its
        // text in the middle of the screen.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The text means "content display area".
        contentView.setText("内容显示区域");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        dropDownMenu.setDropDownMenu(Arrays.asList(headers),popupViews,contentView);
    }
}
