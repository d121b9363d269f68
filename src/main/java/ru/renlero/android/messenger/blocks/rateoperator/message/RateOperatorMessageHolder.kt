package ru.renlero.android.messenger.blocks.rateoperator.message

import androidx.fragment.app.FragmentManager

/**
 * What a rating request in a chat opens its rating sheet with: the chat screen's fragment manager.
 */
class RateOperatorMessageHolder(val fragmentManager: FragmentManager)
