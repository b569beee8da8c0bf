// Stand-in for Baidu location SDK com.baidu.location.BDAbstractLocationListener (newer listener form).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
        android.util.Log.d("BDLocation", "diagnostic " + locType + " " + diagnosticType + " " + diagnosticMessage);
    }
}
