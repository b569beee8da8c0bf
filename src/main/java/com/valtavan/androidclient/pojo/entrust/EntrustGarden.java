/*
 * Empty serializable type in the entrust package.
 */
package com.valtavan.androidclient.pojo.entrust;

import java.io.Serializable;

public class EntrustGarden implements Serializable {
}
