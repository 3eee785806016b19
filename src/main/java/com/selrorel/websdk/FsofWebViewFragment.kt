/*
 * Hosts a web page in a fragment: the partner URL comes from the arguments, the layout's WebView
 * goes to a lazily built delegate in onViewCreated, state is saved through it, and it is shut down
 * with the view. The fragment also acts as the delegate's host, forwarding window and orientation
 * calls to the activity, and signals completion with a fragment result that callers observe
 * through setFragmentFinishListener.
 */
package com.selrorel.websdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.selrorel.websdk.databinding.FsofSdkContentBinding

class FsofWebViewFragment : Fragment(), WebViewHost, OnBackPressedDispatcherOwner,
    PermissionsHost {

    /**
     * Built on first use, which needs the fragment attached (requireContext throws otherwise) and
     * a partner URL in the arguments.
     */
    val webViewDelegate: WebViewDelegate by lazy {
        FsofWebViewDelegate(requireContext().applicationContext, partnerUrl, this)
    }
    /**
     * Throws IllegalArgumentException when arguments are missing or lack the key; build them with
     * getArguments.
     */
    private val partnerUrl: String by lazy {
        requireNotNull(arguments?.getString(PARTNER_URL_KEY)) { "The partner URL must be specified" }
    }
    private var binding: FsofSdkContentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = FsofSdkContentBinding.inflate(layoutInflater, container, false)
        binding = newBinding
        return newBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentBinding = checkNotNull(binding) { "View binding can't be null at this moment" }
        webViewDelegate.initAndLoadUrl(currentBinding.webview, savedInstanceState)
    }

    /**
     * Clearing the binding drops the reference to the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        webViewDelegate.shutdown()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved while no view exists, so WebView state is saved only when a binding
        // is present.
        val currentBinding = binding ?: return
        webViewDelegate.saveState(currentBinding.webview, outState)
    }

    // -- WebViewHost -- //

    override fun getWindow(): Window? = activity?.window
    override fun setRequestedOrientation(requestedOrientation: Int) {
        activity?.requestedOrientation = requestedOrientation
    }

    override fun getRequestedOrientation(): Int {
        // Falls back to portrait when the fragment has no activity.
        return activity?.requestedOrientation ?: android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Closes nothing itself; posts an empty result that reaches listeners registered with
     * setFragmentFinishListener on the same FragmentManager.
     */
    override fun finish() {
        parentFragmentManager.setFragmentResult(RESULT_REQUEST_KEY, Bundle())
    }

    // -- OnBackPressedDispatcherOwner -- //

    override val onBackPressedDispatcher: OnBackPressedDispatcher
        get() = requireActivity().onBackPressedDispatcher

    companion object {
        const val PARTNER_URL_KEY = "partner_url"
        const val RESULT_REQUEST_KEY = "result_request_key"

        fun setFragmentFinishListener(
            fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner,
            listener: () -> Unit
        ) {
            fragmentManager.setFragmentResultListener(
                RESULT_REQUEST_KEY, lifecycleOwner
            ) { _, _ -> listener() }
        }

        fun getArguments(partnerUrl: String): Bundle = Bundle().apply {
            putString(PARTNER_URL_KEY, partnerUrl)
        }
    }
}
