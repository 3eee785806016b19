package com.sydatia.commons.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View

/** Width of the display in pixels. */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getConnectivityManager(): ConnectivityManager =
    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/** The inflater of the view's own context. */
fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)
