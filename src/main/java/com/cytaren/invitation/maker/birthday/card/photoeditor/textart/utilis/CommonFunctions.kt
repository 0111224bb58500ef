package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

import android.graphics.Matrix
import kotlin.math.atan2
import kotlin.math.round

object CommonFunctions {

    // Rotation in whole degrees, taken from the matrix's scale/skew entries
    fun Matrix.getRotationAngle(): Float {
        // Matrix.getValues needs room for all nine entries.
        val values = FloatArray(9)
        getValues(values)
        // The skew-X entry holds minus the sine, so negating restores the sign: 30° gives
        // atan2(-0.5, 0.866) = -30, returned as 30.
        return -round(atan2(values[1], values[0]) * (180 / Math.PI)).toFloat()
    }

}
