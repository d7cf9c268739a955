/*
 * Lets the user add work cities one at a time and remove them, reporting each change through
 * OnClick. A row's selected look comes from matching its id against selectedCity on every bind.
 * isLoading is shared by all rows: tapping an unselected row sets it, shows that row's loader and
 * calls onClickCityItem, and further adds and removals are ignored until the caller calls
 * removeLoading, which clears the flag and rebinds the tapped row.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecMultipleChoiceItemBinding
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyText

class AdapterWorkCityList(
    private val context: Context,
    private val list: List<Province>,
    private val selectedCity: ArrayList<Province>,
    private val onClick: OnClick
) : RecyclerView.Adapter<AdapterWorkCityList.ListViewHolder>() {
    /**
     * One flag for the whole adapter, so only one add can be pending at a time.
     */
    private var isLoading = false
    /**
     * Remembers the tapped row so removeLoading can rebind just that row.
     */
    private var lastPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rec_multiple_choice_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        with(holder.binding) {
            txtTitle.setText(list[position].name)

            // The loader is set GONE again after the selection loop, so a bind always ends with it
            // hidden; it appears only from the click handler.
            if (isLoading)
                loader.visibility = View.VISIBLE
            else
                loader.visibility = View.GONE


            // Each bind starts from the unselected look; an empty selectedCity skips the loop and
            // keeps it.
            unSelectedItem(txtTitle, btnRemove)
            for (i in selectedCity.indices) {
                // Matching is by Province.id against the caller's selectedCity list.
                if (list[position].id == selectedCity[i].id) {
                    selectedItem(txtTitle, btnRemove)
                    break
                } else{
                    unSelectedItem(txtTitle, btnRemove)
                }
            }

            loader.visibility = View.GONE
            recItem.setOnClickListener {
                // Ignored while an add is pending or when the row's selected flag is already true.
                if (!isLoading && !list[position].selected) {
                    isLoading = true
                    lastPosition = position
                    loader.visibility = View.VISIBLE
                    onClick.onClickCityItem(list[position])
                    // Sets the flag and look at once; a later rebind redraws the row from
                    // selectedCity, not from this flag.
                    list[position].selected = true
                    selectedItem(txtTitle, btnRemove)
                }


            }


            btnRemove.setOnClickListener {
                if (!isLoading) {
                    // Leaves selectedCity untouched; the row looks unselected now, and a later
                    // rebind draws it from whatever the caller keeps in selectedCity.
                    list[position].selected = false
                    unSelectedItem(txtTitle, btnRemove)
                    onClick.onClickRemoveCity(list[position])
                    unSelectedItem(txtTitle, btnRemove)
                }

            }

            if (position == list.size - 1) line.visibility = View.GONE else line.visibility =
                View.VISIBLE
        }
    }

    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
    }

    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Called by the owner when the add finishes; rebinding lastPosition hides its loader and
     * redraws its selection from selectedCity.
     */
    fun removeLoading() {
        isLoading = false
        notifyItemChanged(lastPosition)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecMultipleChoiceItemBinding =
            RecMultipleChoiceItemBinding.bind(itemView.rootView)
    }

    interface OnClick {
        fun onClickCityItem(model: Province)
        /**
         * Called only when no add is pending.
         */
        fun onClickRemoveCity(model: Province)
    }
}
