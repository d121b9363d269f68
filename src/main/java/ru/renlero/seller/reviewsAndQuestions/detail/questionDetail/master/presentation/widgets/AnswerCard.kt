/*
 * Renders one answer to a question as a card: the author's avatar and name, a publication line,
 * the answer body, a "did this help" prompt with two count tags, and a delete button on the
 * seller's own answer. Everything comes from one AnswerItem, and the author's partner record sets
 * the styling: any partner gets the seller avatar type and a confirm icon, while only a partner
 * with isOwner set gets the primary background and the delete button. The card holds no state and
 * reports a delete tap only through onAction, leaving removal to whoever handles
 * QuestionDetailAction.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import qa.model.AnswerItem
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Avatar
import ru.renlero.uikit.widgets.AvatarSize
import ru.renlero.uikit.widgets.AvatarUserType
import ru.renlero.uikit.widgets.Spacer
import ru.renlero.uikit.widgets.Tag

/**
 * Stateless, so it redraws from item alone, and onAction fires only from the delete button,
 * carrying the answer id.
 */
@Composable
fun AnswerCard(
    item: AnswerItem,
    onAction: (QuestionDetailAction) -> Unit,
) {
    val author = item.author
    val partner = author.partner
    // Needs both a partner and isOwner == true. A partner with isOwner false still counts as a
    // partner below, so it shows the seller avatar and the confirm icon but gets the secondary
    // background and no delete button.
    val isSeller = partner?.isOwner == true
    val isPartner = partner != null
    val avatarUserType = if (isPartner) {
        AvatarUserType.Seller
    } else {
        AvatarUserType.User
    }
    // The owner's answer sits on the primary background and all others on the secondary one. The
    // avatar below takes the opposite (secondary) fill for owners so it stands out from the card.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                if (isSeller) {
                    OzonTheme.colors.ozBgPrimary
                } else {
                    OzonTheme.colors.ozBgSecondary
                },
            )
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            Modifier.fillMaxWidth(),
        ) {
            val user = author.user
            // The partner's data wins over the user's one
            val avatarUri = partner?.avatarUri ?: user?.avatarUri ?: ""
            // Both values fall back to an empty string when neither the partner nor the user
            // supplies one, so the avatar and the name text always get a non-null value.
            val name = partner?.name ?: user?.name ?: ""
            Avatar(
                size = AvatarSize.M,
                imageUrl = avatarUri,
                userType = avatarUserType,
                userName = name,
                backgroundColor = if (isSeller) OzonTheme.colors.ozBgSecondary else null,
            )
            Column(Modifier.padding(start = 12.dp)) {
                Row {
                    Text(
                        text = name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = OzonTheme.typography.bodyLBold,
                    )
                    // Shown for any partner, owner or not. contentDescription is null, so
                    // accessibility services skip the icon.
                    if (isPartner) {
                        Spacer(10.dp)
                        Icon(
                            painter = painterResource(id = R.drawable.ic_s_confirm_compact),
                            contentDescription = null,
                            modifier = Modifier
                                .size(12.dp)
                                .align(Alignment.CenterVertically),
                            tint = OzonTheme.colors.ozAccentPrimary,
                        )
                    }
                }
                // Kept to one ellipsized line so a long publication label cannot push the card
                // taller.
                Text(
                    text = item.publicationText.asString(),
                    color = OzonTheme.colors.ozTextQuaternary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = OzonTheme.typography.caption,
                )
            }
        }

        // There is no maxLines here, so the answer body wraps to its full length.
        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = item.text,
            textAlign = TextAlign.Start,
            style = OzonTheme.typography.bodyM,
        )
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = R.string.question_answer_helped_label),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM,
        )
        // SpaceBetween keeps the tags at the start and pushes the delete button to the end. With
        // no button, the tags simply stay at the start.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row {
                Tag(
                    text = stringResource(R.string.question_answer_helped_yes),
                    count = item.usefulness.useful,
                    backgroundColor = OzonTheme.colors.ozCtrlNeutralPale,
                )
                Spacer(modifier = Modifier.size(6.dp))
                Tag(
                    text = stringResource(R.string.question_answer_helped_no),
                    count = item.usefulness.unuseful,
                    backgroundColor = OzonTheme.colors.ozCtrlNeutralPale,
                )
            }

            if (isSeller) {
                // Sends DeleteAnswerClicked with item.id right away, with no confirmation step in
                // this widget.
                IconButton(onClick = { onAction(QuestionDetailAction.DeleteAnswerClicked(item.id)) }) { Icon(imageVector = Icons.Outlined.Delete, contentDescription = null) }
            }
        }
    }
}
