package app.resources;

/**
 * Plurals ids, each pointing at its entry in R.plurals.
 */
public abstract class PluralIds {
    public static int bonusQuantity = com.go.tou.R.plurals.bonusQuantity;
    public static int quantityUnit = com.go.tou.R.plurals.quantityUnit;
}
