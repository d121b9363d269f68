/*
 * Draws a loading placeholder for the registration onboarding screen. The public shimmer
 * composable gets a brush state from ShimmerWithConstraints and hands it to the skeleton. The
 * skeleton stacks six ShimmerBox placeholders inside 16 dp horizontal padding, with a 12 dp spacer
 * before each one. The preview renders the shimmer inside the app theme.
 */
package ru.renlero.seller.registration2.onboarding.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerBox
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerWithConstraints
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun RegistrationOnboardingShimmer() {
    // The constraints parameter is ignored, and only the brush state is passed on, so all six
    // boxes read the same State.
    ShimmerWithConstraints { _, shimmerBackground ->
        RegistrationOnboardingSkeleton(shimmerBackground)
    }
}

@Composable
fun RegistrationOnboardingSkeleton(shimmerBackground: State<Brush>) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        columnSpacerHeight(12.dp)
        // The first two boxes differ only in their first argument, and the last four repeat
        // identical arguments.
        ShimmerBox(300, 12, 8, shimmerBackground)
        columnSpacerHeight(12.dp)
        ShimmerBox(214, 12, 8, shimmerBackground)
        columnSpacerHeight(12.dp)
        ShimmerBox(343, 68, 8, shimmerBackground)
        columnSpacerHeight(12.dp)
        ShimmerBox(343, 68, 8, shimmerBackground)
        columnSpacerHeight(12.dp)
        ShimmerBox(343, 68, 8, shimmerBackground)
        columnSpacerHeight(12.dp)
        ShimmerBox(343, 68, 8, shimmerBackground)
    }
}

@Preview
@Composable
private fun RegistrationOnboardingShimmerPreview() {
    OzonTheme {
        RegistrationOnboardingShimmer()
    }
}
