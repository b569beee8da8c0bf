/*
 * Lists hot schools vertically with the shared school list adapter and opens a school's detail
 * page when a row is tapped; a "more" button opens the full school list. initView finds the list
 * and wires the button. bindData depends on it: it sets the adapter and click handler, then adds
 * the view to the container. Null or empty input leaves the view out of the container.
 */
package com.valtavan.user.school.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.school.R;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.user.school.activity.QFSchoolRecyclerViewActivity;
import com.valtavan.user.school.activity.adapter.QFSchoolRecyclerViewAdapter;

import java.util.List;

public class SchoolHomeHotListView extends BaseView implements View.OnClickListener {

    RecyclerView hotRecyclerView;

    public SchoolHomeHotListView(Context context) {
        super(context);
    }

    public void bindData(LinearLayout container, List<SchoolListItem> hotList) {
        if (hotList == null || hotList.isEmpty()) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        hotRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list moves with the page that holds it instead of
        // scrolling on its own.
        hotRecyclerView.setNestedScrollingEnabled(false);
        QFSchoolRecyclerViewAdapter adapter = new QFSchoolRecyclerViewAdapter(hotList);
        hotRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter adapter1,View view,int position)-> {
                SchoolListItem data = (SchoolListItem) adapter1.getItem(position);
                // If the item lookup returns null, the tap is ignored.
                if (data == null) return;
                AnalyticsUtil.sendRecommendHouseEvent(mContext, "学校首页");
                Intent intent = new Intent(mContext, QFSchoolDetailActivity.class);
                // The school's id is sent under the "loupanId" key.
                intent.putExtra("loupanId", data.getId());
                intent.putExtra("referer", "newhouse_main_recommend_list");
                // Records the tapped position and the total row count as "position|count"; for
                // example, the third of ten rows gives "2|10".
                intent.putExtra("frferer_position", position + "|" + hotRecyclerView.getAdapter().getItemCount());
                mContext.startActivity(intent);
        });
        container.addView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.school_model_home_hot;
    }

    @Override
    protected void initView() {
        hotRecyclerView = (RecyclerView) findViewById(R.id.hot_recyclerview);
        View view = findViewById(R.id.btn_more);
        view.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_more) {
            // Opened without a "gradelevel" extra, unlike the entry tiles in the home entry view.
            Intent intent = new Intent(mContext, QFSchoolRecyclerViewActivity.class);
            mContext.startActivity(intent);
        }
    }

}
