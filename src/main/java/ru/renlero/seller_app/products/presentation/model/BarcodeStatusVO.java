/*
 * Barcode statuses, each paired with a label string and the text color it is drawn in: primary
 * text for ACCEPTED, an alert color for FAILED and secondary text for PENDING.
 */
package ru.renlero.seller_app.products.presentation.model;

import ru.renlero.seller_app.R;

public enum BarcodeStatusVO {
    ACCEPTED(R.string.product_barcode_accepted, R.color.oz_text_primary),
    FAILED(R.string.product_barcode_failed, R.color.ozdt_accent_alert),
    PENDING(R.string.product_barcode_pending, R.color.oz_text_secondary);
    
    public final int colorRes;
    public final int textRes;

    BarcodeStatusVO(int textRes, int colorRes) {
        this.textRes = textRes;
        this.colorRes = colorRes;
    }
}
