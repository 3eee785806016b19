/*
 * Base for data-binding MVI fragments: subclasses supply the view model and binding, and
 * onCreateView runs setupView, then observeStates, then returns the binding's root as the fragment
 * view.
 */
package com.sydatia.commons.baseui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.sydatia.commons.ViewModelOwner
import com.sydatia.shared.core.Action
import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.State
import com.sydatia.shared.core.ViewModel

abstract class BaseFragment<
        VS: State,
        VA: Action,
        VE: Effect,
        VM: ViewModel<VS, VA, VE>
        >: Fragment(), ViewModelOwner<VS, VA, VE>, NavigationOwner {

    abstract override val viewModel: VM
    /**
     * Must already be usable when onCreateView runs, because its root becomes the fragment view.
     */
    abstract val binding: ViewDataBinding
    open fun setupView() {

    }

    /**
     * Reading viewLifecycleOwner before onCreateView returns or after the view is destroyed throws
     * IllegalStateException.
     */
    override val screenLifecycle: Lifecycle
        get() = viewLifecycleOwner.lifecycle

    override val navController: NavController
        get() = findNavController()

    override val rootView: View
        get() = view ?: throw IllegalStateException("View not inflated yet")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are configured before observeStates starts.
        setupView()
        observeStates()
        return binding.root
    }
}
