/*
 * Shows three entrances to news lists, each labelled with the description of one info type, and
 * opens NewsListActivity for the tapped type. Each addData overload stores the list, requires
 * exactly three types, fills the labels and attaches the view, either as an adapter header or
 * inside a container. Clicks map the three views to list indices 0, 1 and 2, so the click handler
 * relies on the list kept by addData. The intent extras use the public key constants defined here.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.widget.LinearLayout;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.news.NewsHomeActivity;
import com.valtavan.androidclient.activities.news.NewsListActivity;
import com.valtavan.androidclient.activities.news.adapter.MultipleItemQuickAdapter;
import com.valtavan.androidclient.pojo.news.InfoTypesBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class NewsHomeTopView extends BaseView {
    /**
     * These are the extra keys that getIntent writes, one for the type's description and one for
     * its value, for use by the list screen that reads them.
     */
    public static final String INFO_TYPE_DESC = "INFO_TYPE_Desc";
    public static final String INFO_TYPE_VALUE = "info_type";
    @BindView(R.id.tv_home_sec_list)
    TextView tvHomeSecList;
    @BindView(R.id.tv_home_sec_search)
    TextView tvHomeSecSearch;
    @BindView(R.id.tv_home_sec_garden)
    TextView tvHomeSecGarden;
    private List<InfoTypesBean> list;

    public NewsHomeTopView(Context context) {
        super(context);
    }

    public NewsHomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsHomeTopView(NewsHomeActivity newsHomeActivity) {
        super(newsHomeActivity);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_home_sec_list, R.id.tv_home_sec_search, R.id.tv_home_sec_garden})
    void btnOnclick(View view) {
        Intent intent = null;
        // Each entrance id maps to a fixed list index. For example, a tap on tv_home_sec_search
        // builds its intent from list.get(1).
        switch (view.getId()) {
            case R.id.tv_home_sec_list:
                intent = getIntent(list.get(0));
                break;
            case R.id.tv_home_sec_search:
                intent = getIntent(list.get(1));
                break;
            case R.id.tv_home_sec_garden:
                intent = getIntent(list.get(2));
                break;
        }
        mContext.startActivity(intent);
    }

    @NonNull
    private Intent getIntent(InfoTypesBean bean) {
        Intent intent;
        intent = new Intent(mContext, NewsListActivity.class);
        // The value and the description travel together, so the list screen gets both the type to
        // load and the label to show.
        intent.putExtra(INFO_TYPE_VALUE, bean.getValue());
        intent.putExtra(INFO_TYPE_DESC, bean.getDesc());
        return intent;
    }

    public void addData(MultipleItemQuickAdapter adapter, List<InfoTypesBean> list) {
        // The list is stored before the size check, so a rejected list still replaces the one kept
        // from an earlier call.
        this.list = list;
        // A null list, or any size other than three, leaves the labels unset and the view
        // unattached, so no entrance can be tapped.
        if (list == null || list.size() != 3) return;
        showTypes();
        // Here the view becomes a header of the adapter rather than a child of a layout.
        adapter.addHeaderView(this);
    }

    /**
     * On the news home page the entrance is a section of the page's container, shown for
     * exactly three info types as in the list-header form above.
     */
    public void addData(LinearLayout container, List<InfoTypesBean> list) {
        this.list = list;
        if (list == null || list.size() != 3) return;
        showTypes();
        container.addView(this);
    }

    /** Each entrance reads as the info type it opens. */
    private void showTypes() {
        tvHomeSecList.setText(list.get(0).getDesc());
        tvHomeSecSearch.setText(list.get(1).getDesc());
        tvHomeSecGarden.setText(list.get(2).getDesc());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_news_entrance;
    }
}
