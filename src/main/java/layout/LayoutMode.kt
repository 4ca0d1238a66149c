package layout

/** The puzzle screen's layout mode; the screen holds it and reads none of its members. */
object LayoutMode
