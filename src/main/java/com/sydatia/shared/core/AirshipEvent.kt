/*
 * Empty marker interface that groups event types under one common type.
 */
package com.sydatia.shared.core

interface AirshipEvent
