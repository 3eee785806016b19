// Stand-in for the video player SDK, which no registry serves: the IMA settings JSON reader under its helper name.
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.json.parsers.ImaSdkSettingsParser;

public class ImaSdkSettingsJsonHelper extends ImaSdkSettingsParser {
}
