/*
 * Builds HouseDetailProperty rows from a title and a value, with an optional type and QR code. A
 * row is created only when both title and value are non-empty; otherwise null is returned. The
 * shorter overloads pass a null QR code, and the two-argument form also uses type 1.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;

public class HouseDetailPropertyUtils {
    /**
     * Throws if called, even through reflection, so this class is used only through its static
     * methods.
     */
    private HouseDetailPropertyUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Same as the four-argument form with type 1 and no QR code: ("Area", "") yields null, while
     * ("Area", "89") yields a type-1 row.
     */
    @NonNull
    public static HouseDetailProperty createProperty(String title, final String strValue) {
        return createProperty(1, title, strValue, null);
    }

    @NonNull
    public static HouseDetailProperty createProperty(int type, String title, final String strValue) {
        return createProperty(type, title, strValue, null);
    }

    /**
     * Both title and value must be non-empty to get an item. A null or empty qrCode simply leaves
     * the QR code unset on the new item.
     */
    public static HouseDetailProperty createProperty(int type, String title, final String strValue, String qrCode) {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(strValue)) {
            HouseDetailProperty item = new HouseDetailProperty(type);
            item.setTitle(title);
            item.setContent(strValue);
            if (!TextUtils.isEmpty(qrCode))
                item.setQrCode(qrCode);
            return item;
        }
        return null;
    }
}
