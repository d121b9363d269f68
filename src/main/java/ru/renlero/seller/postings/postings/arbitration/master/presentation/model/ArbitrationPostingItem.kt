package ru.renlero.seller.postings.postings.arbitration.master.presentation.model

/**
 * All three fields count in equality, which is the row key.
 */
data class ArbitrationPostingItem(
    val postingNumber: String,
    val cutoff: String,
    val listKey: String
)
