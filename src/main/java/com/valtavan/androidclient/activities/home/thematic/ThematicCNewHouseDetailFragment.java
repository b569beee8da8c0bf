/*
 * Shows one new-home thematic page with a header, an update time and a list of projects that opens
 * new-home details. initView makes the top image and floating title transparent and installs a
 * scroll fade that logs each computed alpha. When the arguments carry an entrance type, it also
 * sends one detail request and builds the list. The request callbacks close the loading dialog and
 * either fill the header and list or leave the no-data text shown. Tapping an item opens the
 * new-home detail screen with the item's garden id.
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
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.home.presenter.ThematicPresenter;
import com.valtavan.androidclient.activities.home.thematic.adapter.NewhouseTopicListAdapter;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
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
 * 专题页面：新房列表
 */
public class ThematicCNewHouseDetailFragment extends BaseFragment implements QFRequestCallBack {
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
    RecyclerView rvNewhouse;//新房列表
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;//滚动容器

    /**
     * Set from ButterKnife.bind in createView; its unbind clears the eleven view fields bound
     * below.
     */
    Unbinder unbinder;
    /**
     * Built in initView only when an entrance type is present, in the same branch that sends the
     * request it later displays.
     */
    private NewhouseTopicListAdapter adapter;
    private ThematicPresenter presenter;
    private static final String logTag = "ThematicCNewHouseDetail";
    /**
     * Stays 0 until the first scroll event that finds the top image already laid out.
     */
    private int topHeight = 0; // 顶图的高度，也就是随着滑动要变透明的范围
    /**
     * Tracks the alpha last applied, 0 to 255, so the out-of-range branch updates only while it is
     * below 255.
     */
    private int imageAlpha = 0;

    //注意：值的范围是[0..255]
    //    0：完全透明；10进制:0;16进制:00
    //    255：不透明；10进制:255;16进制:FF

    /**
     * 设置更新时间
     *
     * @param releaseTime 更新时间
     */
    private void showUpdateTime(String releaseTime) {
        // TextHelper adds the update-time label as an affix before the text reaches the view.
        releaseTime = TextHelper.formatWithAffixes(releaseTime, "", "更新时间: ");
        tvUpdateTime.setText(releaseTime);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here fills all @BindView fields from this layout before iv_back gets its
        // listener.
        View inflate = inflater.inflate(R.layout.fragment_topic_newhouse, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button defers to the host activity's own back handling.
                getActivity().onBackPressed();
            }
        });
        return inflate;
    }

    @Override
    public void onSuccess(int requestType, Object responseObject) {
        // The loading dialog closes before the null check, so a null response still clears the
        // spinner.
        LoadDialog.dismissLoading(baseActivity);
        if (responseObject == null) {
            return;
        }
        // requestType is ignored because request type 1 is the only one sent from this fragment.
        ThematicDetailBean bean = (ThematicDetailBean) responseObject;
        tvTopTitle.setText(bean.getTitle());
        tvTitle.setText(bean.getTitle());
        tvDescription.setText(bean.getSubTitle());
        tvContent.setText(bean.getDesc());
        showUpdateTime(bean.getUpdateTime());

        List<ThematicDetailListBean> listBeans = bean.getList();
        // A null or empty list keeps the no-data text from onStart and leaves the adapter's
        // earlier items in place.
        if (listBeans != null && !listBeans.isEmpty()) {
            tv_no_data.setVisibility(View.GONE);
            adapter.setNewData(listBeans);
        }
    }

    @Override
    public void initView(Activity context) {
        LoadDialog.showLoading(context);
        // The image and floating title start invisible, matching imageAlpha's starting 0.
        ivTop.setImageAlpha(0);
        tvTopTitle.setAlpha(0.0F);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //v指申明的nestedScrollView,scrollY 向下滑动的距离
                if (topHeight == 0) {
                    // Reading the height on a scroll event gives the laid-out size; once non-zero
                    // it is reused.
                    topHeight = ivTop.getHeight();// 顶图的高度也既随着滑动变透明的范围
                }
                // Example: with topHeight 300 and scrollY 150, scale is 0.5, imageAlpha 127 (127.5
                // truncated) and the title alpha about 0.498.
                if (scrollY <= topHeight) {
                    float scale = (float) scrollY / topHeight;
                    imageAlpha = (int) (scale * 255);
                    // Logs at error level through the tag on every in-range scroll event.
                    Logger.t(logTag).e("alpha的值是" + imageAlpha);
                    ivTop.setImageAlpha(imageAlpha);
                    tvTopTitle.setAlpha(imageAlpha / 255F); // scale必然在0-1之间
                } else {
                    // Once the scroll passes the image, alpha is set to 255 only while it is below
                    // 255, so a fast fling still ends fully opaque.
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
            // Without an entrance type argument no request is sent from here and the list stays
            // unset.
            ThematicEntranceTypeEnum typeEnum = (ThematicEntranceTypeEnum) bundle.getSerializable("toppic_entrance_type");
            if (typeEnum != null) {
                presenter = new ThematicPresenter(this);
                HashMap<String, String> params = buildTypeParams(typeEnum);
                presenter.requestThematicDetail(params, 1);            //   查询专题详情
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // The spacing is 12 dp in pixels. Nested scrolling is disabled so the outer
                // NestedScrollView, which drives the fade, does all scrolling.
                rvNewhouse.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(12.0F), 1));
                rvNewhouse.setHasFixedSize(true);
                rvNewhouse.setNestedScrollingEnabled(false);
                rvNewhouse.setLayoutManager(layoutManager);
                adapter = new NewhouseTopicListAdapter(null);
                rvNewhouse.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A null item ends the click before the cast and before any screen is
                        // opened.
                        if (adapter.getItem(position) == null) {
                            return;
                        }
                        ThematicDetailListBean itemBean = (ThematicDetailListBean) adapter.getItem(position);
                        Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                        // When the item has no garden, an empty loupanId is sent to the detail
                        // screen.
                        intent.putExtra("loupanId", itemBean.getGarden() != null ? itemBean.getGarden().getId() : "");
                        context.startActivity(intent);
                    }
                });
            }

        }
    }

    @Override
    public void onStart(int requestType) {
        // The no-data text becomes visible on request start until a non-empty list arrives.
        LoadDialog.dismissLoading(baseActivity);
        tv_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int requestType, String showMsg, String exceptionMsg) {
        // On failure the loading dialog closes and only the no-data text signals the error.
        LoadDialog.dismissLoading(baseActivity);
        tv_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * 根据新房列表的跳转类型去传参给服务器
     *
     * @return 请求参数
     */
    private HashMap<String, String> buildTypeParams(ThematicEntranceTypeEnum type) {
        // Example: an entrance type whose toString is X produces the single pair type=X.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type.toString());
        return params;
    }
}
