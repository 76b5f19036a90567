package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Modifiers, text style and tint of the add menu (FabMenuContent), built here because their
 * factories take Compose value classes (Color, Dp, TextUnit) that Java passes as packed longs and
 * floats. Colours are packed Color values; [labelStyle]'s font size is a packed sp TextUnit.
 */
object FabMenuModifiers {

    /** A menu entry: a rounded pill in [background] that runs [onClick]. */
    @JvmStatic
    fun itemModifier(background: Long, onClick: () -> Unit): Modifier =
        Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(28.dp))
            .background(Color(background.toULong()))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)

    /** The menu's own button: a 56 dp rounded square in [background] that runs [onClick]. */
    @JvmStatic
    fun buttonModifier(background: Long, onClick: () -> Unit): Modifier =
        Modifier
            .padding(16.dp)
            .size(56.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(background.toULong()))
            .clickable(onClick = onClick)

    /** An icon of [size] dp, with [startPadding] dp before it. */
    @JvmStatic
    fun iconModifier(size: Float, startPadding: Float): Modifier =
        Modifier.padding(start = startPadding.dp).size(size.dp)

    /**
     * Label text in [color]; [fontSize] is a packed TextUnit (its low 32 bits hold the float
     * value), read as sp.
     */
    @JvmStatic
    fun labelStyle(color: Long, fontSize: Long): TextStyle =
        TextStyle(color = Color(color.toULong()), fontSize = Float.fromBits(fontSize.toInt()).sp)

    /** Tints an icon with [color]. */
    @JvmStatic
    fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))
}
