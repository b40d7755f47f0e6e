package com.norretra.next.presentation.chat

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies the whole stream into the file and closes both streams, including the input stream the
 * caller passed in, even when a read or write fails.
 */
private fun writeFully(to: File, from: InputStream) {
    val buffer = ByteArray(4096)
    var alsoToClose: OutputStream? = null
    try {
        alsoToClose = FileOutputStream(to)

        while (true) {
            val bytesRead = from.read(buffer)
            // read returns -1 only at end of stream; a zero-length read just loops again.
            if (bytesRead == -1) break

            alsoToClose.write(buffer, 0, bytesRead)
        }
    } finally {
        from.close()
        alsoToClose?.close()
    }
}
