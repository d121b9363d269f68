/*
 * Supplies the products-stream flags as enum constants for the A/B testing interface. Each
 * constant holds a readable label, a task reference, a key and a fixed boolean. The overridden
 * getters return these values unchanged, so nothing here reads remote or stored state.
 */
package ru.renlero.seller.productsStream.api.core

import app.abtesting.AbTestingInfo

import ru.renlero.seller_app.core.api.ab_testing.StreamName

/**
 * All four constructor values are private, so other code reaches them only through the
 * AbTestingInfo getters.
 */
enum class ProductsFeatureFlags(private val displayedName: String,
                                private val taskName: String,
                                private val keyName: String,
                                private val defaultValue: Boolean) : AbTestingInfo {

    PRODUCTS_EDIT_CREATE_LT_TOGGLE(
        displayedName = "Редактирование/создание товара",
        taskName = "SCM-8271",
        keyName = "products_edit_create_lt_toggle",
        defaultValue = true
    ),
    PRODUCTS_EDIT_PRICE_LT_TOGGLE(
        displayedName = "Редактирование цены",
        taskName = "SCM-8271",
        keyName = "products_edit_price_lt_toggle",
        defaultValue = true
    ),
    PRODUCTS_EDIT_LEFTOVERS_LT_TOGGLE(
        displayedName = "Редактирование остатков",
        taskName = "SCM-8271",
        keyName = "products_edit_leftovers_lt_toggle",
        defaultValue = true
    ),
    PRODUCT_ADDITIONAL_PRICES(
        displayedName = "Цены в мобильном приложении",
        taskName = "SCM-10245",
        keyName = "product_additional_prices",
        defaultValue = true
    ),
    PRODUCT_PRICES_STOCKS_REORDER(
        displayedName = "Изменение порядка блоков цены и остатков",
        taskName = "SCM-10245",
        keyName = "product_prices_stocks_reorder",
        defaultValue = true
    ),
    PRODUCT_ATTRIBUTE_VALUES_LIMIT(
        displayedName = "Лимиты на справочные значения",
        taskName = "SCM-11181",
        keyName = "product_attribute_values_limit",
        defaultValue = false
    );

    /**
     * Returns the constant's declared default, so each entry's result is fixed: true for every
     * entry except PRODUCT_ATTRIBUTE_VALUES_LIMIT.
     */
    override fun isEnabled(): Boolean {
        return defaultValue
    }

    /**
     * The title is the key string, not the readable label. The label goes out through
     * getDescription and the task reference through getSubtitle.
     */
    override fun getTitle(): String {
        return keyName
    }

    override fun getStreamName(): StreamName {
        return StreamName.PRODUCTS
    }

    override fun getDescription(): String {
        return displayedName
    }

    override fun getSubtitle(): String {
        return taskName
    }
}
