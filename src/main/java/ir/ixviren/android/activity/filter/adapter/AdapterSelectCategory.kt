/*
 * RecyclerView adapter for selected categories, using the selected-city row layout with a delete
 * button. Items live in listCategory, which is the passed list itself, or a new empty list when
 * null is passed. addItem prepends ids not yet present and deletedItem removes by id. The getters
 * turn the current items into string lists of ids, parent ids and names. Tapping delete only
 * reports to the listener, so removal happens only when the caller invokes deletedItem.
 */
package ir.ixviren.android.activity.filter.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecSelectedCitySearchBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.model.Category

class AdapterSelectCategory constructor(
    private val list: ArrayList<Category>?,
    private val listener: OnListener
) :
    RecyclerView.Adapter<AdapterSelectCategory.ListViewHolder>() {
    /**
     * Same reference as the constructor list, so edits here also change the caller's list.
     */
    var listCategory: ArrayList<Category>? = list

    init {
        if (list == null) {
            listCategory = ArrayList()
        }
    }

    inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: RecSelectedCitySearchBinding
        fun onBind(category: Category) {
            binding.txt.text = category.name!!
            itemView.setOnClickListener {
                Toast.makeText(itemView.context, category.name, Toast.LENGTH_LONG).show()
            }
            binding.btnDelete.setOnClickListener {
                // position is read when the button is clicked, not when the row is bound, so it
                // reflects later inserts and removals.
                listener.deletedCategory(category, position)
            }
        }

        init {
            binding = RecSelectedCitySearchBinding.bind(itemView.rootView)

            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Applies the same half margin to all four sides of every row.
            lp.setMargins(
                App.context.resources.getDimension(R.dimen.def_margin_half).toInt(),
                App.context.resources.getDimension(R.dimen.def_margin_half).toInt(),
                App.context.resources.getDimension(R.dimen.def_margin_half).toInt(),
                App.context.resources.getDimension(R.dimen.def_margin_half).toInt()
            )
            itemView.rootView.layoutParams = lp
            binding.txt.typeface = Typeface.createFromAsset(
                App.context.assets, "fonts/IRANSansMobile_Bold.ttf"
            )

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rec_selected_city_search, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.onBind(listCategory!![position])
    }

    fun addItem(item: Category?) {
        if (item != null) {
            for (c in listCategory!!) {
                // Duplicate ids are ignored, and new categories go to the front: adding id 7 to
                // [3, 5] gives [7, 3, 5].
                if (item.id == c.id) return
            }
            listCategory!!.add(0, item)
            notifyItemInserted(0)
        }
    }

    fun deletedItem(item: Category) {
        // Removes only the first item with a matching id and notifies that index; when no id
        // matches, nothing changes.
        for (i in listCategory!!.indices) {
            if (item.id == listCategory!![i].id) {
                listCategory!!.removeAt(i)
                notifyItemRemoved(i)
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return listCategory!!.size
    }


    /**
     * Follows display order, so getIds, getIdParents and getNames line up index by index.
     */
    fun getIds(): ArrayList<String> {
        val ids = ArrayList<String>()
        for (c in listCategory!!) {
            ids.add(c.id.toString())
        }
        return ids
    }

    fun getIdParents(): ArrayList<String> {
        val ids = ArrayList<String>()
        for (c in listCategory!!) {
            ids.add(c.parentID.toString())
        }
        return ids
    }

    fun getNames(): ArrayList<String> {
        val ids = ArrayList<String>()
        for (c in listCategory!!) {
            ids.add(c.name!!)
        }
        return ids
    }

    interface OnListener {
        fun deletedCategory(model: Category, pos: Int)
    }
}
