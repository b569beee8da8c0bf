/*
 * Combines the business type and house type contracts in one interface.
 */
package com.valtavan.androidclient.utils;

public interface IHouseType extends IBizType, IFangType {
}
