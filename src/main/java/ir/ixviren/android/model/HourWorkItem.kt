package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

//ساعت شروع و پایان کار در روز
data class HourWorkItem(
    @SerializedName("start_hour")
    val startHour: String = "",
    @SerializedName("end_hour")
    val endHour: String = "",
    @SerializedName("resumes_id")
    val resumes_id: String = "",
    @SerializedName("id")
    val id: String = ""
)
