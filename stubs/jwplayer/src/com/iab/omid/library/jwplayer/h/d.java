// Stand-in for the open measurement part of the video player SDK, which no registry serves: how a walked view relates to the ad views.
package com.iab.omid.library.jwplayer.h;

public enum d {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}
