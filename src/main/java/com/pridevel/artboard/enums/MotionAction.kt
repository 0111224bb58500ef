package com.pridevel.artboard.enums

/**
 * Holds NONE plus three action values, declared in the order move, up, then down.
 */
enum class MotionAction {
    NONE,
    ACTION_MOVE,
    ACTION_UP,
    ACTION_DOWN,
}
