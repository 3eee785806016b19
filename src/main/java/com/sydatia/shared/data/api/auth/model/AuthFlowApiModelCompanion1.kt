/*
 * Supplies the kotlinx serializer for AuthFlowApiModel as a callable object; the file-wide
 * suppression lets it call the library's internal enum-serializer factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

// Builds the enum serializer for AuthFlowApiModel using the entries' serial names.
object AuthFlowApiModelCompanion1 : () -> KSerializer<AuthFlowApiModel> {
  /**
   * Names pair with values() by position, so reordering the enum entries changes which name each
   * entry gets.
   */
  public override fun invoke(): KSerializer<AuthFlowApiModel> = createAnnotatedEnumSerializer("com.sydatia.shared.data.api.auth.model.AuthFlowApiModel", AuthFlowApiModel.values(), arrayOf("USER_PASSWORD_AUTH", "REFRESH_TOKEN"), arrayOf(null, null), null)
}
