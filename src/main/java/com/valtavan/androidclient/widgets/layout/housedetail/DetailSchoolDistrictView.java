/*
 * Shows a school-district card that merges primary and middle school lists into one ListView,
 * labels each row with its school type and opens the school detail screen on tap. The card adds
 * itself to the given LinearLayout. initView must have looked up the title and list before
 * processData runs, and nothing is added when there are no schools.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.SchoolDetailListBean;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailSchoolDistrictView extends BaseView {

    private ListView listView;
    /**
     * Type labels that handleSchoolList writes into each bean and the row binder compares, so the
     * two must match.
     */
    private String primarySchool = "小学";
    private String middleSchool = "初中";
    private TextView title;

    public DetailSchoolDistrictView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cell_detail_school_district;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.tv_subTitle);
        listView = (ListView) findViewById(R.id.lv_listview);
    }

    // 处理学区信息
    public ArrayList<SchoolDetailListBean> handleSchoolList(List<SchoolDetailListBean> primarySchoolList, List<SchoolDetailListBean> middleScholList) {

        // Sets schoolType on the passed beans, then returns a new list with primary schools first
        // and middle schools after; a null or empty input adds nothing, so the result is never
        // null.
        ArrayList<SchoolDetailListBean> schoolList = new ArrayList<SchoolDetailListBean>();

        if (primarySchoolList != null && primarySchoolList.size() > 0) {
            //小学
            for (int i = 0; i < primarySchoolList.size(); i++) {
                primarySchoolList.get(i).setSchoolType(primarySchool);
            }
            schoolList.addAll(primarySchoolList);
        }
        if (middleScholList != null && middleScholList.size() > 0) {
            //初中
            for (int i = 0; i < middleScholList.size(); i++) {
                middleScholList.get(i).setSchoolType(middleSchool);
            }
            schoolList.addAll(middleScholList);
        }
        return schoolList;
    }

    public void processData(LinearLayout llPropertyList, List<SchoolDetailListBean> primarySchoolList, List<SchoolDetailListBean> middleScholList) {

        // 处理学区信息
        final ArrayList<SchoolDetailListBean> schoolList = handleSchoolList(primarySchoolList, middleScholList);
        // With no schools the method returns before setting the title or adding the card.
        if (schoolList == null || schoolList.size() == 0) {
            return;
        }

        title.setText("学区信息");
        listView.setAdapter(new QuickAdapter<SchoolDetailListBean>(mContext, R.layout.item_listview_detail_school_district, schoolList) {
            @Override
            protected void convert(BaseAdapterHelper helper, SchoolDetailListBean item) {
                TextView tv = helper.getView(R.id.tv_school_type);
                // Beans typed by handleSchoolList always match one of the first two branches, so
                // the generic label covers only other types.
                if (primarySchool.equals(item.getSchoolType())){
                    tv.setText(primarySchool);
                }
                else if (middleSchool.equals(item.getSchoolType())){
                    tv.setText(middleSchool);
                } else {
                    tv.setText("学校");
                }
                helper.setText(R.id.schoolName,item.getName());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the item from the adapter by position and passes its id to the school
                // detail screen; a null item does nothing.
                SchoolDetailListBean item = (SchoolDetailListBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    StartActivityUtils.openSchoolDetail(mContext, item.getId());
                }
            }
        });

        llPropertyList.addView(this);
    }
}
