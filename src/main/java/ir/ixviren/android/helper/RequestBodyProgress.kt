package ir.ixviren.android.helper

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * Uploads a file as image/<ext> and reports the percentage written so far to onProgress, on the
 * thread that sends the request.
 */
class RequestBodyProgress(
    private val ext: String,
    private val file: File,
    private val onProgress: (Int) -> Unit
) : RequestBody() {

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
                if (length > 0) onProgress((uploaded * 100 / length).toInt())
                read = input.read(buffer)
            }
        }
    }
}
