/*
 * Enumerates the three mandatory dialog kinds: assembly, partial cancel and split.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.model

enum class MandatoryDialogType {
    ASSEMBLY,
    PARTIAL_CANCEL,
    SPLIT
}
