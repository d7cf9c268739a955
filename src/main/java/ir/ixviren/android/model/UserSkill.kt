/*
 * Skill id and title with a selected flag that starts false.
 */
package ir.ixviren.android.model

class UserSkill(val id:Int ,val title:String){
    var selected = false
}
