/*
 * Immutable bundle of resume input. Choices such as gender and military are Int codes, and
 * hoursWork and skills have no default, so every caller must pass them, even as null.
 */
package ir.ixviren.android.model

class UserResume(
    val name: String? = null,
    val mobile: String? = null,
    val code: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val gender: Int? = null,
    val marital: Int? = null,
    val military: Int? = null,
    val education: Int? = null,
    val educationTitle: String? = null,
    val cooperation: Int? = null,
    val minWage: Int? = null,
    val age: Int? = null,
    val bio: String? = null,
    val address: String? = null,
    val hoursWork: ArrayList<HourWorkItem>?,
    val skills: ArrayList<String>?
)
