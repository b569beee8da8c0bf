/*
 * Models a single chat message, which may carry text content, a picture with its thumbnail, a
 * voice clip with its duration, or an attached house card held in the inner HouseMessage class.
 * The int fields msgType, readStatus, requestResult and duration default to 0, and the string and
 * house fields default to null, so a message that fills only some parts leaves the rest unset.
 * Getters and setters store and return values unchanged, and both classes build toString text from
 * their fields.
 */
package com.valtavan.baselibrary.model.qchat;

import java.io.Serializable;

public class QChatMessage implements Serializable {
    private int duration;//语音长度
    private int readStatus;
    /**
     * msgType is an int here but a String in QChatConversationBean, so matching a message against
     * its conversation needs a conversion.
     */
    private int msgType;
    private String createTime;//消息创建时间
    private String pictureUrl;//消息图片地址
    private String thumbUrl;
    private String destination;
    private String msgUid;
    private String content;
    private String voiceMessageUri;
    private HouseMessage house;
    /**
     * requestResult defaults to 0 and is left out of toString.
     */
    private int requestResult;

    /**
     * Returns the same duration field as getDuration.
     */
    public int gDuration() {
        return duration;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDestination() {
        return destination;
    }

    public int getDuration() {
        return duration;
    }

    public HouseMessage getHouse() {
        return house;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getRequestResult() {
        return requestResult;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getVoiceMessageUri() {
        return voiceMessageUri;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHouse(HouseMessage house) {
        this.house = house;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setRequestResult(int requestResult) {
        this.requestResult = requestResult;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setVoiceMessageUri(String voiceMessageUri) {
        this.voiceMessageUri = voiceMessageUri;
    }

    @Override
    public String toString() {
        // Includes duration, readStatus, msgType, createTime, pictureUrl, destination, msgUid,
        // content and house, but not thumbUrl, voiceMessageUri or requestResult; house prints
        // through HouseMessage.toString, or as null when it is unset.
        return "QChatMessage{" +
                "duration=" + duration +
                ", readStatus=" + readStatus +
                ", msgType=" + msgType +
                ", createTime='" + createTime + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", destination='" + destination + '\'' +
                ", msgUid='" + msgUid + '\'' +
                ", content='" + content + '\'' +
                ", house=" + house +
                '}';
    }

    /**
     * HouseMessage is a non-static inner class, so each instance is bound to an enclosing
     * QChatMessage and must be created through one, as in message.new HouseMessage(); serializing
     * it also writes out that enclosing message.
     */
    public class HouseMessage implements Serializable {

        private String area;
        private String thumbnail;
        private String city;
        /**
         * price and area are strings, so whatever unit or format they hold passes through
         * unchanged.
         */
        private String price;
        private String id;
        private String title;
        /**
         * type is an int while bizType is a String, and this class does not link the two.
         */
        private int type;
        private String apartment;
        private String url;
        private String bizType;
        private String targetId;
        private String vrModelId;
        private String vrModelUrl;


        public String getApartment() {
            return apartment;
        }

        public String getArea() {
            return area;
        }

        public String getBizType() {
            return bizType;
        }

        public String getCity() {
            return city;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVrModelId() {
            return vrModelId;
        }

        public String getVrModelUrl() {
            return vrModelUrl;
        }

        public void setApartment(String apartment) {
            this.apartment = apartment;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVrModelId(String vrModelId) {
            this.vrModelId = vrModelId;
        }

        public void setVrModelUrl(String vrModelUrl) {
            this.vrModelUrl = vrModelUrl;
        }

        @Override
        public String toString() {
            // Prints every HouseMessage field, with strings in single quotes and type as a bare
            // number, so an unset type shows as type=0.
            return "HouseMessage{" +
                    "area='" + area + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", city='" + city + '\'' +
                    ", price='" + price + '\'' +
                    ", id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", type=" + type +
                    ", apartment='" + apartment + '\'' +
                    ", url='" + url + '\'' +
                    ", bizType='" + bizType + '\'' +
                    ", targetId='" + targetId + '\'' +
                    ", vrModelId='" + vrModelId + '\'' +
                    ", vrModelUrl='" + vrModelUrl + '\'' +
                    '}';
        }
    }
}
