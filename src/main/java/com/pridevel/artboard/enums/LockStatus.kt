package com.pridevel.artboard.enums

/**
 * A two-state lock flag where LOCKED is declared first, so it has ordinal zero.
 */
enum class LockStatus {
    LOCKED,
    UNLOCKED
}
