/*
 * Two extra posting actions: SPLIT and CANCEL.
 */
package ru.renlero.seller_app.postings.presentation.model;

public enum PostingMoreAction {
    SPLIT,
    CANCEL
}
