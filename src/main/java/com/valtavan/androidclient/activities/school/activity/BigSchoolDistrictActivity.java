/*
 * Shows the big school district list for the current city, grouped by block, for either primary or
 * middle school. onCreate binds the views, then initViews sets up the grade choices and the retry
 * handler. After that, initData reads the grade from the intent, sets the title and asks the
 * presenter to load. The presenter answers through onBigSchoolDistrictLoaded, onEmptyData or
 * onLoadError, which switch the frame layout between loading, content, empty and error states.
 * Tapping the title opens the grade picker, and picking a grade reloads the list; schoolType is
 * the state shared by the title, the first load, grade changes and error retry.
 */
package com.valtavan.androidclient.activities.school.activity;

import com.valtavan.user.school.activity.QFSchoolDetailActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.school.activity.adapter.QFSchoolRecyclerViewAdapter;
import com.valtavan.androidclient.activities.school.presenter.BigSchoolDistrictPresenter;
import com.valtavan.androidclient.activities.school.presenter.impl.OnShowBigSchoolDistrictListener;
import com.valtavan.androidclient.pojo.school.GradeEnum;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.BigSchoolDistrictListResponse;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.widgets.layout.BigschoolTypeView;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 大学区学校列表
 *
 */
public class BigSchoolDistrictActivity extends MyBaseActivity implements OnShowBigSchoolDistrictListener, BigschoolTypeView.CollectTypeListener {

    /**
     * Holds the GradeEnum param key sent to the presenter; it also decides the title suffix.
     */
    private String schoolType;

    @BindView(R.id.tv_type_title)
    TextView tv_type_title;

    @BindView(R.id.llayout_big_school_container)
    LinearLayout llayout_big_school_container;
    @BindView(R.id.qf_frame)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.bigschool_type_View)
    BigschoolTypeView typeView;

    /**
     * The choices handed to the grade picker each time the title is tapped.
     */
    private ArrayList<GradeEnum> gradeEnums;
    private BigSchoolDistrictPresenter presenter;

    private void initData() {
        schoolType = getIntent().getStringExtra("schoolType");
        // A missing or empty extra falls back to primary school.
        if (TextUtils.isEmpty(schoolType)) {
            schoolType = GradeEnum.PRIMARY_SCHOOL.getParamKey();
        }
        updateTitle();
        presenter = new BigSchoolDistrictPresenter();
        // The listener is set before the load starts so results come back to this activity.
        presenter.setListener(this);
        valtavanFrameLayout.showLoadingView();
        presenter.loadBigSchoolDistricts(schoolType);
    }

    private void initViews() {
        gradeEnums = new ArrayList<>();
        gradeEnums.add(GradeEnum.PRIMARY_SCHOOL);
        gradeEnums.add(GradeEnum.MIDDLE_SCHOOL);

        typeView.setListener(this);
        valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onEmptyViewClick() {
            }

            @Override
            public void onErrorViewClick() {
                // presenter is null until initData runs, and this handler is installed before
                // that, so the check covers a retry tap in between.
                if (presenter != null) {
                    // The retry reloads with the current schoolType.
                    presenter.loadBigSchoolDistricts(schoolType);
                }
            }
        });
    }

    private void updateTitle() {
        String cityName = CacheManager.getCurrentCity().getName();
        // The title is the city name followed by a grade suffix, and any schoolType other than the
        // primary key gets the middle-school suffix.
        tv_type_title.setText(new StringBuilder().append(cityName).append(GradeEnum.PRIMARY_SCHOOL.getParamKey().equals(schoolType) ? "大学区小学" : "大学区初中").toString());
    }


    private void addDescription(String tip) {
        // Inflated with a null parent, so the root's XML layout params are dropped and the
        // container applies its defaults on addView.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_big_school_district_description, null);
        TextView textView = view.findViewById(R.id.tv_description);
        textView.setText(tip);
        llayout_big_school_container.addView(view);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    public void onEmptyData() {
        valtavanFrameLayout.showEmptyView();
    }

    @Override
    public void closeCollectTypeViewListener() {

    }

    @Override
    public void collectTypeItemClickListener(GradeEnum gradeEnum) {
        Logger.d("collectTypeItemClickListener:   gradeEnum = [" + gradeEnum + "]");
        // Changing schoolType here also makes later error retries use the newly chosen grade.
        this.schoolType = gradeEnum.getParamKey();
        updateTitle();
        valtavanFrameLayout.showLoadingView();
        presenter.loadBigSchoolDistricts(schoolType);
    }

    @Override
    public void onLoadError() {
        valtavanFrameLayout.showErrorView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_school_district);
        ButterKnife.bind(this);

        // initViews must run before initData so the grade list and retry handler exist before the
        // first load can fail.
        initViews();
        initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_type_title})
    void submitClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type_title:
                // The picker reports a choice back through collectTypeItemClickListener.
                typeView.operateCollectType(gradeEnums);
                break;
        }
    }


    @Override
    public void onBigSchoolDistrictLoaded(BigSchoolDistrictListResponse bigSchoolDistrictListResponse) {
        // Overlays are cleared and old sections removed first, so a reload replaces content
        // instead of stacking it. A null response leaves the container empty without showing the
        // empty view.
        valtavanFrameLayout.cancelAll();
        llayout_big_school_container.removeAllViews();
        if (bigSchoolDistrictListResponse != null) {
            String blockShoolTip = bigSchoolDistrictListResponse.getBlockShoolTip();
            // The description row is added even when the tip is null.
            addDescription(blockShoolTip);

            ArrayList<BigSchoolDistrictListResponse.BlockSchool> blockschools = bigSchoolDistrictListResponse.getBlockschools();
            if (blockschools != null && !blockschools.isEmpty()) {
                for (BigSchoolDistrictListResponse.BlockSchool blockSchool : blockschools) {
                    addBlockSection(blockSchool.getName(), blockSchool.getBigSchoolList());
                }
            }
        }
    }

    private void addBlockSection(String blockSchoolName, List<SchoolListItem> bigSchoolList) {
        View bigSchool = LayoutInflater.from(context).inflate(R.layout.layout_big_school_item, null);
        CommonFormLayout commonFormLayout = bigSchool.findViewById(R.id.common_layout);
        commonFormLayout.setTitleTextStyleBold();
        commonFormLayout.setTitleText(blockSchoolName);

        RecyclerView lv_big_school = bigSchool.findViewById(R.id.lv_big_school);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_big_school.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off for each block's inner list.
        lv_big_school.setNestedScrollingEnabled(false);
        QFSchoolRecyclerViewAdapter schoolListAdapter = new QFSchoolRecyclerViewAdapter(bigSchoolList);
        lv_big_school.setAdapter(schoolListAdapter);
        schoolListAdapter.setOnItemClickListener((adapter, view, position) -> {
            SchoolListItem item = (SchoolListItem) adapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(context, QFSchoolDetailActivity.class);
                // The detail screen receives the school's id under the extra key "loupanId".
                intent.putExtra("loupanId", item.getId());
                startActivity(intent);
            }
        });
        llayout_big_school_container.addView(bigSchool);
    }

    @Override
    protected String getPageName() {
        return "大学区";
    }
}
