/*
 * Three promo filters, each expressed as a pair of nullable Boolean flags for availability and
 * participation.
 */
package ru.renlero.seller_app.promos.presentation.model;

public enum PromosFilter {
    FILTER_AVAILABLE(Boolean.FALSE, null, 2),
    FILTER_PARTICIPATING(Boolean.FALSE, Boolean.TRUE),
    FILTER_ENDED(Boolean.TRUE, Boolean.TRUE);
    
    public final Boolean available;
    public final Boolean participating;

    // Default-arguments form: bits set in defaultsMask leave the matching argument at null
    PromosFilter(Boolean available, Boolean participating, int defaultsMask) {
        // FILTER_AVAILABLE passes mask 2, so bit 1 is clear: available stays FALSE, while
        // participating becomes null.
        this.available = (defaultsMask & 1) != 0 ? null : available;
        this.participating = null;
    }

    PromosFilter(Boolean available, Boolean participating) {
        this.available = available;
        this.participating = participating;
    }
}
