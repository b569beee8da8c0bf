/*
 * Shows listings from the same garden that are for sale or for rent, with one radio button for
 * each, and passes item and "view all" taps to the listener given to the constructor. bind picks
 * the first tab from which lists are non-empty and shows only the first listing of the chosen list
 * through SecondHouseDetailAdapter. "view all" is shown only when the list holds more than one
 * entry. saleOrRentType ("SALE" or "RENT") is shared state read by the adapter and by both
 * callbacks. When both lists are null or empty, bind returns before adding the view.
 */
package widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.house.SecondHouseDetailAdapter;
import com.valtavan.user.deal.R;

import java.util.List;

/**
 * 同小区在售、在租房源板块
 * 通过监听器查看单条房源或全部房源
 */
public class DealHistorySameGardenSaleAndRentHouseView extends BaseView {
    /**
     * Receives item and "view all" taps; it must be non-null before any of them can arrive.
     */
    BaseDetailActivity.OnSecondItemAndAllClickListener listener;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;

    @BindView(R2.id.lv_detaillistview)
    ListView mListView;
    @BindView(R2.id.tv_allhouse)
    Button tvAllHouse;

    @BindView(R2.id.view_divide_bottom)
    View viewDivideBottom;

    @BindView(R2.id.rgType)
    RadioGroup rgType;
    @BindView(R2.id.rb_sale_house)
    RadioButton rb_sale_house;
    @BindView(R2.id.rb_rent_house)
    RadioButton rb_rent_house;

    private GardenDetailBean garden;
    private Activity activity;
    /**
     * Size of the last list shown, counted before it is cut down to one row.
     */
    private int houseCount;
    private String bizType;
    /**
     * Set before each show call, because setSecondHouseAdapter passes it to the new adapter and
     * the callbacks read it on tap.
     */
    private String saleOrRentType;

    public DealHistorySameGardenSaleAndRentHouseView(Activity activity, BaseDetailActivity.OnSecondItemAndAllClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Keeps only the first listing. A list of 3 shows one row, houseCount is 3 and the button
     * shows. A list of 1 is used as is and the button is hidden. An empty list also hides the
     * button. subList returns a view backed by the original list.
     */
    private void showSaleHouses(List<SecondhandDetailBean> quickSeeSaleList) {
        houseCount = quickSeeSaleList.size();
        List<SecondhandDetailBean> saleList = quickSeeSaleList.size() > 1 ?
                quickSeeSaleList.subList(0, 1) : quickSeeSaleList;
        setSecondHouseAdapter(saleList);
        if (houseCount > 1) {
            //显示更多二手房
            tvAllHouse.setVisibility(View.VISIBLE);
            tvAllHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // saleOrRentType is read when tapped, not when the listener is registered.
                    listener.onSecondhandAllClick(saleOrRentType);
                }
            });
        } else {
            tvAllHouse.setVisibility(View.GONE);
        }
    }

    /**
     * 设置适配器
     */
    private void setSecondHouseAdapter(List<SecondhandDetailBean> listData) {
        // A new adapter is built on each call, with the current saleOrRentType and bizType.
        mListView.setAdapter(new SecondHouseDetailAdapter(activity, listData, saleOrRentType, bizType));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with no item at that position are ignored.
                SecondhandDetailBean item = (SecondhandDetailBean) parent.getAdapter().getItem(position);
                if (item == null) {
                    return;
                }
                listener.onSecondhandItemClick(item, saleOrRentType);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_deal_sale_rent_house;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(DealHistorySameGardenSaleAndRentHouseView.this);
    }

    public void bind(GardenDetailBean garden, LinearLayout dealListView, String bizType) {
        this.garden = garden;
        this.bizType = bizType;
        final List<SecondhandDetailBean> quickSeeSaleList = garden.getQuickSeeSaleList();
        final List<SecondhandDetailBean> quickSeeRentList = garden.getQuickSeeRentList();
        // Both lists non-empty: start on sale. Only sale: start on sale and hide the rent button.
        // Only rent: start on rent and hide the sale button. Otherwise return without adding the
        // view.
        if (quickSeeSaleList != null && !quickSeeSaleList.isEmpty() && quickSeeRentList != null && !quickSeeRentList.isEmpty()) {
            //都有数据
            rb_sale_house.setChecked(true);
            // Must be set before showSaleHouses, whose adapter reads it.
            saleOrRentType = "SALE";
            showSaleHouses(quickSeeSaleList);
        } else if (quickSeeSaleList != null && !quickSeeSaleList.isEmpty() && (quickSeeRentList == null || (quickSeeRentList != null && quickSeeRentList.isEmpty()))) {
            //只有卖房数据
            rb_sale_house.setChecked(true);
            saleOrRentType = "SALE";
            showSaleHouses(quickSeeSaleList);
            rb_rent_house.setVisibility(View.GONE);
        } else if ((quickSeeSaleList == null || (quickSeeSaleList != null && quickSeeSaleList.isEmpty())) && quickSeeRentList != null && !quickSeeRentList.isEmpty()) {
            //只有租房房源
            rb_rent_house.setChecked(true);
            saleOrRentType = "RENT";
            showRentHouses(quickSeeRentList);
            rb_sale_house.setVisibility(View.GONE);
        } else {
            //都没有数据，不添加该板块
            return;
        }
        // Registered after the first setChecked above, so choosing the first tab does not fire
        // these listeners.
        rb_sale_house.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    saleOrRentType = "SALE";
                    showSaleHouses(quickSeeSaleList);
                }
            }
        });
        // On becoming checked, switches the type to "RENT" and reloads from the rent list.
        rb_rent_house.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    saleOrRentType = "RENT";
                    showSaleHouses(quickSeeRentList);
                }
            }
        });
        // Reached only when at least one of the two lists has entries.
        dealListView.addView(this);
    }

    /**
     * Trims the list and sets the button in the same way as showSaleHouses.
     */
    private void showRentHouses(final List<SecondhandDetailBean> quickSeeRentList) {
        houseCount = quickSeeRentList.size();
        List<SecondhandDetailBean> rentList = quickSeeRentList.size() > 1 ?
                quickSeeRentList.subList(0, 1) : quickSeeRentList;
        setSecondHouseAdapter(rentList);
        if (houseCount > 1) {
            //跳转到更多租房
            tvAllHouse.setVisibility(View.VISIBLE);
            tvAllHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSecondhandAllClick(saleOrRentType);
                }
            });
        } else {
            tvAllHouse.setVisibility(View.GONE);
        }
    }
}
