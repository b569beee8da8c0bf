/*
 * Extends IBizType with a second, alternative name for the business type.
 */
package com.valtavan.androidclient.utils;

public interface IBizTypeOtherName extends IBizType {
    String getOtherBizTypeName();
}
