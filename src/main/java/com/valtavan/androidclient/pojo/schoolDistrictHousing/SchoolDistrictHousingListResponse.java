package com.valtavan.androidclient.pojo.schoolDistrictHousing;

import com.valtavan.baselibrary.model.base.CommonResponseModel;

/**
 * 学校列表: one page of schools (list, pageCount, currentPage) as the school list screens read it.
 */
public class SchoolDistrictHousingListResponse extends CommonResponseModel<SchoolListItem> {
}
