/*
 * Groups category and subcategory titles and ids with a work experience value; all start null.
 */
package ir.ixviren.android.bottom_sheet

class CategoryItem {
    var categoryTitle: String? = null

    var categoryID: Int? = null

    var subCategoryTitle: String? = null

    var subCategoryID: Int? = null

    var workExperience: Int? = null
}
