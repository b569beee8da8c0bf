/*
 * Stores typed settings in one private SharedPreferences file reached through the application
 * instance. Both public write paths build a map from setting to value and pass it to
 * savePreferences. That method checks each value against the type of the setting's default, puts
 * it into a single editor and commits once at the end. resetToDefaults sends every setting's
 * default through the same path, but it only fills keys that are not stored yet.
 */
package com.valtavan.androidclient.qchat.util.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.valtavan.androidclient.application.ValtavanApplication;

import java.io.InvalidClassException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CcpPreferences {
	
	
	public static final String preferenceName = "com.voice.demo.preference";
	
	private CcpPreferences(){
		
	}
	
	/**
	 * 获取保存的配置
	 * @return
	 */
	public static SharedPreferences getPreferences(){
		// Each call asks the application for the file again and nothing is cached here, so
		// ValtavanApplication.getInstance() must already return a live context.
		return ValtavanApplication.getInstance().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
	}
	
	/**
	 * 还原配置为默认
	 */
	public static void resetToDefaults(){
		try{
			Map<CCPPreferenceSettings, Object> defaultValues = new HashMap<CCPPreferenceSettings, Object>();
			// Collects every setting with its default. Because checkFirst is false, keys already
			// present are skipped, so stored values survive and only missing keys receive
			// defaults.
			for(CCPPreferenceSettings s : CCPPreferenceSettings.values()){
				defaultValues.put(s, s.getDefaultValue());
			}
			savePreferences(defaultValues, false, true);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 保存设置
	 * @param setting
	 * @param object
	 * @param override
	 * @throws InvalidClassException
	 */
	public static void setPreference(CCPPreferenceSettings setting, Object object, boolean override) throws InvalidClassException{
		Map<CCPPreferenceSettings, Object> m = new HashMap<CCPPreferenceSettings, Object>();
		m.put(setting, object);
		setPreferences(m, override);
	}
	
	/**
	 * 保存设置
	 * @param settings
	 * @param override
	 * @throws InvalidClassException 
	 */
	public static void setPreferences(Map<CCPPreferenceSettings, Object> settings, boolean override) throws InvalidClassException{
		// Passing checkFirst as true makes every key in the map overwrite what is stored.
		savePreferences(settings, true, override);
	}
	
	/**
	 * 保存设置
	 * @param settings 设置的Key值
	 * @param checkFirst 为false时跳过已存在的Key
	 * @param override 未使用
	 * @throws InvalidClassException
	 */
	@SuppressLint("NewApi")
	private static void savePreferences(Map<CCPPreferenceSettings, Object> settings, boolean checkFirst, boolean override) throws InvalidClassException{
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		for(CCPPreferenceSettings s : settings.keySet()){
			
			// When checkFirst is false, a key already in the file keeps its stored value.
			if(!checkFirst && preferences.contains(s.getId())){
				continue;
			}

			Object value = settings.get(s);
			if(value == null) return;
			
			// The value and the setting's default must be the same kind. For example, the String
			// "true" for a setting whose default is Boolean matches no branch and throws.
			if (value instanceof Boolean && s.getDefaultValue() instanceof Boolean) {
				editor.putBoolean(s.getId(), (Boolean) value);
			} else if (value instanceof String && s.getDefaultValue() instanceof String) {
				editor.putString(s.getId(), (String) value);
			} else if (value instanceof Integer && s.getDefaultValue() instanceof Integer) {
				editor.putInt(s.getId(), (Integer) value);
			} else if (value instanceof Set && s.getDefaultValue() instanceof Set) {
				editor.putStringSet(s.getId(), (Set<String>) value);
			} else if (value instanceof ObjectStringIdentifier	&& s.getDefaultValue() instanceof ObjectStringIdentifier) {
				// An identifier object is stored as the string its getId() returns.
				editor.putString(s.getId(), ((ObjectStringIdentifier) value).getId());
			} else {
				// This is thrown before commit, so no entry of this map is saved. The message
				// reads "id: value class name".
				throw new InvalidClassException(String.format("%s: %s", s.getId(), value.getClass().getName()));
			}
		}
		// commit() writes synchronously and returns only after the file is updated.
		editor.commit();
	}
}
