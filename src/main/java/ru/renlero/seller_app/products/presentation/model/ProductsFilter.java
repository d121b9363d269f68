/*
 * Lists the product-list filters, each tied to the string resource of its label, from ALL through
 * the archived and error states.
 */
package ru.renlero.seller_app.products.presentation.model;

import ru.renlero.seller_app.R;

public enum ProductsFilter {
    ALL(R.string.products_status_all_label),
    ON_SALE(R.string.products_status_in_sale_label),
    READY_TO_SALE(R.string.products_status_to_supply_label),
    ARCHIVED(R.string.products_product_archived_label),
    BAD_DESCRIPTION(R.string.products_status_partial_approved_label),
    WITH_ERRORS(R.string.products_status_validation_state_fail_label);
    
    public final int textRes;

    /**
     * Each filter needs exactly one label resource.
     */
    ProductsFilter(int textRes) {
        this.textRes = textRes;
    }
}
