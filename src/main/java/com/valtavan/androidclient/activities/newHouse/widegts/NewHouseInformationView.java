/*
 * Shows a rotating headline ticker of new-house news and attaches it as a header of a caller's
 * list adapter. bindInformation inflates one flipper page per PatternBean and wires each page's
 * title to open that article. It then starts the flipper cycling and adds this view to the
 * adapter. A tap on the header row instead logs the module and opens the information home screen.
 * Opening an article and tapping the header both record the same analytics module name.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.activity.NewhouseInformationHomeActivity;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.pojo.newhouse.InfomationBean;
import com.valtavan.androidclient.pojo.newhouse.info.PatternBean;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.ArrayList;
import java.util.List;

public class NewHouseInformationView extends BaseView {
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    public NewHouseInformationView(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_newhouse_information;
    }

    /**
     * The binding routes only the ll_title view to this method, so the id check always passes for
     * taps that arrive here.
     */
    @OnClick(R.id.ll_title)
    void submitClick(View v) {
        if (v.getId() == R.id.ll_title) {
            AnalyticsUtil.logNewhouseMainModule(mContext, "Q房头条模块");
            Intent intent = new Intent(mContext, NewhouseInformationHomeActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * 绑定头条席位信息
     */
    public void bindInformation(BaseMultiItemQuickAdapter adapter, List<PatternBean> informationList) {
        // A null or empty list returns before any page is added, so no header appears in the
        // adapter.
        if (informationList == null || informationList.isEmpty()) return;
        for (int i = 0; i < informationList.size(); i++) {
            // With a null parent, root-level layout attributes in the item layout are not applied;
            // the flipper gives each page its own layout params when the page is added.
            View inFilpperItem = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_information, null);
            PatternBean information = informationList.get(i);
            // A null entry still adds an empty page below, so the page count always equals the
            // list size.
            if (information != null) {
                String title = information.getTitle();
                TextView tvInfoOne = (TextView) inFilpperItem.findViewById(R.id.tv_info_one);
                tvInfoOne.setText(title);
                //view的点击事件
                tvInfoOne.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = information.getUrl();
                        openInfo(information);
                        Logger.d("onClick:   v = [" + text + "]");
                    }
                });
            }
            // Pages are appended after any pages already in the flipper rather than replacing
            // them.
            viewFlipper.addView(inFilpperItem);
        }
        // Pages change every 3000 ms; the view adds itself as a header only after every page has
        // been built and flipping has started.
        viewFlipper.setFlipInterval(3000);
        viewFlipper.startFlipping();
        adapter.addHeaderView(this);
    }

    /**
     * 不用了，保留
     */
    @Deprecated
    private void addPairedInfoViews(List<PatternBean> informationList) {
        List<InfomationBean> infomationBeanList = new ArrayList<>();
        //每两条组成一组
        InfomationBean infomationBean = null;
        for (int i = 0; i < informationList.size(); i++) {
            int rest = i % 2;
            PatternBean topNewsBean = informationList.get(i);
            if (rest == 0) {
                infomationBean = new InfomationBean();
                infomationBean.setTopNewsBean(topNewsBean);
                if (i == informationList.size() - 1) {
                    infomationBeanList.add(infomationBean);
                }
            } else {
                infomationBean.setTopNewsBean2(topNewsBean);
                infomationBeanList.add(infomationBean);
            }
        }
        /**
         * 向viewfilpper加入view
         */
        for (int i = 0; i < infomationBeanList.size(); i++) {
            View inFilpperItem = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_information, null);
            InfomationBean infomation = infomationBeanList.get(i);
            PatternBean topNewsBean = infomation.getTopNewsBean();
            String title;
            if (topNewsBean != null) {
                title = topNewsBean.getTitle();
                TextView tvInfoOne = (TextView) inFilpperItem.findViewById(R.id.tv_info_one);
                tvInfoOne.setText(title);
                //view的点击事件
                tvInfoOne.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = topNewsBean.getUrl();
                        openInfo(topNewsBean);
                        Logger.d("onClick:   v = [" + text + "]");
                    }
                });
            }
            PatternBean topNewsBean2 = infomation.getTopNewsBean2();
            TextView tvInfoTwo = (TextView) inFilpperItem.findViewById(R.id.tv_info_two);
            if (topNewsBean2 != null) {
                tvInfoTwo.setVisibility(View.VISIBLE);
                title = topNewsBean2.getTitle();
                tvInfoTwo.setText(title);
                //view的点击事件
                tvInfoTwo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = topNewsBean2.getTitle();
                        openInfo(topNewsBean2);
                        Logger.d("onClick:   v = [" + text + "]");
                    }
                });
            } else {
                tvInfoTwo.setVisibility(View.GONE);
            }
            viewFlipper.addView(inFilpperItem);
        }
    }

    /**
     * Logs the analytics event before navigating, then passes the URL, title, digest and picture
     * list to the shared web-info opener.
     */
    private void openInfo(PatternBean information) {
        AnalyticsUtil.logNewhouseMainModule(mContext, "Q房头条模块");
        StartActivityUtils.openNewHouseWebInfo(mContext, information.getUrl(), information.getTitle(), information.getDigest(), information.getPictrueList());
    }
}
