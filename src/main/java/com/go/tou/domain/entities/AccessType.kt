/*
 * Lists twelve access kinds, each carrying a fixed numeric id for IdentifiedEnum and a string
 * resource id for its label. The ids run 0 to 11 in declaration order, so each id currently equals
 * the constant's ordinal. Inserting or reordering constants changes the ordinals but not the ids.
 */
package com.go.tou.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import enums.IdentifiedEnum
import app.resources.StringResourceIds

/**
 * With generateAdapter set to false, Moshi does not look for a per-type adapter class for this
 * enum.
 */
@JsonClass(generateAdapter = false)
enum class AccessType(@Json(name = "id") override  val id:Int) :IdentifiedEnum{
  EMPTY(0){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_EMPTY
  },
  ACCESS_PUBLIC(1){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_PUBLIC
  },
  ACCESS_CLIENTS_ONLY(2){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_CUSTOMERS_ONLY
  },
  ACCESS_PAID_TARIFF(3){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_TARIFF
  },
  /**
   * The name says staff, but the label used is the one for customers of the station operator.
   */
  ACCESS_FOR_STUFF_ONLY(4){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_CUSTOMERS_OF_STATION_OPERATOR
  },
  ACCESS_FOR_RESIDENTS_ONLY(5){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_RESIDENTS
  },
  ACCESS_NOT_AVAILABLE(6){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_NOT_AVAILABLE
  },
  ACCESS_PAYING_PUBLICLY_ACCESSIBLE(7){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_PUBLIC_PAY_ACCESS
  },
  ACCESS_FREE_PUBLICLY_ACCESSIBLE(8){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_PUBLIC_NO_PAY_ACCESS
  },
  ACCESS_RESTRICTED_ACCESS(9){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_RESTRICTED
  },
  ACCESS_TEST_STATION(10){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_TEST_STATION
  },
  ACCESS_PAY_AT_THE_PUMP(11){
    override val stringId:Int
      get() = StringResourceIds.ACCESS_TYPE_PAY_AT_THE_PUMP
  };
  /**
   * Every constant must override this. A new constant without its own override will not compile,
   * because the property is abstract.
   */
  abstract val stringId:Int
}
