package filesharing

/**
 * What file-sharing code is handed as its Context holder (the app's
 * ru.renlero.seller_app.common.data.repository.ContextHolder).
 */
interface FileSharingContext
