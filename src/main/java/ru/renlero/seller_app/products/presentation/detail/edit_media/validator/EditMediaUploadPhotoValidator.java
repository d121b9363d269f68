/*
 * Results of checking an uploaded photo: success, or the weight, width, height or type rule it
 * broke.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.validator;

public final class EditMediaUploadPhotoValidator {

    public enum ValidateResult {
        Complete,
        InvalidWeight,
        InvalidWidth,
        InvalidHeight,
        InvalidType
    }
}
