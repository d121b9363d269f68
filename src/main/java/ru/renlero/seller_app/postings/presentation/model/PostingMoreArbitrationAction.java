/*
 * Two arbitration-menu actions: CANCEL and ARBITRARY.
 */
package ru.renlero.seller_app.postings.presentation.model;

public enum PostingMoreArbitrationAction {
    CANCEL,
    ARBITRARY
}
