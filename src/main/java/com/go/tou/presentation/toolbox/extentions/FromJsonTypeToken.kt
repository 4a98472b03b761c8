/*
 * Subclasses Gson's TypeToken with Any as the captured generic type.
 */
package com.go.tou.presentation.toolbox.extentions

import com.google.gson.reflect.TypeToken

class FromJsonTypeToken : TypeToken<Any>()
