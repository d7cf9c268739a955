/*
 * A request body that streams the file to the sink in buffer-sized chunks and, after each chunk,
 * posts the running percentage to the main looper. The declared length and the percentages both
 * come from file.length().
 */
package ir.ixviren.android.helper

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * Uploads a file as image/<ext> and reports the percentage written so far to onProgress, on the
 * main thread (callers write it into LiveData).
 */
class RequestBodyProgress(
    private val ext: String,
    private val file: File,
    private val onProgress: (Int) -> Unit
) : RequestBody() {

    /**
     * ext may come with or without a leading dot: ".jpg" and "jpg" both give image/jpg.
     */
    override fun contentType(): MediaType? = "image/${ext.removePrefix(".")}".toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        FileInputStream(file).use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                // Example: 8192 of 20000 bytes written gives 8192*100/20000 = 40; an empty file
                // reports nothing.
                val percent = if (length > 0) (uploaded * 100 / length).toInt() else -1
                if (length > 0) Handler(Looper.getMainLooper()).post { onProgress(percent) }
                read = input.read(buffer)
            }
        }
    }
}
