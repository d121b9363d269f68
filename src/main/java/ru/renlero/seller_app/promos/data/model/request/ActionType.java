/*
 * Promo action types used to filter requests, each pairing the value sent to the API with the
 * label resource shown for it.
 */
package ru.renlero.seller_app.promos.data.model.request;

import ru.renlero.seller_app.R;

public enum ActionType {
    ALL(null, R.string.promos_filter_all),
    DISCOUNT("DISCOUNT", R.string.promos_filter_discount),
    STOCK_DISCOUNT("STOCK_DISCOUNT", R.string.promos_filter_stock_discount),
    FROM_ORDER_AMOUNT("SUM_CONDITION", R.string.promos_filter_order_amount),
    GIFT("NTH_FOR_FREE", R.string.promos_filter_gift);
    
    /**
     * Null for ALL; for two types it differs from the constant name, for example GIFT sends
     * NTH_FOR_FREE.
     */
    public final String apiValue;
    public final int textRes;

    ActionType(String apiValue, int textRes) {
        this.apiValue = apiValue;
        this.textRes = textRes;
    }
}
