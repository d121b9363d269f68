/*
 * Maps each of eight product moderation statuses to the string resource of its label. Four
 * statuses pass an icon and a color at construction, and four use the short form with null for
 * both.
 */
package ru.renlero.seller_app.products.presentation.model;

import ru.renlero.seller_app.R;

public enum ProductModerationStatus {
    READY_FOR_SALE(R.string.product_moderation_status_ready_for_sale_label, Integer.valueOf(R.drawable.ic_s_check), Integer.valueOf(R.color.yellow_dark)),
    MODERATION(R.string.product_moderation_status_moderation_label, null, null, 6),
    NOT_FOR_SALE(R.string.product_moderation_status_not_for_sale_label, Integer.valueOf(R.drawable.ic_s_eye_closed), Integer.valueOf(R.color.oz_text_secondary)),
    DID_NOT_PASS_MODERATION(R.string.product_moderation_status_did_not_pass_moderation_label, Integer.valueOf(R.drawable.ic_s_exclamation_filled_compact), Integer.valueOf(R.color.oz_accent_alert)),
    NOT_CREATED(R.string.product_moderation_status_not_created_label, null, null, 6),
    ALMOST_DONE(R.string.product_moderation_status_almost_done_label, null, null, 6),
    FOR_SALE(R.string.product_moderation_status_for_sale_label, Integer.valueOf(R.drawable.ic_s_check_seen), Integer.valueOf(R.color.oz_accent_secondary)),
    OTHER(R.string.product_moderation_status_ready_other_label, null, null, 6);
    
    /**
     * Only this label resource is kept per status, so a status has no icon or color field to read.
     */
    public final int textRes;

    // Default-arguments form: icon and color are left at their defaults
    ProductModerationStatus(int textRes, Integer iconRes, Integer colorRes, int defaultsMask) {
        this.textRes = textRes;
    }

    ProductModerationStatus(int textRes, Integer iconRes, Integer colorRes) {
        this.textRes = textRes;
    }
}
