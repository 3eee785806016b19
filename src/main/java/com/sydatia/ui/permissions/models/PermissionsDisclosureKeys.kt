package com.sydatia.ui.permissions.models

/**
 * The features that show a one-time permission disclosure; featureKey is the preference key that
 * records that the disclosure was presented.
 */
enum class PermissionsDisclosureKeys(val featureKey: String) {
    FAN_MAKER("fan_maker_disclosure_presented"),
    SELSATRO("selsatro_disclosure_presented"),
    CUE_AUDIO("cue_audio_disclosure_presented"),
    VENUE_NEXT("venue_next_disclosure_presented"),
    TICKET_MASTER("ticket_master_disclosure_presented"),
    GIMBAL("gimbal_disclosure_presented"),
}
