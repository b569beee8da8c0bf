/*
 * Binds each look-house record (a LookCommtListBean) into one list row. convert clears the row's
 * inner container, fills it with one child view per room, then sets the lead time, the broker line
 * and the note and comment buttons. Clicks start the house detail, broker detail or note
 * activities, or open a LookHouseCommentDialog. The adapter registers itself as that dialog's
 * LookHouseListener, so a submitted evaluation comes back through onSuccess to onResult, which
 * flags the record and redraws the list. Row positions travel as dialog tags and intent extras, so
 * they must still match the list data when a result returns.
 */
package com.valtavan.androidclient.activities.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.appoint.impl.LookHouseListener;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.mine.lookhouse.LookHouseNoteActivity;
import com.valtavan.androidclient.activities.mine.lookhouse.LookUnReleasedHouseActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.look.ApiRoomsBean;
import com.valtavan.androidclient.pojo.mine.look.LookCommtListBean;
import com.valtavan.androidclient.pojo.mine.look.NotesBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.androidclient.utils.FixRepeatClick;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.dialog.LookHouseCommentDialog;

import java.text.DecimalFormat;
import java.util.List;

/**
 * description：带看楼盘列表
 */
public class LookHouseListAdapter extends QuickAdapter<LookCommtListBean> implements LookHouseListener {
    /**
     * Created once from the constructor's context and reused for every child view that convert and
     * addEmptyListItem inflate.
     */
    private final LayoutInflater inflater;
    /**
     * "#.##" keeps at most two decimals; only getHouseInfo uses it, to format the area.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public LookHouseListAdapter(Context context) {
        super(context, R.layout.item_lookhouse_list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final LookCommtListBean item) {
        // Row views are recycled, so the container may still hold the previous record's rooms;
        // clearing it first keeps rooms from piling up across binds.
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_container);
        linearLayout.removeAllViews();
        final List<ApiRoomsBean> rooms = item.getApiRooms();
        // A null or empty room list still gets one blank child view, so the row keeps its layout.
        if (rooms == null || rooms.isEmpty()) {
            addEmptyListItem(linearLayout);
        } else {
            for (int i = 0; i < rooms.size(); i++) {
                // A fresh child is inflated for each room with no parent, so the layout's root
                // params only take effect once setListItem adds it to the container.
                View houselistView = inflater.inflate(R.layout.item_lookhouse_list_child, null);
                setListItem(linearLayout, rooms, houselistView, i, item);
            }
        }
        helper.setText(R.id.tv_appoint_date, TextHelper.nullToEmpty(item.getLeadTime()));
        setDateAndBroker((TextView) helper.getView(R.id.tv_appoint_brokername), item);
        setRecordBtn(helper, item);
        setCommentBtn(helper, item);
    }

    /**
     * 添加空list item
     */
    private void addEmptyListItem(LinearLayout linearLayout) {
        View houselistView = inflater.inflate(R.layout.item_lookhouse_list_child, null);
        linearLayout.addView(houselistView);
    }

