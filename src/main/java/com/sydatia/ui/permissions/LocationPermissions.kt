/*
 * Checks whether location access is granted for an activity the caller passes in. If it is not,
 * the method asks for fine location; if it is, it calls startGimbal on the injected
 * FeatureServiceProvider. checkAndRequestPermission must run first, because it stores the activity
 * that the check and request methods read. Calling either of them earlier throws on the
 * uninitialized lateinit field.
 */
package com.sydatia.ui.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.sydatia.util.FeatureServiceProvider
import org.koin.android.ext.android.inject

class LocationPermissions: AppCompatActivity() {

    /**
     * Request code 100 tags this request, so that the activity's onRequestPermissionsResult
     * callback can recognise the answer.
     */
    companion object {

        //CONSTS --------------------------------------------------------------------------------------------------------

        const val LOCATION_PERMISSION_REQUEST_CODE = 100

    }

    //DI --------------------------------------------------------------------------------------------------------------

    private val featureServiceProvider by inject<FeatureServiceProvider>()

    //MEMBERS ---------------------------------------------------------------------------------------------------------

    lateinit var activity: Activity

    //PUBLIC METHODS --------------------------------------------------------------------------------------------------

    fun checkAndRequestPermission(activity: Activity): Boolean {

        this.activity = activity

        if (!isLocationPermissionEnabled()) {

            requestLocationPermission()

            // False means a permission dialog is pending and startGimbal has not been called. The
            // user's choice arrives later, through the activity's result callback.
            return false

        } else {

            featureServiceProvider.startGimbal()

            return true

        }

    }

    // Either fine or coarse location access counts as enabled
    fun isLocationPermissionEnabled(): Boolean {

        val fine = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)

        if (fine == PackageManager.PERMISSION_GRANTED)

            return true

        val coarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)

        if (coarse == PackageManager.PERMISSION_GRANTED)

            return true

        return false

    }

    fun requestLocationPermission() {

        // Only fine location is requested, although a granted coarse permission on its own also
        // makes the check above return true.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)

    }

}
