package ru.renlero.seller.postings.commonPickDialog.presentation

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * A day offered or picked in the common pick dialog; handed back to the opening screen as the
 * dialog's result.
 */
@Parcelize
data class LocalDateHelper(val localDate: LocalDate) : Parcelable
