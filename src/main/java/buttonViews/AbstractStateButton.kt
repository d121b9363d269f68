package buttonViews

import android.view.MotionEvent
import android.view.View
import baseviews.TouchableView
import ru.renlero.android.wrappers.main.button.ButtonState

/**
 * Свойства:
 * - **backgroundColorActive** - (internal) - Цвет фона при нажатии.
 * - **backgroundColorDefault** - (internal) - Цвет фона по умолчанию.
 * - **backgroundColorDisabled** - (internal) - Цвет фона в неактивном состоянии.
 * - **buttonState** - (internal) - Текущее состояние кнопки.
 *
 * Переопределяемые методы:
 * - (abstract) - applyDisabledState: определяет вид кнопки в неактивном состоянии.
 * - (abstract) - applyEnabledState: определяет вид кнопки в активном состоянии.
 * - (abstract) - applyPressedState: определяет вид кнопки в нажатом состоянии.
 * - (abstract) - mainView: основное вью кнопки.
 *
 * Вспомогательные методы:
 * - onTouchEvent: (override) - отображает изменение состояния кнопки во время нажатия.
 * - setButtonState: устанавливает состояние кнопки [state].
 * - setView: применяет [shouldShow] к основному вью кнопки [mainView] и заново применяет текущее состояние.
 */


abstract class AbstractStateButton<MV : View>: TouchableView() {

    /**
     * Colours stay 0 until assigned, and colour 0 is fully transparent.
     */
    internal var backgroundColorActive: Int = 0
    internal var backgroundColorDefault: Int = 0
    internal var backgroundColorDisabled: Int = 0

    abstract val mainView: MV

    /**
     * Must be set through setButtonState before the first touch or setView call, or reading it
     * throws.
     */
    internal lateinit var buttonState: ButtonState

    internal abstract fun applyPressedState()

    internal abstract fun applyEnabledState()

    internal abstract fun applyDisabledState()

    /**
     * Touches are handled here only while ENABLED or PRESSED. Otherwise the base class handles
     * them. The method is final so subclasses keep this rule.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (buttonState == ButtonState.ENABLED || buttonState == ButtonState.PRESSED) {
            when (event?.action) {
                // Every DOWN and MOVE event re-applies PRESSED, so the colour and the hook run
                // again on each move.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    setButtonState(ButtonState.PRESSED)
                    true
                }
                // The state returns to ENABLED before performClick, so click handlers see ENABLED.
                MotionEvent.ACTION_UP -> {
                    setButtonState(ButtonState.ENABLED)
                    performClick()
                    true
                }
                // Cancel restores ENABLED without a click.
                MotionEvent.ACTION_CANCEL -> {
                    setButtonState(ButtonState.ENABLED)
                    true
                }
                else -> true
            }
        } else { super.onTouchEvent(event) }
    }

    /**
     * The background colour is set before the subclass hook, so the hook can override it.
     */
    fun setButtonState(state: ButtonState) {
        buttonState = state
        when (state) {
            ButtonState.ENABLED -> {
                setCurrentBackgroundColor(backgroundColorDefault)
                applyEnabledState()
            }
            ButtonState.DISABLED -> {
                setCurrentBackgroundColor(backgroundColorDisabled)
                applyDisabledState()
            }
            ButtonState.PRESSED -> {
                setCurrentBackgroundColor(backgroundColorActive)
                applyPressedState()
            }
        }
    }

    /**
     * Re-applying the stored state requires buttonState to be set already.
     */
    open fun setView(shouldShow: Boolean) {
        applyView(mainView ,shouldShow)
        setButtonState(buttonState)
    }


}
