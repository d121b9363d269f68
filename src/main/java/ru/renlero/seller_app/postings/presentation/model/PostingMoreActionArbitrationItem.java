/*
 * A pick-list entry that pairs a display label with an arbitration action, so the chosen entry
 * tells the caller which action to run.
 */
package ru.renlero.seller_app.postings.presentation.model;

import ru.renlero.seller_app.common.presentation.dialog.PickItem;

public final class PostingMoreActionArbitrationItem extends PickItem {
    public final PostingMoreArbitrationAction action;

    public PostingMoreActionArbitrationItem(PostingMoreArbitrationAction action, String str) {
        // Only the label varies here; every other PickItem argument is a fixed value.
        super(str, false, false, 0, 0, 30);
        this.action = action;
    }
}
