/*
 * Stores RunData results in a two-level Hashtable keyed by view id and then input string, and
 * returns the entry for that pair.
 */
package com.valtavan.androidclient.utils;

import java.util.Hashtable;

public class ItemDataCache
{
	/**
	 * Takes no arguments, so a subclass must capture the id and input it needs itself.
	 */
	public static abstract class RunData{
		public abstract Object runResult();
	}
	public Hashtable<Integer, Hashtable<String, Object>> datas = new Hashtable<Integer, Hashtable<String,Object>>();
	public Object getValue(Integer id,String oValue,RunData run){
		if(! datas.containsKey(id)){
			datas.put(id, new Hashtable<String, Object>());
		}
		if((! datas.get(id).contains(oValue))){
			run.runResult();
			// Hashtable rejects null values, so runResult must not return null.
			datas.get(id).put(oValue, run.runResult());
		}
		return datas.get(id).get(oValue);
	}
}
