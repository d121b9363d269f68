/*
 * Names three retry targets: ASSEMBLY, PRINT_MARK and AWAITING_DELIVERING.
 */
package ru.renlero.seller_app.postings.presentation.assembly;

public enum RetryType {
    ASSEMBLY,
    PRINT_MARK,
    AWAITING_DELIVERING,
}
