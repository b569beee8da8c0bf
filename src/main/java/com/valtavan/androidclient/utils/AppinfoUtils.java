package com.valtavan.androidclient.utils;

/**
 * Declares a public utility class that holds no members.
 */
public class AppinfoUtils{
	
	
}
