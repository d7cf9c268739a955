/*
 * Shows provinces as a multiple-choice list and marks each row whose id appears in
 * selectedProvince with the accent color and a check icon. The adapter only reads selectedProvince
 * and reports taps through OnClick. So a row's look changes only after the caller updates that
 * list and the row is bound again.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecMultipleChoiceItemBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyText

import java.util.ArrayList

class AdapterProvinceSearch(
    private val context: Context,
    val list: ArrayList<Province>,
    private val selectedProvince: ArrayList<Province>,
    private val onClick: OnClick
) :
    RecyclerView.Adapter<AdapterProvinceSearch.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.rec_multiple_choice_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val binding = holder.binding
        // name!! throws when a province has no name.
        binding.txtTitle.text = list[position].name!!
        // A match marks the row and stops. The row is reset first, so a recycled row never keeps
        // its earlier look.
        unSelectedItem(binding.txtTitle, binding.btnRemove)
        // For example, selected ids [3, 7] and a row with id 7 first unselect the row, then select
        // it and stop.
        for (j in 0 until selectedProvince.size) {
            if (list[position].id == selectedProvince[j].id) {
                selectedItem(binding.txtTitle, binding.btnRemove)
                break
            } else
                unSelectedItem(binding.txtTitle, binding.btnRemove)
        }

        binding.recItem.setOnClickListener {
            onClick.onClickProvince(list[position])
        }

        // The last row hides its divider line and every other row shows it, so a recycled row gets
        // its line back.
        if (position == list.size - 1)
            binding.line.visibility = View.GONE
        else
            binding.line.visibility = View.VISIBLE
    }

    /**
     * The check image is set on every selection, while unSelectedItem only hides the icon and
     * leaves the image in place.
     */
    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
        icChecked.setImageResource(R.drawable.ic_check)
    }

    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecMultipleChoiceItemBinding =
            RecMultipleChoiceItemBinding.bind(itemView.rootView)

        init {
            // Runs once for each created holder and loads the bold font from the app assets
            // through App.context each time.
            binding.txtTitle.typeface =
                Typeface.createFromAsset(
                    App.context.assets,
                    "fonts/IRANSansMobile_Bold.ttf"
                )
        }
    }

    interface OnClick {
        fun onClickProvince(model: Province)
    }
}
