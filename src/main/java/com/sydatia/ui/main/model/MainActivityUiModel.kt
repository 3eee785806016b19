package com.sydatia.ui.main.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class MainActivityUiModel : BaseObservable() {

    // Data binding field id for errorMessage
    @Bindable
    var errorMessage: String? = null
    set(value) {
        field = value
        notifyPropertyChanged(1)
    }

    // Data binding field id for networkError
    @Bindable
    var networkError: String? = null
        get(){
            return field
        }
        set(value){
            // Notifies only on a real change, unlike errorMessage, which notifies on every
            // assignment.
            if (value != field) {
                field = value
                notifyPropertyChanged(3)
            }
        }
}
