/*
 * Keeps the section number as LiveData and maps it to a text, which updates on each setIndex call.
 */
package com.eldafen.locafm.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class ProgramasViewModel : ViewModel() {

    private val _index = MutableLiveData<Int>()
    /**
     * For example, index 2 becomes "Hello world from section: 2".
     */
    private val _text = Transformations.map(_index) {
        "Hello world from section: $it"
    }
    val text: LiveData<String> = _text

    fun setIndex(index: Int) {
        _index.value = index
    }
}
