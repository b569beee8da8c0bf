/*
 * Wraps the entrust HTTP endpoints for gardens, buildings, floors, rooms, entrust submission, SMS
 * codes, saved phones, entrust detail and hot searches. Each public method asks a private helper
 * for a parameter map, which starts from BaseHttpHelper.getBaseParams and adds the city's
 * dataSource plus call-specific fields. The method sends that map through a new NetHelper as a GET
 * or POST to a URL from the activity's XPTAPP urlRes, then parses the reply with Gson into a typed
 * ReturnResult. The lookups chain by id: a gardenId selects buildings, a buildingId selects floors
 * and a floorId selects rooms. The class has no fields, so calls share no state.
 */
package com.valtavan.androidclient.activities.homepage.entrust.module.action;

import android.os.Bundle;

import com.eldetec.framework.network.utils.NLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.androidclient.activities.homepage.entrust.module.model.Phone;
import com.valtavan.baselibrary.model.entrust.EntrustDetailResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.module.action.BaseHttpHelper;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.androidclient.pojo.city.QFCityListResult;
import com.valtavan.qfangmobilecore.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * 委托接口
 */
public class EntrustAction {

	/*
	 * 获取附近的小区，参数：数据源，经度，纬度
	 */
	public ReturnResult<ArrayList<EntrustGarden>> getNearGardens(QFCityListResult.QFCity city, MyBaseActivity activty, String laitude, String longitude) {
		// Stays null until Gson finishes, because the assignment is the last step of the try; the
		// catch block below therefore always builds a fresh ReturnResult instead of patching a
		// partial one.
		ReturnResult<ArrayList<EntrustGarden>> rs = null;
		try {
			NetHelper net = new NetHelper();
			// The four-argument buildParams overload is chosen by arity and adds latitude and
			// longitude. Swapping the two String arguments would still compile but would send each
			// value under the other key.
			String json = net.getStringByGets(city.getDataSource(), activty.getXPTAPP().urlRes.getNearGardens(), activty, buildParams(city, activty, laitude, longitude));
			NLog.e("action", "获取附近的小区返回结果" + json);
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
			// builds EntrustGarden objects for the list elements rather than generic maps.
			Type type = new TypeToken<ReturnResult<ArrayList<EntrustGarden>>>() {
			}.getType();
			// Gson returns null without throwing when the response string is null or empty, so in
			// that case this method returns null rather than an error result.
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from building the parameters, the request or parsing ends here. The
			// caller gets a result whose only value set here is the network-error message.
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	/**
	 * Latitude and longitude are sent exactly as the strings passed in; nothing here checks their
	 * range or format.
	 */
	private Map<String, String> buildParams(QFCityListResult.QFCity city, MyBaseActivity activty, String latitude, String longitude) {
		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("latitude", latitude);
		prams.put("longitude", longitude);
		return prams;
	}

	/*
	 * 根据关键词搜索小区，参数：数据源，关键词
	 */
	public ReturnResult<ArrayList<EntrustGarden>> searchGardensBykeyword(QFCityListResult.QFCity city, MyBaseActivity activty, String keyord) {
		ReturnResult<ArrayList<EntrustGarden>> rs = null;
		try {
			NetHelper net = new NetHelper();
			// The three-argument buildParams overload is used here, so the request carries
			// "keyword" and no coordinates.
			String json = net.getStringByGets(city.getDataSource(), activty.getXPTAPP().urlRes.getGarden(), activty, buildParams(city, activty, keyord));
			NLog.e("action", "根据关键词" + keyord + "搜索小区获得的结果" + json);
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult<ArrayList<EntrustGarden>>>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}
		return rs;
	}

	/**
	 * The keyword is passed through as given; an empty or null keyword is not filtered here and
	 * goes to the request as is.
	 */
	private Map<String, String> buildParams(QFCityListResult.QFCity city, MyBaseActivity activty, String keyord) {
		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("keyword", keyord);
		return prams;
	}

	/*
	 * 根据小区获得楼栋，参数：数据源，小区id
	 */
	public ReturnResult<ArrayList<EntrustBuilding>> getBuilding(QFCityListResult.QFCity city, MyBaseActivity activty, String gardenId) {
		ReturnResult<ArrayList<EntrustBuilding>> rs = null;
		try {
			NetHelper net = new NetHelper();
			// Second step of the lookup chain: gardenId is the only call-specific field, and the
			// reply is parsed into EntrustBuilding items.
			String json = net.getStringByGets(city.getDataSource(), activty.getXPTAPP().urlRes.getBuilding(), activty, setBuildingParameters(city, activty, gardenId));
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult<ArrayList<EntrustBuilding>>>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	/**
	 * Adds gardenId on top of the base params and dataSource; a null gardenId is put into the map
	 * unchanged.
	 */
	private Map<String, String> setBuildingParameters(QFCityListResult.QFCity city, MyBaseActivity activty, String gardenId) {
		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("gardenId", gardenId);
		return prams;
	}

	/*
	 * 根据楼栋获得楼层，参数：数据源，楼栋id
	 */
	public ReturnResult<ArrayList<EntrustFloor>> getFloor(QFCityListResult.QFCity city, MyBaseActivity activty, String buildingId) {
		ReturnResult<ArrayList<EntrustFloor>> rs = null;
		try {
			NetHelper net = new NetHelper();
			// Third step of the chain: floors are requested by buildingId, using the same
			// catch-and-message pattern as the other lookups.
			String json = net.getStringByGets(city.getDataSource(), activty.getXPTAPP().urlRes.getFloors(), activty, setFloorParameters(city, activty, buildingId));
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult<ArrayList<EntrustFloor>>>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	private Map<String, String> setFloorParameters(QFCityListResult.QFCity city, MyBaseActivity activty, String buildingId) {
		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("buildingId", buildingId);
		return prams;
	}

	/*
	 * 根据楼层获得房源，参数：数据源，楼层id
	 */
	public ReturnResult<ArrayList<EntrustRoom>> getRoom(QFCityListResult.QFCity city, MyBaseActivity activty, String floorId) {
		ReturnResult<ArrayList<EntrustRoom>> rs = null;
		try {
			NetHelper net = new NetHelper();
			// Last step of the chain: rooms are requested by floorId and parsed into EntrustRoom
			// items.
			String json = net.getStringByGets(city.getDataSource(), activty.getXPTAPP().urlRes.getRoom(), activty, setRoomParameters(city, activty, floorId));
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult<ArrayList<EntrustRoom>>>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	private Map<String, String> setRoomParameters(QFCityListResult.QFCity city, MyBaseActivity activty, String floorId) {
		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("floorId", floorId);
		return prams;
	}

	/**
	 * 
	 * @Title: submitHouseEntrust
	 * @Description: 提交未完善信息的住宅委托
	 * @param userInfo
	 * @param city
	 * @param activty
	 * @param b
	 * @return ReturnResult
	 */
	public ReturnResult submitHouseEntrust(UserInfo userInfo, QFCityListResult.QFCity city, MyBaseActivity activty, Bundle b) {
		ReturnResult rs = null;
		try {
			NetHelper net = new NetHelper();
			// Because the parameter builder runs inside this try, a null userInfo or Bundle raises
			// NullPointerException there and also ends in the network-error result. This call uses
			// getPostString, as do the other two submit methods and saveUserTrustPhone.
			String json = net.getPostString(city.getDataSource(), activty.getXPTAPP().urlRes.submitEntrust(), activty, setHouseSubmitParameters(userInfo, city, activty, b));
			NLog.e("EntrustAction", "提交未完善信息的住宅委托返回结果是  " + json);
			Gson gson = new Gson();
			// The raw ReturnResult type gives Gson no element type, so any payload in the reply
			// stays in Gson's generic JSON shapes. Callers should rely only on top-level fields
			// such as the message.
			Type type = new TypeToken<ReturnResult>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	/**
	 * Builds the short form: room type, garden, one price, business type, contact name and phone,
	 * and userId. Every value except userId is read from the Bundle, and a missing key gives null
	 * for that field.
	 */
	private Map<String, String> setHouseSubmitParameters(UserInfo userInfo, QFCityListResult.QFCity city, MyBaseActivity activty, Bundle b) {
		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("roomType", b.getString("roomType"));
		prams.put("gardenId", b.getString("gardenId"));
		prams.put("gardenName", b.getString("gardenName"));
		// Only one price is sent. For example, bizType "SALE" sends salePrice and leaves out
		// rentPrice. "RENT", any other value or a missing key (getString returns null, and
		// "SALE".equals(null) is false) sends rentPrice instead.
		if ("SALE".equals(b.getString("bizType"))) {
			prams.put("salePrice", b.getString("salePrice"));
		} else {
			prams.put("rentPrice", b.getString("rentPrice"));
		}
		// The request field is named type but carries the Bundle's bizType value.
		prams.put("type", b.getString("bizType"));
		prams.put("name", b.getString("name"));
		prams.put("phone", b.getString("phone"));
		// userId is taken from the UserInfo object rather than the Bundle, so the Bundle needs no
		// userId key.
		prams.put("userId", userInfo.getId());
		return prams;
	}

	/**
	 * 
	 * @Title: submitPerfectHouseEntrust
	 * @Description: 提交完善信息的住宅委托
	 * @param userInfo
	 * @param city
	 * @param activty
	 * @param b
	 * @return ReturnResult
	 */
	public ReturnResult submitPerfectHouseEntrust(UserInfo userInfo, QFCityListResult.QFCity city, MyBaseActivity activty, Bundle b) {
		ReturnResult rs = null;
		try {
			NetHelper net = new NetHelper();
			// Posts to the same submitEntrust URL as submitHouseEntrust and submitBuildingEntrust.
			// The three calls differ only in which Bundle fields their builders send.
			String json = net.getPostString(city.getDataSource(), activty.getXPTAPP().urlRes.submitEntrust(), activty, setPerfectHouseSubmitParameters(userInfo, city, activty, b));
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	/**
	 * Sends the same fields as setHouseSubmitParameters plus building, floor and room ids and
	 * names, room number, area, room counts, direction and ReMark. Bundle keys must match exactly,
	 * including the capital M in ReMark, or that field is sent as null.
	 */
	private Map<String, String> setPerfectHouseSubmitParameters(UserInfo userInfo, QFCityListResult.QFCity city, MyBaseActivity activty, Bundle b) {
		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("roomType", b.getString("roomType"));
		prams.put("gardenId", b.getString("gardenId"));
		prams.put("gardenName", b.getString("gardenName"));
		if ("SALE".equals(b.getString("bizType"))) {
			prams.put("salePrice", b.getString("salePrice"));
		} else {
			prams.put("rentPrice", b.getString("rentPrice"));
		}
		prams.put("name", b.getString("name"));
		prams.put("phone", b.getString("phone"));
		prams.put("type", b.getString("bizType"));
		// 以下是完善信息
		prams.put("buildingId", b.getString("buildingId"));
		prams.put("floorId", b.getString("floorId"));
		prams.put("roomId", b.getString("roomId"));
		prams.put("buildingName", b.getString("buildingName"));
		prams.put("floorName", b.getString("floorName"));
		prams.put("roomNumber", b.getString("roomNumber"));
		prams.put("area", b.getString("area"));
		prams.put("bedRoom", b.getString("bedRoom"));
		prams.put("livingRoom", b.getString("livingRoom"));
		prams.put("bathRoom", b.getString("bathRoom"));
		// The direction value goes out exactly as stored in the Bundle; no conversion through
		// DirectionUtil happens here.
		prams.put("direction", b.getString("direction"));
		prams.put("ReMark", b.getString("ReMark"));

		prams.put("userId", userInfo.getId());
		return prams;
	}

	/**
	 * 
	 * @Title: submitBuildingEntrust
	 * @Description:提交楼栋委托
	 * @param userInfo
	 * @param city
	 * @param activty
	 * @param b
	 * @return ReturnResult
	 */
	public ReturnResult submitBuildingEntrust(UserInfo userInfo, QFCityListResult.QFCity city, MyBaseActivity activty, Bundle b) {

		ReturnResult rs = null;
		try {
			NetHelper net = new NetHelper();
			// Sends a third field set to the shared submitEntrust URL, built by
			// setBuildingSubmitParameters.
			String json = net.getPostString(city.getDataSource(), activty.getXPTAPP().urlRes.submitEntrust(), activty, setBuildingSubmitParameters(userInfo, city, activty, b));
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	/**
	 * Sends the house-form fields plus area, building, floor and room ids and names, and room
	 * number. It omits the room counts, direction and ReMark that the perfect form adds. Price
	 * follows the same SALE-or-rent rule as the other submit builders.
	 */
	private Map<String, String> setBuildingSubmitParameters(UserInfo userInfo, QFCityListResult.QFCity city, MyBaseActivity activty, Bundle b) {

		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("roomType", b.getString("roomType"));
		prams.put("gardenId", b.getString("gardenId"));
		prams.put("gardenName", b.getString("gardenName"));
		prams.put("area", b.getString("area"));
		if ("SALE".equals(b.getString("bizType"))) {
			prams.put("salePrice", b.getString("salePrice"));
		} else {
			prams.put("rentPrice", b.getString("rentPrice"));
		}
		prams.put("type", b.getString("bizType"));
		prams.put("buildingId", b.getString("buildingId"));
		prams.put("floorId", b.getString("floorId"));
		prams.put("roomId", b.getString("roomId"));
		prams.put("buildingName", b.getString("buildingName"));
		prams.put("floorName", b.getString("floorName"));
		prams.put("roomNumber", b.getString("roomNumber"));
		prams.put("name", b.getString("name"));
		prams.put("phone", b.getString("phone"));
		prams.put("userId", userInfo.getId());
		return prams;
	}

	/**
	 * 
	 * @Title: sendSMSCode
	 * @Description:发送短信验证码
	 * @param city
	 * @param activty
	 * @param phone
	 * @return ReturnResult
	 */
	public ReturnResult sendSMSCode(QFCityListResult.QFCity city, MyBaseActivity activty, String phone) {

		ReturnResult rs = null;
		try {
			NetHelper net = new NetHelper();
			// Requests an SMS code with a GET that carries only the phone number on top of the
			// base params and dataSource.
			String json = net.getStringByGets(city.getDataSource(), activty.getXPTAPP().urlRes.sendSMSCode(), activty, setSMSCodeParameters(city, activty, phone));
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	private Map<String, String> setSMSCodeParameters(QFCityListResult.QFCity city, MyBaseActivity activty, String phone) {
		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("phone", phone);
		return prams;
	}

	/**
	 * 
	 * @Title: saveUserTrustPhone
	 * @Description:保存常用手机
	 * @param city
	 * @param activty
	 * @param phone
	 * @param userId
	 * @param inputCode
	 * @return ReturnResult
	 */
	public ReturnResult saveUserTrustPhone(QFCityListResult.QFCity city, MyBaseActivity activty, String phone, String userId, String inputCode) {

		ReturnResult rs = null;
		try {
			NetHelper net = new NetHelper();
			// Sent as a POST with phone, userId and inputCode, all passed through as given; the
			// result is parsed with the raw ReturnResult type, as for the submit calls.
			String json = net.getPostString(city.getDataSource(), activty.getXPTAPP().urlRes.saveUserTrustPhone(), activty, setsaveUserTrustPhoneParameters(city, activty, phone, userId, inputCode));
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	/**
	 * All three values are put into the map unchanged; nothing here checks the phone format or
	 * that inputCode is non-empty.
	 */
	private Map<String, String> setsaveUserTrustPhoneParameters(QFCityListResult.QFCity city, MyBaseActivity activty, String phone, String userId, String inputCode) {

		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("phone", phone);
		prams.put("userId", userId);
		prams.put("inputCode", inputCode);

		return prams;
	}

	/**
	 * 
	 * @Title: getUserTrustPhones
	 * @Description: 获取保存的常用手机
	 * @param city
	 * @param activty
	 * @param userId
	 * @return ReturnResult
	 */
	public ReturnResult<ArrayList<Phone>> getUserTrustPhones(QFCityListResult.QFCity city, MyBaseActivity activty, String userId) {
		ReturnResult<ArrayList<Phone>> rs = null;
		try {
			NetHelper net = new NetHelper();
			// Fetches the saved phones for one userId; the reply is parsed into a list of Phone
			// objects through a generic TypeToken.
			String json = net.getStringByGets(city.getDataSource(), activty.getXPTAPP().urlRes.getUserTrustPhones(), activty, setgetUserTrustPhonesParameters(city, activty, userId));
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult<ArrayList<Phone>>>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	private Map<String, String> setgetUserTrustPhonesParameters(QFCityListResult.QFCity city, MyBaseActivity activty, String userId) {

		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("userId", userId);

		return prams;
	}

	/**
	 * 
	 * @Title: entrustDetail
	 * @Description: 获取委托详情
	 * @param city
	 * @param activty
	 * @param entrustId
	 * @param phone
	 * @param userId
	 * @return ReturnResult<EntrustDetailResponse>
	 */
	public ReturnResult<EntrustDetailResponse> entrustDetail(QFCityListResult.QFCity city, MyBaseActivity activty, String entrustId, String phone, String userId) {
		ReturnResult<EntrustDetailResponse> rs = null;
		try {
			NetHelper net = new NetHelper();
			// Logs the full reply at error level before parsing it into a single
			// EntrustDetailResponse rather than a list.
			String json = net.getStringByGets(city.getDataSource(), activty.getXPTAPP().urlRes.entrustDetail(), activty, setentrustDetailParameters(city, activty, entrustId, phone, userId));
			NLog.e("EntrustAction", "获取委托详情结果" + json);
			Gson gson = new Gson();
			Type type = new TypeToken<ReturnResult<EntrustDetailResponse>>() {
			}.getType();
			rs = gson.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	private Map<String, String> setentrustDetailParameters(QFCityListResult.QFCity city, MyBaseActivity activty, String entrustId, String phone, String userId) {

		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("entrustId", entrustId);
		prams.put("userId", userId);
		return prams;
	}
	
	/*获取热搜楼盘*/
	public ReturnResult<ArrayList<EntrustGarden>> gethotSearch(QFCityListResult.QFCity city, MyBaseActivity activty, String bizType,String type) {
		ReturnResult<ArrayList<EntrustGarden>> rs = null;
		try {
			NetHelper net = new NetHelper();
			// The bizType and type values are sent as two separate query fields.
			String json = net.getStringByGets(city.getDataSource(), activty.getXPTAPP().urlRes.getHotSearch(), activty, setHOtSearchparams(city, activty, bizType,type));
			NLog.e("EntrustAction", "获取热搜楼盘结果" + json);
			Gson gson = new Gson();
			// Named types because type is already taken by the method parameter of the same name.
			Type types = new TypeToken<ReturnResult<ArrayList<EntrustGarden>>>() {
			}.getType();
			rs = gson.fromJson(json, types);
		} catch (Exception e) {
			e.printStackTrace();
			if (rs == null) rs = new ReturnResult();
			rs.setMessage(activty.getResources().getString(R.string.groupbuy_network_error));
		}

		return rs;
	}

	/**
	 * Both bizType and type are put into the map as given, so a null for either is sent unchanged.
	 */
	private Map<String, String> setHOtSearchparams(QFCityListResult.QFCity city, MyBaseActivity activty, String bizType,String type) {

		Map<String, String> prams = BaseHttpHelper.getBaseParams(activty);
		prams.put("dataSource", city.getDataSource());
		prams.put("bizType", bizType);
		prams.put("type",type);
		return prams;
	}

}
