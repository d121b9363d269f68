/*
 * Declares a file-private composable holding a remembered focus flag that starts false.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Suppress("FunctionNaming")
@Composable
private fun HintEditTextIsFocused() = remember { mutableStateOf(false) }
