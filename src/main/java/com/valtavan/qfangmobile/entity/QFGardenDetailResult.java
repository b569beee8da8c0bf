/*
 * Models the garden detail response. The payload is a garden extending GardenBase, with prices,
 * ratios, pictures, price trends, a region chain and a broker. Broker extends BrokerBase and
 * itself nests a chat account and the list of gardens it knows. The only logic is
 * getXiaoQuRegionStr, which joins the parent region's name and the region's own name for display.
 * Every type is Serializable with a fixed serialVersionUID.
 */
package com.valtavan.qfangmobile.entity;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * JSON response wrapper whose payload is a garden (xiaoqu) detail with its broker.
 */
public class QFGardenDetailResult extends QFJSONResult<QFGardenDetailResult.XiaoQuDetailEntity> {

    /**
     * Fixed, so serialized objects stay readable while the class changes only in compatible ways.
     */
    private static final long serialVersionUID = 3019446577521342618L;

    /**
     * A garden as the detail page shows it: prices (residential and office), parameters, pictures,
     * price trend, region and the broker that serves it.
     */
    public static class XiaoQuDetailEntity extends GardenBase {

        private static final long serialVersionUID = 5530284930216413874L;

        /**
         * Prices, ratios and the property charge are text, so parse them before any arithmetic.
         */
        public String price;
        public String rentPrice;
        public String officeSalePrice;
        public String officeSaleMinPrice;
        public String officeSaleMaxPrice;
        public String officeRentMinUnitPrice;
        public String officeRentMaxUnitPrice;
        public String plotRatio;
        public String greenRatio;
        public String propertyCharge;
        /**
         * Public and nullable. getXiaoQuRegionStr guards against null, and other readers need to
         * as well.
         */
        public Region region;
        private String address;
        private String description;
        private String propertyType;
        private String completionDate;
        private String area;
        private String saleRoomCount;
        private String rentRoomCount;
        /**
         * No default list is set, so this stays null until a value is assigned.
         */
        private List<PicturesBean> gardenPictures;
        private List<PriceTrends> priceTrends;
        private Broker broker;

        /**
         * Overrides GardenBase's getter so that this class's own field is returned.
         */
        @Override
        public String getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public String getCompletionDate() {
            return completionDate;
        }

        public String getArea() {
            return area;
        }

        public String getSaleRoomCount() {
            return saleRoomCount;
        }

        /**
         * Also overrides GardenBase, returning the rent count held in this class.
         */
        @Override
        public String getRentRoomCount() {
            return rentRoomCount;
        }

        public List<PicturesBean> getGardenPictures() {
            return gardenPictures;
        }

        public List<PriceTrends> getPriceTrends() {
            return priceTrends;
        }

        public Broker getBroker() {
            return broker;
        }

        /**
         * The region's district and name joined by a space; "" without a region.
         */
        public String getXiaoQuRegionStr() {
            // Without a region the result is the empty string, never null.
            if (region == null) {
                return "";
            }
            StringBuilder result = new StringBuilder();
            // Only one level of parent is read, even though parent can itself have a parent.
            if (region.parent != null && !TextUtils.isEmpty(region.parent.name)) {
                result.append(region.parent.name).append(" ");
            }
            if (!TextUtils.isEmpty(region.name)) {
                result.append(region.name);
            }
            // trim removes the trailing space left when the parent has a name but the region has
            // none. Parent "A" with an empty name gives "A " and then "A"; parent "A" with name
            // "B" gives "A B".
            return result.toString().trim();
        }

        /**
         * The region of the garden with its own price trend.
         */
        public static class Region implements Serializable {
            private static final long serialVersionUID = -1913526077445630571L;
            public String id;
            public String name;
            /**
             * A Region itself, so regions form a chain that ends where parent is null.
             */
            public Region parent;
            /**
             * The region's own price trend, separate from the garden's priceTrends.
             */
            private List<PriceTrends> priceTrends;

            public List<PriceTrends> getPriceTrends() {
                return priceTrends;
            }
        }

        /**
         * The fields every broker has: id, name, phone and picture.
         */
        public static class BrokerBase implements Serializable {
            private static final long serialVersionUID = -2384718150871652340L;
            private String id;
            private String name;
            private String phone;
            /**
             * Portrait image address, read only through getPictrueUrl.
             */
            private String pictrueUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getPictrueUrl() {
                return pictrueUrl;
            }
        }

        /**
         * The broker of a garden or of the broker page: company, counts of his houses, the gardens
         * he knows and his chat account.
         */
        public static class Broker extends BrokerBase {
            private static final long serialVersionUID = 7152087063622947715L;
            /**
             * Chat user id held directly on the broker. QChatBroker has a field of the same name,
             * and the two are separate values.
             */
            public String rcUserId;
            public QChatBroker qChatBroker;
            /**
             * Number of gardens the broker knows, as text. It is independent of the size of
             * gardens.
             */
            public String familiarGardenCount;
            private String company;
            private String orgUnit;
            /**
             * Extension dialled after the hot-line number.
             */
            private String cornet400;
            private String saleRoomCount;
            private String rentRoomCount;
            private String saleOfficeCount;
            private String rentOfficeCount;
            /**
             * No default list, so this is null when absent.
             */
            private List<Garden> gardens;

            public String getCompany() {
                return company;
            }

            public String getOrgUnit() {
                return orgUnit;
            }

            public String getCornet400() {
                return cornet400;
            }

            public String getSaleRoomCount() {
                return saleRoomCount;
            }

            public String getRentRoomCount() {
                return rentRoomCount;
            }

            public String getSaleOfficeCount() {
                return saleOfficeCount;
            }

            public String getRentOfficeCount() {
                return rentOfficeCount;
            }

            public List<Garden> getGardens() {
                return gardens;
            }

            /**
             * The chat account of the broker.
             */
            public static class QChatBroker implements Serializable {
                private static final long serialVersionUID = 4125937716604182215L;
                /**
                 * The chat id inside the nested account, distinct from Broker.rcUserId.
                 */
                public String rcUserId;
            }

            /**
             * A garden the broker knows.
             */
            public static class Garden implements Serializable {
                private static final long serialVersionUID = -6050921427513930224L;
                private String gardenId;
                private String gardenName;

                public String getGardenId() {
                    return gardenId;
                }

                public String getGardenName() {
                    return gardenName;
                }
            }
        }
    }
}
