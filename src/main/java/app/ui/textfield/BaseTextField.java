package app.ui.textfield;

import androidx.compose.foundation.text.o_2;

/**
 * Adds no members; all behaviour comes from o_2 unchanged.
 */
public final class BaseTextField extends o_2 {
}
