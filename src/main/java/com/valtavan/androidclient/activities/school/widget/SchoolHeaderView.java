/*
 * Adds a school-district home header to a ListView; its top image and first button label depend on
 * the school type given at construction. renderView takes the policy URL from its argument,
 * inflates the header, binds its views and registers this class as the click listener for three
 * panels. onClick then opens the all-school list, the big-district list or the policy page, each
 * given the same type. renderView must set the policy URL before any tap reaches onClick.
 */
package com.valtavan.androidclient.activities.school.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderViewInterface;
import com.valtavan.user.school.activity.BigSchoolDistrictActivity;
import com.valtavan.user.school.activity.EnterSchoolPolicyActivity;
import com.valtavan.androidclient.utils.StartActivityUtils;

/**
 * 学区房 -- 大学区的header
 */
public class SchoolHeaderView extends HeaderViewInterface implements View.OnClickListener {

    private View allSchoolLayout;
    private View bigSchoolLayout;
    private View policyLayout;
    private ImageView topImage;
    private String policyUrl;
    private TextView allSchoolText;
    private final String type;
    public SchoolHeaderView(Activity activity, String type) {
        super(activity);
        this.type = type;
    }

    @Override
    protected void renderView(Object bean, ListView mListView) {
        // The untyped bean must be a String or null; any other type makes this cast throw
        // ClassCastException, and a null is stored and later passed on as the policy URL
        // unchanged.
        policyUrl = (String) bean;
        View view = inflater.inflate(R.layout.latyout_school_home_topview, mListView, false);
        initViews(view);
        mListView.addHeaderView(view);
    }

    private void initViews(View view) {
        topImage = (ImageView) view.findViewById(R.id.iv_top_image);
        allSchoolText = (TextView) view.findViewById(R.id.tv_allschool);
        allSchoolLayout = view.findViewById(R.id.fr_all_school);
        bigSchoolLayout = view.findViewById(R.id.fr_big_school);
        policyLayout = view.findViewById(R.id.fr_school_policy);
        // Only the exact string w1 picks the primary image and label; any other type, including
        // null, falls to the middle-school branch.
        if("w1".equals(type)) {
            topImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.bg_school_home_topview_primaray));
            allSchoolText.setText("全部小学");
        }else {
            topImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.bg_school_home_topview_middle));
            allSchoolText.setText("全部初中");
        }

        allSchoolLayout.setOnClickListener(this);
        bigSchoolLayout.setOnClickListener(this);
        policyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the three registered panels fall to default and do nothing.
        switch (v.getId()) {
            case R.id.fr_all_school:
                StartActivityUtils.openSchoolList(activity, type);
                break;
            case R.id.fr_big_school:
                openBigSchoolList(activity,type);
                break;
            case R.id.fr_school_policy:
                openSchoolPolicy(activity,policyUrl);
                break;
            default:
                break;
        }

    }

    private void openBigSchoolList(Activity activity,String schoolType){
        Intent intent = new Intent(activity, BigSchoolDistrictActivity.class);
        intent.putExtra("schoolType", schoolType);
        activity.startActivity(intent);
    }

    /**
     * The policy screen gets the URL under the wapIntegralURL key and the current type under type,
     * while the big-district list gets only schoolType.
     */
    private void openSchoolPolicy(Activity activity,String url){
        Intent intent = new Intent(activity,EnterSchoolPolicyActivity.class);
        intent.putExtra("wapIntegralURL",url);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

}
