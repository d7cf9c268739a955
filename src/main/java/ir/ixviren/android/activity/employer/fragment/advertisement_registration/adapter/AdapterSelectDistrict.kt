/*
 * Lists districts for multi-selection and keeps the chosen state in DbHelper: each bind reads the
 * district from db and draws its checkmark from that record, not from the list item. A tap updates
 * the list items' flags, passes the record to db.changeSelectedDistrict together with whether
 * edtSearch is empty, and redraws all rows. setListDistricts swaps in a new list, and
 * getSelectedDistricts asks db for the chosen districts.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecCityBinding
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.District

/**
 * edtSearch is read on each tap to decide whether row 0 acts as the select-all row; it does so
 * only when the trimmed search text is empty.
 */
class AdapterSelectDistrict(
    private val context: Context,
    val edtSearch: EditText,
    val db: DbHelper
) : RecyclerView.Adapter<AdapterSelectDistrict.ListViewHolder>() {
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RecCityBinding.bind(itemView.rootView)
    }

    private var list: ArrayList<District> = db.getDistricts("")
    /**
     * selectAll is true only after row 0 itself ends up selected; it then disables and greys out
     * every other row.
     */
    private var selectAll = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_city, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.apply {
            // A db lookup on each bind, so the drawn state follows the stored record even when
            // list holds stale flags.
            val model = db.getDistrict(list[position].id)

            if (selectAll) {
                if (position == 0) {
                    recItem.isEnabled = true
                    radio.setImageResource(R.drawable.ic_check_box)
                    radio.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))
                    txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                } else {
                    recItem.isEnabled = false
                    radio.setImageResource(R.drawable.ic_check_box_outline)
                    radio.setColorFilter(ContextCompat.getColor(context, R.color.disable))
                    txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
                }
            } else {
                recItem.isEnabled = true
                if (model.isSelected) {
                    txtTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorAccent
                        )
                    )
                    radio.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))
                    radio.setImageResource(R.drawable.ic_check_box)
                } else {
                    txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
                    radio.setColorFilter(ContextCompat.getColor(context, R.color.text))
                    radio.setImageResource(R.drawable.ic_check_box_outline)
                }
            }
            txtTitle.text = list[position].districtName
            recItem.setOnClickListener {
                // the first row toggles every district when no search filter is applied
                if (position == 0 && edtSearch.text.toString().trim().isEmpty()) {
                    for (i in list.indices) {
                        list[i].isSelected = !list[0].isSelected
                    }

                } else {
                    // Any other tap, or a tap on row 0 while a search is typed, clears row 0's
                    // flag so select-all no longer applies.
                    list[0].isSelected = false
                }
                selectAll = position == 0 && list[position].isSelected
                // db receives the record, whether the search is empty, and the row position; the
                // checkmarks drawn after notifyDataSetChanged come from what db.getDistrict
                // returns.
                db.changeSelectedDistrict(
                    model,
                    edtSearch.text.toString().trim().isEmpty(),
                    position
                )

                notifyDataSetChanged()
            }
            if (position == list.size - 1) {
                line.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
            }
        }
    }

    fun setListDistricts(list: ArrayList<District>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun removeAllDistricts(){
        // Clears the current list object in place, so a list passed to setListDistricts is emptied
        // for its caller too.
        list.clear()
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return list.size
    }

    interface OnClick {
        fun onClickDistrict(model: District)
    }

    fun getSelectedDistricts(): List<District> {
        return db.getDistrictsSelected()
    }

}
