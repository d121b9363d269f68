/*
 * Three icon states: GONE, VISIBLE and VISIBLE_GREEN.
 */
package ru.renlero.seller_app.postings.presentation.model;

public enum MandatoryMarkIconType {
    GONE,
    VISIBLE,
    VISIBLE_GREEN
}
