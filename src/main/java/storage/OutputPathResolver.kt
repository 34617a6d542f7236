package storage

import android.content.Context
import android.os.Environment
import java.io.File

object OutputPathResolver {

    /**
     * A new, not yet existing file path in Music/txtturn (the folder WorkActivity lists):
     * "<folderWord>_<timestamp><ext>". The folder is created when missing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun resolve(context: Context, ext: String, folderWord: String): String {
        // Same expression as WorkActivity, so the files land where it reads them.
        val dir = File(
            Environment.getExternalStorageDirectory().absolutePath + "/" +
                Environment.DIRECTORY_MUSIC + "/txtturn"
        )
        dir.mkdirs()
        var stamp = System.currentTimeMillis()
        var file = File(dir, folderWord + "_" + stamp + ext)
        while (file.exists()) {
            stamp++
            file = File(dir, folderWord + "_" + stamp + ext)
        }
        return file.absolutePath
    }
}
