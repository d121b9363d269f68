/*
 * Message passing screen arguments; the reducer reads the name from them, defaulting to empty.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import navargs.NavArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

internal data class SetArgs(val args: ScreenArgs<NavArgs>) : GoldenFeature2Msg
