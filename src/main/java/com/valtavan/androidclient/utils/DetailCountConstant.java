/*
 * Holds string keys that name the app's list, detail, map and index screens for houses, rentals,
 * offices, metro stations and agents. Each value is the constant's name in lowercase, and new keys
 * should follow that pattern. NEWHOUSE_MAIN_RECOMMEND_LIST_DUP is the only field whose value does
 * not match its name.
 */
package com.valtavan.androidclient.utils;

public class DetailCountConstant {
  /**
   * The keys group by prefix: garden_, residence_, office_building_, metro_station_, map_ for
   * map-mode lists and agents_ for an agent's listings.
   */
  public static final String GARDEN_LIST = "garden_list";//楼盘列表
  public static final String GARDEN_RESIDENCE_SALE_LIST = "garden_residence_sale_list";//楼盘二手房列表
  public static final String GARDEN_RESIDENCE_RENT_LIST = "garden_residence_rent_list";//楼盘租房列表
  /**
   * This holds the same string as NEWHOUSE_MAIN_RECOMMEND_LIST, so any comparison by value treats
   * the two as one key, and changing only one of them splits them.
   */
  public static final String NEWHOUSE_MAIN_RECOMMEND_LIST_DUP = "newhouse_main_recommend_list";//新房首页推荐
  /**
   * The _list and _detail suffixes pair a listing screen with its detail screen, as with
   * residence_sale_list and residence_sale_detail.
   */
  public static final String RESIDENCE_SALE_LIST = "residence_sale_list";//二手房列表项
  public static final String RESIDENCE_SALE_DETAIL = "residence_sale_detail";//二手房详情
  public static final String GARDEN_DETAIL = "garden_detail";//楼盘详情
  public static final String MAP_RESIDENCE_SALE_LIST = "map_residence_sale_list";//二手房列表地图模式
  public static final String TRANSACTION_DETAIL = "transaction_detail";//二手房成交详情
  public static final String RESIDENCE_RENT_DETAIL = "residence_rent_detail";//出租房详情
  public static final String OFFICE_BUILDING_RENT_DETAIL = "office_building_rent_detail";//写字间租房详情
  public static final String OFFICE_BUILDING_SALE_DETAIL = "office_building_sale_detail";//写字间二手房详情
  public static final String NEW_REAL_ESTATE_DETAIL = "new_real_estate_detail";//新房详情
  public static final String SCHOOL_DETAIL = "school_detail";//学校详情
  public static final String METRO_STATION_RESIDENCE_SALE_LIST = "metro_station_residence_sale_list";//地铁站房源列表
  public static final String METRO_STATION_DETAIL = "metro_station_detail";//地铁站详情
  public static final String METRO_STATION_GARDEN_LIST = "metro_station_garden_list";// 地铁周边小区列表
  public static final String METRO_STATION_RESIDENCE_RENT_LIST = "metro_station_residence_rent_list";//地铁站出租房源列表
  public static final String TRANSACTION_LIST_DETAIL = "transaction_list_detail";//成交列表详情
  public static final String METRO_STATION_INDEX = "metro_station_index";//地铁首页
  public static final String METRO_STATION_LIST = "metro_station_list";//地铁列表项
  /**
   * No list key for this detail screen appears in this class.
   */
  public static final String OVERSEA_REAL_ESTATE_DETAIL = "oversea_real_estate_detail";//海外地产详情
  public static final String RESIDENCE_RENT_LIST = "residence_rent_list";//租房列表
  public static final String NEWHOUSE_MAIN_RECOMMEND_LIST = "newhouse_main_recommend_list";//新房首页推荐
  public static final String MAIN_RECOMMEND_LIST = "main_recommend_list";//首页推荐列表
  public static final String FAVORITE_LIST = "favorite_list";//收藏列表
  public static final String HISTORY_LIST = "history_list";//浏览历史列表
  public static final String AGENTS_OFFICE_BUILDING_SALE_LIST = "agents_office_building_sale_list";//经纪人写字间二手房的楼盘信息
  public static final String AGENTS_OFFICE_BUILDING_RENT_LIST = "agents_office_building_rent_list";//经纪人写字间租房的楼盘信息
  public static final String AGENTS_RESIDENCE_RENT_LIST = "agents_residence_rent_list";//经纪人租房的楼盘信息
  public static final String AGENTS_RESIDENCE_SALE_LIST = "agents_residence_sale_list";//经纪人二手房的楼盘信息
  public static final String MAP_OFFICE_BUILDING_SALE_LIST = "map_office_building_sale_list";//写字间地图模式楼盘列表
  public static final String MAP_OFFICE_BUILDING_RENT_LIST = "map_office_building_rent_list";//写字间租房地图模式楼盘列表
  public static final String MAP_RESIDENCE_RENT_LIST = "map_residence_rent_list";//租房地图模式楼盘列表
  public static final String OFFICE_BUILDING_SALE_LIST = "office_building_sale_list";//写字间二手房列表
  public static final String OFFICE_BUILDING_RENT_LIST = "office_building_rent_list";//写字间租房列表
}
