/*
 * Empty Moshi-serializable payload for the loading block, with no fields.
 */
package ru.renlero.android.messenger.blocks.loading

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoadingDTO
