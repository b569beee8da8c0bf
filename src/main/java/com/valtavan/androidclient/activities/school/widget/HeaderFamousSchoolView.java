/*
 * Builds a ListView header that shows famous schools as an image grid, reusing a hot-groupbuy
 * header layout with its title replaced and its go-link and bottom divider hidden. renderView
 * inflates and fills the header. bindSchools then trims the list to an even size, attaches a
 * QuickAdapter that draws each school's picture and name, and sends taps to the school detail
 * screen. renderView must set gridView before bindSchools uses it, and the header is added to the
 * list only after the grid is bound.
 */
package com.valtavan.androidclient.activities.school.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderViewInterface;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.FamousSchoolBean;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.FixedGridView;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class HeaderFamousSchoolView extends HeaderViewInterface<List<FamousSchoolBean>>{

    private FixedGridView gridView;
    private Activity activity;

    public HeaderFamousSchoolView(Activity activity){
        super(activity);
        this.activity = activity;
    }
    @Override
    protected void renderView(final List<FamousSchoolBean> list, ListView listView) {
        // A null list, an empty list or a single school adds no header at all, so the list has no
        // famous-school section.
        if(list == null || list.size() < 2 ){
            return;
        }
        // Inflating with the list as parent but not attached gives the header the list's layout
        // params; addHeaderView at the end attaches it once everything is bound.
        View view = inflater.inflate(R.layout.header_hot_groupbuy_layout, listView,false);
        gridView = (FixedGridView) view.findViewById(R.id.gv_channel);
        TextView tvGroupbuy = (TextView) view.findViewById(R.id.tv_groupbuy);
        View tvGoGroupbuy = view.findViewById(R.id.tv_go_groupbuy);
        View bottomDivider = view.findViewById(R.id.bottom_dividerline);
        tvGroupbuy.setText("知名学校");
        tvGoGroupbuy.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);

        bindSchools(list);

        listView.addHeaderView(view);
    }

    private void bindSchools(final List<FamousSchoolBean> list){
        int count = list.size();
        // keep an even number of items so the two-column grid stays filled
        if(count > 2 && count % 2 != 0){
            // This removes from the caller's own list, so the caller also sees the shorter list: 5
            // schools become 4, while exactly 2 stay 2.
            list.remove(count -1);
        }
        QuickAdapter adapter = new QuickAdapter<FamousSchoolBean>(activity,R.layout.item_abroad_imageview,list){
            @Override
            protected void convert(BaseAdapterHelper helper, FamousSchoolBean defaultSchool) {
                bindItem(helper,defaultSchool);
            }

                protected void bindItem(BaseAdapterHelper helper, FamousSchoolBean famousSchoolBean){
                // Any exception while binding one row is printed and swallowed, leaving that row
                // partly filled instead of failing the whole grid.
                try {
                    ImageView imageView = (ImageView) helper.getView(R.id.iv_abroad_imageview);
                    GlideImageManager.loadImage(HeaderFamousSchoolView.this.activity, famousSchoolBean.getPicture(), imageView, "480x360");
                    helper.setText(R.id.tv_area, famousSchoolBean.getName());
                    helper.setVisible(R.id.tv_price, false);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item back from the adapter, which holds the trimmed list; nothing
                // opens unless both the bean and its nested school are non-null.
                FamousSchoolBean familySchool = (FamousSchoolBean) parent.getAdapter().getItem(position);
                if(familySchool != null && familySchool.getSchool() != null){
                    StartActivityUtils.openSchoolDetail(activity,familySchool.getSchool().getId());
                }
            }
        });
    }

}
