/*
 * Holds a parent category's id, title and work experience with its chosen subcategories. The list
 * starts empty, never null.
 */
package ir.ixviren.android.model

class UserCategory {
    var parentID : Int? = null
    var parentTitle : String? = null
    var workExperience : Int? = null
    var subCategoryList = arrayListOf<SubCategory>()

    constructor()
    class SubCategory{
        var id : Int? = null
        var title : String? = null
    }
}
