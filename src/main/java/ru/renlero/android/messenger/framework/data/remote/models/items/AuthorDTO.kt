/*
 * Message author as received remotely: a required id with optional name and avatar.
 */
package ru.renlero.android.messenger.framework.data.remote.models.items

import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.avatar.Avatar

@JsonClass(generateAdapter = true)
data class AuthorDTO(
    val id: String,
    val name: String?,
    val avatar: Avatar?
)
