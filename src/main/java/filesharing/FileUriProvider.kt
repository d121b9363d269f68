/*
 * Maps a java.io.File to an android.net.Uri through one method.
 */
package filesharing

import android.net.Uri
import java.io.File

interface FileUriProvider {

    fun toUri(file: File): Uri
}
