/*
 * Shows a list of military service options as buttons and passes a tap to a callback. A row gets
 * the selected border only when its item id equals lastPosition and hasWomen is false. When
 * hasWomen is set, every tap shows a toast instead. The shared clickable flag lets only one
 * request start at a time.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.api_model.MilitaryService
import ir.ixviren.android.databinding.RecButtonBinding
import ir.ixviren.android.helper.CustomToast

class AdapterMilitaryCV(
    private val context: Context,
    private val list: List<MilitaryService>,
    private var lastPosition: Int,
    private var hasWomen: Boolean,
    private val onClick: OnClickItem
) :
    RecyclerView.Adapter<AdapterMilitaryCV.ListViewHolder>() {
    /**
     * All rows share this flag. The first accepted tap sets it to false, and nothing in this
     * adapter sets it back, so the caller must reset it before another tap can start a request.
     */
    var clickable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.rec_button,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val binding = holder.binding

        // For example, lastPosition 4 and an item with id 4 get bg_border_selected only while
        // hasWomen is false. With hasWomen true the same row gets bg_border_accent.
        if (lastPosition != list[position].id || hasWomen)
            binding.root.setBackgroundResource(R.drawable.bg_border_accent)
        else
            binding.root.setBackgroundResource(R.drawable.bg_border_selected)

        binding.txtBtn.text = list[position].name

        binding.root.setOnClickListener {
            if (hasWomen)
                CustomToast.show("این بخش برای آقایان می باشد")
            else if (clickable) {
                clickable = false
                binding.txtBtn.visibility = View.GONE
                binding.btnLoader.visibility = View.VISIBLE
                // The text and loader views go to the callback, which can switch them back when
                // its work ends.
                onClick.onClickMilitary(list[position], binding.txtBtn, binding.btnLoader)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecButtonBinding = RecButtonBinding.bind(itemView.rootView)
    }

    interface OnClickItem {
        fun onClickMilitary(model: MilitaryService, txtBtn: View, btnLoader: View)
    }
}
