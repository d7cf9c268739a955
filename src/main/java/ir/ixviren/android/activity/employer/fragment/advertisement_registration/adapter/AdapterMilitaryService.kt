/*
 * Lists Military options as bordered rows, highlighting the one whose id equals lastPosition. A
 * tap records that id, redraws all rows to move the highlight, and hands the Military to the
 * OnClickItem listener.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Military

/**
 * lastPosition is compared with Military.id, so it holds an id rather than an index; a value
 * matching no id shows nothing selected.
 */
class AdapterMilitaryService(
    private val context: Context,
    private val list: List<Military>,
    private var lastPosition: Int,
    private val onClick: OnClickItem
) :
    RecyclerView.Adapter<AdapterMilitaryService.ListViewHolder>(){
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(LayoutInflater.from(context).inflate(R.layout.rec_border,parent,false))
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        if (lastPosition==list[position].id){
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        }else{
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        }
        val txtTitle = holder.itemView.findViewById<TextView>(R.id.txtTitle)
        txtTitle.text=list[position].name
        // A TextView must be selected before a marquee ellipsize will scroll, so long names can
        // move across the row if the layout uses one.
        txtTitle.isSelected=true

        holder.itemView.setOnClickListener {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            lastPosition=list[position].id
            // The full rebind clears the previously selected row.
            notifyDataSetChanged()
            onClick.onClickItemMilitaryService(list[position])
        }
    }
    override fun getItemCount(): Int {
        return  list.size
    }

    interface OnClickItem{
        fun onClickItemMilitaryService(military:Military)
    }
}
