/*
 * Lets Room store an Android Matrix as its nine values joined by commas, then rebuild the matrix
 * from that text.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.helper

import android.graphics.Matrix

import androidx.room.TypeConverter

import java.io.IOException

object MatrixTypeConverter {

    @TypeConverter
    @Throws(IOException::class)
    fun fromMatrix(matrix: Matrix): String {
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)

        return matrixValues.joinToString(separator = ",")
    }

    @TypeConverter
    fun toMatrix(matrixString: String): Matrix {
        // An entry that is not a number becomes 0. Text with a value count other than nine, such
        // as an empty string, yields the identity matrix.
        val matrixValues = matrixString.split(",").map { it.toFloatOrNull() ?: 0.0f }

        if (matrixValues.size == 9) {
            val matrix = Matrix()
            matrix.setValues(matrixValues.toFloatArray())
            return matrix
        } else {
            return Matrix()
        }
    }

}
