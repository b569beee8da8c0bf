/*
 * Callback pair reporting either a loaded QchatInfoResponse or a failure that carries no details.
 */
package impl;

import com.valtavan.baselibrary.model.qchat.QchatInfoResponse;

public interface OnQueryQchatInfoListener {

    void onQchatInfoLoaded(QchatInfoResponse qchatInfoResponse);

    void onError();
}
