/*
 * Holds the new-issue screen state, which is replaced through copy on every change. sideEffects
 * starts empty and gets a fresh one-item list when sending fails.
 */
package ru.renlero.seller.messenger.newIssue.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class NewIssueViewState(
    val topic: String = "",
    val subTopic: String = "",
    val message: String = "",
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val sendButtonEnabled: Boolean = false,
    val sideEffects: SnapshotStateList<NewIssueSideEffect> = mutableStateListOf()
)
