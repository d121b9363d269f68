package ru.renlero.seller_app.platform_stream.api.auth.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One dialog of an unsupported-company reason: its texts and button titles (no cancel button when null). */
@Parcelize
data class ReasonBodyVO(
    val title: String,
    val description: String,
    val confirmButton: String,
    val cancelButton: String? = null,
) : Parcelable
