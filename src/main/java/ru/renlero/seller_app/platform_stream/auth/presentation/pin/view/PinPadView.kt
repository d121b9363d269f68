/*
 * Builds the pin keypad. The constructor inflates the layout and checks that the numeric group,
 * the biometric and delete buttons, and all ten digit buttons exist, then wraps the found views in
 * a binding. Callers attach callbacks through the three setters, which route each button's clicks
 * to the listener adapters. A digit button reports the character TextHeads.firstOrNull takes from
 * its own text, so the button label decides what is entered.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton
import databinding.AuthPinPadViewBinding
import io.sentry.ViewTextHelpers
import kotlin.text.TextHeads
import ru.renlero.seller_app.R
import util.ViewUtils

/** Набор кнопок с числами и сервисными кнопками для ввода пин-кода. */
class PinPadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Set once in init, and only after every required view has been found, so it never refers to a
     * missing view.
     */
    val binding: AuthPinPadViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.auth_pin_pad_view, this)

        // Builds, but does not throw, an exception that names the missing view's resource; the
        // callers throw it.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val numericButtonsGroup =
            ViewUtils.findChildView(this, R.id.numeric_buttons_group) as Group?
                ?: throw missingView(R.id.numeric_buttons_group)
        val biometricButton =
            ViewUtils.findChildView(this, R.id.pin_pad_biometric_button) as MaterialButton?
                ?: throw missingView(R.id.pin_pad_biometric_button)
        val deleteButton =
            ViewUtils.findChildView(this, R.id.pin_pad_delete_button) as MaterialButton?
                ?: throw missingView(R.id.pin_pad_delete_button)
        // Digit buttons are only checked for presence; they are reached through the group.
        intArrayOf(
            R.id.pin_pad_eight_button,
            R.id.pin_pad_five_button,
            R.id.pin_pad_four_button,
            R.id.pin_pad_nine_button,
            R.id.pin_pad_one_button,
            R.id.pin_pad_seven_button,
            R.id.pin_pad_six_button,
            R.id.pin_pad_three_button,
            R.id.pin_pad_two_button,
            R.id.pin_pad_zero_button
        ).forEach { id ->
            ViewUtils.findChildView(this, id) as MaterialButton? ?: throw missingView(id)
        }
        binding = AuthPinPadViewBinding(this, numericButtonsGroup, biometricButton, deleteButton)
    }

    /**
     * Walks every id the numeric group references, looks up each button under the binding's root,
     * and gives it a listener that carries its own character. If a button's text yields no
     * character, the whole call fails with IllegalArgumentException, but buttons handled before it
     * keep their new listeners. Calling this again replaces the earlier listeners.
     */
    fun setOnNumClickListener(listener: (Char) -> Unit) {
        binding.numericButtonsGroup.referencedIds
            .forEach { id ->
                val button = binding.rootView.findViewById<Button>(id)
                val char = TextHeads.firstOrNull(button.text)
                    ?: throw IllegalArgumentException("Text from pinpad button can't be empty")
                ViewTextHelpers.keyTapFeedback(button, 3)
                button.setOnClickListener(NumClickListener(listener, char))
            }
    }

    /**
     * Replaces any earlier delete listener; the callback receives no arguments.
     */
    fun setOnDeleteClickListener(listener: () -> Unit) {
        ViewTextHelpers.keyTapFeedback(binding.pinPadDeleteButton, 3)
        binding.pinPadDeleteButton.setOnClickListener(DeleteClickListener(listener))
    }

    /**
     * Follows the same pattern as the delete setter, applied to the biometric button.
     */
    fun setOnBiometricClickListener(listener: () -> Unit) {
        ViewTextHelpers.keyTapFeedback(binding.pinPadBiometricButton, 3)
        binding.pinPadBiometricButton.setOnClickListener(BiometricClickListener(listener))
    }
}
