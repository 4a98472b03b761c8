package com.go.tou.data.network.websocket

import com.google.gson.reflect.TypeToken

// Captures the target type for Gson deserialization.
class WebSocketSubscriptionAttachSocketSubscriptionTypeToken : TypeToken<Any>()
