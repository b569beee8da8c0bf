package com.valtavan.qfangmobile.viewex;

/**
 * 热门新房
 */
public class NewHouseHotListPanel extends NewHouseListPanel {
}
