/*
 * Four upload states: None, Uploading, Finished and Failed.
 */
package ru.renlero.seller_app.postings.presentation.arbitration;

public enum ArbitrationUploadStatus {
    None,
    Uploading,
    Finished,
    Failed
}
