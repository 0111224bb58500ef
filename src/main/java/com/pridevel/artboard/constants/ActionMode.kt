/*
 * Groups five integer action-mode codes, 0 to 4, as companion fields that are mutable vars rather
 * than consts.
 */
package com.pridevel.artboard.constants

class ActionMode {
    companion object{
        var NONE = 0
        var DRAG = 1
        var ZOOM_WITH_TWO_FINGER = 2
        var ICON = 3
        var CLICK = 4
    }
}
