/*
 * Empty Serializable marker type with no fields or methods.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;

public class JSONResultBase implements Serializable
{

}
