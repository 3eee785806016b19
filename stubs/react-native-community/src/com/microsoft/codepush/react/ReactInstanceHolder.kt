// Stand-in for CodePush's holder of the running React instance.
package com.microsoft.codepush.react

import com.facebook.react.ReactInstanceManager

fun interface ReactInstanceHolder {
    fun getReactInstanceManager(): ReactInstanceManager
}
