/*
 * Receives an agent search outcome: either a parsed page, or failure without details.
 */
package com.valtavan.androidclient.activities.findagents.presenter;

import com.valtavan.androidclient.pojo.findAgents.FindAgentsResponse;

public interface OnShowFindAgentsListener {

    void onAgentsLoaded(FindAgentsResponse response);

    void onLoadFailed();
}
