/*
 * Lists two view modes, READ and WRITE.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation

enum class SoldaRenViewMode {
    READ,
    WRITE,
}
