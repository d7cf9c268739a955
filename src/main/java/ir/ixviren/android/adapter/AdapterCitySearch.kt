/*
 * Shows a province's cities as a checklist in which one all-cities row stands for the whole
 * province, and keeps the caller's selectedCity list in step with each tap. The constructor marks
 * rows from selectedCity. Each row's click handler then toggles its flag and picks a branch by
 * whether the tapped row is the all-cities row and whether selectedAll is set. It edits
 * selectedCity directly when adding, but leaves removals to the OnClick listener. After most taps
 * it redraws every row.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecMultipleChoiceItemBinding
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyText

class AdapterCitySearch(
    private val context: Context,
    private val list: ArrayList<Province>,
    private val selectedCity: ArrayList<Province>,
    private val listener: OnClick
) : RecyclerView.Adapter<AdapterCitySearch.ListViewHolder>() {

    /**
     * Index of the row that shows its loader, or -1 for none; it is set on each add and cleared
     * only by hideLoading.
     */
    private var lastPosition: Int = -1
    private val db = DbHelper()
    /**
     * While true, onBindViewHolder draws every row as checked whatever its own flag says.
     */
    private var selectedAll = false

    /**
     * If the all-cities entry's id is already in selectedCity, every row is drawn checked and only
     * the all-cities row's flag is set. Otherwise, rows whose id is in selectedCity get their
     * flag set.
     */
    init {
        for (i in list.indices) {
            if (list[i].name == "تمام شهر ها") {
                for (z in selectedCity.indices) {
                    if (selectedCity[z].id == list[i].id) {
                        selectedAll = true
                        list[i].selected = true
                        break
                    }
                }
            }
        }
        if(!selectedAll){
            for (i in list.indices) {
                for (z in selectedCity.indices) {
                    if (selectedCity[z].id == list[i].id)
                        list[i].selected = true
                }
            }
        }
    }

    fun getList() = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_multiple_choice_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // The !! throws if a row has no name.
        holder.binding.txtTitle.text = list[position].name!!
        if (lastPosition == position) {
            holder.binding.loader.visibility = View.VISIBLE
        } else {
            holder.binding.loader.visibility = View.GONE
        }
        if (selectedAll) {
            selectedItem(holder.binding.txtTitle, holder.binding.btnRemove)
        } else {
            if (list[position].selected)
                selectedItem(holder.binding.txtTitle, holder.binding.btnRemove)
            else
                unSelectedItem(holder.binding.txtTitle, holder.binding.btnRemove)
        }

        holder.binding.recItem.setOnClickListener {
            // The flag is flipped first, so every branch below reads the new state of the tapped
            // row.
            list[position].selected = !list[position].selected
            //remove and select all city
            if (list[position].name == "تمام شهر ها") {
                if (list[position].selected) {
                    // Walks backwards so that removeAt does not shift entries the loop has yet to
                    // visit. Each entry of this province is dropped, and all row flags are cleared
                    // before the all-cities flag is set again below.
                    for (i in selectedCity.size - 1 downTo 0) {
                        if (selectedCity[i].parentID == list[position].parentID) {
                            for (x in list.indices)
                                list[x].selected = false
                            selectedCity.removeAt(i)
                        }
                    }
                    // The stored entry keeps the all-cities id and parent, and its name adds the
                    // parent province name taken from DbHelper.
                    val province = Province(
                        list[position].id!!,
                        list[position].parentID!!,
                        "${list[position].name}ی ${db.getProvinceParent(list[position].parentID!!).name}"
                    )
                    this.list[position].selected = true
                    selectedAll = true
                    selectedCity.add(province)
                    // The listener gets only the all-cities id, not the single city ids.
                    listener.onAddCity(list[position].id!!)
                    lastPosition = position
                } else {
                    // selectedCity is not changed here; removing the entry is left to
                    // onRemoveCity.
                    selectedAll = false
                    listener.onRemoveCity(list[position])
                }
            } else {
                // In all-selected mode a tapped city's flag is false beforehand, so the toggle
                // makes it true and this branch swaps the single entry for every other city. For
                // example, with cities A to D, tapping B adds A, C and D but not B.
                if (selectedAll) {
                    if (list[position].selected) {
                        for (i in selectedCity.size - 1 downTo 0) {
                            if (selectedCity[i].parentID == list[position].parentID) {
                                for (x in list.indices)
                                    list[x].selected = false
                                selectedCity.removeAt(i)
                            }
                        }
                        for (i in list.indices) {
                            // The tapped city is skipped and keeps the false flag set by the
                            // clearing loop.
                            if (list[i].id != list[position].id) {
                                if (list[i].name != "تمام شهر ها") {
                                    list[i].selected = true
                                    selectedCity.add(list[i])
                                    listener.onAddCity(list[i].id!!)
                                    lastPosition = position
                                }
                            }
                        }
                        selectedAll = false
                        listener.notifySelectedAdapter()
                    }
                } else {
                    var count = 0
                    for (i in selectedCity.indices) {
                        if (selectedCity[i].parentID == list[position].parentID)
                            count++
                    }
                    // count covers only entries already in selectedCity, so the tapped city is not
                    // counted yet, and list.size - 2 leaves out both the all-cities row and the
                    // tapped row. With one all-cities row and four cities, three chosen plus this
                    // tap gives 3 == 5 - 2, and the choices collapse into the all-cities entry.
                    if (count == list.size - 2 && list[position].selected && list[position].name != "تمام شهر ها") {
                        for (i in selectedCity.size - 1 downTo 0) {
                            if (selectedCity[i].parentID == list[position].parentID) {
                                for (x in list.indices)
                                    list[x].selected = false
                                selectedCity.removeAt(i)
                            }
                        }
                        for (i in list.indices) {
                            if (list[i].name == "تمام شهر ها") {
                                val province = Province(
                                    list[i].id!!, list[i].parentID!!,
                                    "${list[i].name}ی ${db.getProvinceParent(list[i].parentID!!).name}"
                                )
                                list[i].selected = true
                                selectedAll = true
                                selectedCity.add(province)
                                listener.onAddCity(list[i].id!!)
                                lastPosition = position
                                // Redraws here because the return below skips the redraw at the
                                // end of the handler.
                                notifyDataSetChanged()
                                break
                            }
                        }
                        return@setOnClickListener
                    } else {
                        if (list[position].selected) {
                            selectedCity.add(list[position])
                            listener.onAddCity(list[position].id!!)
                            lastPosition = position
                        } else {
                            // As with the all-cities row, removal from selectedCity is left to the
                            // listener.
                            listener.onRemoveCity(list[position])
                        }
                    }
                }
            }
            notifyDataSetChanged()
        }
        // The divider is hidden only under the last row.
        if (position == list.size - 1)
            holder.binding.line.visibility = View.GONE
        else
            holder.binding.line.visibility = View.VISIBLE
    }

    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
        icChecked.setImageResource(R.drawable.ic_check_box)
        icChecked.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))
    }

    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        // The checkbox stays visible in both states; only its icon and tint change.
        icChecked.visibility = View.VISIBLE
        icChecked.setImageResource(R.drawable.ic_check_box_outline)
        icChecked.setColorFilter(ContextCompat.getColor(context, R.color.text))
    }

    override fun getItemCount() = list.size

    /**
     * Clears only the row flags; selectedCity and selectedAll are left as they are.
     */
    fun removeAllCity() {
        for (i in list.indices) {
            list[i].selected = false
        }
        notifyDataSetChanged()
    }

    fun hideLoading() {
        lastPosition = -1
        notifyDataSetChanged()
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds from the item view's root view.
         */
        val binding = RecMultipleChoiceItemBinding.bind(itemView.rootView)
    }

    /**
     * Callbacks through which the host learns of added and removed cities and refreshes its view
     * of the selection.
     */
    interface OnClick {
        fun selectAllCity(model: Province)
        fun onAddCity(cityId: Int)
        fun onRemoveCity(model: Province)
        fun notifySelectedAdapter()
    }

}
