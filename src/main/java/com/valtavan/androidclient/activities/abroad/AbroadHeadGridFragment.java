/*
 * Shows a grid of recommended overseas listings for one country, whose CountryInfo arrives in the
 * fragment arguments under "countryInfo". onViewCreated reads the country's short name, builds the
 * grid adapter and click handler, and only then starts the network request, because the response
 * callback appends results to that adapter. Each cell shows the listing's image, price and area,
 * with the area label chosen by business type. Tapping a cell opens the detail screen for that
 * listing's country and id.
 */
package com.valtavan.androidclient.activities.abroad;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.abroad.bean.AbroadRecommListResult;
import com.valtavan.androidclient.activities.abroad.bean.CountryInfo;
import com.valtavan.androidclient.pojo.abroad.RecommedEnty;
import com.valtavan.androidclient.activities.abroad.bean.RoomBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AbroadHeadGridFragment extends Fragment {

    private GridView gridView;
    private QuickAdapter<RecommedEnty> recommedEntyQuickAdapter;
    private String countryName;

    /**
     * The bundle must hold a Serializable CountryInfo under "countryInfo", because onViewCreated
     * casts it and reads its short name without a null check.
     */
    public static Fragment newInstance(Bundle bundle) {
        AbroadHeadGridFragment abroadHeadGridFragment = new AbroadHeadGridFragment();
        abroadHeadGridFragment.setArguments(bundle);
        return abroadHeadGridFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.header_abroad_gridview, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CountryInfo countryInfo = (CountryInfo) getArguments().get("countryInfo");

        // countryName has to be set here, before requsetRecommed builds the request url from it.
        countryName = countryInfo.getShortName();
        gridView = (GridView) view.findViewById(R.id.gv_abroad_gridview);
        recommedEntyQuickAdapter = new QuickAdapter<RecommedEnty>(getActivity(), R.layout.item_abroad_imageview) {
            private ImageView iv_abroad_imageview;

            @Override
            protected void convert(BaseAdapterHelper helper, RecommedEnty item) {
                // A listing with no room, or a formatting failure, is printed and swallowed, so
                // that cell may be left only partly filled.
                try {
                    iv_abroad_imageview = helper.getView(R.id.iv_abroad_imageview);
                    String indexPictureUrl = item.getRoom().getIndexPictureUrl();
                    GlideImageManager.loadImage(getActivity(),
                            indexPictureUrl, iv_abroad_imageview, "480x360");

                    // The area is formatted with zero decimal places, and the result decides
                    // whether setAreaText shows only the type label.
                    String usingArea = BigDecialUtils.toFixedString(0, item.getRoom().getUsingArea());

                    // The price is formatted with zero decimals and passed to TextHelper with an
                    // empty default, the unit "万人民币" and the prefix " - 约".
                    helper.setText(R.id.tv_price, TextHelper.formatOrDefault(BigDecialUtils.parseToFixedString(0, item.getRoom().getPriceRenMinBi()), "", "万人民币", " - 约"));

                    String bizType = item.getRoom().getBizType();

                    setArea(helper, usingArea, bizType);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        gridView.setAdapter(recommedEntyQuickAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry is read back from the adapter by position, so it matches what the cell
                // is showing.
                RecommedEnty recommedEnty = (RecommedEnty) parent.getAdapter().getItem(position);
                if (recommedEnty != null) {
                    // Only the room is null-checked here; getCountry() is assumed to be present on
                    // every entry.
                    String country = recommedEnty.getCountry().getShortName();
                    String countryNamezh = recommedEnty.getCountry().getName();
                    RoomBean room = recommedEnty.getRoom();
                    if (room != null) {
                        String loupanId = String.valueOf(room.getId());
                        String bizType = room.getBizType();
                        QFAbroadHomeListActivity.startAbroadDetailActivity(getActivity(), country, countryNamezh, loupanId,bizType);

                    }
                }
            }
        });

        // The request starts after the adapter exists, because onResponse writes into
        // recommedEntyQuickAdapter.
        requsetRecommed();


    }

    /**
     * 设置房源面积
     *
     * @param helper
     * @param usingArea
     * @param bizType
     */
    private void setArea(BaseAdapterHelper helper, String usingArea, String bizType) {
        TextView tv_area = helper.getView(R.id.tv_area);
        if ("SALE".equals(bizType)) {//二手房
            setAreaText(tv_area, "二手房", usingArea);
        } else if ("NEW".equals(bizType)) {//新房
            setAreaText(tv_area, "新房", usingArea);
        } else {
            tv_area.setText(TextHelper.formatWithSuffixOrDefault(usingArea, "", "平"));
        }

    }

    /**
     * 只有新房、二手房的面积加 平方
     *
     * @param tv_area
     * @param bizType  二手房、新房
     * @param usingArea 面积
     */
    private void setAreaText(TextView tv_area, String bizType, String usingArea) {
        // An empty area or "0" shows the label alone. Otherwise "85" with "新房" is formatted with
        // the suffix "平新房".
        if (TextUtils.isEmpty(usingArea) || "0".equals(usingArea)) {
            tv_area.setText(bizType);
        } else {
            tv_area.setText(TextHelper.formatWithSuffixOrDefault(usingArea, "", "平" + bizType));
        }
    }

    /**
     * 请求数据
     */
    private void requsetRecommed() {
        String url = IUrlRes.getAbroadRecommedUrl(countryName);
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("version", "v5_2")
                .build()
                .execute(new Callback<AbroadRecommListResult>() {
                    @Override
                    public AbroadRecommListResult parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read to a string here and mapped with Gson; the result is
                        // what onResponse receives.
                        String str = response.body().string();           //获取至字符串
                        Gson gson = new Gson();
                        AbroadRecommListResult result = gson.fromJson(str, AbroadRecommListResult.class);
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Logger.d("onNetError....");
                    }

                    @Override
                    public void onResponse(AbroadRecommListResult recommResult, int id) {
                        String status = recommResult.getStatus();
                        // Only status "C0000" counts as success; any other status is just logged
                        // with the server message.
                        if("C0000".equals(status)) {
                            List<RecommedEnty> recommandList = recommResult.getResult().getRecommandList();
                            // A null or empty list leaves the grid unchanged.
                            if (recommandList == null || recommandList.size() == 0) {
                                return;
                            }
                            // addAll appends, so entries add to whatever the adapter built in
                            // onViewCreated already holds.
                            recommedEntyQuickAdapter.addAll(recommandList);
                        }else{
                            Logger.d("status " +status +" "+ recommResult.getMessage());
                        }
                    }
                });
    }
}
