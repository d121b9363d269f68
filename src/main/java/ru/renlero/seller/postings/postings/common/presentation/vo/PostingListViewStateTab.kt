/*
 * The two tabs of the posting list view, FBO and FBS.
 */
package ru.renlero.seller.postings.postings.common.presentation.vo

enum class PostingListViewStateTab {
    FBO,
    FBS
}
