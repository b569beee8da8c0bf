/*
 * Declares the view callbacks for large school districts: the loaded district list, plus the
 * request-error and load-failed callbacks inherited from BaseHttpRequestListener.
 */
package com.valtavan.user.school.presenter.impl;

import com.valtavan.androidclient.pojo.schoolDistrictHousing.BigSchoolDistrictListResponse;

public interface OnShowBigSchoolDistrictListener extends BaseHttpRequestListener {
    void onBigSchoolDistrictsLoaded(BigSchoolDistrictListResponse bigSchoolDistricts);
}
