/*
 * Holds one chat message with its type and time as text, all starting empty.
 */
package ir.ixviren.android.model

class Chat {
    var message: String = ""
    var type: String = ""
    var time: String = ""
}
