package com.sydatia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import com.sydatia.shared.data.persistence.common.SettingsDao
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric, its host: `mvn test -Dtest=AppStart [-Dapp.link=<deep link>] [-Dapp.fresh=true]`.
 * Robolectric starts TestSydatiaApplication (the stand-ins, then SydatiaApplication) then this starts the activity that
 * the launcher intent (or the link) names, runs the main looper until the screen settles and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    companion object {
        /** Launches the app as Android does and returns the activity on top once the main looper settles. */
        fun launch(link: String?, fresh: Boolean = false): Activity {
            val context = RuntimeEnvironment.getApplication()
            // A fan who has finished onboarding on an earlier run, unless a first install is asked for.
            if (!fresh) GlobalContext.get().get<SettingsDao>().onboardingCompleted = true
            val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val intent = if (link.isNullOrBlank()) launcher else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName).let {
                if (context.packageManager.resolveActivity(it, 0) != null) it else it.setComponent(launcher.component)
            }
            val className = context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: intent.component!!.className
            var activity: Activity = Robolectric.buildActivity(Class.forName(className).asSubclass(Activity::class.java), intent).setup().get()
            settle()
            // An activity that starts another hands the screen on to it, as on a device.
            while (true) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                val nextClass = next.component?.className ?: context.packageManager.resolveActivity(next, 0)?.activityInfo?.name ?: break
                activity = Robolectric.buildActivity(Class.forName(nextClass).asSubclass(Activity::class.java), next).setup().get()
                settle()
            }
            return activity
        }

        /** Runs the main looper, its clock moving with real time, while background work (network, database) finishes. */
        fun settle(millis: Long = 8000) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }
    }

    @Test
    fun start() {
        val activity = launch(System.getProperty("app.link"), System.getProperty("app.fresh").toBoolean())
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/app-start.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("App start: ${activity.javaClass.name}; screen written to $file")
    }
}
