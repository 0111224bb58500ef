/*
 * Gathers app-wide constants in one singleton: string keys for loading templates and labels, a
 * move interval, a fonts folder name, an error tag and a palette of colour codes. All but the
 * palette are compile-time constants, so their values are inlined wherever they are used.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

object Constants {
    const val LOAD_TEMPLATE = "load_template"
    const val LOAD_FROM_REMOTE_TEMPLATE = "load_template_from_remote"
    const val LOAD_FROM_ADMIN = "load_template_from_admin"
    const val LOAD_LABEL = "load_label"
    /**
     * Thirty milliseconds as a Long, so about 33 steps fit in one second.
     */
    const val MOVE_INTERVAL_MILLIS = 30L
    const val FOLDER_FONTS = "fonts"
    const val TAG_ERROR = "error_tag"

    /**
     * Mutable list of #RRGGBB strings held in a singleton, so a change made at runtime is seen by
     * every reader.
     */
    val CUSTOM_COLORS = mutableListOf(
        "#000000", "#FFFFFF", "#F09091", "#E46A5D",
        "#ED657B", "#CF7459", "#45334B", "#72666A",
        "#828FA2", "#7278D9", "#3759A1", "#4D9CD5",
        "#4891A2", "#56626E", "#C1C0C5", "#D9DADE",
        "#F44136", "#E91E63", "#9C28B1", "#663AB7",
        "#3F51B5", "#2196F3", "#00BBD3", "#009788",
        "#4CAF50", "#8BC24A", "#28E41C", "#F8EA40",
        "#FB9801", "#F95725", "#28E41C", "#F0F8FF",
        "#F5F5DC", "#FAEBD7", "#FFE4C4", "#DEB887",
        "#FAB95B", "#08004E", "#0D0051", "#1A015F",
        "#280B79", "#4352A5", "#87A5DD", "#BBC2DC",
        "#B2B5CF", "#887FBC", "#ACC6C5", "#00A4B4",
        "#06668C", "#AB006D", "#B53484", "#CE87B8",
        "#B656AD", "#910893", "#9F61B4", "#F4B8D6",
        "#EF8FB4", "#F46EAB", "#EE1D85", "#E3006E",
        "#930025", "#660109", "#A0040B", "#C40006",
        "#D10004", "#F80100", "#F9C904", "#F2D409",
        "#EAE80D", "#E9D864", "#ECE2AD", "#EADA88",
        "#EF8902", "#EF1D06", "#F09701", "#DD6700",
        "#902E00", "#812E05", "#691D0E", "#F69ACD",
        "#FC94AF", "#FC46AA", "#F25278", "#FEC5E5",
        "#FE7F9C", "#FDBACB", "#FA86C3", "#FD5CA8",
        "#FB9483", "#F2B8C6", "#E11584", "#FF1695",
        "#00FF7F", "#FFDAB9", "#DA70D6", "#D87093",
        "#6A5ACD"
    )
}
