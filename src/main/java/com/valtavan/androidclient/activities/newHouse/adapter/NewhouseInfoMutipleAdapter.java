/*
 * Binds article rows in three layouts chosen by the item type, 1 to 3; each one casts its content
 * to PatternBean and shows the title, the creation time and a "人阅读" view count. Type 1 loads the
 * first picture into the small image and type 3 loads it into the large image. Type 2 fills a
 * nested three-column grid with all the pictures, and tapping any cell opens the article page
 * through StartActivityUtils.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.newhouse.info.InfoMultipleItem;
import com.valtavan.androidclient.pojo.newhouse.info.PatternBean;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;

import java.util.List;

public class NewhouseInfoMutipleAdapter extends BaseMultiItemQuickAdapter<InfoMultipleItem, BaseViewHolder> {


    /**
     * The list is raw, but every element must be an InfoMultipleItem whose content is a
     * PatternBean, because convert casts both without a check.
     */
    public NewhouseInfoMutipleAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_of_newhouse_info_pattern_one);
        addItemType(2, R.layout.item_of_newhouse_info_pattern_two);
        addItemType(3, R.layout.item_of_newhouse_info_pattern_three);
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoMultipleItem item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
                bindPatternOne(holder, (PatternBean) item.getContent());
                break;
            case 2:
                bindPatternTwo(holder, (PatternBean) item.getContent());
                break;
            case 3:
                bindPatternThree(holder, (PatternBean) item.getContent());
                break;
            default:
                break;
        }
    }

    /**
     * 绑定布局一
     * 标题、发布时间、阅读数和单张图片
     *
     * @param holder
     * @param patternBean
     */
    private void bindPatternOne(BaseViewHolder holder, PatternBean patternBean) {
        holder.setText(R.id.tv_title, patternBean.getTitle());
        // Concatenating with "" turns the creation time into its plain string form; no date
        // formatting is done here.
        holder.setText(R.id.tv_publish_time, patternBean.getCreateTime() + "");
        holder.setText(R.id.tv_view_number, getViewCountText(patternBean));
        List<String> pictrueList = patternBean.getPictrueList();
        // With a null or empty picture list the method returns before loading, so the image view
        // is not touched.
        if (pictrueList == null || pictrueList.isEmpty()) {
            return;
        }
        final String url = pictrueList.get(0);
        GlideImageManager.loadImage(mContext, url, holder.<ImageView>getView(R.id.iv_picture), "480x360");
    }

    /**
     * 绑定布局二
     * 标题、发布时间、阅读数，底部多图
     * 点击图片打开详情
     *
     * @param holder
     * @param item
     */
    private void bindPatternTwo(BaseViewHolder holder, final PatternBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_publish_time, item.getCreateTime() + "");
        holder.setText(R.id.tv_view_number, getViewCountText(item));
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // A recycled holder keeps its nested RecyclerView, so the spacing decoration is added only
        // once; adding it on every bind would stack the spacing. The layout manager and adapter,
        // in contrast, are replaced on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.a(7), false));
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        // A new inner adapter is built on every bind over this bean's picture list; each cell
        // loads one URL at the "480x360" size.
        BaseQuickAdapter<String, BaseViewHolder> patternTwoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_newhouse_home_info, item.getPictrueList()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                GlideImageManager.loadImage(mContext, item, helper.<ImageView>getView(R.id.iv_picture), "480x360");
            }
        };
        patternTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.d("onItemClick:   position = [" + position + "]");
                // Every cell opens the same article with the bean's URL, title, digest and
                // pictures; the tapped position is only logged.
                StartActivityUtils.openNewHouseWebInfo(mContext, item.getUrl(), item.getTitle(), item.getDigest(), item.getPictrueList());
            }
        });
        recyclerView.setAdapter(patternTwoAdapter);
    }

    /**
     * 绑定布局三
     * 标题、发布时间、阅读数，底部大图
     *
     * @param holder
     * @param patternBean
     */
    private void bindPatternThree(BaseViewHolder holder, PatternBean patternBean) {
        holder.setText(R.id.tv_title, patternBean.getTitle());
        holder.setText(R.id.tv_publish_time, patternBean.getCreateTime() + "");
        holder.setText(R.id.tv_view_number, getViewCountText(patternBean));
        List<String> pictrueList = patternBean.getPictrueList();
        if (pictrueList == null || pictrueList.isEmpty()) {
            return;
        }
        final String url = pictrueList.get(0);
        GlideImageManager.loadImage(mContext, url, holder.<ImageView>getView(R.id.iv_picture_big), "480x360");
    }

    private String getViewCountText(PatternBean patternBean) {
        // For example, a pv of 120 gives "120人阅读".
        return patternBean.getPv() + "人阅读";
    }

}
