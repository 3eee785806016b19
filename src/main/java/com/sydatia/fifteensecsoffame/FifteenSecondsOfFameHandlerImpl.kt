/*
 * Fulfils the fifteen-seconds-of-fame handler by handing launches to the activity's companion
 * starter.
 */
package com.sydatia.fifteensecsoffame

import android.content.Context
import com.sydatia.features.FifteenSecondsOfFameHandler

class FifteenSecondsOfFameHandlerImpl : FifteenSecondsOfFameHandler {

    /**
     * Nothing is set up here.
     */
    override fun initialize() {
        // No initialization required for FSOF
    }

    override fun launch(context: Context, fsofWebAppUrl: String) {
        FifteenSecsOfFameActivity.launchFifteenSecsOfFame(context, fsofWebAppUrl)
    }
}
