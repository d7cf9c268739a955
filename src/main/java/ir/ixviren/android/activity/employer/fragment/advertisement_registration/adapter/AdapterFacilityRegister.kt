/*
 * Renders facility options as toggleable bordered rows backed by the caller's selectedList. Each
 * bind rebuilds the row's selected flag from the ids in selectedList. A tap flips that flag and
 * restyles the row at once. It then either appends the Facility to selectedList or reports its id
 * through onClickRemoveFacility, which leaves the list itself unchanged on removal.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.model.Facility

import java.util.ArrayList

class AdapterFacilityRegister(
    private val context : Context,
    private val list : List<Facility>,
    private var selectedList : ArrayList<Facility>,
    private val onClick : OnClickItem
) : RecyclerView.Adapter<AdapterFacilityRegister.ListViewHolder>() {

    class ListViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_border, parent, false)
        )
    }

    override fun onBindViewHolder(holder : ListViewHolder, position : Int) {

        // Selection is recomputed on every bind by matching ids against selectedList. The row
        // starts unselected and is marked selected only when its id is found.
        list[position].selected = false
        holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        // Example: selectedList ids [4], row id 9: no match, so the row keeps bg_border_accent and
        // selected stays false.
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
            if (list[position].selected) {
                list[position].selected = false
                holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
                // id must be non-null; whether the row stays unselected after the next bind
                // depends on selectedList losing that id.
                onClick.onClickRemoveFacility(list[position].id!!)

            } else {
                list[position].selected = true
                // Appends the Facility object itself to the caller's list, so the caller sees the
                // addition without any callback.
                selectedList.add(list[position])
                holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            }

        }
    }


    override fun getItemCount() : Int {
        return list.size
    }

    interface OnClickItem {
        fun onClickRemoveFacility(id : Int)
    }

}
