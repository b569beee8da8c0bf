/*
 * Lists recommendations for one label, read from the labelId intent extra, and shows the label
 * name in the title, a bracketed label tag and the record count. On the first page the adapter's
 * data is replaced; later pages are appended.
 */
package com.valtavan.androidclient.activities.goodHouseRecommend;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommend;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommendResponse;
import com.valtavan.baselibrary.utils.StatusBarUtil;

import java.util.List;

@Route(path = "/house/goodhouselabel")
public class GoodHouseLabelActivity extends GoodHouseBaseActivity {

    @BindView(R.id.tv_tip_count)
    TextView tvTipCount;
    @BindView(R.id.tv_label_name)
    TextView tvLabelName;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // labelId is read after super.initViews and before onCreate's first requestPage, so the
        // first request already carries it.
        labelId = getIntent().getStringExtra("labelId");
    }

    @Override
    public void onSuccess(GoodHouseRecommendResponse response) {
        finishLoading();
        if (response != null) {
            tvTitle.setText(response.getLabelName());
            tvLabelName.setText("["+ response.getLabelName() + "]");
            if (null != response.getTopicPagination()) {
                tvTipCount.setText(response.getTopicPagination().getRecordCount() + "");
                // The page count from the response decides in the base class whether further
                // load-more requests are sent.
                totalPages = response.getTopicPagination().getPageCount();
                List<GoodHouseRecommend> list = response.getTopicPagination().getItems();
                // currentPage is still 1 after a refresh or the first load, so those replace the
                // list.
                if (1 == currentPage) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            }
        }
    }

    @Override
    protected String getPageName() {
        return "好房推荐标签筛选列表页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_house_label;
    }

}
