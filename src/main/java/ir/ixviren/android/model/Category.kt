/*
 * Describes one job category for Gson, with a constructor that seeds each nullable property from a
 * non-null argument.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Category(id: Int, parentID: Int, name: String, depth: Int, resumeCount: Int) {
    @SerializedName("id")
    var id: Int? = id

    /**
     * The JSON key "tree" is read into parentID.
     */
    @SerializedName("tree")
    var parentID: Int? = parentID

    @SerializedName("name")
    var name: String? = name

    @SerializedName("depth")
    var depth: Int? = depth

    @SerializedName("resume_count")
    var resumeCunt: Int? = resumeCount

    var selected: Boolean = false
}
