package app.countries

/** Told the id of the country row the user picked. */
interface CountryClickListener {
    fun onCountrySelected(countryId: Long)
}
