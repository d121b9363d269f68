/*
 * Names the two locality kinds: a region, or a city or village.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.domain.model

enum class LocalityType {
    REGION,
    CITY_AND_VILLAGE,
}
