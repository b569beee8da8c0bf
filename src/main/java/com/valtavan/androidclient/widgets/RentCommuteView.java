/*
 * Builds a commute search panel with a company address row, a three-column grid of transportation
 * modes, a seek bar for commute time and a find-house button. The constructor inflates the layout,
 * binds the views, fills the grid with every TransportationEnum value with the first one selected,
 * and shows the default address row. setCompany and setData load a search result or a saved
 * CommuteCacheBean into the views. The find-house button copies the grid choice, seek bar progress
 * and selected position into the cache and hands it to the listener only when a company search
 * result is present. Tapping the address row asks the listener to pick a company.
 */
package com.valtavan.androidclient.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.renthouse.adapter.RentCommuteAdapter;
import com.valtavan.androidclient.pojo.rent.CommuteCacheBean;
import com.valtavan.baselibrary.model.rent.RentSearchBean;
import com.valtavan.androidclient.pojo.rent.TransportationEnum;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 通勤找房视图
 */
public class RentCommuteView extends LinearLayout{

    @BindView(R.id.tv_companty_location)
    TextView tvCompantyLocation;
    @BindView(R.id.ll_background)
    LinearLayout llBackground;
    @BindView(R.id.tv_transportation)
    TextView tvTransportation;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_transportation_time)
    TextView tvTransportationTime;
    @BindView(R.id.seekbar)
    IndicatorSeekBar seekbar;
    @BindView(R.id.tv_find_house)
    TextView tvFindHouse;

    private Context context;
    private RentCommuteAdapter adapter;
    private OnsubmitClickListener onsubmitClickListener;
    /**
     * Set to false when a company name is shown and to true when the default row is shown.
     */
    private boolean hasAddress;
    /**
     * State submitted by the find-house button; setCompany or a submit creates it lazily, and
     * setData replaces it wholesale.
     */
    private CommuteCacheBean commuteCacheBean;

    public interface OnsubmitClickListener{
        void onBottomClickListener(CommuteCacheBean commuteCacheBean);

        void onCompanClickListener();
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one; both clicks are ignored
     * while it is null.
     */
    public void addOnsubmitClickListener(OnsubmitClickListener onsubmitClickListener){
        this.onsubmitClickListener = onsubmitClickListener;
    }

    public RentCommuteView(Context context){
        this(context,null);
    }

    public RentCommuteView(Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }

    /**
     * Order matters: the views must be bound before setRecycleView and setAddressView touch them.
     */
    public RentCommuteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_rent_house_commute, this, true);
        // 绑定
        ButterKnife.bind(this);
        setRecycleView(context);
        setAddressView();

    }
    /**
     * Clearing first keeps exactly one row inside llBackground; the row height comes from
     * ConvertUtils.a(58).
     */
    private void addAddressCompany(String address){
        llBackground.removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rent_house_commute_address,null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.a(58)));
        TextView tv_address = view.findViewById(R.id.tv_address);
        tv_address.setText(address);
        llBackground.addView(view);
    }
    private void addDefaultAddressView(){
        llBackground.removeAllViews();
        View viewTwo = LayoutInflater.from(context).inflate(R.layout.dialog_rent_house_commute_address2,null);
        viewTwo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.a(58)));
        llBackground.addView(viewTwo);
    }
    /**
     * Called only from the constructor, where hasAddress is still false, so the default row is
     * shown at start.
     */
    private void setAddressView(){
        if (hasAddress){
            addAddressCompany("");
        }else {
            addDefaultAddressView();
        }

    }
    /**
     * One grid cell per TransportationEnum value in declaration order, so position n is the nth
     * enum constant.
     */
    private void setRecycleView(Context context){
        List<TransportationEnum> objects = new ArrayList<>();
        TransportationEnum[] values = TransportationEnum.values();
        for (TransportationEnum value : values) {
            objects.add(value);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.a(8), false));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new RentCommuteAdapter(objects);
        adapter.setSelectedPosition(0);
        recyclerView.setAdapter(adapter);

        // The lambda's adapter parameter shadows the field, hence this.adapter; tapping the
        // already selected cell skips the redraw.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Logger.d("点击了哦 position "+position);
            if (this.adapter.getSelectedPosition() != position){
                this.adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A null argument only ensures the cache exists. A result with a name shows that name; a
     * result without a name shows the default row but is still stored, so a later submit goes
     * through.
     */
    public void setCompany(RentSearchBean rentSearchBe){
        if (commuteCacheBean == null){
            commuteCacheBean = new CommuteCacheBean();
        }
        if (rentSearchBe != null){
            commuteCacheBean.setRentSearchBean(rentSearchBe);
            String name = rentSearchBe.getName();
            if (!TextUtils.isEmpty(name)){
                hasAddress = false;
                addAddressCompany(name);
            }else {
                hasAddress = true;
                addDefaultAddressView();
            }
        }

    }

    /**
     * A null cache returns early and leaves the views as they are, yet clears the stored state.
     * The next submit then starts from a fresh CommuteCacheBean and is refused until setCompany
     * supplies a company.
     */
    public void setData(CommuteCacheBean commuteCacheBean){
        this.commuteCacheBean = commuteCacheBean;
        if (commuteCacheBean == null){
            return;
        }
        RentSearchBean rentSearchBean = commuteCacheBean.getRentSearchBean();
        if (rentSearchBean != null && !TextUtils.isEmpty(rentSearchBean.getName())){
            //手动添加 地址
            hasAddress = false;
            addAddressCompany(rentSearchBean.getName());
        }else {
            hasAddress = true;
            addDefaultAddressView();
        }
        // Restores the mode selection and commute time saved by an earlier submit.
        adapter.setSelectedPosition(commuteCacheBean.getSelectPos());
        adapter.notifyDataSetChanged();
        commuteCacheBean.getCommuteTime();
        seekbar.setProgress(commuteCacheBean.getCommuteTime());
    }

    /**
     * RentCommuteView_ViewBinding attaches this method to both views.
     */
    @OnClick({R.id.ll_background, R.id.tv_find_house})
    void submitClick(View view){
        switch (view.getId()){
            case R.id.ll_background:
                //点击了添加地址
                if (onsubmitClickListener != null){
                    onsubmitClickListener.onCompanClickListener();
                }
                break;
            case R.id.tv_find_house:
                //确认找房 点击了哦
                if (onsubmitClickListener!=null){
                    // After setData(null), or with no earlier setCompany, the cache is null, so
                    // one is created here.
                    if (commuteCacheBean == null) {
                        commuteCacheBean = new CommuteCacheBean();
                    }
                    TransportationEnum selectTransportationType = adapter.getSelectedTransportation();
                    int progress = seekbar.getProgress();

                    commuteCacheBean.setCommuteTime(progress);
                    commuteCacheBean.setTransportationEnum(selectTransportationType);
                    commuteCacheBean.setSelectPos(adapter.getSelectedPosition());


                    // Without a company result, a toast is shown and the listener is not called,
                    // though the values just read are still written into the cache.
                    RentSearchBean rentSearchBean = commuteCacheBean.getRentSearchBean();
                    if (rentSearchBean != null){
                        Logger.d("当前通勤找房内容 :   " +
                                "公司名称 = [" + rentSearchBean.getName() + "]" +
                                "progress = [" + progress + "]" +
                                "selectTransportationType = [" + selectTransportationType.getDesc() + "]");
                        onsubmitClickListener.onBottomClickListener(commuteCacheBean);
                    }else {
                        ToastUtils.c("请输入公司地址");
                    }


                }
                break;
            default:
                break;
        }
    }
}
