package app.files

import android.net.Uri
import androidx.core.content.FileProvider
import filesharing.FileUriProvider
import java.io.File
import ru.renlero.seller_app.common.data.repository.ContextHolder

/**
 * Gives a file the app saved a content Uri other apps may open, through the app's FileProvider
 * (authority "<package>.fileprovider", as the manifest declares it).
 */
class FileUriResolver(private val contextHolder: ContextHolder) : FileUriProvider {
    override fun toUri(file: File): Uri =
        FileProvider.getUriForFile(contextHolder.context, contextHolder.context.packageName + ".fileprovider", file)
}
