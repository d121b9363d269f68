/*
 * Its Nothing return type means every call throws, here a NullPointerException.
 */
package ru.renlero.seller_app.core.feature_toggles

internal object FeaturePersistentStoragePreferences : () -> Nothing {

  override operator fun invoke(): Nothing = throw NullPointerException()
}
