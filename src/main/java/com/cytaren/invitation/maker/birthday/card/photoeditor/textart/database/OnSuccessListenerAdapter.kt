package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import com.google.android.gms.tasks.OnSuccessListener

// Helper class to adapt a lambda for OnSuccessListener
class OnSuccessListenerAdapter(private val function: (Any) -> Unit) : OnSuccessListener<Any> {
        /**
         * Passes the result on to the lambda unchanged.
         */
        override fun onSuccess(result: Any) {
        function(result)
    }
}
