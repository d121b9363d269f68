/*
 * Act type constants without JSON names, plus a check for the digital act type.
 */
package ru.renlero.seller.postings.carriages.common.data.model.response

enum class ActTypeVO {
    UNKNOWN,
    PRINTED,
    OZON_DIGITAL;

    val isOzonDigital : Boolean
        get() = this == OZON_DIGITAL
}
