// Stand-in for multiplatform-settings 0.x's AndroidSettings, which 1.x (the served version) names SharedPreferencesSettings.
package com.russhwolf.settings

typealias AndroidSettings = SharedPreferencesSettings
