package app.input

import com.google.android.gms.internal.mlkit_vision_common.ua_2

/**
 * Состояние InputMode
 */
class InputModeState(initialMode: InputMode, private val onChange: (new: InputMode) -> Boolean) :
    InputModeSource {

    private val state = ua_2.y0(initialMode)

    /**
     * Reads state on every access rather than caching the mode.
     */
    override val inputMode: InputMode
        get() = state.value
}
