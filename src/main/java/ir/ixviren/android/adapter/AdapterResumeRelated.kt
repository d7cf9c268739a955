/*
 * Renders a paged list of related resumes in a RecyclerView, where tapping a row expands or
 * collapses its details. buildTitles precomputes the cooperation, work-experience and education
 * strings into each item, both at construction and for every page given to setNextPage, so
 * onBindViewHolder only reads them. Binding a row also asks the listener for more data when the
 * second-to-last row is bound. The show-mobile button either opens ChargeResumeActivity or calls
 * listener.getPhoneInfo, depending on the item's view status, and updateMobileInfo later stores
 * the fetched number and rebinds that row.
 */
package ir.ixviren.android.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.activity.charge_resume.page.ChargeResumeActivity
import ir.ixviren.android.databinding.RecResumeRelatedBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.ResumeInfo
import ir.ixviren.android.model.ResumeRelate
import ir.ixviren.android.widget.MyText

class AdapterResumeRelated(
    private val context: AppCompatActivity,
    private val list: ArrayList<ResumeRelate.RelateResume>,
    private var hasNextPage: Boolean,
    private var categoryId: Int,
    private var adsId: Int,
    private var listener: OnClickListener
) : RecyclerView.Adapter<AdapterResumeRelated.ListViewHolder>() {

    // Builds the display texts for cooperation types, work experience and education of each resume
    init {
        DbHelper()
        buildTitles(list)
    }

    /**
     * Mutates each item in place, writing cooperation, workExperienceTitle and educationTitle. A
     * null or empty source list gives the fixed placeholder string instead. setNextPage runs this
     * on a new page before appending it, so every item in the adapter has these fields filled.
     */
    private fun buildTitles(list: List<ResumeRelate.RelateResume>) {
        for (i in list.indices) {
            var cooperation = ""
            if (list[i].cooperationType != null) {
                for (j in list[i].cooperationType!!.indices) {
                    // The separator goes only between titles, so titles A, B and C become "A - B -
                    // C".
                    cooperation += (if (j == 0) "" else " - ") + list[i].cooperationType!![j].title
                }
            }

            list[i].cooperation = cooperation
            if (cooperation.isEmpty())
                list[i].cooperation = "انتخاب نشده"

            var workExperience = ""
            // Each entry is the job title, company, a date line and the description. Start month
            // and year are forced non-null. End month and year are also forced non-null when
            // notFinished is not 1, so a missing value throws. Every entry, including the last,
            // ends with the underscore rule.
            if (list[i].workExperience != null && list[i].workExperience!!.isNotEmpty()) {
                for (j in list[i].workExperience!!.indices) {
                    if (j == 0) {
                        workExperience += list[i].workExperience!![j].jobTitle + "\n" +
                                "${list[i].workExperience!![j].companyTitle}\n" +
                                (if (list[i].workExperience!![j].notFinished == 1) "مشغول به کار از ${
                                    getMonth(
                                        list[i].workExperience!![j].startMonth!!
                                    )
                                } ${list[i].workExperience!![j].startYear!!}\n______________________"
                                else "از ${getMonth(list[i].workExperience!![j].startMonth!!)} ${list[i].workExperience!![j].startYear!!} تا ${
                                    getMonth(
                                        list[i].workExperience!![j].endMonth!!
                                    )
                                } ${list[i].workExperience!![j].endYear!!}") +
                                        "\n توضیحات: ${list[i].workExperience!![j].description}\n______________________"

                    } else {
                        // Later entries begin with a newline so they start below the previous
                        // entry's rule.
                        workExperience += "\n" + list[i].workExperience!![j].jobTitle + "\n" +
                                "${list[i].workExperience!![j].companyTitle}\n" +
                                (if (list[i].workExperience!![j].notFinished == 1) "مشغول به کار از ${
                                    getMonth(
                                        list[i].workExperience!![j].startMonth!!
                                    )
                                } ${list[i].workExperience!![j].startYear!!}"
                                else "از ${getMonth(list[i].workExperience!![j].startMonth!!)} " +
                                        "${list[i].workExperience!![j].startYear!!} تا " +
                                        "${getMonth(list[i].workExperience!![j].endMonth!!)} ${list[i].workExperience!![j].endYear!!}") +
                                        "\n توضیحات: ${list[i].workExperience!![j].description}\n______________________"

                    }
                }
            }
            list[i].workExperienceTitle = workExperience
            if (workExperience.isEmpty())
                list[i].workExperienceTitle = "انتخاب نشده"

            var education = ""
            if (list[i].education != null && list[i].education!!.isNotEmpty()) {

                for (j in list[i].education!!.indices) {
                    // Unlike work experience, the rule goes only between entries. Two entries give
                    // entry one, a newline and the rule, then a newline and entry two, with
                    // nothing after it.
                    education += "${if (j == 0) "" else "\n"}${list[i].education!![j].degree} ${list[i].education!![j].field} ، دانشگاه / آموزشگاه ${list[i].education!![j].placeTitle}" +
                            "\n توضیحات: ${list[i].education!![j].description}" +
                            if (j < list[i].education!!.size - 1) {
                                "\n______________________"
                            } else {
                                ""
                            }
                }
            }

            list[i].educationTitle = education
            if (education.isEmpty())
                list[i].educationTitle = "انتخاب نشده"
        }
    }

    /**
     * Returns the live backing list, not a copy. Changes made by the caller reach the adapter
     * without any notify call.
     */
    fun getList() = list

    // Persian calendar month names, 1-based
    private fun getMonth(date: Int): String {
        val months = arrayListOf(
            "فروردین",
            "اردیبهشت",
            "خرداد",
            "تیر",
            "مرداد",
            "شهریور",
            "مهر",
            "آبان",
            "آذر",
            "دی",
            "بهمن",
            "اسفند"
        )

        // Month 1 maps to index 0. A month of 0 or above 12 throws IndexOutOfBoundsException,
        // which also aborts buildTitles for the whole list.
        return months[date - 1]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        return ListViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.rec_resume_related, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        val resume = list[position]
        val binding = holder.binding

        // Expanded state lives on the model item rather than the holder, so it survives view
        // recycling. The arrow rotation mirrors that state.
        if (resume.showInfo) {
            binding.linInfo.visibility = View.VISIBLE
            binding.btnArrow.rotation = -90f
        } else {
            binding.linInfo.visibility = View.GONE
            binding.btnArrow.rotation = 90f
        }

        binding.txtLastSeen.text = resume.lastLoginAt

        // If gender or its title is null, the !! throws instead of falling back to the
        // placeholder. Only an empty title shows the placeholder. The same holds for degree and
        // military below.
        if (resume.gender?.title!!.isNotEmpty())
            binding.txtGender.text = resume.gender!!.title
        else
            binding.txtGender.text = "انتخاب نشده"
        binding.txtGender.isSelected = true

        if (resume.age!! > 0)
            binding.txtAge.text = "${resume.age} سال"
        else
            binding.txtAge.text = "انتخاب نشده"
        binding.txtAge.isSelected = true

        if (resume.degree?.title!!.isNotEmpty())
            binding.txtEducation.text = resume.degree!!.title
        else
            binding.txtEducation.text = "انتخاب نشده"
        binding.txtEducation.isSelected = true


        if (resume.military?.name!!.isNotEmpty())
            binding.txtMilitary.text = resume.military!!.name
        else
            binding.txtMilitary.text = "انتخاب نشده"
        binding.txtMilitary.isSelected = true

        // After buildTitles, cooperation is never null, so the else branch only applies to items
        // that bypassed buildTitles.
        if (resume.cooperation != null)
            binding.txtCooperationType.text = resume.cooperation
        else
            binding.txtCooperationType.text = "انتخاب نشده"
        binding.txtCooperationType.isSelected = true

        if (resume.hourWorkItem != null && resume.hourWorkItem!!.isNotEmpty()) {
            var hourWorkItem = ""
            for (i in resume.hourWorkItem!!.indices) {
                // Ranges are joined with " - " only between entries. With two ranges, the
                // separator is added after the first and not after the second.
                hourWorkItem += "${resume.hourWorkItem!![i].startHour} تا ${resume.hourWorkItem!![i].endHour}"

                if (resume.hourWorkItem!!.size > 1 && i != resume.hourWorkItem!!.size - 1)
                    hourWorkItem += " - "
            }
            binding.txtHoursWorkType.text = hourWorkItem
        } else
            binding.txtHoursWorkType.text = "انتخاب نشده"

        binding.txtHoursWorkType.isSelected = true

        // The stored value is scaled before formatting. For example, minimum_salary 5 gives
        // separateAmount(500000).
        if (resume.minimum_salary!! > 0) {
            binding.txtWage.text =
                "${App.separateAmount(resume.minimum_salary!! * 100000)} تومان"
        } else
            binding.txtWage.text = "انتخاب نشده"

        binding.txtWage.isSelected = true

        binding.txtWorkExperienceTitle.text = resume.workExperienceTitle

        binding.txtSkill.text = resume.getSkillsTitle()

        binding.txtEducationRecords.text = resume.educationTitle

        // description is forced non-null, so a null description throws. Only an empty one hides
        // both description views.
        if (resume.description!!.isEmpty()) {
            binding.txtDescription.visibility = View.GONE
            binding.linDescription.visibility = View.GONE
        } else {
            binding.linDescription.visibility = View.VISIBLE
            binding.txtDescription.visibility = View.VISIBLE
            binding.txtDescription.text = resume.description
        }

        if (resume.addressName.isNullOrEmpty().not()) {
            binding.linCityLife.visibility = View.VISIBLE
            binding.txtCityLife.text = resume.addressName
        } else
            binding.linCityLife.visibility = View.GONE

        // Whether a number is present decides if the number or the button is shown. The status
        // block below can still override boughtIcon.
        if (resume.mobile != null) {
            binding.txtMobile.text = resume.mobile
            binding.btnShowMobile.visibility = View.GONE
            binding.txtMobile.visibility = View.VISIBLE
            binding.boughtIcon.visibility = View.VISIBLE
        } else {
            binding.txtMobile.text = ""
            binding.btnShowMobile.visibility = View.VISIBLE
            binding.txtMobile.visibility = View.GONE
            binding.boughtIcon.visibility = View.GONE
        }

        // Toggling flips the flag on the item and rebinds every row, which also re-runs the
        // next-page check below.
        binding.root.setOnClickListener {
            resume.showInfo = !resume.showInfo
            notifyDataSetChanged()
        }

        // Statuses 2, 3 and 4 get the red style. For any other status, the green style also forces
        // boughtIcon visible, even when mobile is null and the block above had hidden it.
        if (resume.resumeViewStatus!!.status == 2 || resume.resumeViewStatus!!.status == 4 || resume.resumeViewStatus!!.status == 3) {
            binding.btnShowMobile.background =
                ContextCompat.getDrawable(context, R.drawable.bg_radius_red)
            binding.btnShowMobile.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.redLight
                )
            )
            binding.btnShowMobile.text = "خرید رزومه"

            if (resume.mobile == null)
                binding.boughtIcon.visibility = View.GONE
        } else {
            binding.btnShowMobile.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_border_green
                )
            binding.btnShowMobile.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.green
                )
            )
            binding.btnShowMobile.text = "نمایش شماره تماس"
            binding.boughtIcon.visibility = View.VISIBLE
        }

        // Whatever viewCount is, status 2 or 4 opens ChargeResumeActivity with categoryId and adId
        // extras. Any other status calls getPhoneInfo, passing the loader and button views so the
        // host can update them while the request runs.
        binding.btnShowMobile.setOnClickListener {

            if (resume.resumeViewStatus!!.viewCount != 0) {

                if (resume.resumeViewStatus!!.status == 2 || resume.resumeViewStatus!!.status == 4) {

                    val intent = Intent(context, ChargeResumeActivity::class.java)
                    intent.putExtra("categoryId", categoryId)
                    intent.putExtra("adId", adsId)
                    context.startActivity(intent)
                } else
                    listener.getPhoneInfo(
                        resume.id!!,
                        adsId,
                        position,
                        binding.loaderBtn,
                        binding.btnShowMobile,
                        resume.resumeViewStatus!!.status!!
                    )
            } else {

                if (resume.resumeViewStatus!!.status == 2 || resume.resumeViewStatus!!.status == 4) {

                    val intent = Intent(context, ChargeResumeActivity::class.java)
                    intent.putExtra("categoryId", categoryId)
                    intent.putExtra("adId", adsId)
                    context.startActivity(intent)
                } else
                    listener.getPhoneInfo(
                        resume.id!!,
                        adsId,
                        position,
                        binding.loaderBtn,
                        binding.btnShowMobile,
                        resume.resumeViewStatus!!.status!!
                    )
            }
        }

        // mobile is only forced non-null here because txtMobile is visible only when mobile was
        // set at bind time. ACTION_DIAL opens the dialer without placing a call. The exception is
        // swallowed when no activity can handle the intent.
        binding.txtMobile.setOnClickListener {
            val u = Uri.fromParts("tel", resume.mobile!!, null)
            val i = Intent(Intent.ACTION_DIAL, u)

            try {
                context.startActivity(i)
            } catch (_: Exception) {
            }
        }

        // For a list of 20 items, this fires when position 18 is bound. It can fire again on every
        // rebind of that row, for example after a row toggle, until setNextPage grows the list or
        // clears hasNextPage. A one-item list never matches, because the target position would be
        // -1.
        if (position == list.size - 2 && hasNextPage)
            listener.getNextPage()
    }

    override fun getItemCount() = list.size

    /**
     * Titles are built on the incoming page before it is appended. A full rebind follows because
     * the new hasNextPage value changes the next-page check for the previous last rows.
     */
    fun setNextPage(list: List<ResumeRelate.RelateResume>, hasNextPage: Boolean) {
        buildTitles(list)
        this.list.addAll(list)
        this.hasNextPage = hasNextPage
        notifyDataSetChanged()
    }

    /**
     * data.data must be non-null, and position must still refer to the same item. Rebinding that
     * single row swaps the button for the number.
     */
    fun updateMobileInfo(data: ResumeInfo, position: Int) {

        val resume = list[position]
        resume.mobile = data.data!!.mobile
        notifyItemChanged(position)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * At construction, the inflated row is not yet attached, so rootView returns the row view
         * itself.
         */
        val binding: RecResumeRelatedBinding = RecResumeRelatedBinding.bind(itemView.rootView)
    }

    /**
     * Implemented by the host. getPhoneInfo receives the resume id, ad id, row position, loader,
     * button and status. getNextPage is called from the prefetch check in onBindViewHolder.
     */
    interface OnClickListener {

        fun getPhoneInfo(
            resumeId: Int,
            adsId: Int,
            position: Int,
            loaderBtn: ProgressBar,
            btnShowMobile: MyText,
            status: Int
        )

        fun getNextPage()
    }
}
