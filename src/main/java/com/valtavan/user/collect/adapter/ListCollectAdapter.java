/*
 * Binds collected or browsed listings of several kinds in one RecyclerView. Each entity's item
 * type picks one of the layouts registered in the constructor, and every entity is bound as a
 * BaseCollectModel. Edit mode hides the row background and shows a selection marker, whose state
 * is read from a SparseBooleanArray keyed by adapter position that callers fill through
 * getSelectedItems. Remark controls are shown or hidden per item unless the type is HISTORY.
 */
package com.valtavan.user.collect.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView;
import com.valtavan.user.collect.CollectHistoryFragmentType;
import com.valtavan.user.collect.R;

import java.util.List;

public class ListCollectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Keyed by adapter position. Positions never written read as false. Callers mutate the array
     * directly through getSelectedItems.
     */
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Null until setType is called. Null counts as "not HISTORY", so remark controls are handled.
     */
    private CollectHistoryFragmentType type;

    private boolean editMode = false;

    /**
     * Every item type present in the data needs a layout registered here. RENT reuses the SALE
     * layout, and the three overseas types share one layout.
     */
    public ListCollectAdapter(List data) {
        super(data);
        addItemType(CollectTypeEnum.SALE.getItemType(), R.layout.collect_item_second_house_list);
        addItemType(CollectTypeEnum.NEWHOUSE.getItemType(), R.layout.collect_item_new_house);
        addItemType(CollectTypeEnum.GARDEN.getItemType(), R.layout.collect_item_garden_house_list);
        addItemType(CollectTypeEnum.SCHOOL.getItemType(), R.layout.collect_item_school_list);

        addItemType(CollectTypeEnum.RENT.getItemType(), R.layout.collect_item_second_house_list);
        addItemType(CollectTypeEnum.OFFICE.getItemType(), R.layout.collect_item_office_house_list);
        addItemType(CollectTypeEnum.OFFICEGARDEN.getItemType(), R.layout.collect_item_office_garden_house_list);
        addItemType(CollectTypeEnum.HWNEWHOUSE.getItemType(), R.layout.collect_item_abroad_house_list);
        addItemType(CollectTypeEnum.HWSALE.getItemType(), R.layout.collect_item_abroad_house_list);
        addItemType(CollectTypeEnum.HAIWAI.getItemType(), R.layout.collect_item_abroad_house_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Selection is looked up by the row's current adapter position. Entries for removed or
        // shifted rows are not moved here.
        boolean isTrue = selectedItems.get(helper.getAdapterPosition());
        Logger.d("convert:    pos = [" + helper.getAdapterPosition() + "]  value  = " + isTrue);
        // In edit mode the pressed-state background is removed; outside it, the selector drawable
        // is restored on every bind.
        if (editMode) {
            helper.getView(R.id.cl_item_root).setBackground(null);
        } else {
            helper.getView(R.id.cl_item_root).setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_item_selected_bg));

        }
        // 选择标志View
        View mSelecteDeleteView = helper.getView(R.id.iv_select_delete_operate);
        // Layouts without the marker view are skipped.
        if (null != mSelecteDeleteView) {
            mSelecteDeleteView.setSelected(isTrue);
            if (editMode) {
                mSelecteDeleteView.setVisibility(View.VISIBLE);
            } else {
                mSelecteDeleteView.setVisibility(View.GONE);
            }
        }
        // Every entity passed in must be a BaseCollectModel, or this cast throws.
        BaseCollectModel baseCollectModel = (BaseCollectModel) item;
        updateRemarkView(helper, baseCollectModel);
        BaseHouseListItemView baseHouseListItemView = (BaseHouseListItemView) helper.getView(R.id.smContentView);
        if (null != baseHouseListItemView) {
            baseHouseListItemView.setData(baseCollectModel, true);
        }
    }

    public void setSelectAll(boolean isSelectedAll) {

    }

    public void setEditMode(boolean isEditMode) {
        // Only stores the flag. Rows already on screen keep their old look until they are bound
        // again.
        editMode = isEditMode;
    }

    @NonNull
    public SparseBooleanArray getSelectedItems() {
        return selectedItems;
    }


    private void updateRemarkView(BaseViewHolder helper, BaseCollectModel item) {
        // History lists never touch the remark controls.
        if (CollectHistoryFragmentType.HISTORY != type) {
            View tvRemarkView = helper.getView(R.id.tv_remark_edit);
            if (null != tvRemarkView) {
                // Deleted items hide the edit button. An existing remark also hides it and makes
                // include_remark clickable instead, while an empty remark shows the edit button
                // and makes it clickable.
                if (item.isDelete()) {
                    tvRemarkView.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getRemark())) {
                        tvRemarkView.setVisibility(View.GONE);
                        helper.addOnClickListener(R.id.include_remark);
                    } else {
                        tvRemarkView.setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.tv_remark_edit);
                    }
                }
            }
        }
    }

    /**
     * Must be set before rows are bound, since updateRemarkView reads it during each bind.
     */
    public void setType(CollectHistoryFragmentType type) {
        this.type = type;
    }
}
