package ru.renlero.seller.postings.postings.arbitration.master.presentation.model

import java.util.UUID

/**
 * All three fields count in equality, which is the row key. listKey defaults to a fresh random
 * UUID, so two items with equal fields still differ in equality and as list keys.
 */
data class ArbitrationPostingItem(
    val postingNumber: String,
    val cutoff: String?,
    val listKey: String = UUID.randomUUID().toString()
)
