/*
 * Pairs each review status with the text and background color resources of its badge.
 */
package ru.renlero.seller_app.reviews.presentation.model;

import ru.renlero.seller_app.R;

public enum ReviewItemStatus {
    NOT_VIEWED(R.string.reviews_new_badge, R.color.oz_accent_alert_light),
    VIEWED(R.string.reviews_views_badge, R.color.oz_bg_quaternary),
    PROCESSED(R.string.reviews_processed_badge, R.color.oz_accent_primary_light),
    /**
     * ALL has no badge: -1 marks both resources, so callers must not resolve them.
     */
    ALL(-1, -1);
    
    public final int colorRes;
    public final int textRes;

    ReviewItemStatus(int textRes, int colorRes) {
        this.textRes = textRes;
        this.colorRes = colorRes;
    }
}
