/*
 * Immutable record of an id, parent id, name and city title.
 */
package ir.ixviren.android.model

class UserProvince(
    val id: Int,
    val parentID: Int,
    val name: String,
    val cityTitle: String
)
