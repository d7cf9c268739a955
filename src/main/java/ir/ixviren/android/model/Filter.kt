/*
 * Holds a job search filter: category, cooperation and subcategory picks as lists, and the other
 * criteria as strings where an empty string means no choice.
 */
package ir.ixviren.android.model

class Filter(var category:ArrayList<String>,var cooperation:ArrayList<String>,
                  var gender:String,var age:String,var marital:String,var education:String,
                  var military:String,var isSpecial:String,var cityId:String,var provinceId:String,
                  var cityTitle:String, var categoryTitle:ArrayList<String>,
                  var subCategoryId:ArrayList<String>,var subCategoryTitle:ArrayList<String>,
                  var minSalary:String,var maxSalary:String) {
    /**
     * Starts with every list and string empty, so hasFilter returns false until some value is set.
     */
    constructor() : this(
        ArrayList(), ArrayList(),"","","","","","","","","",
        ArrayList(),ArrayList(),ArrayList(),
        "","")

    // city, province and salary fields are not taken into account here
    fun hasFilter():Boolean{
        // Whitespace-only strings count as unset because of trim, so gender " " alone still
        // returns false.
        return !(this.category.isEmpty()&& this.cooperation.isEmpty()&& this.gender.trim().isEmpty()&&
                this.age.trim().isEmpty()&&this.marital.trim().isEmpty()&&this.education.trim().isEmpty()&&
                this.military.trim().isEmpty()&&this.isSpecial.trim().isEmpty()&&this.categoryTitle.isEmpty()
                &&this.subCategoryId.isEmpty()&&this.subCategoryTitle.isEmpty())
    }
}
