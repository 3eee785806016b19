/*
 * Holds one SydatiaDb instance, exposed through a single read-only property.
 */
package com.sydatia.shared.di

import com.sydatia.db.SydatiaDb

class DatabaseWrapper(val instance: SydatiaDb)
