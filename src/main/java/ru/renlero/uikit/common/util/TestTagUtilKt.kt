package ru.renlero.uikit.common.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes the test tags of this node and its children as view resource ids, so UI test tools
 * outside Compose find them.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testTagsAsResourceId(): Modifier = semantics { testTagsAsResourceId = true }

/** The same, under the names other kit versions give it. */
fun Modifier.withUiTestTags(): Modifier = testTagsAsResourceId()

fun Modifier.exposeTestTag(): Modifier = testTagsAsResourceId()

fun Modifier.testTagAsResourceId(): Modifier = testTagsAsResourceId()

fun Modifier.withTestTags(): Modifier = testTagsAsResourceId()
