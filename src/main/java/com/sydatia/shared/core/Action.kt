/*
 * Marker type for user actions dispatched to a view model's store.
 */
package com.sydatia.shared.core

interface Action
