/*
 * A fixed list of seven amount ranges wrapped in a view state, which the screen preview uses.
 */
package ru.renlero.seller.registration.productAmount.presentation

import ru.renlero.seller.registration.common.presentation.model.CommodityItemsVO

object ProductAmountOptions {

    /**
     * Built once, on first access to the object; the labels run from 0 – 10 units up to 1000+
     * units.
     */
    val options = ProductAmountViewState(
        commodityItems = listOf(
            CommodityItemsVO(1,"0 – 10 единиц", "1"),
            CommodityItemsVO(2,"11 – 25 единиц", "2"),
            CommodityItemsVO(3,"26 – 50 единиц", "3"),
            CommodityItemsVO(4,"51 – 100 единиц", "4"),
            CommodityItemsVO(5,"101 – 500 единиц", "5"),
            CommodityItemsVO(6,"501 – 1000 единиц", "6"),
            CommodityItemsVO(7,"1000+ единиц", "7")
        )
    )
}
