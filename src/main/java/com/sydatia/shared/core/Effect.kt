/*
 * Marker type for one-off effects a view model sends to its screen.
 */
package com.sydatia.shared.core

interface Effect
