/*
 * Six posting categories: packaging, shipping, done, cancel, not accepted and arbitration.
 */
package ru.renlero.seller_app.postings.presentation.model;

public enum PostingType {
    PACKAGING,
    SHIPPING,
    DONE,
    CANCEL,
    NOT_ACCEPTED,
    ARBITRATION
}
