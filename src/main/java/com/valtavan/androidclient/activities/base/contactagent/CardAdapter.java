/*
 * Lets a card pager expose page count, base elevation and each page's card.
 */
package com.valtavan.androidclient.activities.base.contactagent;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);
}
