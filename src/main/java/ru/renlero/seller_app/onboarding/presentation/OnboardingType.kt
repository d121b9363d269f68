/*
 * Selects which steps load and how completion is stored and finished.
 */
package ru.renlero.seller_app.onboarding.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OnboardingType : Parcelable {
    FEATURE,
    PUSH,
}
