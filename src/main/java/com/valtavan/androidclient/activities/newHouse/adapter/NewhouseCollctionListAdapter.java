/*
 * Fills fixed-size collection cards and a trailing button cell from GroubuyMulItem rows, where
 * type 1 carries a NewHouseDetailBean and type 2 is the button. The collectionType value (FLASH,
 * GROUPBUY or any other) decides which bean fields feed the label, title, region, price and cover
 * image, and which padding each text gets. For FLASH cards each bind starts a TimeCount that
 * rewrites the remaining-time text every second. Every started timer is kept in the shared timers
 * list, so a recycled view's old timer is cancelled before a new one starts. The host can stop all
 * of them with cancelTimers or restart them with startTimers.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseCollectionEnum;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.newhouse.GroubuyMulItem;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewhouseCollctionListAdapter extends BaseMultiItemQuickAdapter<GroubuyMulItem, BaseViewHolder> {

    private static final String TAG = "NewhouseCollctionListAdapter";

    /**
     * Every TimeCount started by setCountdown. It is created on the first FLASH bind that still
     * has time left and stays null until then, which is why each method that walks it checks for
     * null first.
     */
    private List<TimeCount> timers;
    /**
     * Width and height that setItemLayout gives to every type 1 card's layout params.
     */
    private int itemWidth = ConvertUtils.a(140);
    private int itemHeight = ConvertUtils.a(205);
    /**
     * Read at bind time and also by every TimeCount tick, so a later change affects running
     * countdown text at once but other fields only on the next bind.
     */
    private NewHouseCollectionEnum collectionType;

    public NewhouseCollctionListAdapter(List<GroubuyMulItem> data, NewHouseCollectionEnum collectionType) {
        super(data);
        // GroubuyMulItem.getItemType must return 1 for a house card or 2 for the button cell; any
        // other value binds nothing.
        addItemType(1, R.layout.item_newhosue_home_collect_list);
        addItemType(2, R.layout.item_newhosue_home_collect_button);
        this.collectionType = collectionType;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroubuyMulItem mulItem) {
        if (mulItem == null) {
            return;
        }
        // Any exception while binding is caught and its message shown as a toast instead of
        // crashing, for example a ClassCastException when a type 1 item's content is not a
        // NewHouseDetailBean; the card is then left partly filled.
        try {
            switch (mulItem.getItemType()) {
                case 1:
                    NewHouseDetailBean item = (NewHouseDetailBean) mulItem.getContent();
                    bindItem(holder, item);
                    break;
                case 2:
                    bindButtonClick(holder);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            NToast.showToast(mContext, e.getMessage())
            ;
        }


    }

    private void bindButtonClick(BaseViewHolder holder) {
        // Registers tv_button as a child view, so its click goes to the adapter's
        // OnItemChildClickListener set by the host and is not handled here.
        holder.addOnClickListener(R.id.tv_button);
    }

    private void bindItem(BaseViewHolder holder, NewHouseDetailBean item) {
        setItemLayout(holder);
        setImage(holder, item);
        TextView tvFavorableLabel = holder.getView(R.id.tv_favorable_label);//优惠拼团标签
        setFavorableLabel(tvFavorableLabel, item);
        TextView tvTitle = holder.getView(R.id.tv_title);
        setTitleText(tvTitle, item);
        TextView tvRegion = holder.getView(R.id.tv_region);
        setRegionText(tvRegion, item);
        //价格
        TextView tvPrice = holder.getView(R.id.tv_price);
        setPriceText(tvPrice, item);
        // Runs last; it cancels any timer still tied to this holder's tvTimeEnd before deciding
        // whether to start a new one.
        setCountdown(holder, item);
    }

    private void setFavorableLabel(TextView tvLabel, NewHouseDetailBean item) {
        // FLASH cards use the flash sale title and all other types use the favorable title; a null
        // or empty title hides the label.
        String labelText = "";
        if (NewHouseCollectionEnum.FLASH == this.collectionType) {
            labelText = item.getFlashSaleTitle();
        } else {
            labelText = item.getFavorableTitle();
        }

        if (!TextUtils.isEmpty(labelText)) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(labelText);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
    }

    /**
     * 限时抢购需设置倒计时
     *
     * @param item
     */
    private void setCountdown(BaseViewHolder holder, NewHouseDetailBean item) {
        TextView tvSnappedUp = holder.getView(R.id.tv_snapped_up);
        TextView tvTimeEnd = holder.getView(R.id.tv_time_end);
        // A recycled holder brings back the same tvTimeEnd, so without this cancel the old timer
        // would keep writing the previous item's remaining time into this view.
        cancelTimerFor(tvTimeEnd);
        if (NewHouseCollectionEnum.FLASH == this.collectionType) {
            long endTime = item.getFlashSaleEndTime();
            long startTime = System.currentTimeMillis();
            tvTimeEnd.setVisibility(View.VISIBLE);
            tvSnappedUp.setVisibility(View.VISIBLE);
            // Compares the sale end timestamp with the current time in milliseconds. If the end
            // lies in the past, or equals now, the button is disabled and shows the ended text, a
            // zero countdown is shown and no timer is started.
            if (startTime < endTime) {
                tvSnappedUp.setEnabled(true);
                tvSnappedUp.setText("抢");
                if (timers == null) {
                    timers = new ArrayList<>();
                }
                // Integer.MAX_VALUE ms, about 24.8 days, is the total run time, so the timer keeps
                // ticking every 1000 ms until cancelled. The shown text comes from the bean's end
                // time, not from millisUntilFinished.
                TimeCount timeCount = new TimeCount(Integer.MAX_VALUE, 1000, tvTimeEnd, item);
                timeCount.start();
                // Every bind adds another timer; a recycled view's earlier timer was cancelled and
                // removed above, so each text view has at most one running timer.
                timers.add(timeCount);
                Logger.d(TAG + "   pos = [" + holder.getAdapterPosition() + "], item = [" + timers.size() + "]");
            } else {
                tvSnappedUp.setEnabled(false);
                tvSnappedUp.setText("已结束");
                tvTimeEnd.setText("距结束0天0小时0分");
            }
        }
        //拼团显示可点击的获取按钮
        else if (NewHouseCollectionEnum.GROUPBUY == this.collectionType) {
            // Group-buy cards show an enabled button registered as a child click view, and the
            // countdown is hidden and cleared.
            tvSnappedUp.setVisibility(View.VISIBLE);
            tvSnappedUp.setText("获取");
            tvSnappedUp.setEnabled(true);
            holder.addOnClickListener(R.id.tv_snapped_up);
            tvTimeEnd.setVisibility(View.GONE);
            tvTimeEnd.setText("");
        } else {
            // Any other collection type hides both the button and the countdown.
            tvSnappedUp.setVisibility(View.GONE);
            tvTimeEnd.setVisibility(View.GONE);
            tvTimeEnd.setText("");
        }
    }

    /**
     * 不同的收藏，需要设置不同的padding
     *
     * @param item
     */
    private void setPriceText(TextView tvPrice, NewHouseDetailBean item) {

        // FLASH cards get no top padding; every other type gets a small top padding.
        if (NewHouseCollectionEnum.FLASH == this.collectionType) {
            tvPrice.setPadding(0, 0, 0, 0);
        } else {
            tvPrice.setPadding(0, ConvertUtils.a(5), 0, 0);
        }
        String price = "";
        // GROUPBUY cards show the favorable price and other types the average price. The result is
        // formatted with the unit suffix "元/平", and "售价待定" is passed as the fallback text.
        if (NewHouseCollectionEnum.GROUPBUY == this.collectionType) {
            price = item.getFavorablePrice();
        } else {
            price = item.getAvgPrice();
        }
        String priceValue = TextHelper.formatWithSuffixOrDefault(price, "售价待定", "元/平");
        tvPrice.setText(priceValue);
    }

    /**
     * 不同的收藏，需要设置不同的padding
     *
     * @param item
     */
    private void setRegionText(TextView tvRegion, NewHouseDetailBean item) {

        // Same padding rule as the title and price.
        if (NewHouseCollectionEnum.FLASH == this.collectionType) {
            tvRegion.setPadding(0, 0, 0, 0);
        } else {
            tvRegion.setPadding(0, ConvertUtils.a(5), 0, 0);
        }
        //拼团直接使用regionStr字段
        if (NewHouseCollectionEnum.GROUPBUY == this.collectionType) {
            // Group-buy cards take regionStr directly; other types join the garden's region with
            // two spaces, and only when a garden is present.
            tvRegion.setText(TextHelper.nullToEmpty(item.getRegionStr()));
        }
        //其他类型使用楼盘的region
        else {
            BaseHouseInfoBean garden = item.getGarden();
            if (garden != null) {
                String regionStr = TextHelper.formatRegionWithSeparator(garden.getRegion(), "  ");
                tvRegion.setText(regionStr);
            }
        }
    }

    /**
     * 不同的收藏，需要设置不同的padding
     *
     * @param item
     */
    private void setTitleText(TextView tvTitle, NewHouseDetailBean item) {
        if (NewHouseCollectionEnum.FLASH == this.collectionType) {
            tvTitle.setPadding(0, 0, 0, 0);
        } else {
            tvTitle.setPadding(0, ConvertUtils.a(5), 0, 0);
        }
        //拼团的楼盘名称从NewHouseDetailBean中获取
        String gardenName = null;
        // Group-buy cards take the name from the bean itself; other types take it from its garden,
        // and a null name becomes empty text.
        if (NewHouseCollectionEnum.GROUPBUY == this.collectionType) {
            gardenName = item.getName();
        }
        //其他类型的楼盘名称从NewHouseDetailBean中的garden获取
        else {
            BaseHouseInfoBean garden = item.getGarden();
            if (garden != null) {
                gardenName = garden.getName();
            }
        }
        tvTitle.setText(TextHelper.nullToEmpty(gardenName));
    }

    private void cancelTimerFor(TextView textView) {
        if (timers == null) {
            return;
        }
        // Walks backwards so that removing index i does not shift entries that are still to be
        // visited. A timer matches only when it holds this exact TextView instance.
        for (int i = timers.size() - 1; i >= 0; i--) {
            TimeCount timeCount = timers.get(i);
            if (timeCount != null && timeCount.textView == textView) {
                timeCount.cancel();
                timers.remove(i);
            }
        }
    }

    /**
     * Cancels every tracked timer and empties the list, so a startTimers call made afterwards
     * finds nothing to restart.
     */
    public void cancelTimers() {
        if (timers == null || timers.isEmpty()) {
            return;
        }
        for (int i = 0; i < timers.size(); i++) {
            TimeCount timeCount = timers.get(i);
            if (timeCount != null) {
                timeCount.cancel();
            }
        }
        timers.clear();
    }

    public void startTimers() {
        if (timers == null || timers.isEmpty()) {
            return;
        }
        // Restarts each tracked timer; CountDownTimer.start begins the full duration again, and
        // the text stays correct because each tick recomputes it from the end time.
        for (int i = 0; i < timers.size(); i++) {
            TimeCount timeCount = timers.get(i);
            if (timeCount != null) {
                timeCount.start();
            }
        }
    }

    /**
     * A CountDownTimer bound to one countdown TextView and to the bean whose flash sale end time
     * it shows; it reads the adapter's collectionType on every tick.
     */
    class TimeCount extends CountDownTimer {

        private TextView textView;
        private NewHouseDetailBean newHouseDetailBean;

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval, TextView textView, NewHouseDetailBean rxNewHouseDetailBean) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
            this.newHouseDetailBean = rxNewHouseDetailBean;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Reached after the full run time ends, or called directly from onTick when the end
            // time equals the current millisecond.
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (NewHouseCollectionEnum.FLASH == collectionType) {
                long endTime = newHouseDetailBean.getFlashSaleEndTime();
                long startTime = System.currentTimeMillis();
                // Only an exact millisecond match takes this branch. Once the end has passed,
                // formatRemaining returns an empty string, so the text becomes empty while the
                // timer keeps ticking.
                if (endTime == startTime) {
                    textView.setText("距结束0天0小时0分");
                    onFinish();
                } else {
                    String s = formatRemaining(startTime, endTime);
                    textView.setText(s);
                }
            } else {
                textView.setText("");
            }
        }
    }

    /**
     * 不是最后一个item时显示分割线
     *
     * @param holder
     */
    private void setDividerVisible(BaseViewHolder holder) {
        // Shows the divider for every position except the last one in mData.
        if (mData != null) {
            holder.setVisible(R.id.view_dividerline, mData.size() - 1 != holder.getPosition());
        }
    }

    /**
     * @param startTime 开始时间戳
     * @param endTime   结束时间戳
     * @return 剩余时间文本
     */
    private static String formatRemaining(long startTime, long endTime) {
        // Whole days, then the hours and minutes left over, with seconds dropped. For example,
        // diff = 90,061,000 ms gives days = 1, hours = 25 − 24 = 1 and minutes = 1501 − 1440 − 60
        // = 1, which yields "距结束1天1时1分". A diff of zero or less returns "".
        long diff = endTime - startTime;
        if (diff > 0) {
            try {
                long days = diff / (1000 * 60 * 60 * 24) - 0;
                long hours = diff / (1000 * 60 * 60) - (days * 24);
                long minutes = diff / (1000 * 60) - (days * 24 * 60) - (hours * 60);
                StringBuilder builder = new StringBuilder();
                builder.append("距结束");
                builder.append(days);
                builder.append("天");
                builder.append(hours);
                builder.append("时");
                builder.append(minutes);
                builder.append("分");
                return builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * item需要加左边距，最后一个item再加右边距
     *
     * @param holder
     */
    private void setItemLayout(BaseViewHolder holder) {
        // Every card gets a left margin; the last card also gets a right margin unless it sits at
        // position 0. For example, with 5 items only position 4 gets both margins, while a single
        // item gets only the left one.
        if (holder.getAdapterPosition() == getData().size() - 1 && holder.getAdapterPosition() > 0) {
            LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            itemLp.leftMargin = ConvertUtils.a(15);
            itemLp.rightMargin = ConvertUtils.a(15);
            holder.itemView.setLayoutParams(itemLp);
        } else {
            LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            itemLp.leftMargin = ConvertUtils.a(15);
            holder.itemView.setLayoutParams(itemLp);
        }
    }

    /**
     * 根据不同的收藏类型 设置图片的加载url地址
     *
     * @param holder
     * @param item
     */
    private void setImage(BaseViewHolder holder, NewHouseDetailBean item) {
        //设置VR view 是否显示
        holder.setGone(R.id.iv_vr, !TextUtils.isEmpty(item.getVrPictureUrl()));
        // Group-buy cards load the cover picture and other types the index picture. The VR badge
        // above is shown only when a VR picture URL is present.
        String picUrl = "";
        if (NewHouseCollectionEnum.GROUPBUY == this.collectionType) {
            picUrl = item.getCoverPic();
        } else {
            picUrl = item.getIndexPictureUrl();
        }
        //左上角圆角
        RoundedCornersTransformation transformationLeft = new RoundedCornersTransformation(ScreenUtils.a(mContext, 4), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        //右上角圆角
        RoundedCornersTransformation transformationRight = new RoundedCornersTransformation(ScreenUtils.a(mContext, 4), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);

        // Center-crops first, then rounds only the top-left and top-right corners, so the bottom
        // edge stays square. The image is loaded with an "800x600" size and an error drawable.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), transformationLeft, transformationRight);
        GlideImageManager.loadTransformedImage(mContext, picUrl, holder.<ImageView>getView(R.id.iv_image), "800x600", R.drawable.img_default_error_big, multiTransformation);
    }

    public NewHouseCollectionEnum getCollectionType() {
        return collectionType;
    }

    /**
     * Does not rebind anything; rows already shown keep their old fields until they are bound
     * again.
     */
    public void setCollectionType(NewHouseCollectionEnum collectionType) {
        this.collectionType = collectionType;
    }
}
