/*
 * Declares the view callbacks for the school housing list: a loaded page, or one onError shared by
 * transport and server failures.
 */
package com.valtavan.user.school.presenter.impl;

import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolDistrictHousingListResponse;

public interface OnShowSchoolListListener {
    void onSchoolListLoaded(SchoolDistrictHousingListResponse result);

    void onError();
}
