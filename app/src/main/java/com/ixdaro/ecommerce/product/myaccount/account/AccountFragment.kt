/*
 * Shows a short list of account sections in a RecyclerView and opens the chosen section in a new
 * ContainerActivity. The flow is: onCreate injects dependencies and builds AccountPresenter,
 * onViewCreated asks the presenter for the list, and the presenter calls back showProfileChildren.
 * A tap reaches onChildSelected, goes to presenter.handleProfileChild, and comes back as
 * showDashboard or showOrders. Views are reachable only through binding, which is set in
 * onCreateView and cleared in onDestroyView, so view work is skipped outside that window.
 */
package com.ixdaro.ecommerce.product.myaccount.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.databinding.FragmentAccountBinding
import com.ixdaro.ecommerce.product.myaccount.ProfileChildItemsAdapter
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.myaccount.profile.NewProfileContract
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import com.ixdaro.ecommerce.common.utility.DividerItemDecoration

class AccountFragment : BaseFragmentCustomer(), AccountContract.View,
    ProfileChildItemsAdapter.ChildSelectedListener {

    companion object

    private lateinit var presenter: AccountContract.Presenter
    private var binding: FragmentAccountBinding? = null

    /**
     * Called back by the presenter with the sections to list; each call builds a new adapter that
     * reports taps to this fragment. Nothing happens if binding is null, that is, before
     * onCreateView or after onDestroyView.
     */
    override fun showProfileChildren(profileChildren: List<NewProfileContract.ProfileChild>) {
        binding?.run {
            recyclerView.adapter =
                ProfileChildItemsAdapter(profileChildren, this@AccountFragment, sharedPreferencesManager)
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.addItemDecoration(DividerItemDecoration(requireActivity()))
        }
    }

    override fun showDashboard() {
        openFragmentContainer(DashboardFragment::class.java.name)
    }

    /**
     * Taps with a null child are ignored, as are taps that arrive before onCreate has created the
     * presenter.
     */
    override fun onChildSelected(profileChild: NewProfileContract.ProfileChild?) {
        profileChild?.run {
            if (::presenter.isInitialized) {
                presenter.handleProfileChild(this)
            }
        }
    }

    override fun showOrders() {
        openFragmentContainer(OrdersFragment::class.java.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // Built after injection so sharedPreferencesManager is already set when the presenter
        // receives it.
        presenter = AccountPresenter(this, sharedPreferencesManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment holding on to views after they are destroyed;
        // every later view access goes through binding?.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is requested only once the view exists, because the presenter answers
        // synchronously through showProfileChildren, which needs binding.
        if (::presenter.isInitialized) {
            presenter.loadProfileChildren()
        }
    }

    /**
     * Builds the intent by passing this fragment's activity and the target fragment's class name
     * to ContainerActivity.createIntent, then starts it; every tap starts another activity.
     */
    private fun openFragmentContainer(fragmentName: String){
        val intent = ContainerActivity.createIntent(requireActivity(), fragmentName)
        startActivity(intent)
    }

}
