/*
 * Editor mode. `isCopy` simply tests for Copy; Edit and Create give false.
 */
package ru.renlero.seller.products.editCreate.create.presentation.model

enum class ScreenType {
    Edit,
    Create,
    Copy;

    val isCopy: Boolean
        get() = this == Copy
}
