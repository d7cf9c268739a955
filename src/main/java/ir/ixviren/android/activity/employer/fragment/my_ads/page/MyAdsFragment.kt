/*
 * Displays the ad list. onViewCreated builds a MyAdsModel with this fragment as its view, shows
 * the loader, hides the main layout and requests the ads. The model answers through setMyAds,
 * emptyList or getMyAdsError. An error shows a snackbar that receives this fragment as its
 * App.ErrorServer, whose retry() reissues the request. updateList lets outside code reload the
 * list after the view exists.
 */
package ir.ixviren.android.activity.employer.fragment.my_ads.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ir.ixviren.android.R
import ir.ixviren.android.activity.employer.fragment.my_ads.mvp.MyAdsModel
import ir.ixviren.android.activity.employer.fragment.my_ads.mvp.MyAdsView
import ir.ixviren.android.adapter.AdapterMyAds
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.databinding.FragmentMyAdsBinding
import ir.ixviren.android.helper.App

class MyAdsFragment() : Fragment(), MyAdsView, App.ErrorServer{

    private var presenter: MyAdsModel? = null
    private var binding: FragmentMyAdsBinding? = null
    /**
     * When false, setMyAds ignores incoming lists, so the screen keeps whatever it already shows.
     */
    var update = true
    private var activity: AppCompatActivity? = null
    /**
     * The activity is set only through this constructor. With the no-argument constructor it stays
     * null, so no toolbar title or adapter is set.
     */
    constructor(activity: AppCompatActivity) : this() {
        this.activity = activity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_ads, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // The presenter is created only here, so retry or updateList calls made before this point
         // do nothing.
         presenter = MyAdsModel(this)

         binding?.toolbar?.txtTitleToolbar?.text = activity?.getString(R.string.myAdvertising)
         binding?.loaderLottie?.visibility = View.VISIBLE
         binding?.mainLayout?.visibility = View.GONE
         presenter?.getMyAds()
    }

    override fun setMyAds(list: List<Advertising>) {
        if (update) {
            binding?.loaderLottie?.visibility = View.GONE
            binding?.mainLayout?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.txtEmpty?.visibility = View.GONE
            // The adapter is replaced on every successful load rather than updated, and is built
            // only when an activity is present.
            binding?.recyclerView?.adapter = activity?.let { AdapterMyAds(it, list) }
        }
    }

    /**
     * Hides the error snackbar and shows the loader before repeating the same request.
     */
    override fun retry() {
        binding?.customSnackBar?.let { App.hideSnackBar(it) }
        binding?.loaderLottie?.visibility = View.VISIBLE
        presenter?.getMyAds()
    }

    override fun getMyAdsError() {
        binding?.loaderLottie?.visibility = View.GONE
        binding?.customSnackBar?.let { App.showSnackBar(it, this) }
    }

    override fun emptyList() {
        binding?.loaderLottie?.visibility = View.GONE
        binding?.txtEmpty?.visibility = View.VISIBLE
    }

    fun updateList(){
        // The binding is null until onCreateView runs, so calling this earlier is a no-op.
        if(binding != null){
            binding?.recyclerView?.visibility = View.GONE
            binding?.loaderLottie?.visibility = View.VISIBLE

            presenter?.getMyAds()
        }
    }

}
