/*
 * Shows a grid of recommended listings for the country passed in the "countryInfo" argument, under
 * a "热门房源" title. onCreateView inflates and binds the layout, and onViewCreated builds the adapter
 * and click handler before calling loadRecommendations. That method GETs the recommend URL with a
 * version header, parses the body with Gson and appends the list to the adapter when the status is
 * "C0000". Each cell shows a cover image, a renminbi price and an area label worded by bizType,
 * and tapping a cell opens the detail screen. onDestroyView releases the Butter Knife bindings.
 */
package com.valtavan.androidclient.activities.abroad.widget;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.abroad.QFAbroadListActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.pojo.abroad.AbroadRecommListResult;
import com.valtavan.androidclient.pojo.abroad.CountryInfo;
import com.valtavan.androidclient.pojo.abroad.RecommedEnty;
import com.valtavan.androidclient.pojo.abroad.RoomBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AbroadHeadGridFragment extends Fragment {

    /**
     * Assigned by Butter Knife in onCreateView and set back to null on unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private QuickAdapter<RecommedEnty> adapter;

    private String countryShortName;
    private GridView gridView;
    /**
     * Created in onCreateView and used in onDestroyView to release the bindings.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.header_abroad_gridview, container, false);
        unbinder = ButterKnife.bind( this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires a "countryInfo" argument; its short name is what builds the request URL.
        CountryInfo countryInfo = (CountryInfo) getArguments().get("countryInfo");

        tvTitle.setText("热门房源");
        tvTitle.setVisibility(View.VISIBLE);

        countryShortName = countryInfo.getShortName();
        gridView = (GridView) view.findViewById(R.id.gv_abroad_gridview);
        adapter = new QuickAdapter<RecommedEnty>(getActivity(), R.layout.item_abroad_imageview) {

            @Override
            protected void convert(BaseAdapterHelper helper, RecommedEnty item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseAdapterHelper helper, RecommedEnty recommendCityENTY) {

                // Any exception while binding a cell, such as a null room, is printed and the cell
                // keeps whatever was set before the failure.
                try {
                    ImageView imageView = helper.getView(R.id.iv_abroad_imageview);

                    // "480x360" is passed to the image loader alongside the picture URL.
                    GlideImageManager.loadImage(getActivity(),
                            recommendCityENTY.getRoom().getIndexPictureUrl(), imageView, "480x360");
                    // projectName actually holds the usable area formatted with zero decimals.
                    String projectName = BigDecialUtils.toFixedString(0,recommendCityENTY.getRoom().getUsingArea());

                    // The renminbi price is parsed to zero decimals, then handed with a unit and a
                    // prefix string to TextHelper.formatOrDefault.
                    helper.setText(R.id.tv_price, TextHelper.formatOrDefault(BigDecialUtils.parseToFixedString(0,
                                    recommendCityENTY
                                            .getRoom().getPriceRenMinBi()), "", "万人民币", " - 约"));

                    String bizCode = recommendCityENTY.getRoom().getBizType();
                    bindAreaText(helper,projectName, bizCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null entry or one without a room is ignored.
                RecommedEnty recommedEnty = (RecommedEnty) parent.getAdapter().getItem(position);
                if (null != recommedEnty) {
                    // The country comes from the tapped entry itself, not from this fragment's
                    // argument.
                    String countryShortName = recommedEnty.getCountry().getShortName();
                    String countryNamezh = recommedEnty.getCountry().getName();
                    RoomBean roomBean = recommedEnty.getRoom();
                    if(null!=roomBean){
                        String loupanId = String.valueOf(roomBean.getId());
                        String binzCode = roomBean.getBizType();
                        QFAbroadListActivity.startDetailActivity(getActivity(), countryShortName, countryNamezh, loupanId, binzCode);
                    }

                }
            }
        });

        loadRecommendations();

    }

    /**
     * bizType "SALE" labels the cell 二手房 and "NEW" labels it 新房; any other code shows just the
     * area with the 平 suffix.
     */
    private void bindAreaText(BaseAdapterHelper helper,String projectName, String bizCode) {
        TextView areaTv = helper.getView(R.id.tv_area);

        if ("SALE".equals(bizCode)) {
            setAreaText(areaTv,"二手房", projectName);

        } else if ("NEW".equals(bizCode)) {
            setAreaText(areaTv,"新房", projectName);
        }else{
            areaTv.setText(TextHelper.formatWithSuffixOrDefault(projectName,"","平"));
        }
    }

    private void setAreaText(TextView areaTv,String name, String projectName) {
        // An empty or "0" area shows only the label; otherwise the area is formatted with 平 plus
        // the label as suffix.
        if (TextUtils.isEmpty(projectName) || "0".equals(projectName)) {
            areaTv.setText(name);
        } else {

            areaTv.setText(TextHelper.formatWithSuffixOrDefault(projectName,"","平"+name));
        }
    }

    private  void loadRecommendations() {

        // The URL is built from the country short name taken in onViewCreated.
        String url = IUrlRes.getAbroadRecommendUrl(countryShortName);

        OkHttpUtils.get().url(url)
                .addHeader("version", "v7_0_7")
                .build().execute(new Callback<AbroadRecommListResult>() {
            @Override
            public AbroadRecommListResult parseNetworkResponse(Response response, int id) throws Exception {
                // The response body is read and parsed here, before onResponse receives the
                // result.
                String string = response.body().string();
                AbroadRecommListResult abroadRecommListResult = new Gson().fromJson(string, AbroadRecommListResult.class);
                return abroadRecommListResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged, so the grid stays empty.
                e.printStackTrace();
                Logger.d("onNetError....");
            }

            @Override
            public void onResponse(AbroadRecommListResult response, int id) {
                String status = response.getStatus();
                if ("C0000".equals(status)) {
                    AbroadRecommListResult result = response.getResult();
                    List<RecommedEnty> recommandList = result.getRecommandList();
                    if (recommandList != null && recommandList.size() != 0) {

                        // Entries are appended, not replaced, so each successful call adds to what
                        // the grid already shows.
                        adapter.addAll((recommandList));
                    }
                } else {
                    Logger.d("status " + status + " " + response.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
