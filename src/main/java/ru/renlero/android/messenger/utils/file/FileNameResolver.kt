/*
 * Reads a content URI's display name through the content resolver and holds shared rules for
 * allowed file extensions and forbidden filename characters.
 */
package ru.renlero.android.messenger.utils.file

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers

import java.util.regex.Pattern

class FileNameResolver(private val context: Context) {

    fun getDisplayName(uri: Uri): String? {
        var name: String? = null
        // When the query returns no cursor, null is returned.
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            it.moveToFirst()
            name = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        }

        return name
    }

    companion object {
        val allowedExtensions = CoreHelpers.toList(arrayOf("txt", "doc", "docx", "pdf"))

        /**
         * Matches any single $, %, *, &, / or backslash character.
         */
        val illegalCharPattern = Pattern.compile("""[$%*&/\\]""")
    }
}
