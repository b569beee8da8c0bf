/*
 * Shows one good-home guide page with a header, an update time and a list of homes that opens
 * house details. initView makes the top image and floating title transparent and installs the
 * scroll fade. When the arguments carry an entrance type, it also sends one detail request and
 * prepares the list. The QFRequestCallBack methods then close the loading dialog, fill the header
 * texts and the list, or show the no-data text. The top image and floating title fade in together
 * over the top image's height and stay opaque below it.
 */
package com.valtavan.androidclient.activities.home.thematic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.valtavan.androidclient.activities.home.thematic.adapter.HaozhaiListAdapter;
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
 * 专题页面3
 * 好宅指南
 */
public class ThematicCHaozhaiDetailFragment extends BaseFragment implements QFRequestCallBack {

    @BindView(R.id.icon_top_image)
    ImageView iconTopImage;//头部图标
    @BindView(R.id.iv_top)
    ImageView ivTop;//顶部顶图
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回按钮

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;//没有数据时的展示文字
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;//标题 顶部悬浮可见
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;//更新时间

    @BindView(R.id.tv_description)
    TextView tvDescription;//描述
    @BindView(R.id.tv_content)
    TextView tvContent;//内容
    @BindView(R.id.rv_newhouse)
    RecyclerView rvNewhouse;//列表
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;//底部提示

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;//滚动容器

    /**
     * Set from ButterKnife.bind in createView; its unbind clears every view field bound below.
     */
    Unbinder unbinder;
    /**
     * Created in initView only in the branch that also sends the request; onSuccess hands the list
     * to it.
     */
    private HaozhaiListAdapter adapter;
    private ThematicPresenter presenter;
    private static final String logTag = "ThematicCBigHouseDetail";
    private int topHeight = 0; // 顶图的高度，也就是随着滑动要变透明的范围
    /**
     * Last alpha applied to the top image, 0 to 255; the scroll listener reads it to skip updates
     * once the image is opaque.
     */
    private int imageAlpha = 0;

    //注意：值的范围是[0..255]
    //    0：完全透明；10进制:0;16进制:00
    //    255：不透明；10进制:255;16进制:FF

    /**
     * 更新时间
     *
     * @param releaseTime 更新时间
     */
    private void showUpdateTime(String releaseTime) {
        // The raw time goes through TextHelper with the update-time label as an affix before it is
        // shown.
        releaseTime = TextHelper.formatWithAffixes(releaseTime, "", "更新时间: ");
        tvUpdateTime.setText(releaseTime);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field from this layout, so iv_back can be used
        // right after it.
        View inflate = inflater.inflate(R.layout.fragment_topic_haozhai, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is passed to the host activity, so the fragment does no navigation of its
                // own.
                getActivity().onBackPressed();
            }
        });
        return inflate;
    }

    @Override
    public void onSuccess(int requestType, Object responseObject) {
        // The dialog opened in initView is closed first, so even a null response leaves no
        // spinner.
        LoadDialog.dismissLoading(baseActivity);
        if (responseObject == null) {
            return;
        }
        // requestType is not checked because this fragment only sends request type 1.
        ThematicDetailBean bean = (ThematicDetailBean) responseObject;
        tvTitle.setText(bean.getTitle());
        tvTopTitle.setText(bean.getTitle());
        tvDescription.setText(bean.getSubTitle());
        tvContent.setText(bean.getDesc());
        showUpdateTime(bean.getUpdateTime());
        List<ThematicDetailListBean> listBeans = bean.getList();
        // With a null or empty list, the no-data text shown in onStart stays visible and the
        // adapter keeps what it had.
        if (listBeans != null && !listBeans.isEmpty()) {
            tv_no_data.setVisibility(View.GONE);
            adapter.setNewData(listBeans);
        }
        // The bottom tip appears for every non-null response, whether or not the list has items.
        tv_bottom_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(Activity context) {
        LoadDialog.showLoading(context);
        // Both start fully transparent, matching imageAlpha's initial 0, so they appear only as
        // the page scrolls.
        ivTop.setImageAlpha(0);
        tvTopTitle.setAlpha(0.0F);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //v指申明的nestedScrollView,scrollY 向下滑动的距离
                if (topHeight == 0) {
                    // The image has no height until it is laid out, so the height is read on a
                    // scroll event and cached once it is non-zero.
                    topHeight = ivTop.getHeight();// 顶图的高度也既随着滑动变透明的范围
                }
                // Example: with topHeight 400, scrollY 100 gives scale 0.25, imageAlpha 63 (63.75
                // truncated) and a title alpha of about 0.247. While the height is still 0,
                // scrollY 0 gives 0f/0, which is NaN and casts to 0, and any larger scroll takes
                // the branch below.
                if (scrollY <= topHeight) {
                    float scale = (float) scrollY / topHeight;
                    imageAlpha = (int) (scale * 255);
                    ivTop.setImageAlpha(imageAlpha);
                    tvTopTitle.setAlpha(imageAlpha / 255F); // scale必然在0-1之间
                } else {
                    // Past the image, alpha is forced to 255 once, so a fling that skips the last
                    // in-range positions still ends opaque, and later events change nothing.
                    if (imageAlpha < 255) {
                        // 超出范围，设为255，也就是不透明
                        imageAlpha = 255;
                        ivTop.setImageAlpha(imageAlpha);
                        tvTopTitle.setAlpha(imageAlpha / 255F);
                    }
                }
            }
        });
        //跳转传过来的进入码头
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The entrance type arrives as a Serializable argument; without it no request is sent
            // from here and the adapter stays null.
            ThematicEntranceTypeEnum typeEnum = (ThematicEntranceTypeEnum) bundle.getSerializable("toppic_entrance_type");
            if (typeEnum != null) {
                presenter = new ThematicPresenter(this);
                HashMap<String, String> params = buildTypeParams(typeEnum);
                presenter.requestThematicDetail(params, 1);            //   查询专题详情
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // The 12 dp gap is converted to pixels by ConvertUtils. Nested scrolling is off so
                // the list moves with the outer NestedScrollView, whose scroll drives the fade.
                rvNewhouse.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(12.0F),1));
                rvNewhouse.setHasFixedSize(true);
                rvNewhouse.setNestedScrollingEnabled(false);
                rvNewhouse.setLayoutManager(layoutManager);
                adapter = new HaozhaiListAdapter(null);
                rvNewhouse.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ThematicDetailListBean itemBean = (ThematicDetailListBean) adapter.getItem(position);
                        // A null item opens nothing.
                        if (itemBean != null) {
                            // The house detail screen gets the item id as loupanId and a fixed
                            // SALE business type.
                            Intent intent = new Intent(context, QFHouseDetailActivity.class);
                            intent.putExtra("loupanId", itemBean.getId());
                            intent.putExtra("bizType", "SALE");
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onStart(int requestType) {
        // The request start closes the dialog and shows the no-data text; only a non-empty list in
        // onSuccess hides it again.
        LoadDialog.dismissLoading(baseActivity);
        tv_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int requestType, String showMsg, String exceptionMsg) {
        // On failure the header keeps whatever text it had, and the no-data text stays shown.
        LoadDialog.dismissLoading(baseActivity);
        tv_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * 根据新房列表的跳转类型去传参给服务器
     *
     * @return 请求参数
     */
    private HashMap<String, String> buildTypeParams(ThematicEntranceTypeEnum type) {
        // The only parameter is type, holding the enum's toString, so an entrance type whose
        // toString is X sends type=X.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type.toString());
        return params;
    }
}
