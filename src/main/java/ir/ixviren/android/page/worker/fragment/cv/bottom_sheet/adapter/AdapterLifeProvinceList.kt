/*
 * Lists Province entries in single-item rows and reports the tapped province through OnClick. It
 * keeps no selection state, so every row is bound with the same styling and only the divider
 * differs. The caller decides what a tap means, for example moving on to that province's cities.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyText

import java.util.ArrayList

class AdapterLifeProvinceList(private val context: Context, private val list: ArrayList<Province>, private val onClick: OnClick) : RecyclerView.Adapter<AdapterLifeProvinceList.ListViewHolder>() {

    interface OnClick {
        fun onClickProvince(model: Province)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        // The !! requires every Province here to have a non-null name; a null name throws
        // NullPointerException during binding.
        holder.itemView.findViewById<MyText>(R.id.txtTitle).text = list[position].name!!

        // The position is captured when the row is bound, so it reflects the list as it was at
        // that bind.
        holder.itemView.findViewById<LinearLayout>(R.id.recItem).setOnClickListener {
            onClick.onClickProvince(list[position])
        }

        // The last row hides its divider so no line trails the list.
        if (position == list.size - 1) {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }

    }

    /**
     * Accent-colors the text, shows the icon and sets its image to ic_check, so a reused icon view
     * always shows the check drawable.
     */
    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
        icChecked.setImageResource(R.drawable.ic_check)

    }

    /**
     * Hides the icon with INVISIBLE so it still takes its place in the layout.
     */
    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
