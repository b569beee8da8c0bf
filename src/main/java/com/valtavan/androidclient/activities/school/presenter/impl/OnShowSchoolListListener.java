/*
 * Receives either a loaded page of school-district listings or a bare error signal.
 */
package com.valtavan.androidclient.activities.school.presenter.impl;

import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolDistrictHousingListResponse;

public interface OnShowSchoolListListener {

    void onSchoolListLoaded(SchoolDistrictHousingListResponse schoolListItems);

    void onError();
}
