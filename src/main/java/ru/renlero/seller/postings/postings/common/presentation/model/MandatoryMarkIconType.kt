/*
 * Display states for the mandatory-mark icon: hidden, shown, or shown in green.
 */
package ru.renlero.seller.postings.postings.common.presentation.model

enum class MandatoryMarkIconType {
    GONE,
    VISIBLE,
    VISIBLE_GREEN,
}
