/*
 * Its content is always UiText.EMPTY, so it carries no data.
 */
package ru.renlero.seller_app.core.base

import app.core.time.UiText

class UnitEvent : Event<UiText>(UiText.EMPTY)
