/*
 * Turns a list of entrust entities into list rows, one row per entity. getCount and getItem read
 * the list given to the constructor directly, so the caller owns that list, and any change to it
 * shows up the next time the list view asks. getView inflates a row and fills in the picture, a
 * status badge whose colour follows the status text, the garden name, the price with a unit chosen
 * from the business type, a city, property and business line, and the creation date.
 */
package com.valtavan.androidclient.activities.mine.entrust.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.mine.entrust.entity.EntrustEntity;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;

import java.util.ArrayList;

public class MyEntrustsListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Stored as given, not copied, and it must not be null because getCount calls size on it.
     */
    private ArrayList<EntrustEntity> entrustEntities;
    /**
     * Built once from the constructor's context and reused by every getView call.
     */
    private LayoutInflater mInflater = null;

    //状态 参照后台
    enum ENTRUST_STATUS {
        NEW, // 新委托
        PASSED,//审核通过
        REFUSE, //拒绝
        MORTGAGELOAN, //已贷款
        GARBAGE, // 已废弃
        CLOSE,// 已过期
        LOOTROOM, // 已抢盘
        ENTRUST, // 已委托
        DISCARD,//已作废
        OVERTIME, // 已超时
        ACCEPTENTRUST,//已接受委托 (租)
        REJECT,  //已拒绝（售）
        VALID,   //有效（售）
        ALIKE,   //相似
        INVALID, //失效
        EXPIRED, //过期
        PARTNER, //合作状态
        DELETE, //已删除
        WAIT_CHECK, // 待审核
        WAIT_OPEN,// 待开盘
        OPENED,// 已开盘（参考意义）
        TRANSACTED,// 已成交
        CANCELLED,// 已取消，（置空用）
        CANCELLING, // 取消中)(置空用)
    }

    public MyEntrustsListAdapter(Context mContext, ArrayList<EntrustEntity> entrustEntities) {
        this.mContext = mContext;
        this.entrustEntities = entrustEntities;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return entrustEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return entrustEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row slot rather than the entity in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row with no parent and does not use convertView, so every view
        // looked up below belongs to this new row.
        View view = mInflater.inflate(R.layout.entrust_item_entrustlist, null);
        ImageView iv_header = (ImageView) view.findViewById(R.id.iv_header);
        CircleCornerTextView tv_status = (CircleCornerTextView) view.findViewById(R.id.tv_status);
        TextView tv_entrust_gardenname = (TextView) view.findViewById(R.id.tv_entrust_gardernname);
        TextView tv_entrust_price = (TextView) view.findViewById(R.id.tv_entrust_price);
        TextView tv_house_info = (TextView) view.findViewById(R.id.tv_house_info);
        TextView tv_entrust_date = (TextView) view.findViewById(R.id.tv_entrust_date);

        // 价格单位
        TextView tv_danwei = (TextView) view.findViewById(R.id.tv_danwei);

        // If the entry is null, the new row keeps its layout defaults and nothing below is set.
        EntrustEntity entrustEntity = entrustEntities.get(position);

        if (entrustEntity != null) {
            GlideImageManager.loadImage(mContext, entrustEntity.getIndexPicture(), iv_header, "180x135");
            tv_status.setText(entrustEntity.getStatusStr());
            tv_status.setCircleRadius(4);

            tv_status.setTextSize(DisplayUtil.dip2px(mContext, 10));

            // A switch on a String needs a non-null value, so a null statusStr throws
            // NullPointerException here, after the badge text is set but before the other fields
            // are filled. 待审核, 审核中, 在租 and 在售 get orange, 已成交 gets green, and any other value,
            // listed or not, falls through to grey, so the badge always gets a colour.
            switch (entrustEntity.getStatusStr()) {
                case "待审核":
                    tv_status.setBgColoResource(R.color.orange_ff9933);
                    tv_status.setBorderColorResouce(R.color.orange_ff9933);
                    break;
                case "审核中":
                    tv_status.setBgColoResource(R.color.orange_ff9933);
                    tv_status.setBorderColorResouce(R.color.orange_ff9933);
                    break;
                case "在租":
                    tv_status.setBgColoResource(R.color.orange_ff9933);
                    tv_status.setBorderColorResouce(R.color.orange_ff9933);
                    break;
                case "在售":
                    tv_status.setBgColoResource(R.color.orange_ff9933);
                    tv_status.setBorderColorResouce(R.color.orange_ff9933);
                    break;
                case "已成交":
                    tv_status.setBgColoResource(R.color.green_00ae66);
                    tv_status.setBorderColorResouce(R.color.green_00ae66);
                    break;
                case "取消中":
                    tv_status.setBgColoResource(R.color.grey_888888);
                    tv_status.setBorderColorResouce(R.color.grey_888888);
                    break;
                case "已失效":
                    tv_status.setBgColoResource(R.color.grey_888888);
                    tv_status.setBorderColorResouce(R.color.grey_888888);
                    break;
                case "已取消":
                    tv_status.setBgColoResource(R.color.grey_888888);
                    tv_status.setBorderColorResouce(R.color.grey_888888);
                    break;
                case "审核不通过":
                    tv_status.setBgColoResource(R.color.grey_888888);
                    tv_status.setBorderColorResouce(R.color.grey_888888);
                    break;
                default:
                    tv_status.setBgColoResource(R.color.grey_888888);
                    tv_status.setBorderColorResouce(R.color.grey_888888);
                    break;
            }
            tv_entrust_gardenname.setText(entrustEntity.getGardenName());
            tv_entrust_price.setText(entrustEntity.getPriceStr());

            // The unit is 万 only when the business type contains 售, as in 出售. 出租, an empty string
            // and null all give 元/月.
            if (!TextUtils.isEmpty(entrustEntity.getBizTypeStr())) {
                if (entrustEntity.getBizTypeStr().contains("售")) {
                    tv_danwei.setText("万");
                } else {
                    tv_danwei.setText("元/月");
                }
            } else {
                tv_danwei.setText("元/月");
            }

            // Java string concatenation prints a null field as the text null. For example, a city
            // A, a null property type and a business type B show as "A  null  B".
            tv_house_info.setText(entrustEntity.getCityName() + "  " + entrustEntity.getPropertyTypeStr() + "  " + entrustEntity.getBizTypeStr());
            tv_entrust_date.setText(entrustEntity.getCreateDate());
        }
        return view;
    }

}
