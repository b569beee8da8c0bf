/*
 * Shows the school districts of one grade for the current city as a list of titled blocks, each
 * listing its own schools. onCreate binds the views, prepares the two-grade chooser and retry
 * handling, then loadSchoolDistricts reads the grade from the intent and asks the presenter for
 * data. The presenter answers through onBigSchoolDistrictsLoaded, onLoadFailed or onRequestError.
 * schoolType is the shared state: the title, retry and the chooser all read or replace it, and
 * each request started from this screen's own code first switches the frame to its loading view.
 */
package com.valtavan.user.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.androidclient.pojo.school.GradeEnum;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.BigSchoolDistrictListResponse;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.user.school.R;
import com.valtavan.user.school.activity.adapter.QFSchoolRecyclerViewAdapter;
import com.valtavan.user.school.presenter.BigSchoolDistrictPresenter;
import com.valtavan.user.school.presenter.impl.OnShowBigSchoolDistrictListener;
import com.valtavan.androidclient.widgets.layout.BigschoolTypeView;

import java.util.ArrayList;
import java.util.List;

public class BigSchoolDistrictActivity extends BaseActivity implements View.OnClickListener, OnShowBigSchoolDistrictListener, BigschoolTypeView.CollectTypeListener {

    TextView tvTypeTitle;
    LinearLayout container;
    ValtavanFrameLayout frameLayout;
    BigschoolTypeView typeView;


    private BigSchoolDistrictPresenter presenter;
    /**
     * Param key of the grade currently shown; taken from the intent, defaulted to the
     * primary-school key, and replaced when the user picks another grade.
     */
    private String schoolType;
    private ArrayList<GradeEnum> gradeEnums;

    private void loadSchoolDistricts() {
        schoolType = getIntent().getStringExtra("schoolType");
        //如果没有类型,默认展示小学
        if (TextUtils.isEmpty(schoolType)) {
            schoolType = GradeEnum.PRIMARY_SCHOOL.getParamKey();
        }
        // The title is set before the request, so it already names the grade while the loading
        // view is showing.
        updateTitle();
        // The presenter is created only here, so collectTypeItemClickListener relies on this
        // having run; the retry listener checks for null instead.
        presenter = new BigSchoolDistrictPresenter(getApplicationContext());
        presenter.setView(this);
        frameLayout.showLoadingView();
        presenter.requestBigSchoolDistricts(schoolType);
    }

