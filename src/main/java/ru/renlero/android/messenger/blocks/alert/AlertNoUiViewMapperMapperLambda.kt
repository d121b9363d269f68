/*
 * Supplies a factory that creates a new AlertStateMapper from the mapper's context on each call.
 */
package ru.renlero.android.messenger.blocks.alert

internal val AlertNoUiViewMapper.mapper: () -> AlertStateMapper
    get() = { AlertStateMapper(context) }
