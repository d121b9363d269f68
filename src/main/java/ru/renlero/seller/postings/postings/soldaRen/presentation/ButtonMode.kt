/*
 * Lists four button modes; no behaviour is attached to them here.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation

enum class ButtonMode {
    LOADING, CHECK, SHIP, DISABLED
}
