package com.pridevel.artboard.models

/***
 * # DraggableViewState.kt
 *
 * a util class to store 2 states of the draggable
 * @property isMoving
 * @property isLongPressRegistered
 **/


data class DraggableViewState(var isMoving: Boolean, var isLongPressRegistered: Boolean)
