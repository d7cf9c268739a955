/*
 * Shows the ad list in a RecyclerView, loading it through MyAdsModel and reacting to its MyAdsView
 * callbacks. onViewCreated creates the presenter, shows the loader, hides the main layout and then
 * requests data. The request's callback later switches visibility among the loader, the list, the
 * empty text and an error snack bar. Both the snack bar's retry and updateList re-run the same
 * request, so they depend on onViewCreated having created the presenter first.
 */
package ir.ixviren.android.page.employer.fragment.my_ads.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterMyAds
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.page.employer.fragment.my_ads.mvp.MyAdsModel
import ir.ixviren.android.page.employer.fragment.my_ads.mvp.MyAdsView
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

class MyAdsFragment : Fragment(), MyAdsView, MyApp.ErrorServer {

    /**
     * Stays null until onViewCreated, so any earlier call through the safe-call operator does
     * nothing.
     */
    private var presenter : MyAdsModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_ads, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = MyAdsModel(this)
        val txtTitleToolbar = requireView().findViewById<MyTextViewBold>(R.id.txtTitleToolbar)
        txtTitleToolbar.text = activity!!.getString(R.string.myAdvertising)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        // The main layout stays hidden until setMyAds reveals it after a successful load.
        requireView().findViewById<RelativeLayout>(R.id.mainLayout).visibility = View.GONE
        presenter?.getMyAds()
    }

    override fun setMyAds(list: List<Advertising>) {
        // The request can finish after the fragment's view is destroyed, and returning here keeps
        // requireView from throwing.
        if (view == null) return
        if (requireView().findViewById<LottieAnimationView>(R.id.loader) != null) {
            requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        }
        requireView().findViewById<RelativeLayout>(R.id.mainLayout).visibility = View.VISIBLE
        requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        // A new adapter is built on each load, replacing the previous list instead of updating it.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = AdapterMyAds(activity!!, list)
    }

    override fun retry() {
        // This is the MyApp.ErrorServer override, and this fragment is the handler handed to
        // showSnackBar in getMyAdsError. It hides the snack bar and shows the loader before
        // requesting again.
        MyApp.hideSnackBar(requireView().findViewById(R.id.customSnackBar))
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        presenter?.getMyAds()
    }

    override fun getMyAdsError() {
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        // Passes this fragment as the ErrorServer handler so the snack bar has something to call
        // back.
        MyApp.showSnackBar(requireView().findViewById(R.id.customSnackBar),this)
    }

    override fun emptyList() {
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        // Only the loader and the empty text change here, and the main layout's visibility is left
        // as it was.
        requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.VISIBLE
    }

    /**
     * Reload entry for outside callers: it hides the current list so that only the loader shows
     * until a callback arrives.
     */
    fun updateList() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        presenter?.getMyAds()
    }

}
