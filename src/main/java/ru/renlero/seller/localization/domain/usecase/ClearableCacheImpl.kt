/*
 * Exposes an injected set of Resettable caches, which ChangeLanguageUseCaseImpl releases after a
 * language switch.
 */
package ru.renlero.seller.localization.domain.usecase

import app.cache.base.Resettable
import app.localization.contract.ClearableCache

internal class ClearableCacheImpl(
    override val clearableSet: Set<@JvmSuppressWildcards Resettable>,
) : ClearableCache
