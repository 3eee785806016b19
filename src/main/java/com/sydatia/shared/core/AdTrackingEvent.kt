/*
 * Empty marker interface that gives ad tracking event types a common type.
 */
package com.sydatia.shared.core

interface AdTrackingEvent
