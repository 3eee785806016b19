/*
 * Hosts the SDK web view, handing it and any saved state to FsofWebViewDelegate, which loads the
 * partner URL from the launching intent. In debug mode it installs an error toast as FsofSdk's
 * shared errors listener and removes it on destroy.
 */
package com.selrorel.websdk

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.selrorel.websdk.databinding.FsofSdkContentBinding

internal class FsofSdkActivity : AppCompatActivity(), PermissionsHost, WebViewHost {
    private lateinit var binding: FsofSdkContentBinding

    /**
     * This is read on first use, so a missing extra throws from onCreate when the delegate is
     * first built.
     */
    private val partnerUrl by lazy {
        intent.extras?.getString(PARTNER_URL_KEY) ?: throw IllegalArgumentException("The partner URL must be specified")
    }

    private var debugErrorsListener: Any? = null

    private val webViewDelegate: FsofWebViewDelegate<FsofSdkActivity> by lazy {
        FsofWebViewDelegate(applicationContext, partnerUrl, this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FsofSdkContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        webViewDelegate.initAndLoadUrl(binding.webview, savedInstanceState)

        if (FsofSdk.debugMode) {
            FsofSdk.errorsListener = { e, text ->
                Toast.makeText(this, "Error: $e, [$text]", Toast.LENGTH_LONG).show()
            }
            debugErrorsListener = FsofSdk.errorsListener
        }
    }

    override fun onDestroy() {
        // The shared listener is cleared only if it is still the one this activity installed, so a
        // listener set since then by another instance or the host app is kept.
        if (debugErrorsListener != null && FsofSdk.errorsListener === debugErrorsListener) {
            FsofSdk.errorsListener = null
        }
        debugErrorsListener = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The delegate writes web view state into the same bundle that onCreate later passes back
        // to initAndLoadUrl.
        webViewDelegate.saveState(binding.webview, outState)
    }

    companion object {
        const val PARTNER_URL_KEY = "partner_url"
    }
}