    /**
     * Builds the child view for room i. A null room, or one whose status is "DISABLED" in any
     * letter case, gets a fresh blank child instead, and the view that was passed in is not added.
     */
    private void setListItem(LinearLayout linearLayout, final List<ApiRoomsBean> rooms, View houselistView, int i, final LookCommtListBean lookCommtListBean) {
        final ApiRoomsBean apiRoomsBean = rooms.get(i);
        if (apiRoomsBean == null || "DISABLED".equalsIgnoreCase(apiRoomsBean.getStatus())) {
            addEmptyListItem(linearLayout);
        } else {
            houselistView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Public rooms open the house detail by id and do nothing if the id is empty.
                    // Other rooms open LookUnReleasedHouseActivity with the room's fields as
                    // extras, and a null area, price, garden or broker becomes an empty string.
                    if (apiRoomsBean.isRoomPublic()) {
                        String loupanId = apiRoomsBean.getId();
                        if (!TextUtils.isEmpty(loupanId)) {
                            Intent intent = new Intent(context, QFHouseDetailActivity.class);
                            intent.putExtra("loupanId", loupanId);
                            intent.putExtra("bizType", apiRoomsBean.getBizType());
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, LookUnReleasedHouseActivity.class);
                        intent.putExtra("bedRoom", apiRoomsBean.getBedRoom());
                        intent.putExtra("livingRoom", apiRoomsBean.getLivingRoom());
                        intent.putExtra("area", apiRoomsBean.getArea() != null ? apiRoomsBean.getArea().toString() : "");
                        intent.putExtra("price", apiRoomsBean.getPrice() != null ? apiRoomsBean.getPrice().toString() : "");
                        intent.putExtra("bizType", apiRoomsBean.getBizType());
                        intent.putExtra("direction", apiRoomsBean.getDirection());
                        intent.putExtra("internalID", apiRoomsBean.getGarden() != null ? apiRoomsBean.getGarden().getInternalID() : "");
                        intent.putExtra("brokerId", lookCommtListBean.getApiBroker() != null ? lookCommtListBean.getApiBroker().getId() : "");
                        intent.putExtra("floorStr", apiRoomsBean.getFloorStr());
                        context.startActivity(intent);
                    }
                }
            });
            ImageView imageView = (ImageView) houselistView.findViewById(R.id.iv_image);
            // "480x360" is the image size string handed to the loader for the room picture.
            GlideImageManager.loadImage(context, apiRoomsBean.getIndexPictureUrl(), imageView, "480x360");
            ((TextView) houselistView.findViewById(R.id.tv_title)).setText(apiRoomsBean.getTitle());
            ((TextView) houselistView.findViewById(R.id.tv_address)).setText(getHouseInfo(apiRoomsBean));
            TextView tvPrice = ((TextView) houselistView.findViewById(R.id.tv_price));
            TextView tvPrice2 = ((TextView) houselistView.findViewById(R.id.tv_price2));

            // Only a bizType of "SALE", in any letter case, shows the total price plus a second
            // line with the unit price in 元/㎡. Every other type is shown as rent in 元/月 with "- -"
            // as the fallback, and the second line is hidden.
            if ("SALE".equalsIgnoreCase(apiRoomsBean.getBizType())) {
                tvPrice.setText(TextHelper.formatPriceForIntWithWang(String.valueOf(apiRoomsBean.getPrice())));
                tvPrice2.setVisibility(View.VISIBLE);
                // 单价（元/平方米）
                tvPrice2.setText(TextHelper.formatWithSuffix(apiRoomsBean.getUnitPrice(), "元/㎡"));
            } else {
                tvPrice2.setVisibility(View.GONE);
                // 租房价格显示元/月
                tvPrice.setText(TextHelper.formatWithSuffixOrDefault(String.valueOf(apiRoomsBean.getPrice()), "- -", "元/月"));
            }
            LinearLayout labelsView = ((LinearLayout) houselistView.findViewById(R.id.labels));

            FeaturesUtils.setFeatures(context, labelsView, apiRoomsBean.getLabelDesc());
            // A divider goes under every room but the last. With 3 rooms, indices 0 and 1 show it
            // and index 2 hides it; a single room shows none.
            if (rooms.size() > 1 && i != rooms.size() - 1) {
                houselistView.findViewById(R.id.view_divideline).setVisibility(View.VISIBLE);
            } else {
                houselistView.findViewById(R.id.view_divideline).setVisibility(View.GONE);
            }
            linearLayout.addView(houselistView);
        }
    }

    /**
     * 设置添加评价按钮
     */
    private void setCommentBtn(BaseAdapterHelper helper, final LookCommtListBean item) {
        // The button reads "添加评价" and opens the dialog in DIALOG_INSERT mode only when there is no
        // evaluation and isEvaluateionSuccess is false. Otherwise it reads "查看评价" and opens in
        // DIALOG_SELECT mode. The choice is copied into a final local so the click listener can
        // capture it.
        final boolean finalCommentType;
        Button btnAddComment = (Button) helper.getView(R.id.btn_add_comment);
        boolean commentType;
        if (item.getEvaluateion() == null && !item.isEvaluateionSuccess()) {
            btnAddComment.setText("添加评价");
            commentType = true;
        } else {
            btnAddComment.setText("查看评价");
            commentType = false;
        }
        finalCommentType = commentType;
        btnAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a fast second tap so one click cannot open two dialogs.
                if (FixRepeatClick.isFastDoubleClick()) {
                    return;
                }
                if (item == null || TextUtils.isEmpty(item.getId())) {
                    return;
                }
                LookHouseCommentDialog dialog = new LookHouseCommentDialog(context, item.getApiBroker(), item.getId(), item.getLeadTime(),
                        finalCommentType ? LookHouseCommentDialog.DIALOG_INSERT : LookHouseCommentDialog.DIALOG_SELECT, false, 1);
                dialog.setLinstener(LookHouseListAdapter.this);
                // The row position is passed as a decimal string, and onSuccess parses it back to
                // find the record.
                dialog.setPositionTag(String.valueOf(helper.getPosition()));
                dialog.show();
            }
        });
    }

    /**
     * 设置添加|查看笔记按钮
     */
    private void setRecordBtn(BaseAdapterHelper helper, LookCommtListBean item) {
        // The label depends only on whether notes exist. The click starts LookHouseNoteActivity
        // for a result with request code 10, passing the notes, the record id as "leadId" and the
        // row position as "index". The context must be an Activity for the cast on the click path.
        final NotesBean itemNotes = item.getNotes();
        final LookCommtListBean finalItem = item;
        final Button btnRecord = (Button) helper.getView(R.id.btn_review_record);
        if (itemNotes != null) {
            btnRecord.setText("查看笔记");
        } else {
            btnRecord.setText("添加笔记");
        }
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FixRepeatClick.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, LookHouseNoteActivity.class);
                intent.putExtra("notes", itemNotes);
                intent.putExtra("leadId", finalItem.getId());
                intent.putExtra("index", helper.getPosition());
                ((Activity) context).startActivityForResult(intent, 10);
            }
        });
        // Tags the button with its row position, refreshed on every bind because rows are
        // recycled.
        btnRecord.setTag(Integer.valueOf(helper.getPosition()));
    }

    /**
     * 设置带看经纪人
     */
    private void setDateAndBroker(TextView textView, LookCommtListBean item) {
        // With no broker or an empty name, the text is cleared. Otherwise it reads "由 <name> 带看",
        // and tapping it opens the broker's detail page.
        BrokerBean broker = item.getApiBroker();
        String brokerName = "";
        if (broker != null) {
            brokerName = broker.getName();
        }
        if (!TextUtils.isEmpty(brokerName)) {

            String prefix = "由 ";
            String suffix = " 带看";
            SpannableStringBuilder word = new SpannableStringBuilder(prefix + brokerName + suffix);
            // Only the name is coloured. For the name "张三", the prefix "由 " has length 2, so the
            // span covers [2, 4).
            word.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_33333)), prefix.length(), brokerName.length() + prefix.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(word);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The broker is read again at click time, and nothing opens if it or its id is
                    // missing.
                    if (item.getApiBroker() != null) {
                        String borkerId = item.getApiBroker().getId();
                        if (!TextUtils.isEmpty(borkerId)) {
                            Intent intent = new Intent(context, AgentDetailActivity.class);
                            intent.putExtra("agentId", borkerId);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } else {
            textView.setText("");
        }
    }

    /**
     * 获取item需要显示的楼盘信息
     */
    private String getHouseInfo(ApiRoomsBean apiRoomsBean) {
        // Joins the region path, the room layout and the area with single spaces. A part that is
        // empty still keeps its separating spaces.
        String linvingBedRoom = getLinvingBedRoom(apiRoomsBean.getBedRoom(), apiRoomsBean.getLivingRoom());
        // A null getArea() gives an empty area, as in the click handler. "#.##"
        // drops trailing zeros, so 89.50 becomes "89.5㎡" and 90.0 becomes "90㎡".
        String area = apiRoomsBean.getArea() != null
                ? TextHelper.formatWithSuffix(decimalFormat.format(apiRoomsBean.getArea().doubleValue()), "㎡") : "";
        String regionAndBusiness = "";
        ApiRoomsBean.Garden garden = apiRoomsBean.getGarden();
        if (garden != null && garden.getRegion() != null) {
            regionAndBusiness = TextHelper.formatRegionPath(garden.getRegion());
        }

        return regionAndBusiness + " " + linvingBedRoom + " " + area;
    }

    /**
     * Appends the bedroom count with "房" and the living-room count with "厅", both formatted by
     * TextHelper.formatWithSuffix.
     */
    private String getLinvingBedRoom(String bedRoom, String livingRoom) {
        return TextHelper.formatWithSuffix(bedRoom, "房") +
                TextHelper.formatWithSuffix(livingRoom, "厅");
    }

    /** A submitted evaluation comes back with the row's position as its tag. */
    @Override
    public <T> void onSuccess(String tag, T data) {
        // The tag must be a decimal integer within the list range, or parseInt and get throw. The
        // data argument is ignored.
        onResult(Integer.parseInt(tag), true);
    }

    /**
     * Cancel and restore events need no handling in this list.
     */
    @Override
    public void onAppointCancelled(String tag) {
    }

    @Override
    public void onAppointRestored(String tag) {
    }

    /**
     * Marks the record at this position as evaluated. notifyDataSetChanged re-runs convert, which
     * switches the row's button to "查看评价".
     */
    public void onResult(int position, boolean result) {
        getListData().get(position).setEvaluateionSuccess(result);
        notifyDataSetChanged();
    }
}
