/*
 * Bottom-anchored dialog that lists ten fixed directions, each a label with a constant code, and
 * hands the tapped one to a listener. onCreate sets the layout, binds views with ButterKnife, then
 * sizes the window and fills the list, so dataListView is bound before setDirectionData uses it. A
 * DirectionEntity passed in is matched by description to check and scroll to its row. A row tap
 * calls the OnDirectionListener with the chosen entity and cancels the dialog; the close button
 * only cancels.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.adapter.DirectionAdapter;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;

import java.util.ArrayList;
import java.util.List;

public class DirectionDialog extends Dialog {
    MyBaseActivity activity;
    @BindView(R.id.lv_data)
    ListView dataListView;

    List<DirectionEntity> directions = new ArrayList<>();
    private OnDirectionListener onSelectItemListener;

    DirectionEntity directionEntity;
    /**
     * Delegates to the two-argument constructor for the window style, then keeps the activity for
     * the adapter and the entity to preselect, which may be null.
     */
    public DirectionDialog(@NonNull MyBaseActivity activity, DirectionEntity directionEntity) {
        this(activity, 0);
        this.activity = activity;
        this.directionEntity = directionEntity;
    }

    /**
     * Row positions reported to the click handler index into this same directions list, in the
     * order added here.
     */
    private void setDirectionData() {
        directions.add(new DirectionEntity("东","EAST"));
        directions.add(new DirectionEntity("南","SOUTH"));
        directions.add(new DirectionEntity("西","WEST"));
        directions.add(new DirectionEntity("北","NORTH"));
        directions.add(new DirectionEntity("东南","SOUTHEAST"));
        directions.add(new DirectionEntity("东北","NORTHEAST"));
        directions.add(new DirectionEntity("西南","SOUTHWEST"));
        directions.add(new DirectionEntity("西北","NORTHWEST"));
        directions.add(new DirectionEntity("南北","NORTHSOUTH"));
        directions.add(new DirectionEntity("东西","WESTEAST"));
        DirectionAdapter adapter = new DirectionAdapter(activity, directions);
        // index stays -1 when no entity was passed or no description matches; when several match,
        // the loop keeps the last matching position.
        int index=-1;

        if (directionEntity !=null){
            for (int i=0;i<directions.size();i++){
                if (directions.get(i).getDesc().equals(directionEntity.getDesc())){
                    index=i;
                }
            }

        }

        dataListView.setAdapter(adapter);
        dataListView.setItemChecked(index, true);
        dataListView.smoothScrollToPosition(index);
    }

    private void setParams() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Clearing the decor padding together with MATCH_PARENT width lets the sheet span the full
        // screen width; WRAP_CONTENT height and BOTTOM gravity keep it at the bottom edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        dialogWindow.setAttributes(lp);
    }

    @OnClick(R.id.tvClose)
    public void onCloseClick(View view) {
        this.cancel();
    }

    public DirectionDialog(@NonNull Context context, @StyleRes int themeResId) {
        // Uses the CustomerDialog style and lets a touch outside the window cancel the dialog.
        super(context, R.style.CustomerDialog);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_direction);
        ButterKnife.bind(this);
        setParams();
        setDirectionData();
    }

    @OnItemClick(R.id.lv_data)
    public void onParentItemClick1(AdapterView<?> parent, View view, int position, long id) {
        Logger.d(" onParentItemClick1  ");
        // onSelectItemListener must be set through setDirectionListener before a row can be
        // tapped.
        onSelectItemListener.onDirectioniItem(directions.get(position));
        this.cancel();
    }

    public void setDirectionListener(OnDirectionListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }


    public interface OnDirectionListener {
        void onDirectioniItem(DirectionEntity directionEntity);
    }
}
