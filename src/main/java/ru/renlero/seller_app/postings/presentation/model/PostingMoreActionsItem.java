/*
 * A pick-list entry that pairs a display label with a posting action, so the selected entry
 * carries its action.
 */
package ru.renlero.seller_app.postings.presentation.model;

import ru.renlero.seller_app.common.presentation.dialog.PickItem;

public final class PostingMoreActionsItem extends PickItem {
    public final PostingMoreAction action;

    public PostingMoreActionsItem(PostingMoreAction action, String str) {
        // Only the label is passed through; the remaining PickItem arguments are the same for
        // every item.
        super(str, false, false, 0, 0, 30);
        this.action = action;
    }
}
