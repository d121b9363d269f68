package ru.renlero.seller_app.core.ui.compose.utils

import java.util.UUID

/**
 * Each instance gets its own random uuid, so two otherwise equal effects stay distinct as
 * composition keys.
 */
abstract class SideEffect() {

    val uuid: UUID = UUID.randomUUID()
}

/** The base side effect under the name screens that declare their own `SideEffect` give it. */
typealias BaseSideEffect = SideEffect
