/*
 * Wraps an Android Context so it can be supplied wherever a FileSharingContext is expected.
 */
package ru.renlero.seller_app.common.data.repository

import android.content.Context
import filesharing.FileSharingContext

class ContextHolder(
    val context: Context
) : FileSharingContext
