/*
 * Three dialog types: ASSEMBLY, PARTIAL_CANCEL and SPLIT.
 */
package ru.renlero.seller_app.postings.presentation.detail;

public enum MandatoryDialogType {
    ASSEMBLY,
    PARTIAL_CANCEL,
    SPLIT;

    /**
     * Builds a new array on every call, in declaration order, so a caller's changes to it don't
     * affect later calls.
     */
    public static final MandatoryDialogType[] getAll() {
        return new MandatoryDialogType[]{
                ASSEMBLY, PARTIAL_CANCEL, SPLIT
        };
    }
}
