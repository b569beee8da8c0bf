/*
 * Groups the parts of one delegation's detail: the entrust, its room, the assigned broker and a
 * broker list, two lists of status steps, and nearby rooms with their count and garden ids. Only
 * broker has a setter, so it is the one part that can be replaced after the response is built.
 */
package com.valtavan.androidclient.pojo.entrust;

import com.valtavan.baselibrary.model.broker.BrokerBean;

import java.io.Serializable;
import java.util.List;

/**
 * 委托详情
 */
public class EntrustDetailResponse implements Serializable {
	private BrokerBean broker;
	private List<BrokerBean> brokerList;
	private EntrustBean entrust;
	private List<EntrustStatusBean> entrustAllStatus;
	private List<EntrustStatusBean> entrustStatus;
	private String nearRoomGardenIds;
	private List<EentrustRoom> nearRooms;
	/**
	 * nearRoomsCount is stored separately from nearRooms, so it need not equal that list's size.
	 */
	private int nearRoomsCount;
	private EentrustRoom room;

	public BrokerBean getBroker() {
		return broker;
	}

	public List<BrokerBean> getBrokerList() {
		return brokerList;
	}

	public EntrustBean getEntrust() {
		return entrust;
	}

	public List<EntrustStatusBean> getEntrustAllStatus() {
		return entrustAllStatus;
	}

	public List<EntrustStatusBean> getEntrustStatus() {
		return entrustStatus;
	}

	public String getNearRoomGardenIds() {
		return nearRoomGardenIds;
	}

	public List<EentrustRoom> getNearRooms() {
		return nearRooms;
	}

	public int getNearRoomsCount() {
		return nearRoomsCount;
	}

	public EentrustRoom getRoom() {
		return room;
	}

	public void setBroker(BrokerBean broker) {
		this.broker = broker;
	}
}
