/*
 * Groups the HouseDisplay lists for five home-page sections: rent, sale, new-house express, office
 * and new house. It arrives inside the home response, and a list stays null when its key is
 * absent.
 */
package com.valtavan.androidclient.activities.home.module.response;

import com.valtavan.baselibrary.model.home.qfhome.HouseDisplay;

import java.io.Serializable;
import java.util.ArrayList;

public class IndexConfig implements Serializable{

	/**
	 * The upper-case names mirror the JSON keys that the default Gson in the home presenter binds
	 * by field name. Renaming a field stops that list from being filled.
	 */
	private ArrayList<HouseDisplay> RENT_DISPLAY;

	private ArrayList<HouseDisplay> SALE_DISPLAY;

	private ArrayList<HouseDisplay> NEWHOUSE_EXPRESS_DISPLAY;

	private ArrayList<HouseDisplay> OFFICE_DISPLAY;

	private ArrayList<HouseDisplay> NEWHOUSE_DISPLAY;

	public ArrayList<HouseDisplay> getRENT_DISPLAY() {
		return RENT_DISPLAY;
	}

	public void setRENT_DISPLAY(ArrayList<HouseDisplay> RENT_DISPLAY) {
		this.RENT_DISPLAY = RENT_DISPLAY;
	}

	public ArrayList<HouseDisplay> getSALE_DISPLAY() {
		return SALE_DISPLAY;
	}

	public void setSALE_DISPLAY(ArrayList<HouseDisplay> SALE_DISPLAY) {
		this.SALE_DISPLAY = SALE_DISPLAY;
	}

	public ArrayList<HouseDisplay> getNEWHOUSE_EXPRESS_DISPLAY() {
		return NEWHOUSE_EXPRESS_DISPLAY;
	}

	public void setNEWHOUSE_EXPRESS_DISPLAY(ArrayList<HouseDisplay> NEWHOUSE_EXPRESS_DISPLAY) {
		this.NEWHOUSE_EXPRESS_DISPLAY = NEWHOUSE_EXPRESS_DISPLAY;
	}

	public ArrayList<HouseDisplay> getOFFICE_DISPLAY() {
		return OFFICE_DISPLAY;
	}

	public void setOFFICE_DISPLAY(ArrayList<HouseDisplay> OFFICE_DISPLAY) {
		this.OFFICE_DISPLAY = OFFICE_DISPLAY;
	}

	public ArrayList<HouseDisplay> getNEWHOUSE_DISPLAY() {
		return NEWHOUSE_DISPLAY;
	}

	public void setNEWHOUSE_DISPLAY(ArrayList<HouseDisplay> NEWHOUSE_DISPLAY) {
		this.NEWHOUSE_DISPLAY = NEWHOUSE_DISPLAY;
	}
}
