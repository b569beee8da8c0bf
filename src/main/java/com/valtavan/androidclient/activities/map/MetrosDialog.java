/*
 * Shows a bottom-anchored dialog with two wheels, one for metro lines and one for the stations of
 * the chosen line, and reports the pick to a listener. onCreate inflates and binds the views,
 * styles the window and fills the line wheel. For source types other than NEWHOUSE it also loads
 * the first line's stations, and turning the line wheel reloads the station wheel. Without a
 * listener, the confirm button only dismisses the dialog.
 */
package com.valtavan.androidclient.activities.map;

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
import com.valtavan.baselibrary.model.metro.MetroLineBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地铁选择
 */
public class MetrosDialog extends Dialog {

    @BindView(com.android.qfangpalm.R.id.wwMetroName)
    WheelPicker wwMetroName;
    @BindView(com.android.qfangpalm.R.id.wwMetroStation)
    WheelPicker wwMetroStation;
    @BindView(R.id.tv_confirm)
    TextView btn_confirm;
    @BindView(R.id.tv_cancel)
    TextView btn_cancel;

    private List<MetroLineBean> lines;

    private OnMetroConfirmLinstener listener;
    private String sourceType;
    private MetroLineBean selectedLine;
    private MetroLineBean selectedStation;

    public interface OnMetroConfirmLinstener {
        void onConfirm(MetroLineBean line, MetroLineBean station);
    }

    public MetrosDialog(Context context, List<MetroLineBean> lines, String sourceType) {
        super(context, 0);
        setCanceledOnTouchOutside(true);
        this.lines = lines;
        this.sourceType = sourceType;
    }

    private void applyWindowStyle() {
        Window window = getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the full width, is only as
        // tall as its content and sits at the bottom.
        windowLayoutParams.width = -1;
        windowLayoutParams.height = -2;
        windowLayoutParams.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.DialogWindowAnim);
        window.setAttributes(windowLayoutParams);
        getWindow().setBackgroundDrawable(null);
    }

    @OnClick({R.id.tv_cancel,R.id.tv_confirm})
    public void buttonClicks(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_confirm) {
            if (listener != null) {
                // A null entry at the chosen position, or a line without stations, shows a toast
                // and returns before dismiss, so the dialog stays open.
                if (lines.get(wwMetroName.getCurrentItemPosition()) == null) {
                    NToast.show("先选择地铁线路");
                    return;
                }
                if (lines.get(wwMetroName.getCurrentItemPosition()).getStations() == null
                        || lines.get(wwMetroName.getCurrentItemPosition()).getStations().isEmpty()) {
                    NToast.show("无效地铁线路");
                    return;
                }


                selectedLine = lines.get(wwMetroName.getCurrentItemPosition());
                // The station is looked up by the station wheel's index in the line's own station
                // list; loadStations fills the wheel from that same list, so the indexes match.
                selectedStation = lines.get(wwMetroName.getCurrentItemPosition()).getStations().get(wwMetroStation.getCurrentItemPosition());
                listener.onConfirm(selectedLine, selectedStation);
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(com.android.qfangpalm.R.layout.qf_dialog_layout_metros);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        applyWindowStyle();
        setupWheelPickers();
        // NEWHOUSE, in any letter case, hides the station wheel and never loads stations.
        if ("NEWHOUSE".equalsIgnoreCase(sourceType)) {
            wwMetroStation.setVisibility(View.GONE);
        } else {
            wwMetroStation.setVisibility(View.VISIBLE);
            loadStations(0);
        }
    }

    /**
     * Returns null for null input; the names keep the input order, so wheel index i maps to list
     * index i.
     */
    private List<String> toNames(List<MetroLineBean> data) {
        List<String> names = new ArrayList<>();
        if (data == null) {
            return null;
        }
        for (MetroLineBean lineBean : data) {
            names.add(lineBean.getName());
        }
        return names;
    }

    private void setupWheelPickers() {
        wwMetroName.setData(toNames(lines));
        wwMetroName.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (!"NEWHOUSE".equalsIgnoreCase(sourceType)) {
                    // Clearing first means a line without stations leaves the wheel empty rather
                    // than still showing the previous line's stations.
                    wwMetroStation.setData(new ArrayList());
                    loadStations(position);
                }
            }
        });
    }

    private void loadStations(int position) {
        // position must be a valid index into lines; onCreate passes 0, so lines must not be empty
        // unless the source type is NEWHOUSE.
        ArrayList stations = lines.get(position).getStations();
        if (stations != null && stations.size() > 0) {
            wwMetroStation.setData(toNames(stations));
            // Each newly loaded line starts at its first station.
            wwMetroStation.setSelectedItemPosition(0);
        }
    }

    public void setOnMetroConfirmListener(OnMetroConfirmLinstener linstener) {
        this.listener = linstener;
    }
}
