/*
 * Lists three content kinds for mass-select rows: a loading placeholder, an error, or an item.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.presentation

enum class MassSelectContentType {
    LOADING,
    ERROR,
    ITEM
}
