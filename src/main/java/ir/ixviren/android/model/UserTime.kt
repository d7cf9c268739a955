/*
 * Mutable pairing of an id with its text value.
 */
package ir.ixviren.android.model

class UserTime (var id: Int, var value: String)
