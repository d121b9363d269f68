/*
 * Enumerates posting detail kebab variants as KebabType values, with NO_KEBAB as one variant.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.model

import app.postings.ui.KebabType

enum class PostingDetailKebabType : KebabType {
    NO_KEBAB,
    CANCEL_ONLY,
    CANCEL_ARBITRATION
}
