/*
 * Holds the fully qualified class names of handler implementations, one per optional feature.
 * Despite the PACKAGE suffix, each value names a class rather than a package.
 */
package com.sydatia.util;

import org.jetbrains.annotations.NotNull;

public final class FeatureServiceProviderKt {
   @NotNull
   public static final String GIMBAL_HANDLER_PACKAGE = "com.sydatia.gimbal.GimbalHandlerImpl";
   @NotNull
   public static final String VENUE_NEXT_HANDLER_PACKAGE = "com.sydatia.venuenext.VenueNextHandlerImpl";
   @NotNull
   public static final String CUE_HANDLER_PACKAGE = "com.sydatia.cueaudio.CueAudioHandlerImpl";
   @NotNull
   public static final String TICKETMASTER_HANDLER_PACKAGE = "com.sydatia.ticketmaster.TicketMasterHandlerImpl";
   /**
    * Names a class in a sub-package next to the handler above, kept as a separate constant from
    * it.
    */
   @NotNull
   public static final String TICKETMASTER_PURCHASE_HANDLER_PACKAGE = "com.sydatia.ticketmaster.retail.TicketmasterRetailHandlerImpl";
   @NotNull
   public static final String SELSATRO_HANDLER_PACKAGE = "com.sydatia.selsatro.SelsatroHandlerImpl";
   @NotNull
   public static final String FAN_MAKER_HANDLER_PACKAGE = "com.sydatia.fanmaker.FanMakerHandlerImpl";
   @NotNull
   public static final String FIFTEEN_SECS_OF_FAME_PACKAGE = "com.sydatia.fifteensecsoffame.FifteenSecondsOfFameHandlerImpl";
}
