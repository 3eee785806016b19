/*
 * Builds each optional feature handler by loading its implementation class by name at runtime, so
 * a feature whose module is absent from the classpath just leaves its handler null. Construction
 * runs createServices, which tries every handler in turn and logs a missing class instead of
 * failing. initializeSdks then gives the Application to the handlers that were found, and
 * startGimbal and stopGimbal drive the Gimbal handler. Callers reach features through the nullable
 * public fields, so each use must handle null.
 */
package com.sydatia.util

import android.app.Activity
import android.app.Application

import co.touchlab.kermit.Logger

import com.sydatia.features.CueAudioHandler
import com.sydatia.features.FanMakerHandler
import com.sydatia.features.FifteenSecondsOfFameHandler
import com.sydatia.features.GimbalHandler
import com.sydatia.features.SelsatroHandler
import com.sydatia.features.TicketMasterHandler
import com.sydatia.features.TicketmasterRetailHandler
import com.sydatia.features.VenueNextHandler

/**
 * A [FeatureServiceProvider] creates the optional feature handlers using Class.forName
 * and initializes their SDKs
 */
internal class FeatureServiceProvider {

    /**
     * Each handler stays null until its create method loads the class, and stays null when the
     * class is absent; the fields are public and writable.
     */
    var cueAudioHandler: CueAudioHandler? = null
    var fanMakerHandler: FanMakerHandler? = null
    var selsatroHandler: SelsatroHandler? = null
    var ticketMasterHandler: TicketMasterHandler? = null
    var ticketmasterRetailHandler: TicketmasterRetailHandler? = null
    var venueNextHandler: VenueNextHandler? = null
    var gimbalHandler: GimbalHandler? = null
    var fifteenSecondsOfFameHandler: FifteenSecondsOfFameHandler? = null
    /**
     * Reflection runs eagerly here, on whatever thread builds the provider, so handlers exist
     * before initializeSdks can be called.
     */
    init {
        createServices()
    }

    /**
     * Call after construction; only the cue audio, Selsatro, FanMaker, Gimbal and fifteen-seconds
     * handlers have a setup step, and the safe calls skip any that were not found.
     */
    fun initializeSdks(application: Application) {
        cueAudioHandler?.initialise(context = application.applicationContext)
        selsatroHandler?.initialize()
        fanMakerHandler?.initialize(application = application)
        gimbalHandler?.initialize(application, Activity())
        fifteenSecondsOfFameHandler?.initialize()
    }

    /**
     * Does nothing when the Gimbal class was not found.
     */
    fun startGimbal() {
        gimbalHandler?.launch()
    }

    fun stopGimbal() {
        gimbalHandler?.stop()
    }

    /**
     * Each create method catches its own missing-class error, so one absent feature does not stop
     * the others from loading.
     */
    fun createServices() {
        createCueAudioHandler()
        createFanMakerHandler()
        createSelsatroHandler()
        createTicketMasterHandler()
        createTicketMasterPurchaseHandler()
        createVenueNextHandler()
        createGimbalHandler()
        createFifteenSecsOfFameHandler()
    }

    /**
     * Loads the class by fully qualified name, calls its no-argument constructor by reflection and
     * casts the result to the interface. Only ClassNotFoundException is caught, so a class that
     * exists but has no usable no-argument constructor, or does not implement CueAudioHandler,
     * throws out of this method and out of the provider's constructor.
     */
    fun createCueAudioHandler() {
        val serviceName = "com.sydatia.cueaudio.CueAudioHandlerImpl"

        try {
            val serviceClass = Class.forName(serviceName)
            val service = serviceClass.newInstance()
            cueAudioHandler = service as CueAudioHandler
        } catch (ex: ClassNotFoundException) {
            Logger.e {
                "Unable to find class \"$serviceName\""
            }
        }
    }

    /**
     * Same pattern; this log call passes the message string directly rather than as a lambda, so
     * the string is built even when error logging is filtered.
     */
    fun createFanMakerHandler() {
        val serviceName = "com.sydatia.fanmaker.FanMakerHandlerImpl"

        try {
            val serviceClass = Class.forName(serviceName)
            val service = serviceClass.newInstance()
            fanMakerHandler = service as FanMakerHandler
        } catch (ex: ClassNotFoundException) {
            Logger.e("Unable to find class \"$serviceName\"")
        }
    }

    /**
     * Same load-construct-cast pattern, filling selsatroHandler.
     */
    fun createSelsatroHandler() {
        val serviceName = "com.sydatia.selsatro.SelsatroHandlerImpl"

        try {
            val serviceClass = Class.forName(serviceName)
            val service = serviceClass.newInstance()
            selsatroHandler = service as SelsatroHandler
        } catch (ex: ClassNotFoundException) {
            Logger.e {
                "Unable to find class \"$serviceName\""
            }
        }
    }

    /**
     * Same pattern, filling ticketMasterHandler, which has no setup step in initializeSdks.
     */
    fun createTicketMasterHandler() {
        val serviceName = "com.sydatia.ticketmaster.TicketMasterHandlerImpl"

        try {
            val serviceClass = Class.forName(serviceName)
            val service = serviceClass.newInstance()
            ticketMasterHandler = service as TicketMasterHandler
        } catch (ex: ClassNotFoundException) {
            Logger.e {
                "Unable to find class \"$serviceName\""
            }
        }
    }

    /**
     * Fills ticketmasterRetailHandler from a class in a retail package under the ticketmaster one.
     */
    fun createTicketMasterPurchaseHandler() {
        val serviceName = "com.sydatia.ticketmaster.retail.TicketmasterRetailHandlerImpl"

        try {
            val serviceClass = Class.forName(serviceName)
            val service = serviceClass.newInstance()
            ticketmasterRetailHandler = service as TicketmasterRetailHandler
        } catch (ex: ClassNotFoundException) {
            Logger.e {
                "Unable to find class \"$serviceName\""
            }
        }
    }

    /**
     * Same pattern; the result is what startGimbal and stopGimbal act on.
     */
    fun createGimbalHandler() {
        val serviceName = "com.sydatia.gimbal.GimbalHandlerImpl"

        try {
            val serviceClass = Class.forName(serviceName)
            val service = serviceClass.newInstance()
            gimbalHandler = service as GimbalHandler
        } catch (ex: ClassNotFoundException) {
            Logger.e {
                "Unable to find class \"$serviceName\""
            }
        }
    }

    /**
     * Same pattern, filling venueNextHandler, which is created but not initialised here.
     */
    fun createVenueNextHandler() {
        val serviceName = "com.sydatia.venuenext.VenueNextHandlerImpl"

        try {
            val serviceClass = Class.forName(serviceName)
            val service = serviceClass.newInstance()
            venueNextHandler = service as VenueNextHandler
        } catch (ex: ClassNotFoundException) {
            Logger.e {
                "Unable to find class \"$serviceName\""
            }
        }
    }

    /**
     * Same pattern, filling fifteenSecondsOfFameHandler.
     */
    fun createFifteenSecsOfFameHandler() {
        val serviceName = "com.sydatia.fifteensecsoffame.FifteenSecondsOfFameHandlerImpl"

        try {
            val serviceClass = Class.forName(serviceName)
            val service = serviceClass.newInstance()
            fifteenSecondsOfFameHandler = service as FifteenSecondsOfFameHandler
        } catch (ex: ClassNotFoundException) {
            Logger.e {
                "Unable to find class \"$serviceName\""
            }
        }
    }
}
