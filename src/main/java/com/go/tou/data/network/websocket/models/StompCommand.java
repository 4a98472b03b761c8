package com.go.tou.data.network.websocket.models;

/**
 * The STOMP frame commands the app's websocket client writes and reads. HEARTBEAT stands for the
 * bare end-of-line a STOMP peer sends to keep the connection alive.
 */
public enum StompCommand {
    CONNECT(false, false),
    CONNECTED(false, false),
    SEND(true, true),
    SUBSCRIBE(true, false),
    MESSAGE(true, true),
    DISCONNECT(false, false),
    HEARTBEAT(false, false);

    private final boolean destinationRequired;
    private final boolean bodyAllowed;

    StompCommand(boolean destinationRequired, boolean bodyAllowed) {
        this.destinationRequired = destinationRequired;
        this.bodyAllowed = bodyAllowed;
    }

    public boolean isDestinationRequired() {
        return destinationRequired;
    }

    public boolean isBodyAllowed() {
        return bodyAllowed;
    }
}
