/*
 * Shows Marital options as bordered rows with one highlighted as chosen. A tap stores the row's id
 * as the selection, redraws every row so the old highlight clears, then passes the tapped Marital
 * to the OnClickItem listener.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.api_model.Marital

/**
 * lastPosition holds the id of the chosen Marital, not a list index, so a value that matches no id
 * leaves every row unhighlighted.
 */
class AdapterMarital(
    private val context: Context,
    private val list: List<Marital>,
    private var lastPosition: Int,
    private val onClick: OnClickItem
) :
    RecyclerView.Adapter<AdapterMarital.ListViewHolder>(){
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(LayoutInflater.from(context).inflate(R.layout.rec_border,parent,false))
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        if (lastPosition!=list[position].id){
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        }else{
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        }
        holder.itemView.findViewById<TextView>(R.id.txtTitle).text=list[position].name
        holder.itemView.setOnClickListener {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            // The !! makes a tap on an item whose id is null throw.
            lastPosition=list[position].id!!
            // Rebinds all rows so only the new id gets the selected border.
            notifyDataSetChanged()
            onClick.onClickMarital(list[position])
        }
    }
    override fun getItemCount(): Int {
        return  list.size
    }

    interface OnClickItem{
        fun onClickMarital(model:Marital)
    }
}
