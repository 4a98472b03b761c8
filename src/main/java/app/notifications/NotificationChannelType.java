/*
 * Lists three notification channels, each holding a fixed string id, an int from StringResourceIds
 * stored as channelNameId, and an int priority, the same three kinds of argument that
 * NotificationChannelFactory.createChannel takes.
 */
package app.notifications;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.resources.StringResourceIds;

public enum NotificationChannelType {
    GENERAL("channel_id_general", StringResourceIds.D3, 4),
    RESERVATION("channel_id_reservation", StringResourceIds.E3, 4),
    BALANCE("channel_id_balance", StringResourceIds.C3, 5);

    /**
     * Built once from values() when the enum initializes, so every getEntries call returns the
     * same list in declaration order: GENERAL, RESERVATION, BALANCE.
     */
    private static final EnumEntries<NotificationChannelType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int channelNameId;
    private final String id;
    private final int priority;

    NotificationChannelType(String id, int channelNameId, int priority) {
        this.id = id;
        this.channelNameId = channelNameId;
        this.priority = priority;
    }

    public static EnumEntries<NotificationChannelType> getEntries() {
        return $ENTRIES;
    }

    public final int getChannelNameId() {
        return this.channelNameId;
    }

    public final String getId() {
        return this.id;
    }

    public final int getPriority() {
        return this.priority;
    }
}
