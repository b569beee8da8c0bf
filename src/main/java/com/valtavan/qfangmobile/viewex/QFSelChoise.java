/*
 * Holds one search-filter selection and turns it into menu titles, history text and stored history
 * records. The filter has a region (area with sub-area, subway line with station, or a nearby
 * location), a price range, the "more" options (floor area, decoration, room age, a set of labels)
 * and a sort order. The constructor runs reset(), which gives every field a fresh default object
 * through the clear methods; subclasses override clearPrice and clearOther to create their own
 * fields. Each region setter calls clearRegion first, so only one kind of region is active at a
 * time. readFromDataBase and writeDataBase map the fields to and from a ChoiceHistory.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.utils.IFangTypeName;
import com.valtavan.androidclient.utils.IHouseType;
import com.valtavan.qfangmobile.entity.ChoiceHistory;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFMjEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;

public abstract class QFSelChoise implements IHouseType, IFangTypeName, Serializable {
    String tag = "QFSelChoise";
    public boolean isFJ;
    public String priceFrom, priceTo;
    protected QFArea qfArea;
    protected QFArea qfAreaChild;
    protected QFMjEnum qfAreaEnum;
    protected QFBaseEnum qfBaseEnum;
    protected QFBaseEnum qfOrderBy;
    protected QFBaseEnum qfRoomAge;
    protected EnumsNetHelper.QFSubWay qfStation;
    protected EnumsNetHelper.QFSubWay qfSubWay;
    protected MyLocationData tolocationData;
    /**
     * Title of the "more" menu. Each more-option setter and addQfRoomLabel overwrites it with the
     * description of the option just set, so it shows the latest one.
     */
    protected String moreStr = "不限";

    /**
     * reset() runs overridable clear methods here, before any subclass constructor body or field
     * initializer, so subclass fields that those methods assign must not have initializers.
     */
    public QFSelChoise() {
        reset();
    }

    public QFArea getQfArea() {
        return qfArea;
    }

    public QFArea getQfAreaChild() {
        return qfAreaChild;
    }

    public QFMjEnum getQfAreaEnum() {
        return qfAreaEnum;
    }

    public QFBaseEnum getQfDecoration() {
        return qfBaseEnum;
    }

    public QFBaseEnum getQfOrderBy() {
        return qfOrderBy;
    }

    public QFBaseEnum getQfRoomAge() {
        return qfRoomAge;
    }

    public EnumsNetHelper.QFSubWay getQfStation() {
        return qfStation;
    }

    public EnumsNetHelper.QFSubWay getQfSubWay() {
        return qfSubWay;
    }

    public void setMoreStr(String moreStr) {
        this.moreStr = moreStr;
    }

    public void setPriceFromTo(String from, String to) {
        priceFrom = from;
        priceTo = to;
    }

    public void setQfAreaEnum(QFMjEnum qfAreaEnum) {
        this.qfAreaEnum = qfAreaEnum;
        // A null argument throws here, because its description is read to update the menu title.
        setMoreStr(qfAreaEnum.getDesc());
    }


    public void setQfDecoration(QFBaseEnum qfBaseEnum) {
        this.qfBaseEnum = qfBaseEnum;
        setMoreStr(qfBaseEnum.getDesc());
    }

    public void setQfOrderBy(QFBaseEnum qfOrderBy) {
        this.qfOrderBy = qfOrderBy;
    }

    public void setQfRoomAge(QFBaseEnum qfRoomAge) {
        this.qfRoomAge = qfRoomAge;
        setMoreStr(qfRoomAge.getDesc());
    }

    public void setQfStation(EnumsNetHelper.QFSubWay qfStation) {
        // The line is saved before clearRegion, because clearRegion would reset it; choosing a
        // station keeps its line but drops any area or nearby location.
        EnumsNetHelper.QFSubWay qfSubWayLine = getQfSubWay();
        clearRegion();
        this.qfSubWay = qfSubWayLine;
        this.qfStation = qfStation;
    }

    public void setQfSubWay(EnumsNetHelper.QFSubWay qfSubWay) {
        // clearRegion also resets the station, so picking a new line leaves no station selected.
        clearRegion();
        this.qfSubWay = qfSubWay;
    }

    public void setTolocationData(MyLocationData tolocationData) {
        clearRegion();
        this.tolocationData = tolocationData;
    }

    public void setAreaOnlyChild(QFArea qfAreaChild) {
        // Keeps the current parent area; clearRegion inside setAreas replaces the field, but the
        // saved reference is passed back in.
        QFArea qfArea = getQfArea();
        setAreas(qfArea, qfAreaChild);
    }

    public void setAreaOnlyParent(QFArea qfArea) {
        // The sub-area goes back to a fresh default, so choosing only a parent drops any earlier
        // sub-area.
        setAreas(qfArea, new QFArea());
    }

    public void setAreas(QFArea qfArea, QFArea qfAreaChild) {
        clearRegion();
        this.qfArea = qfArea;
        this.qfAreaChild = qfAreaChild;
    }

    /**
     * 获取选择的标签的value
     *
     * @return
     */
    public String getQfRoomLabelValueStr() {
        // Joins the label values with commas in insertion order and skips null values. For
        // example, labels with values "1" and "3" give "1,3". An empty result becomes null.
        StringBuilder builder = new StringBuilder();
        Object[] values = qfRoomLabels.values().toArray();
        for (int i = 0; i < values.length; i++) {
            QFBaseEnum qfBaseEnum = (QFBaseEnum) values[i];
            String value = qfBaseEnum.getValue();
            if (value != null) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(value);
            }
        }

        String s = builder.toString();
        if (s.length() == 0) {
            s = null;
        }

        return s;
    }

    @Override
    public String toString() {
        return "QFSelChoise{" +
                "tag='" + tag + '\'' +
                ", isFJ=" + isFJ +
                ", priceFrom='" + priceFrom + '\'' +
                ", priceTo='" + priceTo + '\'' +
                ", qfArea=" + qfArea +
                ", qfAreaChild=" + qfAreaChild +
                ", qfAreaEnum=" + qfAreaEnum +
                ", qfBaseEnum=" + qfBaseEnum +
                ", qfOrderBy=" + qfOrderBy +
                ", qfRoomAge=" + qfRoomAge +
                ", qfStation=" + qfStation +
                ", qfSubWay=" + qfSubWay +
                ", tolocationData=" + tolocationData +
                ", moreStr='" + moreStr + '\'' +
                ", qfRoomLabels=" + qfRoomLabels +
                '}';
    }

    /**
     * 添加标签
     *
     * @param qfBaseEnum
     */
    public void addQfRoomLabel(QFBaseEnum qfBaseEnum) {
        // The new description becomes the menu title whether or not the label is kept separately
        // from others.
        setMoreStr(qfBaseEnum.getDesc());

        // "不限" and real labels never coexist in the map. Adding "不限" empties it first, and adding
        // anything while "不限" is stored also empties it first. For example, {"不限"} plus A gives
        // {A}, and {A, B} plus "不限" gives {"不限"}.
        if ("不限".equals(qfBaseEnum.getDesc())) {
            //如果用户选择了“不限”,那么应该清空之前已经保存的所有的标签
            qfRoomLabels.clear();
        }

        if (qfRoomLabels.containsKey("不限")) {
            //如果发现之前设置了不限,那么应该清空已保存的所有的标签
            qfRoomLabels.clear();
        }
        // Keyed by description, so re-adding an existing description replaces its entry and keeps
        // that entry's original position.
        qfRoomLabels.put(qfBaseEnum.getDesc(), qfBaseEnum);
    }

    public void removeQfRoomLabel(QFBaseEnum qfBaseEnum) {
        // Removal is by description, so any label with the same description is removed, not only
        // this exact object.
        qfRoomLabels.remove(qfBaseEnum.getDesc());
    }

    /**
     * 判断选择的标签中是否包含
     *
     * @param key
     * @return
     */
    public boolean containsLabel(String key) {
        return qfRoomLabels.containsKey(key);
    }

    public String getQfRoomLabelsDescStr() {
        // Space-joined descriptions; empty string when there are no labels. readFromDataBase
        // splits this on spaces and pairs by index with the comma-split values, so it round-trips
        // only when no description contains a space.
        StringBuilder builder = new StringBuilder();
        Object[] values = qfRoomLabels.values().toArray();
        for (int i = 0; i < values.length; i++) {
            if (i != 0) {
                builder.append(" ");
            }
            builder.append(((QFBaseEnum) values[i]).getDesc());
        }

        return builder.toString();
    }

    public void setQfRoomLabelsDescStr(ParamContentBean paramContentBean) {
        // A null bean changes nothing; a non-null bean needs non-null paramValue and paramContent.
        if (paramContentBean != null) {
            // The "contains" check already covers the equality check. Existing labels are cleared
            // only in the "不限" cases; otherwise the bean's labels are merged into what is stored.
            if ("不限".equals(paramContentBean.getParamContent()) || paramContentBean.getParamContent().contains("不限") || qfRoomLabels.containsKey("不限")) {
                //如果不限清空
                qfRoomLabels.clear();
            }

            String[] splitValues = paramContentBean.getParamValue().split(",");
            String[] splitContent = paramContentBean.getParamContent().split(",");
            // Values and contents are paired by index, so "1,2" with "A,B" stores A→1 and B→2.
            // Content must split into at least as many parts as the values, or indexing past its
            // end throws.
            for (int i = 0; i < splitValues.length; i++) {
                QFBaseEnum roomLabel = new QFBaseEnum();
                String value = splitValues[i];
                String label = splitContent[i];
                roomLabel.setValue(value);
                roomLabel.setDesc(label);
                qfRoomLabels.put(label, roomLabel);
            }
        }
    }

    public LinkedHashMap<String, QFBaseEnum> getQfRoomLabels() {
        return qfRoomLabels;
    }

    /**
     * 更多的标签
     */
    protected LinkedHashMap<String, QFBaseEnum> qfRoomLabels;

    public void clearMore() {
        setQfAreaEnum(new QFMjEnum());
        setQfDecoration(new EnumsNetHelper.QFDecoration());
        setQfRoomAge(new EnumsNetHelper.QFRoomAge());
        // The map must be created before addQfRoomLabel, which reads it. After this step it holds
        // only the default label, whose description becomes the menu title.
        qfRoomLabels = new LinkedHashMap<>();
        addQfRoomLabel(new EnumsNetHelper.QFRoomLabel());
    }

    public void clearOrderBy() {
        setQfOrderBy(new EnumsNetHelper.QFOrderBy());
    }

    /**
     * Empty hook for subclasses; reset() calls it in the constructor.
     */
    public void clearOther() {
    }

    public void clearPrice() {
        priceFrom = null;
        priceTo = null;
    }

    /**
     * Default objects are used instead of null so that the region-string methods can call
     * getName() directly. A null location means "nearby" is off.
     */
    public void clearRegion() {
        qfSubWay = new EnumsNetHelper.QFSubWay();
        qfStation = new EnumsNetHelper.QFSubWay();
        qfArea = new QFArea();
        qfAreaChild = new QFArea();
        tolocationData = null;
    }

    /**
     * Takes only the area, sub-area, location, price range and label map; subway, station, sort
     * and the more options stay as they were. The assigned objects are shared with the source, so
     * later edits to the label map show in both.
     */
    public void copyPropertyFrom(QFSelChoise qfSelChoise) {
        qfArea = qfSelChoise.qfArea;
        qfAreaChild = qfSelChoise.qfAreaChild;
        tolocationData = qfSelChoise.tolocationData;
        priceFrom = qfSelChoise.priceFrom;
        priceTo = qfSelChoise.priceTo;
        qfRoomLabels = qfSelChoise.qfRoomLabels;
    }

    public abstract String getNoSelectedPriceStr();

    public abstract String getPricePrefix();

    public String getMoreTitle() {
        return moreStr;
    }

    public abstract String getPriceDes();

    public String getPriceDes(String s) {
        // Falls back to the given text when the subclass reports "不限". For example,
        // getPriceDes("租金") shows "租金" until a price is chosen.
        return !"不限".equals(getPriceDes()) ? getPriceDes() : s;
    }

    /**
     * Priority is nearby, then area, then station, then line, and the result ends with a space. A
     * chosen sub-area replaces its parent's name. A station gets its line as a prefix, e.g. line
     * "L1" and station "S" give "L1 S ". All names must be non-null, because equals is called on
     * them.
     */
    public String getRegionStrForHistory() {
        String regionName = "";

        if (tolocationData != null) {
            regionName = "附近 ";
        } else {
            if (!qfArea.getName().equals("不限")) {
                if (!qfAreaChild.getName().equals("不限")) {
                    regionName = qfAreaChild.getName() + " ";
                } else {
                    regionName = qfArea.getName() + " ";
                }
            } else {
                if (!qfStation.getName().equals("不限")) {
                    String item = qfStation.getName();
                    if (!qfSubWay.getName().equals("不限")) {
                        item = qfSubWay.getName() + " " + item;
                    }
                    regionName = item + " ";
                } else {
                    if (!qfSubWay.getName().equals("不限")) {
                        regionName = qfSubWay.getName() + " ";
                    }
                }
            }
        }
        return regionName;
    }

    public String getRegionStrForMenu() {
        // Same priority as the history string, but a station is shown without its line, there is
        // no trailing space, and "区域" is shown when no region is chosen.
        return tolocationData != null ? "附近" : (!qfArea.getName().equals("不限") ? (!qfAreaChild.getName().equals("不限") ? qfAreaChild.getName() : qfArea.getName())
                : (!qfStation.getName().equals("不限") ? qfStation.getName() : (!qfSubWay.getName().equals("不限") ? qfSubWay.getName() : "区域")));
    }

    public MyLocationData getTolocationData() {
        return tolocationData;
    }

    public boolean isCanAppend(String str) {
        // Filters out placeholder texts so that only real choices go into the content string.
        return !TextUtils.isEmpty(str) && !"不限".equals(str) && !"默认排序".equals(str);
    }

    public void loadChoice(MyBaseActivity me, ChoiceHistory qFSearchHistory) {
        // reset first so that fields the history lacks fall back to defaults, then save the
        // restored choice again through the subclass.
        reset();
        readFromDataBase(qFSearchHistory);
        saveDataBase(me);
    }

    public void readFromDataBase(ChoiceHistory qHistory) {
        if (qHistory.lat != null && qHistory.lon != null) {
            // Must run before the area fields are filled, because setTolocationData calls
            // clearRegion and would replace those objects. Non-numeric lat or lon strings make
            // parseDouble throw.
            setTolocationData(new MyLocationData.Builder().latitude(Double.parseDouble(qHistory.lat)).longitude(Double.parseDouble(qHistory.lon)).build());
        }
        // Fills the default area objects created by clearRegion in place.
        qfArea.setName(qHistory.areaName);
        qfArea.setId(qHistory.area);
        priceFrom = qHistory.priceFrom;
        priceTo = qHistory.priceTo;

        qfAreaChild.setName(qHistory.areaChildName);
        qfAreaChild.setId(qHistory.areaChild);

        if (!TextUtils.isEmpty(qHistory.roomLabel) && !TextUtils.isEmpty(qHistory.roomLabelName)) {
            String[] splitValus = qHistory.roomLabel.split(",");
            // Values split on commas and descriptions on spaces, matching how writeDataBase joins
            // them. Fewer descriptions than values makes splitDesc[i] throw.
            String[] splitDesc = qHistory.roomLabelName.split(" ");
            for (int i = 0; i < splitValus.length; i++) {
                String value = splitValus[i];
                String desc = splitDesc[i];
                //还原每个标签
                EnumsNetHelper.QFRoomLabel roomLabel = new EnumsNetHelper.QFRoomLabel();
                roomLabel.setValue(value);
                roomLabel.setDesc(desc);
                // Each restored label goes through addQfRoomLabel, so the "不限" clearing rule
                // applies and the menu title ends up as the last label's description.
                addQfRoomLabel(roomLabel);
            }
        }
    }

    public void reset() {
        // clearMore must run before anything reads qfRoomLabels, because it creates the map.
        clearRegion();
        clearPrice();
        clearOther();
        clearMore();
        clearOrderBy();
    }


    public String toContent() {
        // Region text comes first and the subclass's non-region text follows, e.g. "L1 S " plus
        // "10-20万 ".
        return getRegionStrForHistory() + toContentNoArea();
    }

    public String toContentNoArea() {
        // Subclasses override this to supply the non-region part of the content.
        return null;
    }


    public abstract void saveDataBase(MyBaseActivity me);

    public void writeDataBase(ChoiceHistory qFSearchHistory) {
        // A history record saved from here never keeps region or keyword.
        qFSearchHistory.region = null;
        qFSearchHistory.keyword = null;
        // lat and lon are written only when nearby is on; otherwise the record keeps whatever
        // those fields already held.
        if (getTolocationData() != null) {
            qFSearchHistory.lat = String.valueOf(getTolocationData().latitude);
            qFSearchHistory.lon = String.valueOf(getTolocationData().longitude);
        }
        qFSearchHistory.area = getQfArea().getId();
        qFSearchHistory.areaChild = getQfAreaChild().getId();
        qFSearchHistory.priceFrom = priceFrom;
        qFSearchHistory.priceTo = priceTo;
        qFSearchHistory.areaName = getQfArea().getName();
        qFSearchHistory.areaChildName = getQfAreaChild().getName();
        qFSearchHistory.bizType = getBizType();
        qFSearchHistory.setDate(new Date());
        //保存额外的标签
        qFSearchHistory.roomLabel = getQfRoomLabelValueStr();
        qFSearchHistory.roomLabelName = getQfRoomLabelsDescStr();
    }
}
