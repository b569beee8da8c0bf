/*
 * Builds the school home entry block: a single-row grid of menu tiles and an optional
 * points-admission banner. The number of tiles depends on the bound SchoolHomeBean. initView looks
 * up the child views. bindData, which must run after it, fills the grid, wires tile clicks and
 * appends the view to the caller's container. The bean is kept in a field so the banner's click
 * handler can read its URL later. Depending on the tile, a tap opens a school list activity, the
 * district activity, or a routed web page with policy content.
 */
package com.valtavan.user.school.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.school.GradeEnum;
import com.valtavan.androidclient.pojo.school.SchoolHomeBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.school.R;
import com.valtavan.user.school.activity.BigSchoolDistrictActivity;
import com.valtavan.user.school.activity.QFSchoolRecyclerViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SchoolHomeEnterView extends BaseView implements View.OnClickListener {

    LinearLayout integralLayout;
    TextView integralText;
    RecyclerView menuRecyclerView;

    /**
     * Set by bindData, even when the bean is null; onClick ignores banner taps while it is null.
     */
    private SchoolHomeBean schoolHomeBean;

    public SchoolHomeEnterView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.school_model_home_enter;
    }

    @Override
    protected void initView() {
        menuRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        integralLayout = (LinearLayout) findViewById(R.id.linearLayout_integral);
        integralText = (TextView) findViewById(R.id.tv_integral);
        // Only the banner is wired here; the menu tiles get their listener from the adapter in
        // bindData.
        integralLayout.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linearLayout_integral) {
            // Guards taps that come before bindData has stored a bean, or after it stored null.
            if (schoolHomeBean != null) {
                String integralURL = schoolHomeBean.getWapIntegralURL();
                ARouter.getInstance().build("/qfweb_base/baseWeb")
                        .withString("title", "积分入学")
                        .withString("url", integralURL)
                        .navigation();
            }
        }
    }

    public void bindData(LinearLayout container, final SchoolHomeBean homeBean) {
        // Stored before the null check, so a later null bind also clears what onClick reads.
        this.schoolHomeBean = homeBean;
        if (homeBean == null) {
            // On null the view is never added to the container, so nothing is shown.
            return;
        }
        // The first two tiles are always present and the next two are optional, so the list holds
        // 2, 3 or 4 entries and the positions of the optional ones shift.
        List<String> menuList = new ArrayList<>();
        menuList.add("全部小学");
        menuList.add("全部初中");
        if (homeBean.isShowBigSchool()) {
            menuList.add("大学区");
        }
        if (!TextUtils.isEmpty(homeBean.getWapPolicyUrl())) {
            menuList.add("招生政策");
        }
        menuRecyclerView.setHasFixedSize(true);
        // Span count equals the tile count, so every tile sits in one row; for example, with big
        // school off and a policy URL set there are 3 tiles in 3 columns.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(mContext, menuList.size()));
        menuRecyclerView.setNestedScrollingEnabled(false);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_school_home_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                helper.setText(R.id.tv_content, item);
                // Icons are chosen by adapter position, following the order in which the list was
                // built.
                switch (helper.getAdapterPosition()) {
                    case 0:
                        helper.setImageResource(R.id.iv_icon, R.mipmap.ic_school_home_primary);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_icon, R.mipmap.ic_school_home_middle);
                        break;
                    // Position 2 is the big school tile when it is enabled; otherwise it can only
                    // be the policy tile, the sole remaining optional entry.
                    case 2:
                        if (homeBean.isShowBigSchool()) {
                            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_school_home_bigschool);
                        } else {
                            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_school_home_policy);
                        }
                        break;
                    // Position 3 exists only when both optional tiles were added, so it is always
                    // the policy tile.
                    case 3:
                        helper.setImageResource(R.id.iv_icon, R.mipmap.ic_school_home_policy);
                        break;
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Click handling follows the same position mapping as convert, so adding or
                // reordering tiles requires changing both switches together.
                switch (position) {
                    case 0:
                        intent = new Intent(mContext, QFSchoolRecyclerViewActivity.class);
                        intent.putExtra("gradelevel", GradeEnum.PRIMARY_SCHOOL.getParamKey());
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(mContext, QFSchoolRecyclerViewActivity.class);
                        intent.putExtra("gradelevel", GradeEnum.MIDDLE_SCHOOL.getParamKey());
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        if (homeBean.isShowBigSchool()) {
                            intent = new Intent(mContext, BigSchoolDistrictActivity.class);
                            // The district activity is always opened with the primary school key
                            // here.
                            intent.putExtra("schoolType", GradeEnum.PRIMARY_SCHOOL.getParamKey());
                            mContext.startActivity(intent);
                        } else {
                            String wapPolicyUrl = homeBean.getWapPolicyUrl();
                            ARouter.getInstance().build("/qfweb_base/baseWeb")
                                    .withString("title", "招生政策")
                                    .withString("url", wapPolicyUrl)
                                    .navigation();
                        }
                        break;
                    case 3:
                        // Reached only when both optional tiles exist; unlike the policy branch at
                        // position 2, this route also passes a right-side image resource to the
                        // web page.
                        if (homeBean != null) {
                            String wapPolicyUrl = homeBean.getWapPolicyUrl();
                            ARouter.getInstance().build("/qfweb_base/baseWeb")
                                    .withString("title", "招生政策")
                                    .withString("url", wapPolicyUrl)
                                    .withInt("rightImageId", R.mipmap.icon_qchat_enter_black)
                                    .navigation();
                        }
                        break;
                }
            }
        });
        menuRecyclerView.setAdapter(adapter);
        // The banner is shown only when a points URL exists; otherwise its visibility stays as the
        // layout declares it, and the notice text is set only in this case.
        if (homeBean != null && !TextUtils.isEmpty(homeBean.getWapIntegralURL())) {
            integralLayout.setVisibility(VISIBLE);
            integralText.setText(homeBean.getNotice());
        }
        // The view adds itself, so calling bindData again after it has been added would try to add
        // the same view to a container a second time.
        container.addView(this);
    }

}
