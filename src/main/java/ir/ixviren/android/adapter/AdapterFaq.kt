/*
 * Shows a list of question-and-answer rows where tapping a row's button expands or collapses its
 * answer. The open or closed state is stored on each Faq item, so onBindViewHolder reads it back
 * whenever a row is created or recycled.
 */
package ir.ixviren.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecFaqBinding
import ir.ixviren.android.model.Faq

class AdapterFaq(val list: List<Faq>) : RecyclerView.Adapter<AdapterFaq.ListViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RecFaqBinding.bind(itemView.rootView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rec_faq, parent, false)
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.txtQuestion.text = list[position].question
        holder.binding.txtAnswer.text = list[position].answers
        // An open answer gets icon rotation -90 and a closed one gets 90, so each toggle flips the
        // icon by 180 degrees.
        if (list[position].isShowAnswer) {
            holder.binding.txtAnswer.visibility = View.VISIBLE
            holder.binding.icon.rotation = -90f
        } else {
            holder.binding.txtAnswer.visibility = View.GONE
            holder.binding.icon.rotation = 90f
        }
        holder.binding.btnShow.setOnClickListener {
            // The flag is flipped on the model and then only this row is rebound, which keeps the
            // expanded state tied to the data rather than to the reused view.
            list[position].isShowAnswer = !list[position].isShowAnswer
            notifyItemChanged(position)
        }
    }
}
