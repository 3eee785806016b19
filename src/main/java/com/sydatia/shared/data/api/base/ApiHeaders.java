/*
 * Holds five string names for request metadata: API-key and tenant headers, the OData $filter
 * option name, and an HttpMethod name with DELETE as a value for it.
 */
package com.sydatia.shared.data.api.base;

import org.jetbrains.annotations.NotNull;

/**
 * Contains all static API headers
 */
@SuppressWarnings("ConstPropertyName")
public final class ApiHeaders {
   @NotNull
   public static final String API_KEY = "x-api-key";

   @NotNull
   public static final String TENANT = "tenant";

   @NotNull
   public static final String FILTER = "$filter";

   @NotNull
   public static final String DELETE = "DELETE";

   @NotNull
   public static final String HTTP_METHOD = "HttpMethod";

   @NotNull
   public static final ApiHeaders INSTANCE = new ApiHeaders();
}
