/*
 * Commute-search panel made of a company address row, a three-column grid of transportation modes
 * and a seek bar for commute time. setCompany and setData fill the address row and the shared
 * cacheBean, and setData also restores the chosen mode and time. On submit, the grid selection and
 * seek progress are written into cacheBean. onFindHouse is called only when a company search bean
 * is present; otherwise a toast asks for the address. A tap on the address row is forwarded as
 * onBackgroundClick.
 */
package com.valtavan.baselibrary.widget;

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

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.rent.CommuteCacheBean;
import com.valtavan.baselibrary.model.rent.RentSearchBean;
import com.valtavan.baselibrary.model.rent.TransportationEnum;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

public class RentCommuteView extends LinearLayout {

    public interface OnsubmitClickListener {
        void onFindHouse(CommuteCacheBean commuteCacheBean);

        void onBackgroundClick();
    }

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

    /**
     * True when the last company given had no name, and it decides which address layout is shown.
     */
    private boolean noCompany;
    private RentCommuteAdapter adapter;
    private OnsubmitClickListener submitListener;
    /**
     * State shared by setCompany, setData and submitClick. It is created when first needed and can
     * be replaced wholesale by setData.
     */
    private CommuteCacheBean cacheBean;
    private Context context;

    public RentCommuteView(Context context) {
        this(context, null);
    }

    public RentCommuteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RentCommuteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with attachToRoot true makes this LinearLayout the parent. Binding must follow
        // so the bound views exist before the grid and address row are set up.
        LayoutInflater.from(context).inflate(R.layout.include_rent_house_commute, this, true);
        ButterKnife.bind(this);
        setRecycleView(context);
        initAddressView();
    }

    private void showAddress(String address) {
        llBackground.removeAllViews();
        // Inflating with a null parent leaves the row without layout params, so they are set here:
        // full width and a fixed height.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rent_house_commute_address, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.a(58f)));
        TextView tv = view.findViewById(R.id.tv_address);
        tv.setText(address);

        llBackground.addView(view);
    }

    private void initAddressView() {
        // This runs in the constructor while noCompany still holds its default false, so the
        // no-address layout is what first appears.
        if (!noCompany) {
            showNoAddressView();
        } else {
            showAddress("");
        }
    }

    private void setRecycleView(Context context) {
        List<TransportationEnum> data = new ArrayList<>();
        TransportationEnum[] values = TransportationEnum.values();
        for (TransportationEnum t : values) {
            data.add(t);
        }
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.a(8f), false));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        adapter = new RentCommuteAdapter(data);
        // The first tile is preselected, so before any tap getSelectedTransportation returns the
        // first enum constant.
        adapter.setSelectedPosition(0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Logger.d("点击了哦 position " + position);
            // Only a tap on a different tile changes the selection. The whole list is then
            // refreshed because both the old and the new tile must redraw.
            if (adapter.getSelectedPosition() != position) {
                adapter.setSelectedPosition(position);
                adapter1.notifyDataSetChanged();
            }
        });
    }

    public void addOnsubmitClickListener(OnsubmitClickListener submitClick) {
        this.submitListener = submitClick;
    }


    public void setCompany(RentSearchBean bean) {
        if (cacheBean == null) {
            cacheBean = new CommuteCacheBean();
        }
        // A null bean leaves the address row and the cache contents unchanged, although the cache
        // object is still created.
        if (bean != null) {
            cacheBean.setRentSearchBean(bean);
            String name = bean.getName();
            if (!TextUtils.isEmpty(name)) {//有公司
                noCompany = false;
                showAddress(name);
            } else {
                noCompany = true;
                showNoAddressView();
            }
        }

    }

    /**
     * 更新缓存吧
     */
    public void setData(CommuteCacheBean cacheBean) {
        this.cacheBean = cacheBean;
        // A null cache clears cacheBean but leaves the grid and seek bar as they were. A later
        // submit builds a new cache.
        if (cacheBean != null) {
            RentSearchBean rentSearchBean = cacheBean.getRentSearchBean();
            if (rentSearchBean != null && !TextUtils.isEmpty(rentSearchBean.getName())) {//有公司
                noCompany = false;
                showAddress(rentSearchBean.getName());
            } else {
                noCompany = true;
                showNoAddressView();
            }
            // The stored position is passed to the adapter unchanged, so a saved -1 restores the
            // all-dimmed state.
            adapter.setSelectedPosition(cacheBean.getSelectPos());
            adapter.notifyDataSetChanged();
            seekbar.setProgress(cacheBean.getCommuteTime());
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_background, R.id.tv_find_house})
    void submitClick(View view) {
        int vId = view.getId();
        if (vId == R.id.ll_background) {
            if (submitListener != null) {
                submitListener.onBackgroundClick();
            }
        } else if (vId == R.id.tv_find_house) {
            if (submitListener != null) {
                // Nothing is recorded unless a submit listener is set. When one is set, the cache
                // is created if neither setData nor setCompany supplied it.
                if (cacheBean == null) {
                    cacheBean = new CommuteCacheBean();
                }
                TransportationEnum selectTransportationType = adapter.getSelectedTransportation();
                int progress = seekbar.getProgress();
                cacheBean.setCommuteTime(progress);
                cacheBean.setTransportationEnum(selectTransportationType);
                cacheBean.setSelectPos(adapter.getSelectedPosition());
                RentSearchBean rentSearchBean = cacheBean.getRentSearchBean();
                // Without a RentSearchBean, the selection and time are still saved into the cache,
                // but no search is started.
                if (rentSearchBean != null) {
                    Logger.d("当前通勤找房内容 :   公司名称 = [" + rentSearchBean.getName() + "]" +
                            "progress = [" + progress + "]" +
                            "selectTransportationType = [" + selectTransportationType.getDesc() + "]");
                    submitListener.onFindHouse(cacheBean);
                } else {
                    ToastUtils.c("请输入公司地址");
                }
            }
        }
    }

    private void showNoAddressView() {
        llBackground.removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rent_house_commute_address2, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.a(58f)));
        llBackground.addView(view);
    }
}
