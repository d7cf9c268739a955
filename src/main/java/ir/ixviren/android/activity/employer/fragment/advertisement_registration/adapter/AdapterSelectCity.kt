/*
 * Shows provinces as check rows where row 0 acts as an "all" choice, and lastPosition holds the
 * index of the one selected row. A tap marks the row, sets isLoading, shows that row's loader,
 * then calls onClickCity. While isLoading is set, further taps are ignored, so the caller must
 * call removeLoading when its work ends. Choosing row 0 sets selectAll, which greys out and
 * disables every other row until row 0 is tapped again.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecCityBinding
import ir.ixviren.android.model.Province

/**
 * lastPosition is a list index, with -1 meaning nothing selected; the selected flags on list items
 * are updated alongside it.
 */
class AdapterSelectCity(
    private val context: Context,
    val list: List<Province>,
    var lastPosition: Int,
    private val onClick: OnClick
) : RecyclerView.Adapter<AdapterSelectCity.ListViewHolder>() {
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RecCityBinding.bind(itemView.rootView)
    }

    var isLoading = false
    private var selectAll = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_city, parent, false)
        )

    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.apply {
            // while the first row ("all") is selected, every other row is disabled
            if (selectAll) {
                if (position == 0) {
                    recItem.isEnabled = true
                    radio.setImageResource(R.drawable.ic_check_box)
                    radio.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))
                    txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                } else {
                    recItem.isEnabled = false
                    radio.setImageResource(R.drawable.ic_check_box_outline)
                    radio.setColorFilter(ContextCompat.getColor(context, R.color.disable))
                    txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
                }
            } else {
                recItem.isEnabled = true
                if (position == lastPosition) {
                    txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                    radio.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))
                    radio.setImageResource(R.drawable.ic_check_box)
                } else {
                    txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
                    radio.setColorFilter(ContextCompat.getColor(context, R.color.text))
                    radio.setImageResource(R.drawable.ic_check_box_outline)
                }
            }
            txtTitle.text = list[position].name
            // The loader shows only on the selected row and only while isLoading is set.
            loaderP.visibility = if (isLoading && position == lastPosition) View.VISIBLE else View.GONE

            recItem.setOnClickListener {
                // Taps are dropped until removeLoading clears the flag.
                if (isLoading) return@setOnClickListener
                else {
                    // Tapping row 0 while it is selected clears the whole selection and makes no
                    // callback.
                    if (position == 0 && list[position].selected) {
                        lastPosition = -1
                        selectAll = false
                        list[position].selected = false
                        notifyDataSetChanged()
                    } else {
                        // Example: with row 2 selected, tapping row 5 clears row 2's flag and
                        // flips row 5's. Tapping row 2 again clears its flag and then flips it
                        // back to true, so it stays selected and the callback fires again.
                        if (lastPosition > -1) {
                            list[lastPosition].selected = false
                        }
                        list[position].selected = !list[position].selected
                        isLoading = true
                        loaderP.visibility = View.VISIBLE
                        lastPosition = position
                        selectAll = position == 0 && list[position].selected
                        notifyDataSetChanged()
                        onClick.onClickCity(list[position])
                    }
                }
            }
            // The last row hides its divider line.
            if (position == list.size - 1) {
                line.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called once the caller has handled onClickCity; it rebinds only the selected row, so its
     * loader hides and taps work again.
     */
    fun removeLoading() {
        isLoading = false
        notifyItemChanged(lastPosition)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface OnClick {
        fun onClickCity(model: Province)
    }
}
