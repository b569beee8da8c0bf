/*
 * Empty Serializable base type with no fields or behaviour of its own.
 */
package com.valtavan.androidclient.pojo.base;

import java.io.Serializable;

public class JSONResultBase implements Serializable{

}
