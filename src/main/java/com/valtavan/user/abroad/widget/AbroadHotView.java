/*
 * Builds a "hot listings" header for a SmoothListView that shows recommended properties for one
 * country in a grid. showHotSources stores the list and country, creates an empty adapter, starts
 * the request and adds itself as a header. The network callback fills the adapter, or removes the
 * header and calls the listener's onEmpty when the status is not "C0000", the list is empty or the
 * request fails. Grid taps route to "/abroad1/detail" using the stored country and the tapped
 * room. The stored country and adapter are shared state, so showHotSources must run before any
 * click or callback.
 */
package com.valtavan.user.abroad.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.abroad.AbroadRecommListResult;
import com.valtavan.baselibrary.model.abroad.CountryInfo;
import com.valtavan.baselibrary.model.abroad.RecommedEnty;
import com.valtavan.baselibrary.model.abroad.RoomBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;
import com.valtavan.user.abroad.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AbroadHotView extends BaseView implements AdapterView.OnItemClickListener {
    GridView gridView;

    TextView titleView;

    /**
     * Set by showHotSources and read by onItemClick for the country names passed to the detail
     * page.
     */
    private CountryInfo country;
    private String countryShortName;

    /**
     * Optional; when null, removing the header notifies no one.
     */
    private RequsetHotViewListener requestListener;
    private QuickAdapter<RecommedEnty> adapter;
    private SmoothListView listView;

    private FragmentActivity activity;

    public AbroadHotView(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abroad_model_country_list_header_gridview;
    }

    @Override
    protected void initView() {
        gridView = (GridView) findViewById(R.id.gv_abroad_gridview);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecommedEnty entity = (RecommedEnty) parent.getAdapter().getItem(position);
        if (entity != null) {
            String countryShrotName = country.getShortName();
            String countryName = country.getName();
            // Entries without a room are ignored. The loupanId extra is the room id turned into
            // text.
            RoomBean room = entity.getRoom();
            if (room != null) {
                ARouter.getInstance().build("/abroad1/detail")
                        .withString("countryShortName", countryShrotName)
                        .withString("countryNamezh", countryName)
                        .withString("loupanId", String.valueOf(room.getId()))
                        .withString("bizType",room.getBizType())
                        .navigation();
            }
        }
    }

    public void setRequestListener(RequsetHotViewListener listener) {
        this.requestListener = listener;
    }

    /**
     * The request URL is built from countryShortName, so it depends on showHotSources having set
     * that first.
     */
    private void loadRecommendations() {
        String url = IUrlRes.getRecommendListUrl(countryShortName);
        OkHttpUtils.get().url(url).build().execute(new Callback<AbroadRecommListResult>() {
            @Override
            public void onResponse(AbroadRecommListResult response, int id) {
                // Only "C0000" counts as success; any other status removes the header as if
                // nothing had come back.
                if ("C0000".equals(response.getStatus())) {
                    AbroadRecommListResult result = response.getResult();
                    List<RecommedEnty> recommaList = result.getRecommandList();
                    if (recommaList == null || recommaList.size() == 0) {
                        removeHeader();
                    } else {
                        // Appends to the adapter that showHotSources created before starting the
                        // request.
                        adapter.addAll(recommaList);
                    }
                } else {
                    removeHeader();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                Logger.d("onNetError....");
                removeHeader();
            }

            @Override
            public AbroadRecommListResult parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the whole body as a string and maps it with Gson into the result type used
                // by onResponse.
                String resp = response.body().string();
                return new Gson().fromJson(resp, AbroadRecommListResult.class);
            }
        });
    }

    /**
     * listView and country are stored before the null check; with a null country no request is
     * made and the header is not added.
     */
    public void showHotSources(SmoothListView listView, CountryInfo country) {
        this.listView = listView;
        this.country = country;
        if (country == null)
            return;
        titleView.setText("热门房源");
        titleView.setVisibility(VISIBLE);
        countryShortName = country.getShortName();
        // Starts with no items; rows appear only after loadRecommendations returns data.
        adapter = new QuickAdapter<RecommedEnty>(activity, R.layout.abroad_gv_item_country_list_model_head) {
            @Override
            protected void convert(BaseAdapterHelper helper, RecommedEnty recommend) {
                // Any exception while binding, such as a null room, is swallowed, so the row keeps
                // whatever was bound before the failure.
                try {
                    RoomBean room = recommend.getRoom();
                    ImageView imageView = (ImageView) helper.getView(R.id.iv_abroad_imageview);
                    GlideImageManager.loadSizedImage(activity, room.getIndexPictureUrl(), imageView, "480x360");
                    // The RMB price is rounded to zero decimals before TextHelper formats it with
                    // the "万人民币" and " - 约" text.
                    String price = BigDecialUtils.parseToFixedString(0, room.getPriceRenMinBi());
                    helper.setText(R.id.tv_price, TextHelper.formatOrDefault(price, "", "万人民币", " - 约"));
                    // Despite its name, address holds the usable area rounded to zero decimals; it
                    // is the value shown next to the house type.
                    String address = BigDecialUtils.toFixedString(0, room.getUsingArea());
                    bindAddress(helper, address, room.getBizType());
                } catch (Exception e) {
                }
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        loadRecommendations();
        // Added as a header only after the request starts; removeHeader later takes out this same
        // instance.
        listView.addHeaderView(this);
    }

    protected void removeHeader() {
        // The result tells whether the header was actually present; it is only logged, and onEmpty
        // is called either way.
        boolean removed = listView.removeHeaderView(this);
        Logger.i("移除  header " + removed);
        if (requestListener != null) {
            requestListener.onEmpty();
        }
    }

    private void bindAddress(BaseAdapterHelper helper, String address, String bizType) {
        TextView addressView = (TextView) helper.getView(R.id.tv_address);
        // SALE and NEW get a house-type label after the area; any other bizType shows only the
        // area with "平".
        if ("SALE".equals(bizType)) {
            setAddressText(addressView, "二手房", address);
        } else if ("NEW".equals(bizType)) {
            setAddressText(addressView, "新房", address);
        } else {
            addressView.setText(TextHelper.formatWithSuffixOrDefault(address, "", "平"));
        }
    }

    private void setAddressText(TextView addressView, String houseType, String address) {
        // An empty area or "0" shows the label alone, e.g. SALE with "0" gives "二手房"; a value such
        // as "85" is passed to TextHelper with the suffix "平二手房".
        if (TextUtils.isEmpty(address) || "0".equals(address)) {
            addressView.setText(houseType);
        } else {
            addressView.setText(TextHelper.formatWithSuffixOrDefault(address, "", "平" + houseType));
        }
    }

    public interface RequsetHotViewListener {
        void onEmpty();
    }
}
