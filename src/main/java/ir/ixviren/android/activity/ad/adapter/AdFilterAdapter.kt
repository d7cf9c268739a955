/*
 * Turns the active advertisement search filter into a row of chips, one per selected value.
 * setList rebuilds filterList from a Filter: each non-blank field adds a KeyValue whose key names
 * the field and whose value is display text from DbHelper lookups or fixed strings. A null entry
 * in filterList is drawn as an add-filter tile and a non-null entry as a chip. Clicks are reported
 * through OnClickItem: addFilter for the tile, and deleteFilter with the tapped pair for a chip.
 */
package ir.ixviren.android.activity.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.AddFilterItemBinding
import ir.ixviren.android.databinding.FilterItemBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Filter
import ir.ixviren.android.model.KeyValue

class AdFilterAdapter(filter: Filter?,
                      listener : OnClickItem,
                      dbHelper: DbHelper) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the view-type codes returned by getItemViewType and checked in onCreateViewHolder;
     * their values only need to differ.
     */
    private val ADD_FILTER = 1
    private val ITEM_FILTER = 2
    /**
     * This is public, and initList replaces it with a new list object, so a reference taken from
     * outside before a rebuild will not see later chips.
     */
    var filterList = ArrayList<KeyValue<String>?>()
    var listener: OnClickItem
    var dbHelper: DbHelper

    /**
     * listener and dbHelper must be assigned before setList runs, because setList calls the
     * DbHelper lookups; reversing the order would read dbHelper before it is set.
     */
    init {
        filterList = this.initList()
        this.listener = listener
        this.dbHelper = dbHelper
        setList(filter)
    }

    fun setList(filter: Filter?) {
        // A null filter leaves the current chips and display untouched.
        filter?.let {
            // This starts from a fresh empty list, so each call rebuilds every chip instead of
            // appending. Chip order follows the order of the checks below.
            initList()
            if (it.subCategoryTitle != null && !it.subCategoryTitle.isNullOrEmpty()) {
                it.subCategoryTitle.forEach {
                    filterList.add(KeyValue("category", it))
                }
            }
            // Blank fields are skipped. getSpecial returns empty text for codes other than "0" and
            // "1", and that still adds a chip with an empty label.
            if (it.isSpecial.trim().isNotEmpty()) {
                filterList.add(
                    KeyValue(
                        "isSpecial",
                        getSpecial(it.isSpecial)
                    )
                )
            }
            if (it.cooperation != null && !it.cooperation.isNullOrEmpty()) {
                // Each cooperation type gets its own chip, like each subcategory title above.
                it.cooperation?.forEach {
                    filterList.add(KeyValue("cooperationType", getCooperation(it)))
                }
            }
            if (it.gender.trim().isNotEmpty()) {
                filterList.add(KeyValue("gender", getGender(it.gender)))
            }
            if (it.marital.trim().isNotEmpty()) {
                filterList.add(KeyValue("militaryStatus", getMarital(it.marital)))
            }
            if (it.education.trim().isNotEmpty()) {
                filterList.add(KeyValue("education", getEducation(it.education)))
            }
            if (it.military.trim().isNotEmpty()) {
                filterList.add(KeyValue("military", getMilitary(it.military)))
            }
            if (it.cityTitle.trim().isNotEmpty()) {
                filterList.add(KeyValue("cityID", it.cityTitle))
            }
            // One chip covers the salary range when either bound is set. For example, minSalary
            // "5" and maxSalary "" give App.setMinSalary(500000), then the separator word, then an
            // empty string.
            if (it.minSalary.trim().isNotEmpty() || it.maxSalary.trim().isNotEmpty()) {
                filterList.add(KeyValue("salary", formatSalary(it.minSalary) + " تا " + formatSalary(it.maxSalary)))
            }
            notifyDataSetChanged()
        }
    }

    /**
     * A non-blank value must parse as an Int after trimming. It is scaled by 100000 in Int
     * arithmetic, so the result is exact only for inputs up to 21474.
     */
    private fun formatSalary(salary: String): String {
        return if (salary.trim().isEmpty()) "" else App.setMinSalary(salary.trim().toInt() * 100000)
    }

    private fun initList(): ArrayList<KeyValue<String>?> {
        filterList = ArrayList()
        return filterList
    }

    override fun getItemViewType(position: Int): Int {
        // Only null entries become the add-filter tile, and every other entry becomes a chip.
        return if (filterList[position] == null)
            ADD_FILTER
        else ITEM_FILTER
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == ADD_FILTER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.add_filter_item, parent, false)
            return AddFilterHolder(view)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_item, parent, false)
        return ItemFilterHolder(view)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ItemFilterHolder) {
            // The !! relies on getItemViewType, which creates an ItemFilterHolder only for
            // non-null entries.
            holder.onBind(filterList[position]!!)
        } else if (holder is AddFilterHolder) {
            holder.onBind()
        }
    }

    inner class AddFilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * At creation, the inflated view has no parent, so rootView is the item view itself. The
         * cast expects the add_filter_item layout.
         */
        private val binding = DataBindingUtil.bind<ViewDataBinding>(itemView.rootView)!! as AddFilterItemBinding

        fun onBind() {
            binding.filterName.text = "فیلتر"
            binding.filterName.text = "فیلتر"
            binding.root.setOnClickListener {
                listener.addFilter()
            }
        }
    }

    inner class ItemFilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DataBindingUtil.bind<ViewDataBinding>(itemView.rootView)!! as FilterItemBinding

        fun onBind(value: KeyValue<String>) {
            binding.filterName.text = value.value
            // A TextView scrolls a marquee only while selected, so this lets a long label scroll
            // if its layout enables marquee.
            binding.filterName.isSelected = true
            binding.root.setOnClickListener{
                // The whole KeyValue is passed so that the listener can tell from its key which
                // filter field to clear.
                listener.deleteFilter(value)
            }
        }
    }

    private fun getSpecial(special: String): String {
        var isSpecial = ""
        when (special) {
            "0" -> {
                isSpecial = "آگهی غیر ویژه"
            }
            "1" -> {
                isSpecial = "آگهی ویژه"
            }
        }
        return isSpecial
    }

    private fun getCooperation(cooperation: String): String {
        return dbHelper.getCooperation(cooperation)
    }

    private fun getGender(gender: String): String {
        return dbHelper.getGender(gender)
    }

    private fun getMarital(marital: String): String {
        return dbHelper.getMarital(marital)
    }

    private fun getEducation(education: String): String
    {
        // Unlike the other lookups, the education lookup returns an object, and its name is used
        // as the label.
        return dbHelper.getEducation(education).name
    }

    private fun getMilitary(military: String): String {
        return dbHelper.getMilitary(military)
    }

    /**
     * The adapter only reports clicks; the code that implements this interface decides how the
     * filter changes.
     */
    interface OnClickItem {
        fun addFilter()
        fun deleteFilter(value: KeyValue<String>)
    }
}
