/*
 * Enum of six input control kinds, from text boxes to drop-down and check box.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.model

enum class DisplayTypeVO {
    TEXT_BOX,
    TEXT_AREA,
    INTEGER_TEXT_BOX,
    NUMERIC_TEXT_BOX,
    DROP_DOWN,
    CHECK_BOX
}
