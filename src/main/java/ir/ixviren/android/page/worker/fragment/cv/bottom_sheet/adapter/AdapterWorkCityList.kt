/*
 * Shows a list of Province rows in which each row can be chosen or removed. A row is highlighted
 * when its id appears in the selectedCity list passed in. Tapping an unchosen row reports it
 * through onClickCityItem and sets its selected flag. The remove button clears the flag and
 * reports the row through onClickRemoveCity. Both actions rebind the row, and the rebind reads
 * selectedCity again.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyText
import kotlinx.android.synthetic.main.rec_multiple_choice_item.view.*

class AdapterWorkCityList(
    private val context: Context,
    private val list: List<Province>,
    private val selectedCity: ArrayList<Province>,
    private val onClick: OnClick
) :
    RecyclerView.Adapter<AdapterWorkCityList.ListViewHolder>() {

    // The view is inflated against the parent for layout params but not attached, because
    // RecyclerView attaches it itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rec_multiple_choice_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.itemView.txtTitle.text = list[position].name

        // The row is reset first because recycled views keep the colour and button state of the
        // row they showed before; an empty selectedCity leaves it unselected.
        unSelectedItem(holder.itemView.txtTitle, holder.itemView.btnRemove)
        // Matches by id, not by object: for a row with id 7 and selectedCity ids [3, 7], the
        // second pass highlights the row and stops.
        for (i in selectedCity.indices) {
            if (list[position].id == selectedCity[i].id) {
                selectedItem(holder.itemView.txtTitle, holder.itemView.btnRemove)
                break
            } else {
                unSelectedItem(holder.itemView.txtTitle, holder.itemView.btnRemove)
            }
        }


        // The guard uses the row's own selected flag, so a second tap on an already chosen row
        // does nothing.
        holder.itemView.recItem.setOnClickListener {
            if (!list[position].selected) {
                onClick.onClickCityItem(list[position])
                list[position].selected = true
                notifyItemChanged(position)
            }
        }

        // The views are reset at once, but notifyItemChanged rebinds the row from selectedCity, so
        // the row shows as unselected only if that list no longer holds its id.
        holder.itemView.btnRemove.setOnClickListener {
            list[position].selected = false
            unSelectedItem(holder.itemView.txtTitle, holder.itemView.btnRemove)
            onClick.onClickRemoveCity(list[position])
            notifyItemChanged(position)
        }

        // The divider is hidden under the final row only.
        if (position == list.size - 1) {
            holder.itemView.line.visibility = View.GONE
        } else {
            holder.itemView.line.visibility = View.VISIBLE
        }
    }

    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
    }

    // INVISIBLE keeps the button's space so the row width does not change between states.
    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        icChecked.visibility = View.INVISIBLE
    }

    interface OnClick {
        fun onClickCityItem(model: Province)
        fun onClickRemoveCity(model: Province)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
