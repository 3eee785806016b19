// Stand-in for the video player SDK, which no registry serves: reads and writes the IMA advertising configs as JSON.
package com.jwplayer.api.json.parsers;

import com.jwplayer.api.ima.config.ImaAdvertisingConfig;
import com.jwplayer.api.ima.config.ImaBasicConfig;
import com.jwplayer.api.ima.config.ImaDaiConfig;
import com.jwplayer.api.ima.config.ImaScheduledConfig;
import com.jwplayer.api.ima.config.ImaSdkSettings2;
import com.jwplayer.api.json.helpers.AdBreakJsonHelper;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes only IMA and IMA DAI configs, picked by the client name; the SDK's parser also
 * handles VAST advertising configs.
 */
public class AdvertisingConfigParser {
    private final ImaSdkSettingsParser settingsParser = new ImaSdkSettingsParser();
    private final AdBreakJsonHelper adBreakHelper = new AdBreakJsonHelper();

    public AdvertisingConfig parseJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        AdClient client = AdClient.valueOf(o.getString("client"));
        JSONObject settingsJson = o.optJSONObject("imaSettings");
        ImaSdkSettings2 settings = settingsJson == null ? null : settingsParser.parseJson(settingsJson);
        if (client == AdClient.IMA_DAI) {
            ImaDaiConfig.Builder builder = new ImaDaiConfig.Builder();
            builder.imaSettings = settings;
            return builder.build();
        }
        ImaAdvertisingConfig.Builder builder;
        if (o.has("schedule")) {
            ImaScheduledConfig.Builder scheduled = new ImaScheduledConfig.Builder();
            scheduled.adBreaks = adBreakHelper.listFromJson(o.getJSONArray("schedule").toString());
            builder = scheduled;
        } else {
            ImaBasicConfig.Builder basic = new ImaBasicConfig.Builder();
            basic.adTagUrl = o.getString("tag");
            builder = basic;
        }
        if (settings != null) {
            builder.setImaSettings(settings);
        }
        return builder.build();
    }

    public JSONObject toJson(AdvertisingConfig config) {
        JSONObject o = new JSONObject();
        try {
            o.put("client", config.getAdClient().name());
            ImaSdkSettings2 settings = config instanceof ImaAdvertisingConfig ? ((ImaAdvertisingConfig) config).imaSettings
                    : config instanceof ImaDaiConfig ? ((ImaDaiConfig) config).imaSettings : null;
            if (settings != null) {
                o.put("imaSettings", settingsParser.toJson(settings));
            }
            if (config instanceof ImaBasicConfig) {
                o.put("tag", ((ImaBasicConfig) config).adTagUrl);
            } else if (config instanceof ImaScheduledConfig) {
                o.put("schedule", adBreakHelper.toJsonArray(((ImaScheduledConfig) config).getSchedule()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }
}
