/*
 * Binds rows of a list where each row's layout decides its kind: a data-source switch row, a
 * house-type switch row, an empty row, a new-house row, or by default a garden row. Switch rows
 * navigate through ARouter to a list page and carry the row's keyword. Garden rows mark viewed
 * items through GardenItemView, using the set given to setSelectedKeys. The layout for each item
 * comes from the MultiItemTypeSupport that is passed in, or from the single garden layout in the
 * list constructor.
 */
package com.valtavan.baselibrary.widget.garden;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.DataSourceAdapter;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.GardenItemView;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GardenListAdapter<T> extends QuickAdapter<T> {
    /**
     * Keys of items already viewed. The field is null until setSelectedKeys is called and is
     * passed as is to setHistoryChecked.
     */
    private Set selectedKeys;

    /**
     * Prefix joined to an item id in bindTitleColor. Only the two-argument type-support
     * constructor sets it.
     */
    private String cacheKey;

    public GardenListAdapter(Activity context, List<T> data) {
        // Single-layout mode: every row uses item_of_garden, so convert takes the garden branch
        // and every item must be a GardenDetailBean.
        super(context, R.layout.item_of_garden, data);
    }

    public GardenListAdapter(Activity context, MultiItemTypeSupport<T> typeSupport) {
        super(context, null, typeSupport);
        this.cacheKey = CacheManager.getCacheKeyPrefix();
    }


    public GardenListAdapter(Activity context, MultiItemTypeSupport<T> typeSupport, HashSet<String> cacheListKeys) {
        super(context, null, typeSupport);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        // The row's layout id picks both the branch and the cast, so an item's class must match
        // its layout or a ClassCastException follows. The empty layout binds nothing.
        int layoutResId = helper.getLayoutId();
        if (layoutResId == R.layout.qf_item_lv_house_change_data_source) {
            bindDataSource(helper, (ChangeDataSourBean) item);
        } else if (layoutResId == R.layout.qf_item_lv_house_change_house_type) {
            bindHouseType(helper, (ChangeHouseTypeBean) item);
        } else if (layoutResId == R.layout.qf_item_lv_house_empty) {
        } else if (layoutResId == R.layout.item_of_newhouse) {
            NewHouseItemView itemView = (NewHouseItemView) helper.getView(R.id.house_item_view);
            itemView.setShowAd(true);
            itemView.setData((NewHouseDetailBean) item);
        } else {
            bindGardenItem(helper, (GardenDetailBean) item);
        }
    }

    private void bindDataSource(BaseAdapterHelper helper, final ChangeDataSourBean bean) {
        // Shows the keyword in brackets, so "abc" becomes "[abc]".
        helper.setText(R.id.tv_data_source_key_word, new StringBuffer("[").append(bean.getKeyword()).append("]").toString());
        final List cityList = bean.getRecommendCityList();
        DataSourceAdapter adapter = new DataSourceAdapter(context, R.layout.qf_item_gv_data_source, cityList);
        helper.setAdapter(R.id.gv_data_source, adapter);
        helper.setOnItemClickListener(R.id.gv_data_source, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String temp_data_source = "";
                    // The data source stays "" when the list or the entry is null, and navigation
                    // to the garden list with the keyword still happens. Any exception, such as a
                    // position past the list, is only printed.
                    if (cityList != null) {
                        QFCity city = (QFCity) cityList.get(position);
                        if (city != null) {
                            temp_data_source = city.getDataSource();
                        }
                    }
                    ARouter.getInstance().build("/garden/list").withString("keyWord", bean.getKeyword()).withString("temp_data_source", temp_data_source).navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定房源类型切换
     */
    private void bindHouseType(BaseAdapterHelper helper, final ChangeHouseTypeBean bean) {
        helper.setText(R.id.tv_house_type_key_word, new StringBuffer("[").append(bean.getKeyword()).append("]").toString());
        String houseTypeStr = null;
        // Maps the bean's house type to a Chinese label. An unknown type leaves null, which is
        // then passed to setText.
        if ("OFFICERENT".equals(bean.getHouseType()) || "OFFICESALE".equals(bean.getHouseType())) {
            houseTypeStr = "写字楼";
        } else if ("SALE".equals(bean.getHouseType())) {
            houseTypeStr = "二手房";
        } else if ("RENT".equals(bean.getHouseType())) {
            houseTypeStr = "租房";
        } else if ("GARDEN".equals(bean.getHouseType())) {
            houseTypeStr = "小区";
        } else if ("NEWHOUSE".equals(bean.getHouseType())) {
            houseTypeStr = "新房";
        }

        helper.setText(R.id.tv_house_type, houseTypeStr);

        helper.setOnClickListener(R.id.btn_to_other_house_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = null;
                Postcard postcard = null;
                // Office, sale and rent types build a Postcard with an extra, keyed OFFICE for
                // office and bizType for sale and rent. Garden and new-house types only set a
                // path.
                if ("OFFICERENT".equals(bean.getHouseType())) {
                    postcard = ARouter.getInstance().build("/office/list").withSerializable("OFFICE", OfficeEnum.RENT);
                    path = "/office/list";

                } else if ("OFFICESALE".equals(bean.getHouseType())) {
                    postcard = ARouter.getInstance().build("/office/list").withSerializable("OFFICE", OfficeEnum.SALE);
                    path = "/office/list";
                } else if ("SALE".equals(bean.getHouseType())) {
                    postcard = ARouter.getInstance().build("/sale/list").withSerializable("bizType", OfficeEnum.SALE);
                    path = "/sale/list";
                } else if ("RENT".equals(bean.getHouseType())) {
                    postcard = ARouter.getInstance().build("/rent/list").withSerializable("bizType", "RENT");

                    path = "/rent/list";
                } else if ("GARDEN".equals(bean.getHouseType())) {
                    path = "/garden/list";
                } else if ("NEWHOUSE".equals(bean.getHouseType())) {
                    path = "/newhouse_module/list";
                }
                // In both branches the keyword is added before navigation. An unknown type has
                // neither a postcard nor a path, so the click does nothing.
                if (postcard != null) {
                    postcard.withString("keyWord", bean.getKeyword());
                    postcard.navigation();
                } else {
                    if (!TextUtils.isEmpty(path)) {
                        ARouter.getInstance().build(path).withString("keyWord", bean.getKeyword()).navigation();
                    }
                }
            }
        });
    }

    /**
     * 绑定小区item
     */
    private void bindGardenItem(BaseAdapterHelper helper, GardenDetailBean bean) {
        GardenItemView itemView = (GardenItemView) helper.getView(R.id.house_item_view);
        itemView.setData(bean);
        itemView.setHistoryChecked(selectedKeys, bean.getId());
        // The last row (position equals data.size() - 1) hides its divider and every other row
        // shows one, so with 3 items only position 2 hides it.
        if (helper.getPosition() == data.size() - 1) {
            itemView.goneLastDivider();
        } else {
            itemView.showDivider();
        }
    }

    /**
     * 设置已经浏览过的
     */
    public void setSelectedKeys(Set selectedKeys) {
        // The set is kept by reference, and each garden row bound later reads it.
        this.selectedKeys = selectedKeys;
    }

    /**
     * 绑定标题颜色
     */
    private void bindTitleColor(BaseAdapterHelper helper, String id) {
        // With no keys, every title uses the default dark colour.
        if (selectedKeys == null || selectedKeys.isEmpty()) {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.black_33333));
            return;
        }

        // Keys are matched as cacheKey plus id, so prefix "p_" with id "7" looks up "p_7". A match
        // turns the title grey.
        if (selectedKeys.contains(cacheKey + id)) {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.grey_888888));
        } else {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.black_33333));
        }
    }

}
