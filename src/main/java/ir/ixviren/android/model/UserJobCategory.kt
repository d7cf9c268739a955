/*
 * Holds one job-category choice: a parent with its work experience, optionally narrowed to a
 * single child.
 */
package ir.ixviren.android.model

class UserJobCategory {
    var parent : Int? = null
    var parentTitle : String? = null
    var workExperience : Int? = null
    var child : Int? = null
    var childTitle :  String? = null

    constructor(parent : Int,parentTitle : String,workExperience : Int,child : Int,childTitle :  String) {
        this.parent = parent
        this.parentTitle = parentTitle
        this.workExperience = workExperience
        this.child = child
        this.childTitle = childTitle
    }
    /**
     * In this parent-only form, parent, child and childTitle stay null.
     */
    constructor(parentTitle: String,workExperience: Int) {
        this.parentTitle = parentTitle
        this.workExperience = workExperience
    }
}
