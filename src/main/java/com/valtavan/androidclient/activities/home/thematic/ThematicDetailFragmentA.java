/*
 * Shows a themed list of properties (layout A) whose topic comes from the entrance type in the
 * fragment arguments. initView starts the loading dialog, wires a scroll listener that fades in
 * the top image, and asks ThematicPresenter for the topic detail. It also sets up an empty
 * adapter. The presenter reports back through the QFRequestCallBack methods: onStart and onFailure
 * show the empty view, and onSuccess hides it and fills the title, update time and list. Tapping a
 * list item opens the house detail screen. View fields are filled by ButterKnife in createView and
 * must be bound before initView touches them.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Desc: 专题A
 */

public class ThematicDetailFragmentA extends BaseFragment implements QFRequestCallBack{

    /**
     * Empty-state view: made visible by onStart and onFailure and hidden again only by onSuccess.
     */
    @BindView(R.id.ll_load_empty)
    View llLoadEmptyView;
    @BindView(R.id.progress_bar_parent)
    ProgressBar progressBar;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.iv_title_bg)
    ImageView ivBigTitleBg;
    //顶部
    @BindView(R.id.tv_big_title_desc)
    TextView tvBigTitleDesc;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.ll_time_background)
    LinearLayout llTimeBackground;

    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_back)
    TextView tvBack;


    private ThematicApatternAdapter adapter;

    private ThematicPresenter presenter;

    /**
     * Fixed 15sp size with a red shadow of radius 1 offset (5, 10). Fragment B uses a smaller (3,
     * 5) offset.
     */
    private void showBigTitle(String title) {

        tvBigTitleDesc.setTextSize(15);
        tvBigTitleDesc.setText(title);
        tvBigTitleDesc.setShadowLayer(1, 5, 10, ContextCompat.getColor(context, R.color.red_FFD85022));
    }

    /**
     * An empty or null time hides the whole time row by hiding its container; tvUpdateTime itself
     * is not hidden in that case.
     */
    private void showUpdateTime(String updateTime) {

        if(!TextUtils.isEmpty(updateTime)){
            tvUpdateTime.setText(TextHelper.formatWithAffixes(updateTime, "", "更新时间: "));
            tvUpdateTime.setVisibility(View.VISIBLE);
            llTimeBackground.setVisibility(View.VISIBLE);
        } else {
            llTimeBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if createView never ran, so unbinding is skipped then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.tv_back})
    void submitClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                getActivity().onBackPressed();
                break;
        }
    }


    /**
     * Only GANGXU, GAISHAN, SHENSHUI and TUIJIAN have their own header image; QIANGSHOU, REMEN and
     * any other type fall back to the GANGXU image.
     */
    private void setTitleBackground(ThematicEntranceTypeEnum type) {
        switch (type) {
            case GANGXU:
                ivBigTitleBg.setImageResource(R.mipmap.bg_thematic_pattern_a_gangxu);
                break;
            case GAISHAN:
                ivBigTitleBg.setImageResource(R.mipmap.bg_thematic_pattern_a_gaishan);
                break;
            case SHENSHUI:
                ivBigTitleBg.setImageResource(R.mipmap.bg_thematic_pattern_a_shengshui);
                break;
            case TUIJIAN:
                ivBigTitleBg.setImageResource(R.mipmap.bg_thematic_pattern_a_tuijian);
                break;
            default:
                ivBigTitleBg.setImageResource(R.mipmap.bg_thematic_pattern_a_gangxu);
                break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thematic_detail_a, container, false);
        // Fills every @BindView field and the tv_back click handler; the fields stay null until
        // this returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;

    /**
     * Height of ivTop in pixels, read lazily on the first scroll event because the view has no
     * height before layout; stays 0 while the height is 0, so the next event tries again.
     */
    private int scrollThreshold = 0;
    /**
     * Last alpha given to ivTop, kept so the opaque case is applied once instead of on every
     * scroll event.
     */
    private int imageAlpha = 0;
    @BindView(R.id.tv_time_label)
    TextView tv_time_label;


    @Override
    public void initView(Activity activity) {
        LoadDialog.showLoading(activity);

        // The top image starts fully transparent and fades in as the page scrolls.
        ivTop.setImageAlpha(0);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollThreshold == 0) {
                    scrollThreshold = ivTop.getHeight();
                }
                // Example: with ivTop 300px high and scrollY 150, alpha is 0.5 and the image alpha
                // becomes 127. Past 300px it is clamped to 255.
                if (scrollY <= scrollThreshold) {
                    float alpha = (float) scrollY / (float) scrollThreshold;
                    imageAlpha = (int) (255 * alpha);

                    ivTop.setImageAlpha(imageAlpha);
                } else {
                    // Once fully opaque, further scrolling past the threshold makes no more
                    // setImageAlpha calls.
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
                // Request id 1; the callbacks below do not look at the id.
                presenter.requestThematicDetail(buildParams(type), 1);

                setTitleBackground(type);

                // TUIJIAN is labelled as updated daily; all other types as updated weekly.
                if(ThematicEntranceTypeEnum.TUIJIAN == type){
                    tv_time_label.setText("每日更新");
                } else{
                    tv_time_label.setText("每周更新");
                }


                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(12), 1));
                recyclerView.setHasFixedSize(true);
                // With nested scrolling off, the list scrolls as part of the outer
                // NestedScrollView, which is what drives the top-image fade.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(layoutManager);

                // Starts empty; onSuccess swaps in the server list.
                adapter = new ThematicApatternAdapter(new ArrayList<>());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped item's id is passed as "loupanId" with bizType "SALE" to the
                        // house detail screen.
                        ThematicDetailListBean data = (ThematicDetailListBean) adapter.getItem(position);
                        if (data != null) {
                            Intent intent = new Intent(context, QFHouseDetailActivity.class);
                            intent.putExtra("loupanId", data.getId());
                            intent.putExtra("bizType", "SALE");
                            context.startActivity(intent);
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onSuccess(int requestId, Object data) {
        // A null or empty list leaves the adapter as it was, but the bottom tip is shown either
        // way.
        LoadDialog.dismissLoading(baseActivity);
        llLoadEmptyView.setVisibility(View.GONE);

        ThematicDetailBean rb = (ThematicDetailBean) data;
        showBigTitle(rb.getTitle());
        showUpdateTime(rb.getUpdateTime());

        List<ThematicDetailListBean> dataBeanList = rb.getList();
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            adapter.setNewData(dataBeanList);
        }

        tv_bottom_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart(int requestId) {
        // The empty view is shown as soon as the request starts and stays until onSuccess hides
        // it.
        LoadDialog.dismissLoading(baseActivity);
        llLoadEmptyView.setVisibility(View.VISIBLE);


    }

    @Override
    public void onFailure(int requestId, String code, String message) {
        LoadDialog.dismissLoading(baseActivity);
        llLoadEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The only request parameter is "type", set to the enum's toString() value.
     */
    private HashMap<String, String> buildParams(ThematicEntranceTypeEnum type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type.toString());
        return map;
    }

}
