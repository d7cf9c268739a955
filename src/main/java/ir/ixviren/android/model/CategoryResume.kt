/*
 * Pairs a parent and a sub category, by id and title, with a work experience value.
 */
package ir.ixviren.android.model

class CategoryResume(
    var parentId: Int,
    var parentTitle: String,
    var subID: Int,
    var subTitle: String,
    var workExperience: Int
)
