/*
 * Immutable vocabulary group entry: code, display name and the R.drawable field name that
 * MyAdapter resolves by reflection.
 */
package com.dortarix.english5000wordwithpicture;

public class ItemNhomTuVung {
    public final String Code;
    public final String Name;
    public final String drawableId;

    ItemNhomTuVung(String code, String name, String drawableId) {
        this.Code = code;
        this.Name = name;
        this.drawableId = drawableId;
    }
}
