/*
 * Extends the common response model typed to DealHistoryDetailBean entries and adds one extra
 * field carrying the garden's details alongside those entries, read and written through a plain
 * getter and setter.
 */
package entity;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

/**
 * 同小区成交历史实体
 */
public class SameGardenDealHistoryResponse extends CommonResponseModel<DealHistoryDetailBean> {

    private GardenDetailBean garden;


    public GardenDetailBean getGarden() {
        return garden;
    }

    public void setGarden(GardenDetailBean garden) {
        this.garden = garden;
    }
}
