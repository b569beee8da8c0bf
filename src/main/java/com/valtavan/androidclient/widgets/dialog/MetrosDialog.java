/*
 * Bottom-anchored dialog with two wheels for choosing a metro line and one of its stations,
 * reported through OnMetroConfirmLinstener on confirm. onCreate fills the line wheel. Unless
 * houseType is "NEWHOUSE" in any letter case, it also fills the station wheel from the first line;
 * otherwise it hides that wheel. Turning the line wheel refills the station wheel from the chosen
 * line. On confirm, the selected line and a bounds-checked station, possibly null, go to the
 * listener.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.metro.MetroLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示地铁线路,车站对话框
 *
 */
public class MetrosDialog extends Dialog {

    @BindView(R.id.wwMetroName)
    WheelPicker wwMetroName;
    @BindView(R.id.wwMetroStation)
    WheelPicker wwMetroStation;
    @BindView(R.id.tv_confirm)
    TextView btn_confirm;
    @BindView(R.id.tv_cancel)
    TextView btn_cancel;

    private OnMetroConfirmLinstener linstener;
    /**
     * Source for both wheels; wheel positions index straight into this list and into a line's
     * station list.
     */
    private List<MetroLineBean> metroLines;
    private MetroLineBean metroLine;
    private MetroLineBean metroStation;
    /**
     * Compared case-insensitively with "NEWHOUSE", a value that switches the dialog to line-only
     * mode.
     */
    private String houseType;

    public MetrosDialog(Context context, List<MetroLineBean> metroLines, String houseType) {
        super(context, 0);
        setCanceledOnTouchOutside(true);
        this.metroLines = metroLines;
        this.houseType = houseType;
    }

    public void setLinstener(OnMetroConfirmLinstener linstener) {
        this.linstener = linstener;
    }

    /**
     * 取线路或车站的名称列表
     */
    private List<String> getMetroOrStationNameList(List<MetroLineBean> list) {
        List<String> metroLineNames = new ArrayList<String>();
        if (list == null) {
            return null;
        }
        for (MetroLineBean metroLine : list) {
            metroLineNames.add(metroLine.getName());
        }
        return metroLineNames;
    }


    private void setMetroLineData() {
        wwMetroName.setData(getMetroOrStationNameList(metroLines));
        wwMetroName.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {

            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // In line-only mode the station wheel is hidden, so line changes leave it alone.
                if (!"NEWHOUSE".equalsIgnoreCase(houseType)) {
                    // The wheel is emptied first because the refill below is skipped for a line
                    // with no stations; without it, the previous line's stations would stay
                    // visible.
                    wwMetroStation.setData(new ArrayList<String>());
                    setMetroStationData(position);
                }
            }
        });
    }

    private void setMetroStationData(int position) {
        ArrayList<MetroLineBean> stations = metroLines.get(position).getStations();
        // For example, a line with three stations shows their three names and moves the station
        // wheel back to the first.
        if (stations != null && stations.size() > 0) {
            wwMetroStation.setData(getMetroOrStationNameList(stations));
            wwMetroStation.setSelectedItemPosition(0);
        }
    }


    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Bottom gravity with full width and wrapped height anchors the dialog to the screen's
        // lower edge.
        wl.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.DialogWindowAnim);
        window.setAttributes(wl);
        getWindow().setBackgroundDrawable(null);

    }


    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void buttonClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (linstener != null) {
                    // If either check fails, a toast explains, the listener is told nothing and
                    // the dialog stays open.
                    if (metroLines.get(wwMetroName.getCurrentItemPosition()) == null) {
                        NToast.showToast("先选择地铁线路");
                        return;
                    }
                    if (!"NEWHOUSE".equalsIgnoreCase(houseType)
                            && metroLines.get(wwMetroName.getCurrentItemPosition()).getStations() == null) {
                        NToast.showToast("无效地铁线路");
                        return;
                    }
                    metroLine = metroLines.get(wwMetroName.getCurrentItemPosition());
                    // The station index is taken from the station wheel; when it does not fall within
                    // the selected line's station list, no station is selected.
                    ArrayList<MetroLineBean> stations = metroLine.getStations();
                    int stationPos = wwMetroStation.getCurrentItemPosition();
                    metroStation = (stations != null && stationPos >= 0 && stationPos < stations.size())
                            ? stations.get(stationPos) : null;
                    linstener.onMetroSelected(metroLine, metroStation);
                }
                // Reached after a successful report, or directly when no listener is set.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which fixes the window's
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.qf_dialog_layout_metros);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);    //设置点击Dialog外部任意区域关闭Dialog
        setParams();
        setMetroLineData();
        if ("NEWHOUSE".equalsIgnoreCase(houseType)) {
            //新房地铁时只能选定线路,无站信息，所以不用添加车站信息
            wwMetroStation.setVisibility(View.GONE);
        } else {
            wwMetroStation.setVisibility(View.VISIBLE);
            // Fills stations for the line at position 0; this reads metroLines.get(0), so the list
            // must hold at least one line here.
            setMetroStationData(0); //设置默认station
        }
    }

    public interface OnMetroConfirmLinstener {
        void onMetroSelected(MetroLineBean metroLine, MetroLineBean metroStation);
    }


}