    private void initTypeView() {
        // Only these two grades are offered in the chooser opened by tapping the title.
        gradeEnums = new ArrayList<>();
        gradeEnums.add(GradeEnum.PRIMARY_SCHOOL);
        gradeEnums.add(GradeEnum.MIDDLE_SCHOOL);
        typeView.setListener(this);

        frameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onEmptyViewClick() {

            }

            @Override
            public void onRetryClick() {
                if (null != presenter) {
                    // Retry asks for the current schoolType, the type shown in the title.
                    presenter.requestBigSchoolDistricts(schoolType);
                }
            }
        });
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setupStatusBar(this);
    }

    private void updateTitle() {
        String cityName = CacheManager.getCurrentCity().getName();
        // Only an exact match with the primary-school key gets the first label; any other type,
        // including the middle-school key, gets the second label after the city name.
        tvTypeTitle.setText(GradeEnum.PRIMARY_SCHOOL.getParamKey().equals(schoolType)
                ? cityName + "\u5927\u5b66\u533a\u5c0f\u5b66" : cityName + "\u5927\u5b66\u533a\u521d\u4e2d");
    }

    /**
     * 添加大学区描述
     */
    private void addDescription(String description) {
        // Inflated with a null parent and appended at the end of container, after any rows already
        // in it.
        View descriptionView = LayoutInflater.from(this).inflate(R.layout.school_include_big_school_district_description, null);
        TextView tvDescription = (TextView) descriptionView.findViewById(R.id.tv_description);
        tvDescription.setText(description);
        container.addView(descriptionView);
    }

    @Override
    public void onLoadFailed() {
        // A failed load shows the error view; container is not cleared, so it keeps whatever it
        // held.
        frameLayout.showErrorView();
    }

    public void onRequestFinished() {

    }

    @Override
    public void onRequestError() {
        // A request error shows the network error view, whose retry button asks again for the
        // current schoolType.
        frameLayout.showNetworkErrorView();

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.tv_type_title) {
            // Tapping the title opens the grade chooser; the user's pick arrives in
            // collectTypeItemClickListener.
            typeView.operateCollectType(gradeEnums);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_activity_big_school_district);
        tvTypeTitle = findViewById(R.id.tv_type_title);
        container = findViewById(R.id.llayout_big_school_container);
        frameLayout = findViewById(R.id.qf_frame);
        typeView = findViewById(R.id.bigschool_type_View);

        tvTypeTitle.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // Order matters: the listeners and grade list must exist before
        // loadSchoolDistricts shows loading and issues the request.
        initTypeView();
        loadSchoolDistricts();
    }

    @Override
    protected String getAnalyticsPageName() {
        return "\u5927\u5b66\u533a";
    }

    @Override
    public void onBigSchoolDistrictsLoaded(BigSchoolDistrictListResponse bigSchoolDistrictListResponse) {
        // The content view is shown and old blocks are removed before the null check, so a null
        // response leaves an empty content area instead of the previous list.
        frameLayout.showContentView();
        container.removeAllViews();
        if (bigSchoolDistrictListResponse == null) {
            return;
        }

        List<BigSchoolDistrictListResponse.BlockSchool> blockSchoolList = bigSchoolDistrictListResponse.getBlockschools();

        // The description row is added before the list is checked, so it appears even with no
        // blocks; a response with a tip and an empty list yields exactly one row.
        addDescription(bigSchoolDistrictListResponse.getBlockShoolTip());
        if (blockSchoolList == null || blockSchoolList.isEmpty()) {
            return;
        }

        for (BigSchoolDistrictListResponse.BlockSchool blockSchool : blockSchoolList) {
            //在容器中添加一个街区
            addSchoolBlock(blockSchool.getName(), blockSchool.getBigSchoolList());

        }
    }

    /**
     * 在容器中添加一个街区
     */
    private void addSchoolBlock(String title, final List<SchoolListItem> schoolList) {
        // Each block gets its own inflated view and RecyclerView, stacked in container in the
        // order of the response list.
        final View schoolBlockView = LayoutInflater.from(this.activity).inflate(R.layout.school_model_home_big_school, null);
        CommonFormLayout commonLayout = (CommonFormLayout) schoolBlockView.findViewById(R.id.common_layout);
        commonLayout.hideMoreView();
        commonLayout.setTitleText(title);
        RecyclerView lvBigSchool = (RecyclerView) schoolBlockView.findViewById(R.id.lv_big_school);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvBigSchool.setLayoutManager(layoutManager);
        // Nested scrolling is disabled for each inner list, since several such lists sit one after
        // another in the same container.
        lvBigSchool.setNestedScrollingEnabled(false);

        BaseQuickAdapter quickAdapter = new QFSchoolRecyclerViewAdapter(schoolList);
        lvBigSchool.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // getItem can return null for a position, and a null item starts nothing; otherwise
            // the school's id is sent under the "loupanId" extra.
            SchoolListItem listItem = (SchoolListItem) adapter.getItem(position);
            if (listItem != null) {
                Intent intent = new Intent(activity, QFSchoolDetailActivity.class);
                intent.putExtra("loupanId", listItem.getId());
                startActivity(intent);
            }
        });

        container.addView(schoolBlockView);
    }


    @Override
    public void closeCollectTypeViewListener() {

    }

    @Override
    public void collectTypeItemClickListener(GradeEnum gradeEnum) {
        Logger.d("collectTypeItemClickListener:   gradeEnum = [" + gradeEnum + "]");
        // Picking a grade replaces schoolType, retitles the page and reloads; picking the grade
        // already shown still sends a new request.
        schoolType = gradeEnum.getParamKey();
        updateTitle();
        frameLayout.showLoadingView();
        presenter.requestBigSchoolDistricts(schoolType);
    }
}
