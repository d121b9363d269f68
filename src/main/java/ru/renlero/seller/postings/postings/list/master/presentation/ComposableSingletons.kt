/*
 * Holds top-level values, each built once when the file loads by passing a key and a lambda that
 * takes a composer and a changed mask to ab_2.Y. Two values draw the ic_m_selection_mode drawable.
 * The others call PostingListScreen.Content with a fixed PostingListStates value and a handler
 * that ignores every action. The content values pair createState and createAlternateState with
 * each of their three booleans set alone or all false, plus defaultState.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import androidx.compose.material.IconKt
import androidx.compose.runtime.e_2
import com.google.android.gms.internal.mlkit_vision_common.ab_2

// Each body skips itself when its inputs are unchanged and the composer allows skipping.

internal val selectionModeIcon =
    ab_2.Y(-1920375157, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            // With changed = 2, masking by 0xb keeps 2, so this branch is taken only if
            // composer.r() is also true. With changed = 3, the mask keeps 3 and the icon is always
            // drawn.
            composer.u()
        } else {
            // The same call appears in secondSelectionModeIcon, so any change to the icon must be
            // made in both places.
            IconKt.a(androidx.activity.q_2.N0(ru.renlero.seller_app.R.drawable.ic_m_selection_mode, composer), null,
                androidx.activity.q_2.K0(androidx.compose.ui.d.a_2.t, 6f, 0.0F, 2), 0L, composer, 440, 8)
        }
    }, false)

internal val alternateStateFirstFlagContent =
    ab_2.Y(979333027, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.u()
        } else {
            // Only the first boolean is set. The handler lambda drops each PostingListAction, so
            // nothing raised by Content has any effect.
            PostingListScreen.Content(PostingListStates.createAlternateState(true, false, false, 6), { _: PostingListAction -> }, composer, 48)
        }
    }, false)

internal val stateFirstFlagContent =
    ab_2.Y(928750758, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.u()
        } else {
            // This uses the same booleans as alternateStateFirstFlagContent, so the two differ
            // only in which factory builds the state.
            PostingListScreen.Content(PostingListStates.createState(true, false, false, 6), { _: PostingListAction -> }, composer, 48)
        }
    }, false)

internal val secondSelectionModeIcon =
    ab_2.Y(1257894722, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.u()
        } else {
            // This is a duplicate of selectionModeIcon.
            IconKt.a(androidx.activity.q_2.N0(ru.renlero.seller_app.R.drawable.ic_m_selection_mode, composer), null,
                androidx.activity.q_2.K0(androidx.compose.ui.d.a_2.t, 6f, 0.0F, 2), 0L, composer, 440, 8)
        }
    }, false)

internal val stateContent =
    ab_2.Y(-603452190, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.u()
        } else {
            // All three booleans are false, the baseline that each createState flag variant
            // changes in one place.
            PostingListScreen.Content(PostingListStates.createState(false, false, false, 7), { _: PostingListAction -> }, composer, 48)
        }
    }, false)

internal val alternateStateContent =
    ab_2.Y(-249865987, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.u()
        } else {
            // This is the alternate counterpart of stateContent, with all three booleans false.
            PostingListScreen.Content(PostingListStates.createAlternateState(false, false, false, 7), { _: PostingListAction -> }, composer, 48)
        }
    }, false)

internal val alternateStateSecondFlagContent =
    ab_2.Y(-1255366881, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.u()
        } else {
            // Only the second boolean is set.
            PostingListScreen.Content(PostingListStates.createAlternateState(false, true, false, 5), { _: PostingListAction -> }, composer, 48)
        }
    }, false)

internal val alternateStateThirdFlagContent =
    ab_2.Y(615240891, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.u()
        } else {
            // Only the third boolean is set.
            PostingListScreen.Content(PostingListStates.createAlternateState(false, false, true, 3), { _: PostingListAction -> }, composer, 48)
        }
    }, false)

internal val stateSecondFlagContent =
    ab_2.Y(-1208118694, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.u()
        } else {
            // Only the second boolean is set, matching alternateStateSecondFlagContent.
            PostingListScreen.Content(PostingListStates.createState(false, true, false, 5), { _: PostingListAction -> }, composer, 48)
        }
    }, false)

internal val stateThirdFlagContent =
    ab_2.Y(1915268704, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.u()
        } else {
            // Only the third boolean is set, matching alternateStateThirdFlagContent.
            PostingListScreen.Content(PostingListStates.createState(false, false, true, 3), { _: PostingListAction -> }, composer, 48)
        }
    }, false)

internal val defaultStateContent =
    ab_2.Y(-1590767978, { composer: e_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.u()
        } else {
            // This uses the ready-made defaultState instead of a factory call, and passes 54 where
            // every other Content call here passes 48.
            PostingListScreen.Content(PostingListStates.defaultState, { _: PostingListAction -> }, composer, 54)
        }
    }, false)
