/*
 * Language entry with a code and a display name; the constructor turns null arguments into empty
 * strings, but setCode can still store null.
 */
package com.dortarix.english5000wordwithpicture;

public class NgonNgu {
    public String Code;
    public String TenChuan;

    public NgonNgu(String code, String tenChuan) {
        if (code != null) {
            this.Code = code;
        } else {
            this.Code = "";
        }
        if (tenChuan != null) {
            this.TenChuan = tenChuan;
        } else {
            this.TenChuan = "";
        }
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String Code1) {
        this.Code = Code1;
    }
}
