/*
 * Marker payload the posting diff emits when products or the drag highlight change.
 */
package ru.renlero.seller.postings.postings.split.master.presentation.adapter

enum class IntersectionState{
    PRODUCTS_CHANGED
}
