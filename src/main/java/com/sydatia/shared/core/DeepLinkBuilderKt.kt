/*
 * Entry point that configures a fresh DeepLinkBuilder through a lambda, then throws
 * IllegalArgumentException if the scheme or host was left empty.
 */
@file:JvmName("DeepLinkBuilderKt")

package com.sydatia.shared.core

const val SEPARATOR = "/"
const val SCHEME_SEPARATOR = "://"

fun deepLinkBuilder(builder: DeepLinkBuilder.() -> Unit): DeepLinkBuilder {
    return DeepLinkBuilder()
        .apply(builder)
        .also { require(it.scheme.isNotEmpty()) { "deep link scheme has not been set" } }
        .also { require(it.host.isNotEmpty()) { "deep link host has not been set" } }
}
