/*
 * Category used by Advertising and, as a list, by Resume, with an optional nested parent object.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class Category {

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("parent")
    var parent: Parent? = null
        private set

    @SerializedName("work_experience")
    var work_experience: Int? = null
        private set

    /**
     * Holds only id and name, so the chain stops after one parent level.
     */
    class Parent{

        @SerializedName("id")
        var id: Int? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

    }
}
