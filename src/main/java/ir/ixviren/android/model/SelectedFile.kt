/*
 * Tracks one chosen file, held as a Uri or a url, with an id and a status that is pushed into
 * progress on every set.
 */
package ir.ixviren.android.model

import android.net.Uri
import androidx.lifecycle.MutableLiveData

class SelectedFile {
    var uri: Uri? = null
    var progress = MutableLiveData<Int?>()
    private var _status: Int? = null
    private var _id: Int? = null
    /**
     * This reads as -1 while unset. The companion constants are other negative codes.
     */
    var status: Int
        get() = _status ?: -1
        set(value) {
            _status = value
            // setValue must run on the main thread.
            progress.value = value
        }
    var id: Int
        get() = _id ?: -1
        set(value) {
            _id = value
        }
    var url: String? = null
        private set

    /**
     * Initializers run before any constructor body, and the constructors write _status directly,
     * so progress starts at null even when a status is passed.
     */
    init {
        progress.value = _status
    }

    companion object {
        const val START_STATUS = -2
        const val FINAL_STATUS = -3
        const val ERROR_STATUS = -4
    }

    constructor()

    constructor(uri: Uri, status: Int, id: Int) {
        this.uri = uri
        this._status = status
        this._id = id
    }

    constructor(url: String, status: Int, id: Int) {
        this.url = url
        this._status = status
        this._id = id
    }

    /**
     * This uses no instance state. Each string is parsed into a Uri with FINAL_STATUS and id -1.
     */
    fun getListSelectedFile(uris: List<String>): List<SelectedFile> {
        val selectedFileList = arrayListOf<SelectedFile>()
        uris.forEach {
            val uri = Uri.parse(it)
            selectedFileList.add(SelectedFile(uri, FINAL_STATUS, -1))
        }
        return selectedFileList
    }
}
