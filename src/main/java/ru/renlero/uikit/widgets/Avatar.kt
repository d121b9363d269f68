/*
 * Draws a circular avatar whose fill, content and text color depend on the user type and size.
 * When the anonymous flag is set, a centred icon replaces everything else. Otherwise initials
 * derived from the name are centred, and a non-blank image URL adds an image laid over them. The
 * alternative parameters name and uri are folded into userName and imageUrl before any drawing.
 * The preview renders every size for each case in both light and dark mode.
 */
package ru.renlero.uikit.widgets

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Either userName or name may supply the text, and either imageUrl or uri the image; the first of
 * each pair wins when both are set. A non-null backgroundColor overrides the per-type fill.
 */
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    size: AvatarSize,
    userName: String? = null,
    userType: AvatarUserType,
    imageUrl: String? = null,
    isAnonymous: Boolean = false,
    backgroundColor: Color? = null,
    // name and uri: the names other callers give userName and imageUrl
    name: String? = null,
    uri: String? = null,
) {
    // Shadows the parameter with a non-null String: userName when set, else name, else empty, so
    // later code never checks for null.
    val userName = userName ?: name.orEmpty()
    val imageUrl = imageUrl ?: uri

    // Clip comes before background, so the fill is painted only inside the circle whose diameter
    // comes from size.
    Box(
        modifier = modifier
            .size(size.toDp())
            .clip(CircleShape)
            .background(
                backgroundColor ?: when (userType) {
                    AvatarUserType.User -> OzonTheme.colors.ozAccentPrimaryPale
                    AvatarUserType.Seller -> OzonTheme.colors.ozBgPrimary
                }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The anonymous branch ignores the name and the image, so neither initials nor the picture
        // are drawn.
        if (isAnonymous) {
            // The icon grows with the avatar; XS and S share 16dp.
            val iconSize = when (size) {
                AvatarSize.XS, AvatarSize.S -> 16.dp
                AvatarSize.M -> 24.dp
                AvatarSize.L -> 40.dp
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_l_anonymous),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.Center),
                tint = OzonTheme.colors.ozTextPrimaryNegative,
            )
        } else {
            // XS and S share one caption style, so their initials differ only in the circle around
            // them.
            val textStyle: TextStyle = when (size) {
                AvatarSize.XS -> OzonTheme.typography.captionBold
                AvatarSize.S -> OzonTheme.typography.captionBold
                AvatarSize.M -> OzonTheme.typography.bodyLBold
                AvatarSize.L -> OzonTheme.typography.headL
            }
            // The blank check guards the Seller branch, where first() on an empty trimmed string
            // would throw NoSuchElementException.
            val initials = if (userName.isBlank()) {
                ""
            } else {
                when (userType) {
                    // Splits on single spaces, drops the empty pieces that repeated spaces leave,
                    // and keeps the first letter of at most two words: "Name Surname" gives "NS",
                    // and "  ann  b c" gives "AB". Only the space character separates words.
                    AvatarUserType.User ->
                        userName.trim().split(' ').filter { it.isNotEmpty() }.map { it.first() }.take(2).joinToString("").uppercase()
                    // Sellers show one letter: "Представитель" gives "П".
                    AvatarUserType.Seller ->
                        userName.trim().first().toString().uppercase()
                }
            }
            // Negative text goes on the pale user accent and primary text on the seller
            // background, matching the default fills chosen above.
            val textColor = when (userType) {
                AvatarUserType.User -> OzonTheme.colors.ozTextPrimaryNegative
                AvatarUserType.Seller -> OzonTheme.colors.ozTextPrimary
            }
            Text(
                text = initials,
                modifier = Modifier.align(Alignment.Center),
                color = textColor,
                style = textStyle,
            )
            // Box stacks later children above earlier ones, so the image, cropped to the same
            // circle, covers the initials; a null or blank URL leaves the initials visible.
            if (imageUrl != null && imageUrl.isNotBlank()) {
                AsyncImage(
                    modifier = Modifier
                        .size(size.toDp())
                        .clip(CircleShape),
                    imageModel = imageUrl,
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

/**
 * The two Preview annotations render this once in light mode and once in night mode.
 */
@Preview(name = "Light theme")
@Preview(name = "Dark theme", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun AvatarPreview() {
    OzonTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // The rows show user initials, seller initials and the anonymous icon, each at every
            // size from XS to L.
            Row {
                Avatar(
                    size = AvatarSize.XS,
                    userName = "Name Surname",
                    userType = AvatarUserType.User,
                )
                Avatar(
                    size = AvatarSize.S,
                    userName = "Name Surname",
                    userType = AvatarUserType.User,
                )
                Avatar(
                    size = AvatarSize.M,
                    userName = "Name Surname",
                    userType = AvatarUserType.User,
                )
                Avatar(
                    size = AvatarSize.L,
                    userName = "Name Surname",
                    userType = AvatarUserType.User,
                )
            }
            Row {
                Avatar(
                    size = AvatarSize.XS,
                    userName = "Представитель",
                    userType = AvatarUserType.Seller,
                )
                Avatar(
                    size = AvatarSize.S,
                    userName = "Представитель",
                    userType = AvatarUserType.Seller,
                )
                Avatar(
                    size = AvatarSize.M,
                    userName = "Представитель",
                    userType = AvatarUserType.Seller,
                )
                Avatar(
                    size = AvatarSize.L,
                    userName = "Представитель",
                    userType = AvatarUserType.Seller,
                )
            }
            Row {
                Avatar(
                    size = AvatarSize.XS,
                    userName = "Name Surname",
                    isAnonymous = true,
                    userType = AvatarUserType.User,
                )
                Avatar(
                    size = AvatarSize.S,
                    userName = "Name Surname",
                    isAnonymous = true,
                    userType = AvatarUserType.User,
                )
                Avatar(
                    size = AvatarSize.M,
                    userName = "Name Surname",
                    isAnonymous = true,
                    userType = AvatarUserType.User,
                )
                Avatar(
                    size = AvatarSize.L,
                    userName = "Name Surname",
                    isAnonymous = true,
                    userType = AvatarUserType.User,
                )
            }
        }
    }
}
