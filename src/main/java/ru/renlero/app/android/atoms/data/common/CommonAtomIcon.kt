/*
 * An icon atom with a required icon string and a tint color that defaults to null, usable as a
 * Parcelable and with Moshi.
 */
package ru.renlero.app.android.atoms.data.common

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class CommonAtomIcon(
    val icon: String,
    val tintColor: String? = null,
) : Parcelable
