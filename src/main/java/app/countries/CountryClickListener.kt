package app.countries

/** Told which country was tapped in the country list. */
interface CountryClickListener {
    fun onCountrySelected(countryId: Long)
}
