/*
 * Names the three promo tabs, which PromoListViewState matches by tag in findTab.
 */
package ru.renlero.seller.promos.list.presentation.model

enum class TabTag {
    TAG_AVAILABLE,
    TAG_PARTICIPATING,
    TAG_ENDED;

    companion object
}
