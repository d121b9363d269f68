/*
 * Warehouse visibility states, each with a label and an icon resource.
 */
package ru.renlero.seller_app.products.presentation.model;

import ru.renlero.seller_app.R;

public enum WarehouseStatus {
    SHOW(R.string.product_detail_warehouse_show_status__label, R.drawable.ic_s_check_seen),
    HIDDEN(R.string.product_detail_warehouse_hidden_status_label, R.drawable.ic_s_eye_closed),
    /**
     * GONE uses -1 for both fields, so check for it before resolving either resource.
     */
    GONE(-1, -1);
    
    public final int iconRes;
    public final int textRes;

    WarehouseStatus(int textRes, int iconRes) {
        this.textRes = textRes;
        this.iconRes = iconRes;
    }
}
