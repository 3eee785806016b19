/*
 * Marker type for the view states a store emits to its screen.
 */
package com.sydatia.shared.core

interface State
