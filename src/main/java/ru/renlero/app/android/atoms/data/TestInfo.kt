package ru.renlero.app.android.atoms.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Test hooks the server attaches to an atom: the content description its view gets, by which UI
 * tests find it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TestInfo(
    val contentDescription: String? = null,
) : Parcelable
