package ru.renlero.seller_app.platform_stream.api.auth.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A company of the signed-in user, as mapped from the server's user data (AccountMapper). */
@Parcelize
data class Company(
    val companyId: String,
    val country: String,
    val isFboEnabled: Boolean,
    val isFbsEnabled: Boolean,
    val market: FirstMileType,
    val isPriceFeedBackEnabled: Boolean,
    val isSelfEmployed: Boolean,
    val isMulticurrency: Boolean,
    val isRegistrationComplete: Boolean,
    val name: String,
    val accounts: List<Account>,
    val unsupportedReason: UnsupportedReasonVO?,
    val isPriceIndexAvailable: Boolean,
    val advInfo: AdvInfoVO,
    val isReturnsEnabled: Boolean,
    val isFbsReturnsEnabled: Boolean,
    val isCrossborderSeller: Boolean,
    val mainState: MainStateVO,
) : Parcelable
