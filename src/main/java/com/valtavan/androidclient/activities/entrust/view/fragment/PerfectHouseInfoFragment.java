/*
 * Collects the optional details of an owner's entrust (building, floor, room, area, layout,
 * orientation and remark) and submits them together with the basics held in OwnerEntrustFragment's
 * static fields. Selections live in public static fields that onCreate clears. Tapping a form row
 * opens a picker fragment through the hosting IndependentBaseActivity, and onResume redraws every
 * row from the statics when the user returns. Each submit path rebuilds submitArgs and then calls
 * loadPage(2); fetchData(2) sends submitArgs through EntrustAction, and onSuccess shows a
 * confirmation that leads to MyEntrustActivity. Both the submit button and the toolbar back button
 * let the user send an incomplete form after a dialog.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.model.entrust.model.HouseType;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class PerfectHouseInfoFragment extends BaseFragment implements View.OnClickListener {

	String tag = "PerfectHouseInfoFragment";
	/**
	 * Selection state shared across fragments: RemarkFragment writes remark, and onResume reads
	 * all seven fields to redraw the form, so whatever was set while a picker was open shows up on
	 * return.
	 */
	public static EntrustBuilding buildingInfo;
	public static EntrustFloor floorInfo;
	public static EntrustRoom roomInfo;
	public static String buildArea;
	public static HouseType houseType;
	public static DirectionEntity direction;
	public static String remark = "";

	private CommonToolBar toolBar;
	private CommonFormLayout buildingLayout;
	private CommonFormLayout floorLayout;
	private CommonFormLayout roomLayout;
	private CommonFormLayout areaLayout;
	private CommonFormLayout houseTypeLayout;
	private CommonFormLayout directionLayout;
	private CommonFormLayout remarkLayout;
	private Button perfectButton;
	private UserInfo userInfo;
	/**
	 * Set to true only when the complete form is sent from the submit button; while it is true,
	 * the toolbar back button leaves without asking. The incomplete-form branch sets it back to
	 * false before showing its dialog.
	 */
	private boolean submitting = false;
	/**
	 * Request parameters, rebuilt from scratch by each submit path just before loadPage(2);
	 * fetchData passes this bundle to EntrustAction, so it has to be filled before the load
	 * starts.
	 */
	private Bundle submitArgs;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clear the shared selections so a new instance never shows picks left over from an
		// earlier entrust; buildArea and remark go back to "" rather than null, and
		// TextUtils.isEmpty treats both the same way.
		buildingInfo = null;
		floorInfo = null;
		roomInfo = null;
		buildArea = "";
		houseType = null;
		direction = null;
		remark = "";
		// The logged-in user's info is read from the cache once, when the fragment is created.
		userInfo = (UserInfo) CacheManager.getObject(CacheManager.Keys.USER_INFO);
	}

	@Override
	public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		return layoutInflater.inflate(R.layout.fragment_entrust_perfect_info, null);
	}

	@Override
	public void initView(Activity activity) {
		toolBar = (CommonToolBar) activity.findViewById(R.id.common_toolbar);
		toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
			@Override
			public void onBackClick() {
                // After a complete submit has started, back leaves at once; otherwise the user is
                // asked whether to keep filling in the form or stop and submit what is there.
                if (submitting){
                    getActivity().onBackPressed();
                }else {
                    // The positive button ("继续补充") only closes the dialog; the negative one
                    // submits the partial form without marking it as submitting.
                    new CustomerDialog.Builder(context).setTitle("房屋信息尚未补充完整,是否继续补充?")
                            .setPositiveButton("继续补充", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("不补充了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Leaving without filling in more still submits the entrust. Only
                            // fields that are set are sent, so a server-side value is never
                            // overwritten with an empty one. Unlike the complete path, no
                            // LoadDialog is shown here, yet onSuccess still calls dismiss.
                            submitArgs = new Bundle();
                            submitArgs.putString("dataSource", CacheManager.getDataSource());
                            submitArgs.putString("roomType", OwnerEntrustFragment.propertyType);
                            submitArgs.putString("gardenId", OwnerEntrustFragment.garden.getId());
                            submitArgs.putString("gardenName", OwnerEntrustFragment.garden.getName());
                            submitArgs.putString("bizType", OwnerEntrustFragment.bizType);
                            if ("SALE".equals(OwnerEntrustFragment.bizType)) {
                                submitArgs.putString("salePrice", OwnerEntrustFragment.price);
                            } else {
                                submitArgs.putString("rentPrice", OwnerEntrustFragment.price);
                            }
                            submitArgs.putString("name", OwnerEntrustFragment.userName);
                            submitArgs.putString("phone", OwnerEntrustFragment.phone);
                            if (buildingInfo != null) {
                                submitArgs.putString("buildingId", buildingInfo.getBuildId());
                                submitArgs.putString("buildingName", buildingInfo.getBuildName());
                            }
                            if (floorInfo != null) {
                                submitArgs.putString("floorId", floorInfo.getFloorId());
                                submitArgs.putString("floorName", floorInfo.getFloorName());
                            }
                            if (roomInfo != null) {
                                submitArgs.putString("roomId", roomInfo.getRoomId());
                                submitArgs.putString("roomNumber", roomInfo.getRoomNumber());
                            }
                            if (!TextUtils.isEmpty(buildArea)) {
                                submitArgs.putString("buildArea", buildArea);
                            }
                            if (houseType != null) {
                                submitArgs.putString("bedRoom", houseType.getBedRoom() + "");
                                submitArgs.putString("livingRoom", houseType.getLivingRoom() + "");
                                submitArgs.putString("bathRoom", houseType.getBathRoom() + "");
                            }
                            if (direction != null) {
                                submitArgs.putString("direction", direction.getValue());
                            }
                            if (!TextUtils.isEmpty(remark)) {
                                submitArgs.putString("ReMark", remark);
                            }
                            // Action id 2 is the only id fetchData handles, and every submit path
                            // in this class uses it.
                            loadPage(2);
                        }
                    }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create().show();
                }

			}
		});
		// Every form row and the submit button share this fragment's onClick, which dispatches on
		// the view id.
		buildingLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_building);
		buildingLayout.setOnClickListener(this);
		floorLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_floor);
		floorLayout.setOnClickListener(this);
		roomLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_room);
		roomLayout.setOnClickListener(this);
		areaLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_area);
		areaLayout.setOnClickListener(this);
		houseTypeLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_housetype);
		houseTypeLayout.setOnClickListener(this);
		directionLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_orientation);
		directionLayout.setOnClickListener(this);
		remarkLayout = (CommonFormLayout) activity.findViewById(R.id.commonlayout_remark);
		remarkLayout.setOnClickListener(this);
		perfectButton = (Button) activity.findViewById(R.id.btn_perfect);
		perfectButton.setOnClickListener(this);

	}

	@Override
	public void onResume(){
		super.onResume();
		// Each row shows its selection, or empty text when nothing is picked, so a row that was
		// cleared also blanks out on return.
		if (buildingInfo != null) {
			buildingLayout.setContentText(buildingInfo.getBuildName());
		}else {
			buildingLayout.setContentText("");
		}
		if (floorInfo != null) {
			floorLayout.setContentText(floorInfo.getFloorName());
		}else {
			floorLayout.setContentText("");
		}
		if (roomInfo != null) {
			roomLayout.setContentText(roomInfo.getRoomNumber());
		}else {
			roomLayout.setContentText("");
		}
		if (!TextUtils.isEmpty(buildArea)) {
			// The area is stored without a unit and shown with ㎡ appended, e.g. "89" is shown as
			// "89㎡".
			areaLayout.setContentText(buildArea+"㎡");
		}else {
			areaLayout.setContentText("");
		}
		if (houseType != null) {
			// Shows the room counts as a layout label, e.g. 3 bedrooms, 2 living rooms and 1
			// bathroom become "3房2厅1卫".
			houseTypeLayout.setContentText(houseType.getBedRoom() + "房" + houseType.getLivingRoom() + "厅" + houseType.getBathRoom() + "卫");
		}else {
			houseTypeLayout.setContentText("");
		}
		if (direction != null) {
			directionLayout.setContentText(direction.getDesc());
		}else {
			directionLayout.setContentText("");
		}
		if (!TextUtils.isEmpty(remark)) {
			// The remark row swaps between a hint and the entered text, so the hint never shows
			// alongside a remark.
			remarkLayout.setHintText("");
			remarkLayout.setContentText(remark);
		}else {
			remarkLayout.setHintText("您可以留下您的个性化信息");
			remarkLayout.setContentText("");
		}
		// Enables the button when at least one of the six fields is missing. The next check then
		// disables it when all six are missing. When all six are set, neither branch runs and the
		// button keeps its current state.
		if (buildingInfo == null || floorInfo == null || roomInfo == null || TextUtils.isEmpty(buildArea)
				|| houseType == null || direction == null) {
			perfectButton.setEnabled(true);
		}
		if (buildingInfo == null && floorInfo == null && roomInfo == null && TextUtils.isEmpty(buildArea)
				&& houseType == null && direction == null) {
			perfectButton.setEnabled(false);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) return;
	}

	@Override
	public Object fetchData(int actionId) throws HttpException {
		// Builds the entrust request for action 2 from submitArgs and the city chosen in
		// OwnerEntrustFragment; the result is handed to onSuccess as the ReturnResult cast there.
		EntrustAction entrustAction = new EntrustAction();
		switch (actionId) {
			case 2:{
				return entrustAction.requestEntrust(actionId,OwnerEntrustFragment.city,(MyBaseActivity)getActivity(),submitArgs);
			}
		}
		// Any other action id returns null.
		return null;
	}

	@Override
	public void onSuccess(int actionId, Object result) {
		super.onSuccess(actionId,result);
		// The loading dialog is dismissed before the result is checked, whichever submit path
		// started the request.
		LoadDialog.dismiss(context);
		switch (actionId) {
			case 2:{
				ReturnResult returnResult = (ReturnResult) result;
				// A null result is ignored silently; only a non-null result leads to either the
				// success dialog or a toast.
				if (returnResult != null) {
					if (returnResult.isSucceed()) {
						new CustomerDialog.Builder(context).setTitle("房源信息完善成功").setMessage("我们的经纪人将尽快和您联系")
								.setPositiveButton("查看我的委托", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// The host activity is finished before the entrust list
										// opens, with the owner's phone passed along as
										// entrustPhone.
										getActivity().finish();
										Intent intent = new Intent(context, MyEntrustActivity.class);
										intent.putExtra("from","ownerentrust");
										intent.putExtra("entrustPhone",OwnerEntrustFragment.phone);
										context.startActivity(intent);
									}
								}).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create().show();
					}else {
						// On a refused submit the server's own message is shown and the form stays
						// open for another try.
						NToast.show(context, returnResult.getMessage());
					}
				}
				break;
			}
		}
	}

	@Override
	public void onFailure(int actionId, int result, Object content) {
		super.onFailure(actionId, result, content);
		// A failed request only closes the loading dialog; no message is shown here beyond what
		// the base class does.
		LoadDialog.dismiss(context);
	}


	@Override
	public void onClick(View view) {
		// Floor and room pickers are chained: the floor picker needs a building and the room
		// picker needs a floor, and otherwise a toast asks for the missing step first.
		int id = view.getId();
		if (R.id.commonlayout_building == id) {
			Bundle params = new Bundle();
			params.putString("title","栋座");
			// The same selector fragment serves buildings and rooms; the title together with
			// gardenId or floorId tells it which list to load.
			params.putString("gardenId",OwnerEntrustFragment.garden.getId());
			((IndependentBaseActivity) getActivity()).showFragment(BuildingOrRoomSelectFragment.class.getName(),params);
		} else if (R.id.commonlayout_floor == id) {
			if (buildingInfo != null){
				Bundle params = new Bundle();
				params.putString("buildingId",buildingInfo.getBuildId());
				((IndependentBaseActivity) getActivity()).showFragment(FloorFragment.class.getName(),params);
			}else {
				NToast.show(context,"请选择栋座");
			}
		} else if (R.id.commonlayout_room == id) {
			if (floorInfo != null){
				Bundle params = new Bundle();
				params.putString("title","室号");
				params.putString("floorId",floorInfo.getFloorId());
				((IndependentBaseActivity) getActivity()).showFragment(BuildingOrRoomSelectFragment.class.getName(),params);
			}else {
				NToast.show(context,"请选择楼层");
			}
		} else if (R.id.commonlayout_area == id) {
			Bundle params = new Bundle();
			// The area is typed in EntrustEditFragment, opened with the title "面积".
			params.putString("title","面积");
			((IndependentBaseActivity) getActivity()).showFragment(EntrustEditFragment.class.getName(),params);
		} else if (R.id.commonlayout_housetype == id) {
			((IndependentBaseActivity) getActivity()).showFragment(BedRoomFragment.class.getName(),null);
		} else if (R.id.commonlayout_orientation == id){
			((IndependentBaseActivity) getActivity()).showFragment(DirectionFragment.class.getName(),null);
		} else if (R.id.commonlayout_remark == id){
			Bundle params = new Bundle();
			// The current remark is passed so RemarkFragment can prefill its editor with it.
			params.putString("remark",remark);
			((IndependentBaseActivity) getActivity()).showFragment(RemarkFragment.class.getName(),params);
		} else if (R.id.btn_perfect == id){
			// A form counts as complete when all six details are set; the remark is optional and
			// is not checked.
			if (buildingInfo != null && floorInfo != null && roomInfo != null && !TextUtils.isEmpty(buildArea)
					&& houseType != null && direction != null) {
				submitting = true;
				submitArgs = new Bundle();
				submitArgs.putString("dataSource", CacheManager.getDataSource());
				submitArgs.putString("roomType", OwnerEntrustFragment.propertyType);
				submitArgs.putString("gardenId", OwnerEntrustFragment.garden.getId());
				submitArgs.putString("gardenName", OwnerEntrustFragment.garden.getName());
				submitArgs.putString("bizType", OwnerEntrustFragment.bizType);
				// Only "SALE" sends the price as salePrice; any other bizType sends it as
				// rentPrice.
				if ("SALE".equals(OwnerEntrustFragment.bizType)) {
					submitArgs.putString("salePrice", OwnerEntrustFragment.price);
				} else {
					submitArgs.putString("rentPrice", OwnerEntrustFragment.price);
				}
				submitArgs.putString("name", OwnerEntrustFragment.userName);
				submitArgs.putString("phone", OwnerEntrustFragment.phone);
				if (buildingInfo != null) {
					submitArgs.putString("buildingId", buildingInfo.getBuildId());
					submitArgs.putString("buildingName", buildingInfo.getBuildName());
				}
				if (floorInfo != null) {
					submitArgs.putString("floorId", floorInfo.getFloorId());
					submitArgs.putString("floorName", floorInfo.getFloorName());
				}
				if (roomInfo != null) {
					submitArgs.putString("roomId", roomInfo.getRoomId());
					submitArgs.putString("roomNumber", roomInfo.getRoomNumber());
				}
				if (!TextUtils.isEmpty(buildArea)) {
					submitArgs.putString("buildArea", buildArea);
				}
				if (houseType != null) {
					// The room counts are sent as strings, e.g. 3 bedrooms becomes "3".
					submitArgs.putString("bedRoom", houseType.getBedRoom() + "");
					submitArgs.putString("livingRoom", houseType.getLivingRoom() + "");
					submitArgs.putString("bathRoom", houseType.getBathRoom() + "");
				}
				if (direction != null) {
					submitArgs.putString("direction", direction.getValue());
				}
				if (!TextUtils.isEmpty(remark)) {
					submitArgs.putString("ReMark", remark);
				}
				// The loading dialog is shown only on this complete path; onSuccess and onFailure
				// close it.
				LoadDialog.show(context);
				loadPage(2);
			} else {
				submitting = false;
				// Here the submit action is the negative button ("提交"), while the highlighted
				// positive button ("继续补充") just returns to the form.
				new CustomerDialog.Builder(context).setTitle("房屋信息尚未补充完整,是否提交?").setNegativeButton("提交", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						submitArgs = new Bundle();
						submitArgs.putString("dataSource", CacheManager.getDataSource());
						submitArgs.putString("roomType", OwnerEntrustFragment.propertyType);
						submitArgs.putString("gardenId", OwnerEntrustFragment.garden.getId());
						submitArgs.putString("gardenName", OwnerEntrustFragment.garden.getName());
						submitArgs.putString("bizType", OwnerEntrustFragment.bizType);
						if ("SALE".equals(OwnerEntrustFragment.bizType)) {
							submitArgs.putString("salePrice", OwnerEntrustFragment.price);
						} else {
							submitArgs.putString("rentPrice", OwnerEntrustFragment.price);
						}
						submitArgs.putString("name", OwnerEntrustFragment.userName);
						submitArgs.putString("phone", OwnerEntrustFragment.phone);
						if (buildingInfo != null) {
							submitArgs.putString("buildingId", buildingInfo.getBuildId());
							submitArgs.putString("buildingName", buildingInfo.getBuildName());
						}
						if (floorInfo != null) {
							submitArgs.putString("floorId", floorInfo.getFloorId());
							submitArgs.putString("floorName", floorInfo.getFloorName());
						}
						if (roomInfo != null) {
							submitArgs.putString("roomId", roomInfo.getRoomId());
							submitArgs.putString("roomNumber", roomInfo.getRoomNumber());
						}
						if (!TextUtils.isEmpty(buildArea)) {
							submitArgs.putString("buildArea", buildArea);
						}
						if (houseType != null) {
							submitArgs.putString("bedRoom", houseType.getBedRoom() + "");
							submitArgs.putString("livingRoom", houseType.getLivingRoom() + "");
							submitArgs.putString("bathRoom", houseType.getBathRoom() + "");
						}
						if (direction != null) {
							submitArgs.putString("direction", direction.getValue());
						}
						if (!TextUtils.isEmpty(remark)) {
							submitArgs.putString("ReMark", remark);
						}
						// This path sends the partial form without a loading dialog and leaves
						// submitting false.
						loadPage(2);
					}
				}).setPositiveButton("继续补充", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create().show();
			}
		}
	}
}
