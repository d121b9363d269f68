package app.ui.textfield;

import androidx.compose.foundation.text.Rounding;

/**
 * Adds no members; all behaviour comes from Rounding unchanged.
 */
public final class BaseTextField extends Rounding {
}
