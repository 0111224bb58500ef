/*
 * A TabLayout subclass that fixes its mode and gravity at construction. The JvmOverloads
 * constructor lets layout inflation create it.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose tabs sit centred while they all fit, and scroll once they do not.
 */
class CenteringTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        // MODE_AUTO picks fixed or scrollable depending on whether the tabs fit, and
        // GRAVITY_CENTER centres them when they are fixed.
        tabMode = MODE_AUTO
        tabGravity = GRAVITY_CENTER
    }
}
