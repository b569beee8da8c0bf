/*
 * Callback for the big school district request, adding a loaded-result method to those of the base
 * HTTP request listener.
 */
package com.valtavan.androidclient.activities.school.presenter.impl;

import com.valtavan.androidclient.pojo.schoolDistrictHousing.BigSchoolDistrictListResponse;
import com.valtavan.androidclient.presenter.impl.BaseHttpRequestListener;

public interface OnShowBigSchoolDistrictListener extends BaseHttpRequestListener {
    void onBigSchoolDistrictLoaded(BigSchoolDistrictListResponse bigSchoolDistrictListResponse);
}
