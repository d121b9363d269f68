/*
 * Holds a fixed ProductAmountViewState with seven quantity ranges, which the screen preview
 * renders in place of data from the view model. Each entry pairs an ascending numeric id with a
 * label and a third string argument, and these stay constant for the life of the process.
 */
package ru.renlero.seller.registration2.productAmount.presentation

import ru.renlero.seller.registration2.common.presentation.model.CommodityItemsVO

object CommodityItemsPresets {
    /**
     * Each of the seven entries has a distinct third string, from "1" to "7", and ids from 1 to 7.
     */
    val items = ProductAmountViewState(
        commodityItems = listOf(
            CommodityItemsVO(
                1,
                "0 – 10 единиц",
                "1"
            ),
            CommodityItemsVO(
                2,
                "11 – 25 единиц",
                "2"
            ),
            CommodityItemsVO(
                3,
                "26 – 50 единиц",
                "3"
            ),
            CommodityItemsVO(
                4,
                "51 – 100 единиц",
                "4"
            ),
            CommodityItemsVO(
                5,
                "101 – 500 единиц",
                "5"
            ),
            CommodityItemsVO(
                6,
                "501 – 1000 единиц",
                "6"
            ),
            CommodityItemsVO(
                7,
                "1000+ единиц",
                "7"
            )
        )
    )
}
