package com.sydatia

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.example.partner.cueaudio.CueActivity
import com.example.partner.fanmaker.FanMakerSdk
import com.example.partner.gimbal.GimbalSdk
import com.example.partner.venuenext.VenueNextSdk
import com.selsatro.mobileSDK.MobileSDKActivity
import com.selrorel.websdk.FsofWebViewFragment
import com.sydatia.fifteensecsoffame.FifteenSecsOfFameActivity
import com.sydatia.selsatro.SelsatroActivity
import com.sydatia.shared.core.DeepLinkBuilder
import com.sydatia.shared.domain.fanmaker.FanMakerRepository
import com.sydatia.ui.main.MainActivity
import com.urbanairship.UAirship
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Partner features from a link of the app's own scheme, through the consent dialog, to their SDK stand-ins (stubs/). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PartnerJobsTest {
    private val scheme = DeepLinkBuilder().scheme
    private lateinit var main: MainActivity

    @After
    fun stop() = stopKoin()

    /** Accepts the disclosure dialog if one shows. */
    private fun accept() {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        AppStart.settle(1500)
    }

    /** Hands the link to the running app as a VIEW intent and returns the activity that it starts. */
    private fun open(link: String, consent: Boolean = true): Intent? {
        main.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        AppStart.settle(3000)
        if (consent) accept()
        return shadowOf(main).nextStartedActivity
    }

    private fun start(intent: Intent?): Activity =
        Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            .also { AppStart.settle(2000) }

    private fun View.withText(text: String): View? = when {
        this is Button && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun partnerLinksReachTheirSdksOnceTheDisclosureIsAccepted() {
        main = AppStart.launch(null) as MainActivity
        // Without location the app asks for it at its start.
        val request = shadowOf(main).lastRequestedPermission

        // Until the disclosure is accepted nothing opens.
        assertNull(open("$scheme://cue-audio", consent = false))
        accept()
        val cue = shadowOf(main).nextStartedActivity
        assertEquals(CueActivity::class.java.name, cue.component?.className)
        assertEquals("YOUR_CUE_AUDIO_API_KEY", cue.getStringExtra("apiKey"))

        // FanMaker gets the Airship channel; the fan it signs in comes back as the app's FanMaker user.
        val fanMaker = open("$scheme://fanmaker")!!
        assertEquals(UAirship.shared().channel.id, fanMaker.getStringExtra("airship_channel_id"))
        start(fanMaker)
        assertEquals(FanMakerSdk.SIGNED_IN_USER_ID, FanMakerRepository.userId)

        // The Ticketmaster member becomes Airship attributes; its food module opens VenueNext with the member's token.
        val account = start(open("$scheme://tmpsdk"))
        assertEquals("member@example.com", UAirship.shared().contact.attributes["ticketmaster_email"])
        account.window.decorView.withText("Order food")!!.performClick()
        AppStart.settle(2000)
        accept()
        assertEquals("f_and_b", shadowOf(main).nextStartedActivity.getStringExtra("feature"))
        assertEquals("tm-access-token-1", VenueNextSdk.setup["accessToken"])
        assertEquals("ticketmaster", VenueNextSdk.setup["provider"])

        val purchase = open("$scheme://tmpurchasesdk/E-1005", consent = false)!!
        assertEquals("E-1005", purchase.getStringExtra("eventId"))
        assertEquals("YOUR_CONSUMER_KEY", purchase.getStringExtra("consumerKey"))

        val wallet = open("$scheme://venuenext/springfield/wallet")!!
        assertEquals("wallet", wallet.getStringExtra("feature"))
        assertEquals("YOUR_VENUENEXT_PRIVATE_KEY", VenueNextSdk.setup["privateKey"])

        // Gimbal monitors once the app's request is granted and stops on a denial.
        assertEquals(main.LOCATION_PERMISSION_REQUEST_CODE, request.requestCode)
        val location = request.requestedPermissions
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), location.toList())
        main.onRequestPermissionsResult(request.requestCode, location, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(GimbalSdk.isMonitoring)
        main.onRequestPermissionsResult(request.requestCode, location, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(GimbalSdk.isMonitoring)
    }

    @Test
    fun selsatroAndFifteenSecondsOfFameRunUpToTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION)
        main = AppStart.launch(null) as MainActivity
        // With location held, the app asks for nothing and Gimbal monitors from the start.
        assertNull(shadowOf(main).lastRequestedPermission)
        assertTrue(GimbalSdk.isMonitoring)

        val manage = open("$scheme://selsatro/manage")!!
        assertEquals(SelsatroActivity::class.java.name, manage.component?.className)
        assertTrue(manage.getStringExtra("config")!!.contains("\"TICKET_MANAGEMENT\""))
        val selsatro = Robolectric.buildActivity(SelsatroActivity::class.java, manage).create().get()
        assertEquals(MobileSDKActivity::class.java.name, shadowOf(selsatro).nextStartedActivity.component?.className)

        // A universal link on the main domain reaches the app and opens Selsatro at that page.
        val universal = Intent(Intent.ACTION_VIEW, Uri.parse("https://tickets.athletics.example/events/1")).setPackage(main.packageName)
        assertEquals(MainActivity::class.java.name, main.packageManager.resolveActivity(universal, 0)?.activityInfo?.name)
        assertTrue(open(universal.dataString!!)!!.getStringExtra("config")!!.contains("https://tickets.athletics.example/events/1"))

        val fsof = open("$scheme://15sof", consent = false)!!
        assertEquals("https://fans.athletics.example/", fsof.getStringExtra(FifteenSecsOfFameActivity.FOSF_WEB_APP_URL))
        val web = start(fsof) as FifteenSecsOfFameActivity
        assertTrue(web.supportFragmentManager.fragments.any { it is FsofWebViewFragment })
    }
}
