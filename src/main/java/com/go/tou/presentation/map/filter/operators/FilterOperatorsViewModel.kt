/*
 * Keeps the operator list in LiveData, written through setValue on the main thread. getOperators
 * hands out the mutable holder itself, so callers can change the value too.
 */
package com.go.tou.presentation.map.filter.operators

import com.go.tou.data.network.rest.responsebody.mapFilter.ChargerOperatorType
import androidx.lifecycle.MutableLiveData
import ui.TaskViewModel

class FilterOperatorsViewModel : TaskViewModel() {

    private val operators: MutableLiveData<List<ChargerOperatorType>> = MutableLiveData()

    // Without force, only an unset or empty list is replaced
    fun setOperators(operators: List<ChargerOperatorType>, force: Boolean = true) {
        if (force) {
            this.operators.value = operators
        } else {
            val currentOperators: List<ChargerOperatorType>? = this.operators.value
            if (currentOperators.isNullOrEmpty()) {
                this.operators.value = operators
            }
        }
    }
    fun getOperators(): MutableLiveData<List<ChargerOperatorType>> = operators

    /**
     * Null until a list has been set; an empty list gives an empty id list.
     */
    fun getOperatorIds(): List<Long>? = operators.value?.map { it.id }
}
