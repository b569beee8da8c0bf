/*
 * Collects a home's estate, room counts, area, floors and facing from the user, then opens a
 * valuation result screen with them. initViewsInFragment binds the views and sends their clicks to
 * onClick. onClick either launches a picker screen for the estate or the facing, opens a
 * three-wheel dialog for room counts, clears the form, or calls evaluate. The picked estate and
 * facing come back through onActivityResult into mGardenEntity and directionEntity, and the room
 * counts live in the three sum fields. evaluate sends that state rather than the labels, and reads
 * labels only to check that the estate name and area are filled in.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.garden.activity.GardenListActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.EvaluateMyHousePresenter;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.DirectionActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.EvaluateResultActivity;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.qfangmobile.entity.GardenListResult;
import com.valtavan.qfangmobilecore.R;

public class EvaluateMyHouseFragment extends BaseFragment implements View.OnClickListener {

    private EvaluateMyHousePresenter presenter;

    private RelativeLayout rlayout_garden_name;

    private RelativeLayout rlayout_house_type;

    private RelativeLayout rlayout_direction;

    private TextView tv_garden_name;

    private TextView tv_bedroom;

    private TextView tv_living_room;

    private TextView tv_bath_room;

    private EditText et_house_area;

    private EditText et_floor;

    private EditText et_total_floor;

    private TextView tv_direction;

    private TextView tv_clear;

    private Button btn_evaluate;

    /**
     * Facing chosen on the direction screen; evaluate sends its value, or an empty string while
     * none has been picked.
     */
    private DirectionEntity directionEntity;

    public static final int GARDEN_LIST_REQUEST_CODE = 11;

    public static final  int REQ_GET_DIRESTION = 3;

    /**
     * Estate returned by the garden list screen; evaluate sends its id, not the name shown in the
     * label.
     */
    private GardenListResult.GardenEntity mGardenEntity;

    /**
     * Business type forwarded to both picker screens.
     */
    public String bizType = "SALE";

    /**
     * Counts start at one bedroom and zero living rooms and bathrooms, which matches the lowest
     * index of each wheel in the room dialog.
     */
    private int mBedRoomSum   = 1, mBedRoomSumTemp   = mBedRoomSum;
    private int mLivingRoomSum   = 0, mLivingRoomSumTemp   = mLivingRoomSum;
    private int mBathRoomSum  = 0, mBathRoomSumTemp  = mBathRoomSum;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evaluate_my_house, null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        // Views are looked up through the activity, so the lookups and listener setup run only
        // once the fragment is attached.
        if (isAdded()) {
            rlayout_garden_name = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_garden_name);
            rlayout_garden_name.setOnClickListener(this);
            rlayout_house_type = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_house_type);
            rlayout_house_type.setOnClickListener(this);
            rlayout_direction = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_direction);
            rlayout_direction.setOnClickListener(this);
            tv_garden_name = (TextView) baseActivity.findViewById(R.id.tv_garden_name);
            tv_bedroom = (TextView) baseActivity.findViewById(R.id.tv_bedroom);
            tv_living_room = (TextView) baseActivity.findViewById(R.id.tv_livingroom);
            tv_bath_room = (TextView) baseActivity.findViewById(R.id.tv_bathroom);
            et_house_area = (EditText) baseActivity.findViewById(R.id.et_house_area);
            et_floor = (EditText) baseActivity.findViewById(R.id.et_floor);
            et_total_floor = (EditText) baseActivity.findViewById(R.id.et_total_floor);
            tv_direction = (TextView) baseActivity.findViewById(R.id.tv_direction);
            btn_evaluate = (Button) baseActivity.findViewById(R.id.btn_evaluate);
            btn_evaluate.setOnClickListener(this);

            // The clear control is the activity's right-hand title view, found by its id through
            // the host activity rather than in the fragment's own layout.
            tv_clear = (TextView)getActivity().findViewById(R.id.tv_right);
            tv_clear.setOnClickListener(this);
        }
    }

    /**
     * NumberPicker, used by the room dialog, exists only from API level 11, hence the target
     * annotation.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.rlayout_garden_name == id) {
            Intent gardenListIntent = new Intent(mContext, GardenListActivity.class);
            gardenListIntent.putExtra("bizType", bizType);
            // The user's current coordinates are read from the application's location data and
            // passed to the list screen as strings.
            gardenListIntent.putExtra("latitude", String.valueOf(((MyBaseActivity)getActivity()).getXPTAPP().getLocData().latitude));
            gardenListIntent.putExtra("longitude", String.valueOf(((MyBaseActivity)getActivity()).getXPTAPP().getLocData().longitude));
            // The chosen estate comes back in onActivityResult under this request code.
            startActivityForResult(gardenListIntent, GARDEN_LIST_REQUEST_CODE);
        } else if (R.id.rlayout_house_type == id) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.layout_numberpicker, null);
            final NumberPicker picker1 = (NumberPicker) view.findViewById(R.id.picker1);
            final NumberPicker picker2 = (NumberPicker) view.findViewById(R.id.picker2);
            final NumberPicker picker3 = (NumberPicker) view.findViewById(R.id.picker3);

            // The bedroom labels start at 1 while the living room and bathroom labels start at 0,
            // so only the bedroom wheel's index is offset from its count.
            String[] data1 = {"1室", "2室", "3室", "4室", "5室", "6室", "7室", "8室", "9室", "10室"};
            String[] data2 = {"0厅", "1厅", "2厅", "3厅", "4厅", "5厅", "6厅", "7厅", "8厅", "9厅"};
            String[] data3 = {"0卫", "1卫", "2卫", "3卫", "4卫", "5卫", "6卫", "7卫", "8卫", "9卫"};

            picker1.setDisplayedValues(data1);
            picker1.setMinValue(0);
            picker1.setMaxValue(data1.length - 1);
            // Picker values are indices, so bedrooms are stored as index plus one; for example, 3
            // bedrooms sits at index 2.
            picker1.setValue(mBedRoomSum - 1);
            // Blocking descendant focus keeps the wheel's inner text field from taking focus and
            // bringing up the keyboard.
            picker1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker2.setDisplayedValues(data2);
            picker2.setMinValue(0);
            picker2.setMaxValue(data2.length - 1);
            picker2.setValue(mLivingRoomSum);
            picker2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker3.setDisplayedValues(data3);
            picker3.setMinValue(0);
            picker3.setMaxValue(data3.length - 1);
            picker3.setValue(mBathRoomSum);
            picker3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

            builder.setView(view).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Example: wheels at indices 2, 1 and 1 give 3 bedrooms, 1 living room and 1
                    // bathroom. The fields change only on confirm, so leaving the dialog any other
                    // way keeps the previous counts.
                    mBedRoomSum = picker1.getValue() + 1;
                    mLivingRoomSum = picker2.getValue();
                    mBathRoomSum = picker3.getValue();
                    tv_bedroom.setText("" + mBedRoomSum);
                    tv_living_room.setText("" + mLivingRoomSum);
                    tv_bath_room.setText("" + mBathRoomSum);
                    dialog.dismiss();
                }
            }).create().show();
        } else if (R.id.rlayout_direction == id) {
            Intent intent = new Intent(mContext, DirectionActivity.class);
            intent.putExtra("bizType", bizType);
            // The chosen facing comes back in onActivityResult under this request code.
            startActivityForResult(intent, REQ_GET_DIRESTION);
        } else if (R.id.btn_evaluate == id) {
            evaluate();
        }else if(R.id.tv_right == id){
            // Only the visible text is cleared. mGardenEntity, directionEntity and the three room
            // counts keep their values, so the next room dialog opens at the last confirmed
            // counts.
            tv_garden_name.setText("");
            tv_bedroom.setText("");
            tv_living_room.setText("");
            tv_bath_room.setText("");
            et_house_area.setText(null);
            et_floor.setText(null);
            et_total_floor.setText(null);
            tv_direction.setText("");
        }
    }

    /**
     * Checks the two required inputs in order and shows a toast for the first one missing;
     * otherwise it packs every form value as a string extra and opens the result screen.
     */
    private void evaluate() {
        // The estate check reads the label text, which onActivityResult fills only when a non-null
        // estate came back.
        if (TextUtils.isEmpty(tv_garden_name.getText().toString())){
            NToast.shortToast(mContext,"请选择小区");
        }else if (TextUtils.isEmpty(et_house_area.getText().toString())){
            NToast.shortToast(mContext, "请填写面积");
        }else {
            Intent intent = new Intent(mContext, EvaluateResultActivity.class);
            // Area, floor and total floor go as raw text; only the estate and the area are
            // required, so the floor fields may be sent empty.
            intent.putExtra("gardenId", mGardenEntity.getId());
            intent.putExtra("area", et_house_area.getText().toString());
            intent.putExtra("bedRoom", "" + mBedRoomSum);
            intent.putExtra("livingRoom", "" + mLivingRoomSum);
            intent.putExtra("bathRoom", "" + mBathRoomSum);
            intent.putExtra("floor", et_floor.getText().toString());
            intent.putExtra("totalFloor", et_total_floor.getText().toString());
            intent.putExtra("direction", directionEntity != null ? directionEntity.getValue() : "");
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker screen leaves the current estate and facing untouched.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case GARDEN_LIST_REQUEST_CODE:
                    // The name label is updated only when an estate actually came back in the
                    // result.
                    mGardenEntity = (GardenListResult.GardenEntity)data.getSerializableExtra("garden_entity");
                    if (mGardenEntity != null)
                        tv_garden_name.setText(mGardenEntity.getName());
                    break;
                case REQ_GET_DIRESTION:
                    // The label shows the facing's description, while evaluate sends its value.
                    directionEntity = (DirectionEntity) data.getSerializableExtra("house_direction");
                    tv_direction.setText(directionEntity.getDesc());
                    break;
            }
        }
    }


}
