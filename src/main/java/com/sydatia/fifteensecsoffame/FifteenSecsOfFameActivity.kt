/*
 * Hosts a web-view fragment below a branded toolbar. The screen is started through
 * launchFifteenSecsOfFame, which stores the URL as an intent extra. onCreate reads that extra back
 * and passes it into the fragment's arguments. Either the back image or the fragment's finish
 * signal closes the activity.
 */
package com.sydatia.fifteensecsoffame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selrorel.websdk.FsofWebViewFragment

class FifteenSecsOfFameActivity : AppCompatActivity() {

    /**
     * Lazy, so the colour resource is read only once the activity is attached, here in onCreate.
     */
    val brandingColor: Int by lazy { ContextCompat.getColor(this, R.color.colorPrimary) }

    private lateinit var webAppUrl: String
    private lateinit var imgBack: ImageView
    private lateinit var imgLogo: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fifteen_secs_of_fame)

        // A missing extra gives null, and toString turns that into the text "null" rather than
        // failing.
        webAppUrl = intent.getStringExtra(FOSF_WEB_APP_URL).toString()

        // The framework classes built against mark findViewById @Nullable; the views are in the
        // layout set just above.
        val toolbar: Toolbar = findViewById(R.id.tm_toolbar)!!
        toolbar.setBackgroundColor(brandingColor)

        imgBack = findViewById(R.id.toolbar_back)!!
        imgLogo = findViewById(R.id.toolbar_logo)!!

        imgBack.setOnClickListener {
            finish()
        }

        // Registered before the fragment is added, so a finish signal from the fragment closes
        // this activity.
        FsofWebViewFragment.setFragmentFinishListener(supportFragmentManager, this) {
            finish()
        }

        val args = FsofWebViewFragment.getArguments(webAppUrl)
        val fragment: Fragment = FsofWebViewFragment()
        fragment.arguments = args

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_fsof_container_view, fragment)
        transaction.commit()
    }

    companion object {
        const val FOSF_WEB_APP_URL = "fsofWebAppUrl"

        fun launchFifteenSecsOfFame(context: Context, webAppUrl: String) {
            val intent = Intent(
                context, com.sydatia.fifteensecsoffame.FifteenSecsOfFameActivity::class.java
            )
            // This key must match the one onCreate reads back.
            intent.putExtra(FOSF_WEB_APP_URL, webAppUrl)
            context.startActivity(intent)
        }
    }
}
