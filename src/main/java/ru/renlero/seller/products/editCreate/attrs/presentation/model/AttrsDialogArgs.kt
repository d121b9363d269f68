/*
 * Immutable argument bundle for a dialog: the items to show, the selected strings, attribute and
 * category ids, two flags, a title, a sequence number, wrong dictionary values and an optional
 * value limit.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttrsDialogArgs(
    val items: List<AttrsDialogItemVO>,
    val selectedItems: List<String>,
    val attributeId: String,
    val isOversized: Boolean,
    val isCollection: Boolean,
    val descriptionCategoryId: String,
    val titleDialog: String,
    val sequenceNum: Int,
    val withNoBrand: Boolean,
    val wrongDictionaryValues: List<String>,
    val maxValueCount: Int?
) : Parcelable
