/*
 * Shows deal records from the same garden in two tabs, same layout and other layout, each tab
 * holding one record. bind stores the biz type and garden, sets up a vertical list backed by
 * DealHistorySameGardenAdapter and picks the first tab from which of the garden's two records is
 * present. It hides the tab that has no record, then adds itself to the container. Switching tabs
 * points the "view all" button at SameGardenDealHistoryListActivity with that tab's filter
 * parameters. Tapping a record opens "/deal/detail". ButterKnife fills the fields in initView,
 * which must run before bind.
 */
package widget;

import activity.SameGardenDealHistoryListActivity;

import adapter.DealHistorySameGardenAdapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.deal.R;
import com.valtavan.user.deal.R2;

import java.util.ArrayList;
import java.util.List;

public class DealHistorySameGardenDealView extends BaseView {

    /**
     * These fields are injected by ButterKnife.bind in initView and must not be private.
     */
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;//小标题
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.tv_allhouse)
    Button tvAllHouse;//查看全部
    @BindView(R2.id.rb_same_type)
    RadioButton rb_same_type;
    @BindView(R2.id.rb_other_type)
    RadioButton rb_other_type;

    private DealHistorySameGardenAdapter adapter;
    private BrokerBean broker;
    private GardenDetailBean garden;
    /**
     * garden and bizType are read inside click listeners at tap time, so they hold whatever the
     * latest bind stored.
     */
    private String bizType;
    private Activity activity;

    public DealHistorySameGardenDealView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Replaces the adapter's data and registers a new item listener on each call; the newest
     * listener replaces the earlier one.
     */
    private void setData(List<DealHistoryDetailBean> secondhandList) {
        adapter.setNewData(secondhandList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that find no item at that position do nothing.
                DealHistoryDetailBean dealHistoryDetailBean = (DealHistoryDetailBean) adapter.getItem(position);
                if (dealHistoryDetailBean == null) {
                    return;
                }
                Postcard postcard = ARouter.getInstance()
                        .build("/deal/detail");
                postcard.withString("bizType", bizType);
                // The garden id goes under "garden_id" and the record's own id under "loupanId".
                postcard.withString("garden_id", garden.getId());
                postcard.withString("loupanId", dealHistoryDetailBean.getId());
                postcard.navigation();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_deal_same_other;
    }

    @Override
    protected void initView() {
        // Passing the view itself makes it both the target and the source, so the ids are looked
        // up inside this view's own hierarchy.
        ButterKnife.bind(DealHistorySameGardenDealView.this);
    }

    public void bind(String bizType, BrokerBean broker, GardenDetailBean garden, LinearLayout dealListViewContainer) {
        this.broker = broker;
        this.garden = garden;
        this.bizType = bizType;
        tvSubTitle.setText("同小区成交房源");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with no data; showSameLayoutHouses or showOtherLayoutHouses fills it
        // through setData.
        adapter = new DealHistorySameGardenAdapter(null);
        adapter.setDealType(bizType);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        // Declared final so the checked-change listeners below can capture them.
        final DealHistoryDetailBean equalRoom = garden.getEqualLayoutRoom();
        final DealHistoryDetailBean otherLayoutRoom = garden.getOtherLayoutRoom();
        // Both records present: the same-layout tab is checked and both tabs stay visible. Only
        // the same-layout record: that tab is checked and the other is hidden. Only the other
        // record: the other tab is checked and the same-layout tab is hidden.
        if (equalRoom != null && otherLayoutRoom != null) {
            showSameLayoutHouses(equalRoom, garden.getEqualLayoutRoomFilter());//默认显示相同户型
            // setChecked runs before the listeners are registered below, so it does not fire them;
            // the list was already filled by the explicit call above.
            rb_same_type.setChecked(true);
        } else if (equalRoom != null && otherLayoutRoom == null) {
            showSameLayoutHouses(equalRoom, garden.getEqualLayoutRoomFilter());//默认显示相同户型
            rb_same_type.setChecked(true);
            rb_other_type.setVisibility(View.GONE);
        } else if (equalRoom == null && otherLayoutRoom != null) {
            showOtherLayoutHouses(otherLayoutRoom, garden.getOterLayoutRoomFilter());
            rb_other_type.setChecked(true);
            rb_same_type.setVisibility(View.GONE);
        }

        // Only the change to checked reloads the list, so the false callback of the tab being
        // unchecked does nothing.
        rb_same_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showSameLayoutHouses(equalRoom, garden.getEqualLayoutRoomFilter());
                }
            }
        });
        rb_other_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showOtherLayoutHouses(otherLayoutRoom, garden.getOterLayoutRoomFilter());
                }
            }
        });
        dealListViewContainer.addView(this);
    }

    /**
     * The button is shown whenever paramList is non-null. An empty list still shows it, but no
     * "param" extra is attached.
     */
    void showSameLayoutHouses(DealHistoryDetailBean equalRoom, final ArrayList<ParamContentBean> paramList) {
        tvAllHouse.setVisibility(paramList != null ? View.VISIBLE : View.GONE);
        tvAllHouse.setText("查看全部");
        tvAllHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SameGardenDealHistoryListActivity.class);
                intent.putExtra("showSearch", false);// 不显示筛选布局
                // The whole garden is sent along with its name and id as separate extras.
                // "showSearch" false asks the list screen to hide its filter layout.
                intent.putExtra("gardenDetailBean", garden);
                intent.putExtra("name", garden.getName());
                intent.putExtra("gardenId", garden.getId());
                intent.putExtra("bizType", bizType);
                if (paramList != null && !paramList.isEmpty()) {
                    intent.putParcelableArrayListExtra("param", paramList);
                }
                activity.startActivity(intent);
            }
        });
        // The single record is wrapped in a one-element list, so the list shows one row.
        List<DealHistoryDetailBean> infoList = new ArrayList<>();
        infoList.add(equalRoom);
        setData(infoList);
    }

    /**
     * Same as showSameLayoutHouses, but with the other-layout record and its filter list.
     */
    void showOtherLayoutHouses(DealHistoryDetailBean otherLayoutRoom, final ArrayList<ParamContentBean> paramList) {
        tvAllHouse.setVisibility(paramList != null ? View.VISIBLE : View.GONE);
        tvAllHouse.setText("查看全部");
        tvAllHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SameGardenDealHistoryListActivity.class);
                intent.putExtra("showSearch", false);// 不显示筛选布局
                intent.putExtra("gardenDetailBean", garden);
                intent.putExtra("name", garden.getName());
                intent.putExtra("gardenId", garden.getId());
                intent.putExtra("bizType", bizType);
                if (paramList != null && !paramList.isEmpty()) {
                    intent.putParcelableArrayListExtra("param", paramList);
                }
                activity.startActivity(intent);
            }
        });

        List<DealHistoryDetailBean> infoList = new ArrayList<>();
        infoList.add(otherLayoutRoom);
        setData(infoList);
    }
}
