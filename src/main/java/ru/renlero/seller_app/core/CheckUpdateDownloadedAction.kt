package ru.renlero.seller_app.core

import com.google.android.play.core.appupdate.b_2
import ru.renlero.seller_app.common.util.restartActivity

/**
 * Действие для уже скачанного обновления:
 * вызывает менеджер обновлений и перезапускает активити.
 */
class CheckUpdateDownloadedAction(
  private val appUpdateManager: b_2,
  private val activity: SingleActivity
) : () -> Unit {

  /**
   * The manager call runs first; the activity restarts only after that call returns.
   */
  override fun invoke() {
    appUpdateManager.b()
    restartActivity(activity)
  }
}
