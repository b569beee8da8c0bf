/*
 * Builds a header module that shows one article title per ViewFlipper page, cycling every 3
 * seconds, and adds itself as a header to a BaseMultiItemQuickAdapter. Tapping a title sends an
 * analytics event and opens the web info route with that article's title, url, digest and first
 * picture. Tapping the ll_title row sends the same event and opens the information home route
 * instead. viewFlipper is set by the ButterKnife binding in initView and must be bound before
 * bindItems runs.
 */
package com.valtavan.user.newhouse.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.newhouse.InfomationBean;
import com.valtavan.baselibrary.model.newhouse.info.PatternBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.newhouse.R;

import java.util.ArrayList;
import java.util.List;

public class NewHouseInformationView extends BaseView {

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    public NewHouseInformationView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newhouse_layout_newhouse_information;
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_title)
    void submitClick(View v) {
        // Only ll_title is wired to this method, so the switch has a single case.
        switch (v.getId()) {
            case R.id.ll_title:
                AnalyticsUtil.sendNewhouseMainModuleEvent(mContext, "Q房头条模块");
                ARouter.getInstance().build("/newhouse_module/infomation_home").navigation();
                break;
        }
    }

    public void bindItems(BaseMultiItemQuickAdapter adapter, List<PatternBean> dataBeans) {
        // Returning here skips addHeaderView, so with no articles the module never appears.
        if (dataBeans == null || dataBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < dataBeans.size(); i++) {
            // Inflated with no parent, so the item root's layout_ attributes are not applied;
            // ViewFlipper supplies default params when the view is added.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_information, null);
            final PatternBean pattern = dataBeans.get(i);
            // A null entry still adds a blank page, so the page count always equals the list size.
            if (pattern != null) {
                TextView tvInfoOne = view.findViewById(R.id.tv_info_one);
                tvInfoOne.setText(pattern.getTitle());

                tvInfoOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The url is read only for the debug log; openInfoDetail reads it again
                        // itself.
                        String zhuangYunInformationBean1 = pattern.getUrl();
                        openInfoDetail(pattern);
                        Logger.d("onClick:   v = [" + zhuangYunInformationBean1 + "]");
                    }
                });
            }
            viewFlipper.addView(view);
        }
        // 设置停留时间
        viewFlipper.setFlipInterval(3000);
        // 开始播放
        viewFlipper.startFlipping();
        // Flipping starts before the view is attached as a header; the adapter shows it once the
        // header is added.
        adapter.addHeaderView(this);
    }

    /**
     * 显示两条在一个布局中
     */
    @Deprecated
    private void bindPairedItems(List<PatternBean> infomationBeans) {
        // Pairs articles per page: an even index starts a new InfomationBean, an odd index fills
        // its second slot and commits it. For example, 5 items give pages (0,1), (2,3), (4).
        List<InfomationBean> datas = new ArrayList<>();
        InfomationBean infomationBean = null;
        for (int i = 0; i < infomationBeans.size(); i++) {
            boolean add = i % 2 == 0;
            PatternBean ZhuangYunInformationBean = infomationBeans.get(i);
            if (add) {
                infomationBean = new InfomationBean();
                infomationBean.setTopNewsBean(ZhuangYunInformationBean);
                // Commits a last even-indexed item on its own; otherwise it would be dropped.
                if (i == infomationBeans.size() - 1) {
                    datas.add(infomationBean);
                }
            } else {
                // An odd i always follows an even i, so infomationBean is already set here.
                infomationBean.setTopNewsBean2(ZhuangYunInformationBean);
                datas.add(infomationBean);
            }
        }

        for (int i = 0; i < datas.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_information, null);
            final InfomationBean datasBean = datas.get(i);
            final PatternBean topNewsBean = datasBean.getTopNewsBean();
            if (topNewsBean != null) {
                TextView tvInfoOne = view.findViewById(R.id.tv_info_one);
                tvInfoOne.setText(topNewsBean.getTitle());

                tvInfoOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String zhuangYunInformationBean1 = topNewsBean.getUrl();
                        openInfoDetail(topNewsBean);
                        Logger.d("onClick:   v = [" + zhuangYunInformationBean1 + "]");
                    }
                });
            }

            // The second slot is empty only on an unpaired final page, and then its view is
            // hidden.
            final PatternBean topNewsBean2 = datasBean.getTopNewsBean2();
            TextView tvInfoTwo = view.findViewById(R.id.tv_info_two);
            if (topNewsBean2 != null) {
                tvInfoTwo.setVisibility(View.VISIBLE);
                tvInfoTwo.setText(topNewsBean2.getTitle());

                tvInfoTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the first slot, this logs the title rather than the url.
                        String zhuangYunInformationBean1 = topNewsBean2.getTitle();
                        openInfoDetail(topNewsBean2);
                        Logger.d("onClick:   v = [" + zhuangYunInformationBean1 + "]");
                    }
                });
            } else {
                tvInfoTwo.setVisibility(View.GONE);
            }
            viewFlipper.addView(view);
        }
    }

    /**
     * Sends the module analytics event, then opens the same route with the same extras as
     * NewHouseHomeTestView.startWebInfo. image_url is the first picture, or null when the list is
     * null or empty.
     */
    private void openInfoDetail(PatternBean data) {
        AnalyticsUtil.sendNewhouseMainModuleEvent(mContext, "Q房头条模块");
        String url = data.getUrl();
        String share_desc = data.getDigest();
        List<String> pictrueList = data.getPictrueList();
        String image_url = pictrueList == null || pictrueList.isEmpty() ? null : pictrueList.get(0);
        String tilte = data.getTitle();
        ARouter.getInstance().build("/newhouse_module/web/info")
                .withString("title", tilte)
                .withString("url", url)
                .withString("share_desc", share_desc)
                .withString("image_url", image_url).navigation();
    }
}
