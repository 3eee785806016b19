package com.jwplayer.ads;

import android.os.AsyncTask;

import com.jwplayer.ads.net.HttpUrlConnectionFactory;
import com.longtailvideo.jwplayer.utils.StreamHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The entitlement request runs off the main thread. The result is delivered to the listener on the
 * main thread.
 */
public final class EntitlementChecker extends AsyncTask<Void, Void, Boolean> {

    public final HttpUrlConnectionFactory httpFactory;
    // The entitlement listener
    public EntitlementListener listener;
    // The player token
    public String token;

    public EntitlementChecker(final HttpUrlConnectionFactory httpFactory, final EntitlementListener listener, final String token) {
        this.httpFactory = httpFactory;
        this.listener = listener;
        this.token = token;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return checkEntitlement();
    }

    @Override
    protected void onPostExecute(Boolean entitled) {
        // A cancelled check never reaches the listener.
        if (!isCancelled()) {
            listener.onEntitlementChecked(entitled);
        }
    }

    public Boolean checkEntitlement() {
        String entitlementUrl = "https://entitlements.example/#TOKEN#.json".replace("#TOKEN#", token);

        HttpURLConnection urlConnection = null;
        BufferedReader r = null;

        try {
            urlConnection = (HttpURLConnection) new URL(entitlementUrl).openConnection();
            // With one-second limits, a slow server raises an IOException, and the catch then
            // allows ads.
            urlConnection.setConnectTimeout(1000);
            urlConnection.setReadTimeout(1000);
            // Any status other than 200 counts as entitled, so ads are allowed.
            if (urlConnection.getResponseCode() != 200) {
                return true;
            }

            r = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Lines are joined without separators, which does not change how JSON is parsed.
            for (String line; (line = r.readLine()) != null; ) {
                sb.append(line);
            }
            JSONObject json = new JSONObject(sb.toString());
            // A missing or non-boolean "canPlayAds" throws a JSONException, and ads are then
            // allowed.
            return json.getBoolean("canPlayAds");
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            // Ads stay allowed when the entitlement can't be read.
            return true;
        } finally {
            StreamHelper.closeQuietly(r);
        }
    }
}
