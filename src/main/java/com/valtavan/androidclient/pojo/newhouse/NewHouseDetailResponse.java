/*
 * Wraps a new house detail reply: the outer class passes its nested NewHouseDetail to QFJSONResult
 * as the type argument, and NewHouseDetail extends SecondHandHouseDetailEntity with fields for
 * opening and finish dates, sale status, a property charge range, news, nearby projects and
 * group-buy data. Most fields have a getter and setter, but newsCount, groupBuyList and preSaleNos
 * have getters only, so nothing in this class writes them. The decoration and id accessors work on
 * fields inherited from the parent entity.
 */
package com.valtavan.androidclient.pojo.newhouse;

import com.valtavan.baselibrary.model.newhouse.DynamicInfoBean;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class NewHouseDetailResponse extends QFJSONResult<NewHouseDetailResponse.NewHouseDetail> {
    /**
     * Java serialization compares this value when reading back a stored instance; changing it
     * makes earlier serialized forms of the outer class unreadable.
     */
    private static final long serialVersionUID = 6278804513075166770L;

    /**
     * Static nested, so it needs no outer instance and can be built on its own, as the entries of
     * nearNewhouses are.
     */
    public static class NewHouseDetail extends SecondHandHouseDetailEntity {
        /**
         * Kept separate from the outer class's value, so each class's serialized form is versioned
         * on its own.
         */
        private static final long serialVersionUID = -3103090742821822907L;

        /**
         * The applicant count is a String here but an int in GroupBuy, so copying between the two
         * needs Integer.parseInt or String.valueOf.
         */
        private String applicantsNumber;
        private String around;
        private String favorableTitle;
        private String finishTime;

        /**
         * Read only through getPreSaleNos; with no setter it stays null unless filled without one.
         */
        private List<String> preSaleNos;

        private String groupBuyId;
        private String homePictureUrl;
        private String houseType;
        private String isGroupBuy;
        private String lightspot;
        /**
         * Both charges are primitive doubles, so an absent value reads as 0.0, not null, and
         * cannot be told apart from a real zero.
         */
        private double maxPropertyCharge;
        private double minPropertyCharge;
        /**
         * Has a getter but no setter, so it defaults to 0; nothing here keeps it equal to
         * news.size().
         */
        private int newsCount;
        private String openDate;
        private String openDateStr;
        private String saleStatus;
        private String traffic;
        /**
         * Holds entries of this same class, so each nearby project may carry its own nearNewhouses
         * list in turn.
         */
        private List<NewHouseDetail> nearNewhouses;
        private List<DynamicInfoBean> news;
        /**
         * Getter only, like newsCount; each GroupBuy carries its own groupBuyId, isGroupBuy,
         * applicantsNumber and favorableTitle, matching the single-offer fields above.
         */
        private List<GroupBuy> groupBuyList;

        public String getOpenDateStr() {
            return openDateStr;
        }

        public void setOpenDateStr(String openDateStr) {
            this.openDateStr = openDateStr;
        }

        public List<DynamicInfoBean> getNews() {
            return news;
        }

        public void setNews(List<DynamicInfoBean> news) {
            this.news = news;
        }

        public int getNewsCount() {
            return newsCount;
        }

        public double getMaxPropertyCharge() {
            return maxPropertyCharge;
        }

        public void setMaxPropertyCharge(double maxPropertyCharge) {
            this.maxPropertyCharge = maxPropertyCharge;
        }

        public double getMinPropertyCharge() {
            return minPropertyCharge;
        }

        public void setMinPropertyCharge(double minPropertyCharge) {
            this.minPropertyCharge = minPropertyCharge;
        }

        public String getApplicantsNumber() {
            return applicantsNumber;
        }

        public void setApplicantsNumber(String applicantsNumber) {
            this.applicantsNumber = applicantsNumber;
        }

        public String getFavorableTitle() {
            return favorableTitle;
        }

        public void setFavorableTitle(String favorableTitle) {
            this.favorableTitle = favorableTitle;
        }

        public String getIsGroupBuy() {
            return isGroupBuy;
        }

        public void setIsGroupBuy(String isGroupBuy) {
            this.isGroupBuy = isGroupBuy;
        }

        public String getLightspot() {
            return lightspot;
        }

        public void setLightspot(String lightspot) {
            this.lightspot = lightspot;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        /**
         * No decoration field is declared in this class, so these accessors read and write the one
         * inherited from SecondHandHouseDetailEntity.
         */
        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        /**
         * Overrides the parent's getId but returns the same inherited id field, which setId
         * writes, so both share state with the parent entity.
         */
        @Override
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getGroupBuyId() {
            return groupBuyId;
        }

        public void setGroupBuyId(String groupBuyId) {
            this.groupBuyId = groupBuyId;
        }

        public String getAround() {
            return around;
        }

        public void setAround(String around) {
            this.around = around;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public String getHomePictureUrl() {
            return homePictureUrl;
        }

        public void setHomePictureUrl(String homePictureUrl) {
            this.homePictureUrl = homePictureUrl;
        }

        public List<NewHouseDetail> getNearNewhouses() {
            return nearNewhouses;
        }

        public void setNearNewhouses(List<NewHouseDetail> nearNewhouses) {
            this.nearNewhouses = nearNewhouses;
        }

        public List<GroupBuy> getGroupBuyList() {
            return groupBuyList;
        }

        /**
         * Prints this class's fields except preSaleNos and openDateStr, and nothing inherited such
         * as id or decoration; lists print through their elements' toString, so each nearby
         * project expands into its own NewHouseDetail{...} text, and an unset instance shows null
         * strings with maxPropertyCharge=0.0 and newsCount=0.
         */
        @Override
        public String toString() {
            return "NewHouseDetail{" +
                    "nearNewhouses=" + nearNewhouses +
                    ", homePictureUrl='" + homePictureUrl + '\'' +
                    ", openDate='" + openDate + '\'' +
                    ", saleStatus='" + saleStatus + '\'' +
                    ", around='" + around + '\'' +
                    ", lightspot='" + lightspot + '\'' +
                    ", traffic='" + traffic + '\'' +
                    ", houseType='" + houseType + '\'' +
                    ", finishTime='" + finishTime + '\'' +
                    ", groupBuyId='" + groupBuyId + '\'' +
                    ", isGroupBuy='" + isGroupBuy + '\'' +
                    ", favorableTitle='" + favorableTitle + '\'' +
                    ", applicantsNumber='" + applicantsNumber + '\'' +
                    ", maxPropertyCharge=" + maxPropertyCharge +
                    ", minPropertyCharge=" + minPropertyCharge +
                    ", newsCount=" + newsCount +
                    ", news=" + news +
                    ", groupBuyList=" + groupBuyList +
                    '}';
        }

        public List<String> getPreSaleNos() {
            return preSaleNos;
        }
    }

}
