/*
 * Turns a nullable count into a Quantity with display text. Large values are shortened with an M
 * or k suffix. A null count, or a warehouse state of ABSENT, gives null.
 */
package ru.renlero.seller.products.list.productList.domain.mapper

import io.sentry.ViewTextHelpers

class QuantityMapper{
    enum class WarehouseExistence {
        EXIST, ABSENT, NO_MATTER
    }

    fun toQuantity(
            number: Long?,
            warehouseExistence: WarehouseExistence =
                WarehouseExistence.NO_MATTER
    ): Quantity? = when {
        // A null count gives null before the warehouse state is checked.
        number == null -> null

        warehouseExistence == WarehouseExistence.ABSENT -> null

        // Example: 2,500,000 becomes 2.5 before formatting and then gets an M suffix.
        number.toDouble() >= 1_000_000 -> {
            val formatText = ViewTextHelpers.groupedNumber(number.toDouble().div(1_000_000), 2, 2) + "M"
            Quantity(text = formatText, isAbbreviated = true, number = number)
        }

        // Example: 1500 becomes 1.5 before formatting and then gets a k suffix. Values below 1000,
        // including negative ones, fall to the unshortened branch.
        number.toDouble() >= 1_000 -> {
            val formatText = ViewTextHelpers.groupedNumber(number.toDouble().div(1_000), 1, 2) + "k"
            Quantity(text = formatText, isAbbreviated = true, number = number)
        }

        else -> {
            val formatText = ViewTextHelpers.groupedNumber(number.toDouble(), 0, 3)
            Quantity(text = formatText, isAbbreviated = false, number = number)
        }
    }
}
