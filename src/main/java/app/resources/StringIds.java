/*
 * Holds seven reassignable int literals, then aliases that read com.go.tou.R string and plurals
 * entries.
 */
package app.resources;

public abstract class StringIds {
    public static int a = 2131755009;
    public static int b = 2131755010;
    public static int c = 2131755011;
    public static int d = 2131755012;
    public static int e = 2131755013;
    public static int f = 2131755014;
    public static int g = 2131755015;
    /**
     * bonuses, chargerCount, checkInHours and rating_count come from R.plurals, which Android
     * resolves by quantity, for example with getQuantityString(id, count). The hour and minute
     * fields come from R.string.
     */
    public static int bonuses = com.go.tou.R.plurals.bonuses;
    public static int chargerCount = com.go.tou.R.plurals.chargerCount;
    public static int checkInHours = com.go.tou.R.plurals.checkInHours;
    public static int hourUnit = com.go.tou.R.string.hourUnit;
    public static int minuteUnit = com.go.tou.R.string.minuteUnit;
    public static int rating_count = com.go.tou.R.plurals.rating_count;
    public static int timeSpanHoursMinutes = com.go.tou.R.string.timeSpanHoursMinutes;
    public static int timeSpanMinutes = com.go.tou.R.string.timeSpanMinutes;
}
