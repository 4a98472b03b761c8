/*
 * Lists eight access kinds without numeric ids, each giving the string resource for its label.
 * Every label here is also used by AccessType. AccessType's EMPTY, paying-public and free-public
 * kinds have no counterpart here.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.JsonClass
import app.resources.StringResourceIds

@JsonClass(generateAdapter = false)
enum class AccessTypeNew {
  PUBLIC{
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_PUBLIC
  },
  FOR_CLIENTS_ONLY{
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_CUSTOMERS_ONLY
  },
  FOR_STUFF_ONLY{
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_CUSTOMERS_OF_STATION_OPERATOR
  },
  FOR_RESIDENTS_ONLY{
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_RESIDENTS
  },
    /**
     * This maps to the same not-available label as AccessType.ACCESS_NOT_AVAILABLE.
     */
    N_A{
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_NOT_AVAILABLE
  },
  RESTRICTED_ACCESS{
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_RESTRICTED
  },
  TEST_STATION{
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_TEST_STATION
  },
  PAY_AT_THE_PUMP{
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_PAY_AT_THE_PUMP};
  /**
   * Each constant overrides this, so adding a constant requires giving it a label resource.
   */
  abstract val stringId:Int
}
