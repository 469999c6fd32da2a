/*
 * A key whose equals and hashCode both delegate to the wrapped File.
 */
package app.storage2

import java.io.File

class FileKey(file: File) {
    @JvmField
    val file: File = file

    override fun equals(other: Any?): Boolean {
        if (other != null && other is FileKey) {
            val otherFile = other.file
            // java.io.File equality compares pathnames without resolving them, so relative and
            // absolute paths to the same file make unequal keys.
            return this.file == otherFile
        }
        return false
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }
}
