/*
 * Compose preview of the ic_m_education_24 drawable shown as an Icon. Its contentDescription is
 * null, so accessibility services treat it as decorative.
 */
package ru.renlero.seller.registration2.onboarding.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R

@Preview
@Composable
fun RegistrationOnboardingIconPreview() {
    Icon(
        painter = painterResource(id = R.drawable.ic_m_education_24),
        contentDescription = null,
    )
}
