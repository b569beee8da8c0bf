/*
 * Builds the similar-listings section of an overseas listing detail page. The constructor keeps
 * the source tag and id, getView inflates and stores rootView, and dealWithData fills it. If there
 * is no recommendation list, dealWithData returns false; otherwise it sets the title and binds the
 * list to an AbroadListAdapter. Tapping a row opens that listing's detail page, carrying the same
 * source tag and id this section was built with.
 */
package com.valtavan.androidclient.activities.abroad.detailview;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.abroad.QFAbroadListActivity;
import com.valtavan.androidclient.activities.abroad.adapter.AbroadListAdapter;
import com.valtavan.androidclient.pojo.abroad.AbroadDetailResult;
import com.valtavan.androidclient.pojo.abroad.AbroadListBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailViewInterface;

import java.util.List;

public class AbroadDetailRecommend extends DetailViewInterface<AbroadDetailResult> {

    private View rootView;
    private final String sourceId;
    private Activity activity;
    private final String sourceTag;

    public AbroadDetailRecommend(Activity activity, String tag, String id) {
        super(activity);
        this.activity = activity;
        this.sourceId = id;
        this.sourceTag = tag;
    }

    @Override
    protected View getView(LinearLayout parent) {
        rootView = mInflate.inflate(R.layout.cell_detail_abroad_recommend, parent, false);
        return rootView;
    }

    @Override
    protected boolean dealWithData(final AbroadDetailResult resultData) {
        // A null result throws inside this try, so it is reported through ExceptionReportUtil and
        // yields false, as does any binding failure.
        try {
            final List<AbroadListBean> recommend = resultData.getRecommend();
            // An empty but non-null list still binds and returns true.
            if (recommend == null) {
                return false;
            }
            bindTitle();
            bindRecommendList(recommend);

            return true;
        } catch (Exception e) {
            ExceptionReportUtil.report(AbroadDetailRecommend.class, e);
            return false;
        }
    }

    private void bindRecommendList(List<AbroadListBean> recommend) {
        ListView lv_files = (ListView) rootView.findViewById(R.id.lv_files);
        // The adapter starts empty and receives the recommendations through addAll.
        BaseQuickAdapter<AbroadListBean, BaseAdapterHelper> recommendAdapter = new AbroadListAdapter(mContext);
        recommendAdapter.addAll(recommend);

        lv_files.setAdapter(recommendAdapter);
        lv_files.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The bean is taken from the adapter by position; its numeric id is passed as a
                // string together with its business type.
                AbroadListBean bean = (AbroadListBean) adapterView.getAdapter().getItem(position);
                if (bean != null) {
                    QFAbroadListActivity.startDetailActivity(activity, sourceTag, sourceId, String.valueOf(bean.getId()), bean.getBizType());
                }
            }
        });
    }

    private void bindTitle() {
        TextView tvRest = (TextView) rootView.findViewById(R.id.tv_subTitle);
        tvRest.setText("相似房源");
        // Hides the header arrow that other sections use.
        rootView.findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);
    }

}
