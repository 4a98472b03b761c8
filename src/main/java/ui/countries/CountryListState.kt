package ui.countries

import app.country.Country2

/** The countries CountryPickerSheet has loaded. */
data class CountryListState(val countries: List<Country2>)
