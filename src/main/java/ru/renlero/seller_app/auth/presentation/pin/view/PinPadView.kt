/*
 * Builds a numeric PIN keypad from a layout and reports digit presses as a Char, plus biometric
 * and delete presses. The binding is assembled by hand in init, so construction throws if any
 * listed view is missing from the layout. Digit buttons come from a ConstraintLayout Group, and
 * each reports the first character of its label.
 */
package ru.renlero.seller_app.auth.presentation.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import binding.PinPadBinding
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.ViewUtils

class PinPadView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: PinPadBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.pin_pad_view, this)
        // Views are looked up in order; the first missing one is reported by its resource name
        fun findRequired(id: Int): View =
            ViewBindings.findChildViewById<View>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Arguments must follow the PinPadBinding constructor order: root, digit group, biometric,
        // delete, then digits by name; a view of another type fails the cast.
        binding = PinPadBinding(
            this,
            findRequired(R.id.numeric_buttons_group) as Group,
            findRequired(R.id.pin_pad_biometric_button) as MaterialButton,
            findRequired(R.id.pin_pad_delete_button) as MaterialButton,
            findRequired(R.id.pin_pad_eight_button) as MaterialButton,
            findRequired(R.id.pin_pad_five_button) as MaterialButton,
            findRequired(R.id.pin_pad_four_button) as MaterialButton,
            findRequired(R.id.pin_pad_nine_button) as MaterialButton,
            findRequired(R.id.pin_pad_one_button) as MaterialButton,
            findRequired(R.id.pin_pad_seven_button) as MaterialButton,
            findRequired(R.id.pin_pad_six_button) as MaterialButton,
            findRequired(R.id.pin_pad_three_button) as MaterialButton,
            findRequired(R.id.pin_pad_two_button) as MaterialButton,
            findRequired(R.id.pin_pad_zero_button) as MaterialButton
        )
    }

    fun setOnNumClickListener(listener: (Char) -> Unit) {
        // Buttons come from the Group's referenced ids, so adding a button to the group in the
        // layout is enough to wire it.
        for (id in binding.numericButtonsGroup.referencedIds) {
            val button = binding.root.findViewById<Button>(id)
            val text = button.text
            // The digit is read once at setup; a button labelled "7" sends '7'. An empty label
            // aborts the call, and buttons wired before it keep their listeners.
            val char = text.firstOrNull() ?: throw IllegalArgumentException("Text from pinpad button can't be empty")
            ViewUtils.prepareClickable(button)
            button.setOnClickListener(NumClickListener(listener, char))
        }
    }

    /**
     * Calling this again replaces the previous listener, since a view keeps only one click
     * listener.
     */
    fun setOnBiometricClickListener(listener: () -> Unit) {
        ViewUtils.prepareClickable(binding.pinPadBiometricButton)
        binding.pinPadBiometricButton.setOnClickListener { listener() }
    }

    fun setOnDeleteClickListener(listener: () -> Unit) {
        ViewUtils.prepareClickable(binding.pinPadDeleteButton)
        binding.pinPadDeleteButton.setOnClickListener { listener() }
    }

    /**
     * Holds the character captured at setup, so a click does not re-read the button text.
     */
    private class NumClickListener(
        private val onClick: (Char) -> Unit,
        private val char: Char
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            onClick.invoke(char)
        }
    }
}
