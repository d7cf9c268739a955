/*
 * Hosts a paged list of advertisements, with a loader animation and an empty-text view whose
 * visibility the owner toggles. The fragment does not load data itself. A caller supplies an
 * AdapterAdvertising through setAdapter and then appends later pages with setNextPage, which
 * changes that same adapter's list. Every show and set method touches the binding, so none of them
 * may be called before onCreateView has run.
 */
package ir.ixviren.android.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.databinding.FragmentMainAdBinding

class MainAdFragment : Fragment {
    private lateinit var binding : FragmentMainAdBinding
    /**
     * This is assigned only by the second constructor and stays null when the no-argument
     * constructor is used; it is handed to the layout manager as its context.
     */
    private var activity : AppCompatActivity? = null
    var page = 0
    private var adapter : AdapterAdvertising? = null


    constructor()
    constructor(activity : AppCompatActivity) : super(){
        this.activity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is attached here, but the adapter is not; it comes later through
        // setAdapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    fun showLoader(show : Boolean){
        if (show){
            binding.loaderLottie.visibility = View.VISIBLE
        }
        else{
            binding.loaderLottie.visibility = View.GONE
        }
    }
    fun showRecyclerView(show : Boolean){
        if (show){
            binding.recyclerView.visibility = View.VISIBLE
        }
        else{
            binding.recyclerView.visibility = View.GONE
        }
    }
    fun showEmpty(show : Boolean){
        if (show){
            binding.txtEmpty.visibility = View.VISIBLE
        }
        else {
            binding.txtEmpty.visibility = View.GONE
        }
    }
    /**
     * Setting the adapter also makes the list visible, so a separate showRecyclerView(true) call
     * is not needed.
     */
    fun setAdapter(adapter : AdapterAdvertising?){
        this.adapter = adapter
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.adapter = adapter
    }

    /**
     * This appends to the adapter's existing list rather than replacing it, then redraws all rows.
     * If no adapter was set, or null was passed, the ?. calls make this do nothing.
     */
    fun setNextPage(list : ArrayList<Advertising>, hasNextPage : Boolean){
        adapter?.list?.addAll(list)
        adapter?.hasNextPage = hasNextPage
        adapter?.notifyDataSetChanged()
    }



}
