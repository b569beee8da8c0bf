/*
 * Holds a report of past deals for a listing: one latest deal, a deal count and a page of deals in
 * items. Each LastTran pairs a date and unit price, both kept as strings, with garden and room
 * entities and a floor string. items and floorStr have getters but no setters, so the public
 * methods can only read them.
 */
package com.valtavan.androidclient.pojo;

import com.valtavan.qfangmobile.entity.GardenBase;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 房源最近曾交单报告
 */
public class TranReport implements Serializable {

	/**
	 * A fixed version id keeps earlier serialized reports readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 8099712893907993221L;
	private LastTran lastTran;
	/**
	 * The count is a String, so callers must parse it before doing any arithmetic.
	 */
	private String tranCount;
	/** A page of deals (latest deals lists); each has the fields of lastTran. */
	private ArrayList<LastTran> items;

	public ArrayList<LastTran> getItems() {
		return items;
	}

	public LastTran getLastTran() {
		return lastTran;
	}

	public void setLastTran(LastTran lastTran) {
		this.lastTran = lastTran;
	}

	public String getTranCount() {
		return tranCount;
	}

	public void setTranCount(String tranCount) {
		this.tranCount = tranCount;
	}

	public static class LastTran implements Serializable {

		/**
		 * Has its own version id because its instances are serialized as separate objects inside
		 * the report.
		 */
		private static final long serialVersionUID = 9116282331811572880L;
		private String transactionDate;
		private String unitPrice;
		private GardenBase garden;
		
		private OldHouseListEntity room;
		public OldHouseListEntity getRoom() {
			return room;
		}
		public void setRoom(OldHouseListEntity room) {
			this.room = room;
		}
		private String floorStr;
		
		
		 
		public String getFloorStr() {
			return floorStr;
		}


		public String getTransactionDate() {
			return transactionDate;
		}

		public void setTransactionDate(String transactionDate) {
			this.transactionDate = transactionDate;
		}

		public void setUnitPrice(String unitPrice) {
			this.unitPrice = unitPrice;
		}

		public GardenBase getGarden() {
			return garden;
		}

		public void setGarden(GardenBase garden) {
			this.garden = garden;
		}

		public String getUnitPrice() {
			return unitPrice;
		}
		 

	}
}
