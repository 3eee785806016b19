/*
 * A function object that returns the ScheduleStatusApiModel enum serializer; the suppressions
 * permit calling internal createAnnotatedEnumSerializer and casting its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

// Builds the serializer that maps ScheduleStatusApiModel entries to their wire names
object `ScheduleStatusApiModel$Companion$1` : () -> KSerializer<Any> {
  /**
   * Wire names pair with values() by position, so their order must match.
   */
  public override fun invoke(): KSerializer<Any> =
      createAnnotatedEnumSerializer("com.sydatia.shared.data.api.schedule.model.ScheduleStatusApiModel",
      ScheduleStatusApiModel.values(), arrayOf("O" , "A" , "C" , "P" , ), arrayOf(null , null ,
      null , null , ), null) as KSerializer<Any>
}
