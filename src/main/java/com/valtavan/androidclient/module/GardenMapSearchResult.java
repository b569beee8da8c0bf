/*
 * Extends CommonResult with a public gardenList field of OldFangListGarden entries, accessed
 * directly without accessors.
 */
package com.valtavan.androidclient.module;

import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.qfangmobile.entity.OldFangListGarden;

import java.util.List;

public class GardenMapSearchResult extends CommonResult {
    public List<OldFangListGarden> gardenList;
}
