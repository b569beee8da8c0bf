/*
 * Lets an object stand in for a preference value; CcpPreferences stores the string from getId().
 */
package com.valtavan.androidclient.qchat.util.preference;

public interface ObjectStringIdentifier {
	String getId();
}
