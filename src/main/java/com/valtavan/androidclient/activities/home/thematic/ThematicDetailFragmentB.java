/*
 * Shows the price-cut themed list (layout B). It follows the same steps as fragment A but always
 * uses one fixed header image and reports the empty state through a no-data text. initView shows
 * the loading dialog, installs the same scroll-driven fade for the top image and sends the detail
 * request through ThematicPresenter with the entrance type from the arguments. It then sets up the
 * list and its item taps. The presenter calls back onStart, onFailure or onSuccess: the first two
 * show tv_no_data, and onSuccess fills the title, time and list. Views are bound by ButterKnife in
 * createView before initView uses them.
 */
package com.valtavan.androidclient.activities.home.thematic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.home.presenter.ThematicPresenter;
import com.valtavan.androidclient.activities.home.thematic.adapter.ThematicApatternAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.model.home.ThematicEntranceTypeEnum;
import com.valtavan.baselibrary.model.home.qfhome.ThematicDetailBean;
import com.valtavan.baselibrary.model.home.qfhome.ThematicDetailListBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * @Desc: 专题B:降价
 */

public class ThematicDetailFragmentB extends BaseFragment implements QFRequestCallBack {
    /**
     * Header image, always set to the JIANGJIA background by setDefaultTitleBackground whatever
     * the type.
     */
    @BindView(R.id.imageView7)
    ImageView ivBigTitle;
    @BindView(R.id.tv_big_title_desc)
    TextView tvBigTitleDesc;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.ll_time_background)
    LinearLayout llTimeBackground;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerViewList;

    Unbinder unbinder;

    private final static String TAG = "ThematicDetailFragmentB";
    private ThematicApatternAdapter adapter;
    private ThematicPresenter presenter;

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_time_label)
    TextView tvTimeLabel;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Same 15sp red-shadowed title as fragment A, with a smaller (3, 5) shadow offset.
     */
    private void showBigTitle(String title) {
        tvBigTitleDesc.setTextSize(15);
        tvBigTitleDesc.setText(title);
        tvBigTitleDesc.setShadowLayer(1, 3, 5, ContextCompat.getColor(context, R.color.red_FFD85022));
    }

    /**
     * The weekly label is only set when a time is present; with an empty or null time the whole
     * row is hidden instead.
     */
    private void showUpdateTime(String updateTime) {

        if (!TextUtils.isEmpty(updateTime)) {
            tvUpdateTime.setVisibility(View.VISIBLE);
            tvUpdateTime.setText(TextHelper.formatWithAffixes(updateTime, "", "更新时间: "));
            llTimeBackground.setVisibility(View.VISIBLE);
            tvTimeLabel.setText("每周更新");
        } else {
            llTimeBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thematic_detail_b, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The back button is wired by hand here, since this fragment has no @OnClick method.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    @Override
    public void onSuccess(int requestId, Object data) {
        LoadDialog.dismissLoading(baseActivity);
        ThematicDetailBean rb = (ThematicDetailBean) data;
        showBigTitle(rb.getTitle());
        showUpdateTime(rb.getUpdateTime());

        // tv_no_data is hidden only when a non-empty list arrives. Otherwise it keeps whatever
        // visibility onStart gave it.
        List<ThematicDetailListBean> dataBeanList = rb.getList();
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            adapter.setNewData(dataBeanList);
            tv_no_data.setVisibility(View.GONE);
        }

        tv_bottom_tip.setVisibility(View.VISIBLE);
    }

    /**
     * Same lazy threshold and last-alpha state as fragment A: the threshold is ivTop's height and
     * is read on the first scroll event after layout.
     */
    private int scrollThreshold = 0;
    private int imageAlpha = 0;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;

    @Override
    public void initView(Activity activity) {
        LoadDialog.showLoading(activity);

        ivTop.setImageAlpha(0);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollThreshold == 0) {
                    scrollThreshold = ivTop.getHeight();
                }
                // Example: with ivTop 200px high and scrollY 50, alpha is 0.25 and the image alpha
                // becomes 63. Scrolling past 200px pins it at 255.
                if (scrollY <= scrollThreshold) {
                    float alpha = (float) scrollY / (float) scrollThreshold;
                    imageAlpha = (int) (255 * alpha);

                    ivTop.setImageAlpha(imageAlpha);
                } else {
                    if (imageAlpha < 255) {
                        imageAlpha = 255;
                        ivTop.setImageAlpha(imageAlpha);
                    }
                }
            }
        });

        Bundle b = getArguments();
        // Without arguments or a type, no request is sent and no adapter is created.
        if (b != null) {
            ThematicEntranceTypeEnum type = (ThematicEntranceTypeEnum) b.getSerializable(ThematicDetailActivity.EXTRA_ENTRANCE_TYPE);
            if (type != null) {

                presenter = new ThematicPresenter(this);
                presenter.requestThematicDetail(buildParams(type), 1);

                // The header does not depend on the type, unlike fragment A's setTitleBackground.
                setDefaultTitleBackground();

                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.VERTICAL);

                recyclerViewList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(12), 1));
                recyclerViewList.setHasFixedSize(true);
                // With nested scrolling off, the list moves with the outer scroll view that drives
                // the fade.
                recyclerViewList.setNestedScrollingEnabled(false);
                recyclerViewList.setLayoutManager(layoutManager);


                adapter = new ThematicApatternAdapter(null);
                recyclerViewList.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the house detail screen with the item's id as "loupanId" and
                        // bizType "SALE".
                        ThematicDetailListBean data = (ThematicDetailListBean) adapter.getItem(position);
                        if (data != null) {
                            Intent intent = new Intent(context, QFHouseDetailActivity.class);
                            intent.putExtra("loupanId", data.getId());
                            intent.putExtra("bizType", "SALE");
                            context.startActivity(intent);
                        }
                    }
                });

            }
        }
    }

    @Override
    public void onStart(int requestId) {
        LoadDialog.dismissLoading(baseActivity);
        // Both the start and failure callbacks show the no-data text; onSuccess hides it once a
        // non-empty list arrives.
        tv_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int requestId, String code, String message) {
        LoadDialog.dismissLoading(baseActivity);
        tv_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one "type" parameter holding the enum's toString() value, the same as fragment A.
     */
    private HashMap<String, String> buildParams(ThematicEntranceTypeEnum type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type.toString());
        return map;
    }

    private void setDefaultTitleBackground() {
        ivBigTitle.setImageResource(R.mipmap.bg_thematic_pattern_a_jiangjia);
    }

}
