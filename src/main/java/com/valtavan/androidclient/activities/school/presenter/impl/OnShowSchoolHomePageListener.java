/*
 * Receives the home page outcome: the parsed response on success, or a bare failure signal.
 */
package com.valtavan.androidclient.activities.school.presenter.impl;

import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolHomePageResponse;

public interface OnShowSchoolHomePageListener {

    void onHomePageLoaded(SchoolHomePageResponse response);

    void onHomePageFailed();

}
