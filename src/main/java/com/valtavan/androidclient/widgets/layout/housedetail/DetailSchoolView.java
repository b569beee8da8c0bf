/*
 * Fills the header block of a school detail screen from one SchoolDetailBean and turns its rows
 * into links. fillView stores the bean and writes the name, aliases, tags, counts, grade, score,
 * entrance way, scale, address and admissions guide into the views bound by initView. It hides
 * each title/value pair whose value is empty, registers click listeners only for rows that have
 * data, and adds itself to the given parent last. onClick then reads the same stored bean to open
 * deal history, houses for sale, matching gardens, an entrance-way dialog, the map screen or a web
 * page, so fillView must run before any click reaches onClick.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryRecyclerViewActivity;
import com.valtavan.androidclient.activities.garden.activity.QFGardenRecyclerViewListActivity;
import com.valtavan.androidclient.activities.map.activity.QFHouseLocationAndMatching;
import com.valtavan.baselibrary.model.QFLouPanRouteBean;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.androidclient.widgets.dialog.CounterpartDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
* 学校详情顶部的基本信息
*
* */
public class DetailSchoolView extends BaseView implements View.OnClickListener {

    @BindView(R.id.layout_label)
    LinearLayout layoutLabel;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tvCounterpartGardenCount)
    TextView tvCounterpartGardenCount;
    @BindView(R.id.llCounterpartGarden)
    LinearLayout llCounterpartGarden;
    @BindView(R.id.tvSaleHouseCount)
    TextView tvSaleHouseCount;
    @BindView(R.id.llSaleHouseCount)
    LinearLayout llSaleHouseCount;
    @BindView(R.id.tvDealCount)
    TextView tvDealCount;
    @BindView(R.id.llDealCount)
    LinearLayout llDealCount;
    @BindView(R.id.layout_base_info)
    LinearLayout layoutBaseInfo;
    @BindView(R.id.tv_school_grade)
    TextView tvSchoolGrade;
    @BindView(R.id.tv_enter_score)
    TextView tvEnterScore;
    @BindView(R.id.tv_enter_method)
    TextView tvEnterMethod;
    @BindView(R.id.tv_see_method)
    TextView tvSeeMethod;
    @BindView(R.id.tv_zhaosheng_guimo)
    TextView tvZhaoshengGuimo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_zhaosheng_jianzhang)
    TextView tvZhaoshengJianzhang;


    /**
     * Set by fillView and read later by onClick and the map jump. It stays null until fillView
     * receives a non-null bean, but every click listener is registered inside fillView after this
     * is assigned.
     */
    private SchoolDetailBean schoolDetailBean;
    @BindView(R.id.tv_score_title)
    TextView tv_score_title;
    @BindView(R.id.tv_enter_way_title)
    TextView tv_enter_way_title;
    @BindView(R.id.tv_zhaoshengguimo_title)
    TextView tv_zhaoshengguimo_title;
    @BindView(R.id.tv_address_title)
    TextView tv_address_title;
    @BindView(R.id.tv_grade_title)
    TextView tv_grade_title;

    public DetailSchoolView(Context context) {
        super(context);
    }

    /*
    * 去地图模式界面
    * */
    private void skipLoacationAndMatchingActivity(int selectedIndex) {

        // Both coordinates are required; if either one is empty the user gets a toast and no
        // screen opens.
        if (TextUtils.isEmpty(schoolDetailBean.getLatitude()) || TextUtils.isEmpty(schoolDetailBean.getLongitude())) {
            NToast.showToast(mContext, "经纬度为空，不能打开地图");
            return;
        }

        Intent toIntent = new Intent(mContext, QFHouseLocationAndMatching.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext is not an Activity
        // context.
        toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final QFLouPanRouteBean route = new QFLouPanRouteBean();
        route.setLatitude(schoolDetailBean.getLatitude());
        route.setLongitude(schoolDetailBean.getLongitude());
        // The route label prefers the alias over the official name, matching the title shown in
        // tvSchoolName.
        route.setLoupanName(!TextUtils.isEmpty(schoolDetailBean.getAlias()) ? schoolDetailBean.getAlias() : schoolDetailBean.getName());
        toIntent.putExtra("route", route);
        toIntent.putExtra("selectedIndex", selectedIndex);

        // The map screen receives its own DEFAULT_TYPES as a fresh ArrayList, plus isSchool=true
        // and the caller's selected index (0 from the address click).
        toIntent.putStringArrayListExtra("object", new ArrayList<String>(Arrays.asList(QFHouseLocationAndMatching.DEFAULT_TYPES)));
        toIntent.putExtra("isSchool", true);
        mContext.startActivity(toIntent);

    }


    /**
     * Returns at once for a null bean and leaves the view unattached. Any exception from the steps
     * below is caught, shown as an error toast and printed. Because parent.addView is the last
     * step, a failure anywhere means the header is not added.
     */
    public void fillView(final SchoolDetailBean schoolDetailBean, ViewGroup parent) {

        if (null == schoolDetailBean) {
            return;
        }

        try {
            this.schoolDetailBean = schoolDetailBean;

            // parseTags turns labelDesc into a list of strings, which showTags renders into
            // layoutLabel.
            List<String> labelList = FeatureSchoolist.parseTags(this.schoolDetailBean.getLabelDesc());
            FeatureSchoolist.showTags(mContext, layoutLabel, labelList);

            tvSchoolName.setText(!TextUtils.isEmpty(this.schoolDetailBean.getAlias()) ? this.schoolDetailBean.getAlias() : this.schoolDetailBean.getName());

            // Example for the second line: name "A" with allAlias "B,C" gives "别名:A,B,C". If both
            // are empty the row is hidden rather than shown blank.
            StringBuilder secondNameStr = new StringBuilder();
            String name = this.schoolDetailBean.getName();
            if (!TextUtils.isEmpty(name)) {
                secondNameStr.append("别名:").append(name);
            }

            String allAlias = this.schoolDetailBean.getAllAlias();
            if (!TextUtils.isEmpty(allAlias)) {
                secondNameStr.append(",").append(allAlias);
            }

            if (!TextUtils.isEmpty(secondNameStr)) {
                tvSecondName.setText(secondNameStr);
            } else {
                tvSecondName.setVisibility(View.GONE);
            }

            // Each count block follows one pattern. For a positive count the row becomes clickable
            // and the text becomes a span string: 12 gardens gives "12个", with the digits at 0..2
            // and the unit at 2..3 each getting their own AbsoluteSizeSpan from ConvertUtils.a,
            // and the whole string in bold. For zero or below the row gets no listener and shows a
            // grey "- -", so onClick never sees that id.
            if (this.schoolDetailBean.getGardenCount() > 0) {
                llCounterpartGarden.setOnClickListener(this);

                // 数字字体变大
                String number = String.valueOf(this.schoolDetailBean.getGardenCount());
                Spannable spn = new SpannableString(number + "个");
                spn.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(18)), 0, number.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spn.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(12)), number.length(), spn.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spn.setSpan(new StyleSpan(Typeface.BOLD), 0, spn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCounterpartGardenCount.setText(spn);
            } else {
                tvCounterpartGardenCount.setTextColor(getResources().getColor(R.color.grey_666666));
                tvCounterpartGardenCount.setText("- -");
            }

            // Same pattern for houses on sale, with the unit 套; only a positive count makes the
            // row open the sale list.
            if (this.schoolDetailBean.getSaleRoomCount() > 0) {
                llSaleHouseCount.setOnClickListener(this);

                // 数字字体变大
                String number = String.valueOf(this.schoolDetailBean.getSaleRoomCount());
                Spannable spn = new SpannableString(number + "套");
                spn.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(18)), 0, number.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spn.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(12)), number.length(), spn.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spn.setSpan(new StyleSpan(Typeface.BOLD), 0, spn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSaleHouseCount.setText(spn);
            } else {
                tvSaleHouseCount.setTextColor(getResources().getColor(R.color.grey_666666));
                tvSaleHouseCount.setText("- -");
            }

            // Same pattern for deal records; onClick sends this row to deal history.
            if (this.schoolDetailBean.getBargainCount() > 0) {
                llDealCount.setOnClickListener(this);

                // 数字字体变大
                String number = String.valueOf(this.schoolDetailBean.getBargainCount());
                Spannable spn = new SpannableString(number + "套");
                spn.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(18)), 0, number.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spn.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(12)), number.length(), spn.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spn.setSpan(new StyleSpan(Typeface.BOLD), 0, spn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDealCount.setText(spn);
            } else {
                tvDealCount.setTextColor(getResources().getColor(R.color.grey_666666));
                tvDealCount.setText("- -");
            }

            //学校等级
            if (!TextUtils.isEmpty(this.schoolDetailBean.getGradeEnumDesc())) {
                tvSchoolGrade.setText(this.schoolDetailBean.getGradeEnumDesc());
            } else {
                // Title and value are hidden together so no empty label remains; score, entrance
                // way, scale and address below follow the same rule.
                tv_grade_title.setVisibility(View.GONE);
                tvSchoolGrade.setVisibility(View.GONE);
            }

            // 入学分数
            if (!TextUtils.isEmpty(this.schoolDetailBean.getEntryPoints())) {
                tvEnterScore.setText(this.schoolDetailBean.getEntryPoints());
            } else {
                tv_score_title.setVisibility(View.GONE);
                tvEnterScore.setVisibility(View.GONE);
            }

            // 入学方式  示例：直接升学
            if (null != this.schoolDetailBean.getEntranceWayDesc() && !TextUtils.isEmpty(this.schoolDetailBean.getEntranceWayDesc().getTitle())) {
                // Both the desc object and its title must be present. Only then does tvSeeMethod
                // get a listener, and onClick additionally checks the desc text before opening the
                // dialog.
                tvEnterMethod.setText(this.schoolDetailBean.getEntranceWayDesc().getTitle());
                tvSeeMethod.setOnClickListener(this);
            } else {
                tv_enter_way_title.setVisibility(View.GONE);
                tvEnterMethod.setVisibility(View.GONE);
                tvSeeMethod.setVisibility(View.GONE);
            }

            //招生规模
            if (!TextUtils.isEmpty(this.schoolDetailBean.getScale())) {
                tvZhaoshengGuimo.setText(this.schoolDetailBean.getScale());
            } else {
                tv_zhaoshengguimo_title.setVisibility(View.GONE);
                tvZhaoshengGuimo.setVisibility(View.GONE);
            }

            //学校地址
            if (!TextUtils.isEmpty(this.schoolDetailBean.getAddress())) {
                // Address format example: parent "P", area "A" and address "Road 1" give "[P
                // A]Road 1".
                StringBuilder stringBuilder = new StringBuilder();
                //地址结构：[区县 商圈]地址
                if (!TextUtils.isEmpty(this.schoolDetailBean.getParentAreaName())) {
                    stringBuilder.append("[").append(this.schoolDetailBean.getParentAreaName());
                }

                if (!TextUtils.isEmpty(this.schoolDetailBean.getAreaName())) {
                    stringBuilder.append(" ").append(this.schoolDetailBean.getAreaName()).append("]");
                } else {
                    stringBuilder.append("]");
                }

                if (!TextUtils.isEmpty(this.schoolDetailBean.getAddress())) {
                    stringBuilder.append(this.schoolDetailBean.getAddress());
                }

                // The trailing space is the character the ImageSpan replaces, so the icon appears
                // after the address instead of covering its last character. For example, a
                // 10-character address string becomes 11 long and the span covers index 10..11.
                SpannableString spannableString = new SpannableString(stringBuilder + " ");//必须要加空格
                int endIndex = spannableString.length();
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_school_address);
                // The bounds are shifted 3 pixels right so the icon keeps its intrinsic size with
                // a small gap after the text.
                drawable.setBounds(3, 0, drawable.getIntrinsicWidth() + 3, drawable.getIntrinsicHeight());
                spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), endIndex - 1, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//显示在文字末尾
                tvAddress.setText(spannableString);
                // Tapping the address opens the map screen with selected index 0.
                tvAddress.setOnClickListener(this);
            } else {
                tv_address_title.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
            }

            //招生简章
            tvZhaoshengJianzhang.setVisibility(!TextUtils.isEmpty(this.schoolDetailBean.getAdmissionsGuideUrl()) ? VISIBLE : GONE);
            // The guide link is visible only when there is a URL, but the listener is attached
            // either way; onClick rechecks the URL and shows a toast when it is missing.
            tvZhaoshengJianzhang.setOnClickListener(this);

            // Added to the parent only after every field is filled, so the header is never
            // attached when an exception interrupts the steps above.
            parent.addView(this);
        } catch (Exception e) {
            NToast.showErrorToast(mContext, e.getMessage());
            e.printStackTrace();
        }

    }


    @Override
    protected int getLayoutId() {
        // Layout resource handed to BaseView. Its ids must include every @BindView id above, or
        // binding fails.
        return R.layout.layout_school_top_info;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields to child views of this view. They are null until this runs,
        // and fillView dereferences them without checks.
        ButterKnife.bind(DetailSchoolView.this);
    }

    @Override
    public void onClick(View v) {

        // Same alias-first name as the header, passed along to each screen opened below.
        String schoolName = TextUtils.isEmpty(schoolDetailBean.getAlias()) ? schoolDetailBean.getName() : schoolDetailBean.getAlias();
        // Dispatch is by view id; each branch is reachable only for views that fillView gave this
        // listener.
        if (v.getId() == R.id.llDealCount) { // 成交
            QFDealHistoryRecyclerViewActivity.start(mContext, "SALE", SearchTypeEnum.SCHOOL, schoolDetailBean.getInternalID(), schoolName);
        } else if (v.getId() == R.id.llSaleHouseCount) { // 在售住房详情页面

            // The sale list and the garden list both receive the school id and name, plus the
            // class name of the school detail activity.
            Intent intent = new Intent();
            intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
            intent.putExtra("bizType", "SALE");
            intent.putExtra("schoolName", schoolName);
            intent.putExtra("schoolId", schoolDetailBean.getInternalID());
            intent.putExtra("className", QFSchoolDetailActivity.class.getName());
            mContext.startActivity(intent);

        } else if (v.getId() == R.id.llCounterpartGarden) { // 进入对口楼盘列表
            Intent intent = new Intent();
            intent.setClass(mContext, QFGardenRecyclerViewListActivity.class);
            intent.putExtra("schoolId", schoolDetailBean.getInternalID());
            intent.putExtra("schoolName", schoolName);
            intent.putExtra("className", QFSchoolDetailActivity.class.getName());
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.tv_see_method) {//入学方式详情
            // The dialog needs the desc text, which fillView did not check, so a missing desc
            // makes the tap do nothing.
            if (null != schoolDetailBean.getEntranceWayDesc() && null != schoolDetailBean.getEntranceWayDesc().getDesc()) {
                CounterpartDialog dialog = new CounterpartDialog(mContext, schoolDetailBean.getEntranceWayDesc().getDesc());
                dialog.show();
            }
        } else if (v.getId() == R.id.tv_address) {//去地图
            // Index 0 is passed as the selected index of the map screen.
            skipLoacationAndMatchingActivity(0);

        } else if (v.getId() == R.id.tv_zhaosheng_jianzhang) {//招生简章
            if (!TextUtils.isEmpty(schoolDetailBean.getAdmissionsGuideUrl())) {
                Intent intent = new Intent(mContext, QFWebViewActivity.class);
                intent.putExtra("title", "招生简章");
                intent.putExtra("url", schoolDetailBean.getAdmissionsGuideUrl());
                mContext.startActivity(intent);
            } else {
                NToast.showToast(mContext, "暂无招生简章");
            }


        }

    }
}
