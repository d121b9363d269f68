/*
 * Two bottom action types: PRINT_AWAITING_DELIVER_TODAY_TICKETS and UNKNOWN.
 */
package ru.renlero.seller_app.postings.presentation.model;

public enum PostingBottomActionFactory$PostingBottomActionType {
    PRINT_AWAITING_DELIVER_TODAY_TICKETS,
    UNKNOWN
}
