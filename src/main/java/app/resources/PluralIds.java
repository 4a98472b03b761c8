package app.resources;

/**
 * Ids, each pointing at its entry in R.
 */
public abstract class PluralIds {
    public static int bonusQuantity = com.go.tou.R.plurals.bonusQuantity;
    public static int quantityUnit = com.go.tou.R.plurals.quantityUnit;
}
