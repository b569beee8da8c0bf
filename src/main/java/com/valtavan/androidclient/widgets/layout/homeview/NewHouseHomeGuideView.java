/*
 * Fills the guide section with a fixed title, a list of guides (image, title and date) and a
 * "more" button. ButterKnife binds the fields and the button's click handler. A row tap opens that
 * guide's page and the button opens the guide list page, both in the web view screen.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.home.GuideBean;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

/**
 * 新房首页：新房导购。A tap on a guide opens it in the web view; "more" opens the guide list.
 */
public class NewHouseHomeGuideView extends BaseView {
    /**
     * Fields are package-private because ButterKnife writes them from outside the class.
     */
    @BindView(R.id.tv_sec_home_choice_title)
    TextView tvSecHomeChoiceTitle;
    @BindView(R.id.lv_listview)
    MyListView lvListview;
    @BindView(R.id.btn_guide_more)
    Button btnGuideMore;

    public NewHouseHomeGuideView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_newhouse_home_guide;
    }

    @Override
    protected void initView() {
        // Binds the annotated fields and the @OnClick handler from this view's tree; addData needs
        // them to be non-null.
        ButterKnife.bind(this);
    }

    /**
     * Added to the container only when there is at least one guide.
     */
    public void addData(LinearLayout container, List<GuideBean> guides) {
        // Without guides the view is never added, so the section does not appear.
        if (guides == null || guides.isEmpty()) {
            return;
        }
        // The section title is set each time data is added.
        tvSecHomeChoiceTitle.setText("新房导购");
        lvListview.setAdapter(new QuickAdapter<GuideBean>(mContext, R.layout.layout_newhouse_guide, guides) {
            @Override
            protected void convert(BaseAdapterHelper helper, GuideBean item) {
                GlideImageManager.loadImageNoSize(mContext, item.getAppIndexImage(), (ImageView) helper.getView(R.id.iv_guide));
                helper.setText(R.id.tv_guide_title, item.getTitle());
                helper.setText(R.id.tv_publish_time, item.getPublishDate());
            }
        });
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped guide from the parent's adapter and builds its page URL from
                // the guide's id.
                GuideBean item = (GuideBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    QFWebViewActivity.launchUrl(mContext, "导购详情", Utils.getNewHouseGuideUrl(item.getId()));
                }
            }
        });
        // Adds itself to the container once; a second call would throw because the view already
        // has a parent.
        container.addView(this);
    }

    /**
     * Package-private so that ButterKnife can call it; the view argument is not used.
     */
    @OnClick(R.id.btn_guide_more)
    void onBtnclick(View view) {
        QFWebViewActivity.launchUrl(mContext, "新房导购", Utils.getNewHouseGuideUrl());
    }
}
