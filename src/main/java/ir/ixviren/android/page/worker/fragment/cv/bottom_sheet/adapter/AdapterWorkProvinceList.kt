/*
 * Shows provinces as rows, each highlighted with a check icon when its id is in selectedProvince.
 * The adapter never changes that list. A tap only passes the Province to onClickProvince, so the
 * highlight changes only when the caller updates selectedProvince and refreshes the adapter.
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

class AdapterWorkProvinceList(
    private val context: Context,
    private val list: ArrayList<Province>,
    private val selectedProvince: ArrayList<Int>,
    private val onClick: OnClick
) :
    RecyclerView.Adapter<AdapterWorkProvinceList.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rec_multiple_choice_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // The non-null assertion throws if a Province has a null name.
        holder.itemView.txtTitle.text = list[position].name!!

        // The row is reset before the id scan because recycled views keep the previous row's
        // state. The scan stops at the first matching Int id, and an empty list leaves the row
        // unselected.
        unSelectedItem(holder.itemView.txtTitle, holder.itemView.btnRemove)
        for (i in selectedProvince.indices) {
            if (list[position].id == selectedProvince[i]) {
                selectedItem(holder.itemView.txtTitle, holder.itemView.btnRemove)
                break
            } else {
                unSelectedItem(holder.itemView.txtTitle, holder.itemView.btnRemove)
            }
        }

        // No local state is set here, unlike the city adapter.
        holder.itemView.recItem.setOnClickListener {
            onClick.onClickProvince(list[position])
        }

        if (position == list.size - 1) {
            holder.itemView.line.visibility = View.GONE
        } else {
            holder.itemView.line.visibility = View.VISIBLE
        }
    }

    // The btnRemove view is reused as a check mark by giving it the ic_check image.
    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
        icChecked.setImageResource(R.drawable.ic_check)
    }

    // The image is not reset here; the view is only hidden.
    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        icChecked.visibility = View.INVISIBLE
    }

    interface OnClick {
        fun onClickProvince(model: Province)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
