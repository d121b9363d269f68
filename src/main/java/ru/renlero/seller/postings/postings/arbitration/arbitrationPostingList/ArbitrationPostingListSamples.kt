/*
 * Fixed view states for previews: one list of many rows sharing a posting number and cutoff, and
 * one list with a single row. Each item passes an explicit listKey, so the random UUID default is
 * never used and the samples stay the same across runs.
 */
package ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList

import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationPostingItem

object ArbitrationPostingListSamples {

    /**
     * The rows differ only in listKey. Equality covers all three fields, so the distinct keys keep
     * the items unequal and give each row its own composition key in ArbitrationPostingList.
     */
    val arbitrationPostingListSample = ArbitrationPostingListViewState(
        arbitrationPostingList = listOf(
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "1"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "2"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "3"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "4"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "5"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "6"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "7"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "8"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "9"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "11"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "12"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "13"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "14"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "15"),
            ArbitrationPostingItem("03558369-0079-1", "04.12.2022", "16"),
        )
    )

    /**
     * With one row, ArbitrationPostingList draws no divider, because index 0 is also the last
     * index.
     */
    val singlePostingListSample = ArbitrationPostingListViewState(
        listOf(ArbitrationPostingItem("03558369-0079-1","04.12.2022", "99"))
    )
}
