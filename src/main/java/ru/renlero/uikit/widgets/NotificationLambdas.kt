/*
 * Builds a composable sample that stacks three notification variants with the same long title: a
 * plain one, one with a single button, and one with a list of actions, separated by 16 dp spacers.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

val notificationLambda: @Composable () -> Unit = {
	val dismissAction = NotificationDismissAction()
	Column {
		Notification(
			title = "Комментарий не удалось опубликовать. Проверьте интернет-соединение и попробуйте еще раз",
		)
		columnSpacerHeight(16.dp)
		
		NotificationWithButton(
			title = "Комментарий не удалось опубликовать. Проверьте интернет-соединение и попробуйте еще раз",
			buttonText = "Кнопка",
			onClickButton = { },
		)
		columnSpacerHeight(16.dp)
		
		NotificationWithActions(
			title = "Комментарий не удалось опубликовать. Проверьте интернет-соединение и попробуйте еще раз",
			actions = listOf(
				NotificationButtonState(
					text = "Кнопка 1",
					dismissAction = dismissAction,
				),
				NotificationButtonState(
					text = "Кнопка 2",
					dismissAction = dismissAction,
				),
			),
			onClick = { },
		)
	}
}
