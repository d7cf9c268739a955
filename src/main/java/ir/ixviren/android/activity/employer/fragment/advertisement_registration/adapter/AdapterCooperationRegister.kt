/*
 * Lists cooperation options as bordered rows that toggle between selected and unselected on tap.
 * Selection lives in two places. The caller's selectedList is read on each bind and appended to on
 * select. Each Cooperation's selected flag is recomputed by bind and read by clicks. Deselecting
 * does not touch selectedList here; it only reports the id through OnClickItem.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.model.Cooperation

import java.util.ArrayList

class AdapterCooperationRegister(
    private val context : Context,
    private val list : List<Cooperation>,
    private val selectedList : ArrayList<Cooperation>,
    private val onClick : OnClickItem
) : RecyclerView.Adapter<AdapterCooperationRegister.ListViewHolder>() {

    class ListViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_border, parent, false)
        )
    }

    override fun onBindViewHolder(holder : ListViewHolder, position : Int) {

        // A row counts as selected when any entry in selectedList has the same id. The selected
        // flag and background are reset first, so an empty selectedList shows the row unselected.
        list[position].selected = false
        holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        // Example: selectedList ids [3, 7], row id 7: id 3 misses and leaves the row unselected,
        // then id 7 matches, sets it selected and stops the loop.
        for (i in selectedList.indices) {
            if (selectedList[i].id == list[position].id) {
                list[position].selected = true
                holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
                break
            } else {
                list[position].selected = false
                holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.txtTitle).text = list[position].name
        holder.itemView.setOnClickListener {
            // The toggle direction comes from the flag set in the last bind or click, not from a
            // fresh look at selectedList.
            if (list[position].selected) {
                list[position].selected = false
                holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
                // The id must be non-null here; the row is restyled directly without notifying the
                // adapter.
                onClick.onClickRemoveCooperation(list[position].id!!)

            } else {
                list[position].selected = true
                selectedList.add(list[position])
                holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            }

        }
    }


    override fun getItemCount() : Int {
        return list.size
    }

    interface OnClickItem {
        fun onClickRemoveCooperation(id : Int)
    }

}
