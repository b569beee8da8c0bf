/*
 * Stores the rent list subscriptions in CacheManager under one key and builds display text from
 * one subscription's filters. Each subscription is an insertion-ordered map from filter key to
 * FilterBean, so the text follows the order in which the filters were added.
 */
package com.valtavan.androidclient.activities.renthouse;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.CacheManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 租房订阅: the rent list filters a user subscribed to, kept in the object cache as a list of
 * filter maps (filter key to FilterBean), and the text that describes one such map.
 */
public class RentSubscibeUtils {

    private static final String KEY_RENT_SUBSCRIPTIONS = "rent_subscribe_list";
    /**
     * Keys of the filters that name a place (区域, 地铁站, 地铁线); the subscription card shows them
     * apart from the other filters.
     */
    private static final String[] REGION_KEYS = {"region", "s", "l"};

    @SuppressWarnings("unchecked")
    public static ArrayList<LinkedHashMap<String, FilterBean>> getSubscribeList() {
        // Only the outer type is checked. A cached ArrayList is returned as it is, and anything
        // else, including a missing entry, yields a new empty list.
        Object cached = CacheManager.readObject(KEY_RENT_SUBSCRIPTIONS);
        if (cached instanceof ArrayList) {
            return (ArrayList<LinkedHashMap<String, FilterBean>>) cached;
        }
        return new ArrayList<>();
    }

    public static void saveSubscriptions(ArrayList<LinkedHashMap<String, FilterBean>> subscriptions) {
        // A null or empty list removes the entry instead of storing it, so reading back gives an
        // empty list either way.
        if (subscriptions == null || subscriptions.isEmpty()) {
            CacheManager.remove(KEY_RENT_SUBSCRIPTIONS);
        } else {
            // A new ArrayList is saved, not the caller's list itself.
            CacheManager.saveObject(new ArrayList<>(subscriptions), KEY_RENT_SUBSCRIPTIONS);
        }
    }

    /**
     * The descriptions of the filters joined with " · "; the place filters are included only when
     * withRegion is true. Commas inside one description become slashes.
     */
    public static String getFilterText(LinkedHashMap<String, FilterBean> filters, boolean withRegion) {
        if (filters == null || filters.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // For {region: 南山区, price: 200-300万, room: 2室,3室} with withRegion false, this gives
        // 200-300万 · 2室/3室.
        for (Map.Entry<String, FilterBean> entry : filters.entrySet()) {
            FilterBean bean = entry.getValue();
            if (bean == null || TextUtils.isEmpty(bean.getDesc())) {
                continue;
            }
            if (!withRegion && isRegionKey(entry.getKey())) {
                continue;
            }
            // The separator goes before every kept entry except the first, so skipped entries
            // leave no doubled separators.
            if (builder.length() > 0) {
                builder.append(" · ");
            }
            builder.append(bean.getDesc().replace(",", "/"));
        }
        return builder.toString();
    }

    private static boolean isRegionKey(String key) {
        for (String regionKey : REGION_KEYS) {
            if (regionKey.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
