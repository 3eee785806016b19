/*
 * Checks ImaBasicConfig's Parcelable round trip. A config built with a tag URL and IMA settings is
 * written, rewound and read back with its URL, IMA ad client and language intact. A parcel that
 * holds only a JSON string reads back as null instead of a config.
 */
package com.jwplayer.api.ima.config

import android.app.Application
import android.os.Parcel
import com.jwplayer.pub.api.media.ads.AdClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImaConfigParcelTest {
    @Test
    fun aBasicConfigSurvivesAParcelAndBadJsonGivesNull() {
        val builder = ImaBasicConfig.Builder()
        builder.adTagUrl = "https://ads.example/vmap.xml"
        builder.withImaSettings(ImaSdkSettings2(null, null, 4, "en_us", false, null, null, true, false))
        val parcel = Parcel.obtain()
        (builder.build() as ImaBasicConfig).writeToParcel(parcel, 0)
        // Rewinds the parcel, since reading starts at the current position, which sits after the
        // written data.
        parcel.setDataPosition(0)

        val copy = ImaBasicConfig.CREATOR.createFromParcel(parcel)

        assertEquals("https://ads.example/vmap.xml", copy.adTagUrl)
        assertEquals(AdClient.IMA, copy.adClient)
        assertEquals("en_us", copy.imaSettings.language)
        val bad = Parcel.obtain()
        bad.writeString("{\"tag\": \"https://ads.example/vmap.xml\"}")
        bad.setDataPosition(0)
        assertNull(ImaBasicConfig.CREATOR.createFromParcel(bad))
    }
}
