/*
 * A plain holder of a title and a description, both null at first.
 */
package ir.ixviren.android.notification

class NotificationData {
    var title: String? = null
    var description: String? = null
}
