/*
 * Shows a paged list of payment transactions. Each row formats its price with App.separateAmount,
 * picks the status text and colour from hasPaid, and opens factorLink in a browser intent when
 * shared. Binding the last row calls onNextPage. setNextPage appends the returned page to the same
 * list and redraws, which makes a new row the last one.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecTransactionBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.model.Transaction

class AdapterTransaction(val context: Context, val list: ArrayList<Transaction>, val listener: OnListener) :
        RecyclerView.Adapter<AdapterTransaction.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return AdapterTransaction.ListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rec_transaction, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.run {
            list[position].run {
                // price must be non-null or the !! throws.
                txtPrice.text = "${App.separateAmount(price!!)} تومان"
                txtTrackingCode.text = "$trackingCode"
                txtType.text = type
                txtDate.text = createAt
                // Only the value 1 counts as a successful payment; any other value, null included,
                // is shown as failed.
                if (hasPaid == 1) {
                    txtStatus.text = "تراکنش موفق"
                    txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                } else {
                    txtStatus.text = "تراکنش ناموفق"
                    txtStatus.setTextColor(ContextCompat.getColor(context, R.color.redLight))
                }

                btnShare.setOnClickListener {
                    // factorLink is parsed as a Uri and started with an ACTION_VIEW intent from
                    // the adapter's context.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(factorLink))
                    context.startActivity(browserIntent)
                }
            }

            // Reaching the last item asks for the next page
            if (position == (list.size - 1)) {
                // This runs on every bind of the last row, including rebinds after scrolling or
                // notifyDataSetChanged. The listener can therefore be called more than once for
                // the same page.
                listener.onNextPage()
            }
        }
    }

    fun setNextPage(list: List<Transaction>) {
        // New items are appended to the list passed to the constructor, so the caller's list grows
        // with each page.
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecTransactionBinding = RecTransactionBinding.bind(itemView.rootView)
    }

    interface OnListener {
        fun onNextPage()
    }
}
