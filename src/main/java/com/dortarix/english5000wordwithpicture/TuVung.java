/*
 * Plain data holder for one vocabulary entry; TrangNote looks these objects up in
 * globals.ListTuVung by index.
 */
package com.dortarix.english5000wordwithpicture;

class TuVung
{
    public String Code;
    public String Ten;
    public String ChiTiet;
    public String PhienAmUS;
    public String PhienAmUK;
    public String Nghia;
    public String KieuTuVung;
    public int Index;
    /**
     * All text fields start empty rather than null; Index stays 0.
     */
    public TuVung()
    {
        Code = "";
        Ten = "";
        ChiTiet = "";
        PhienAmUS = "";
        PhienAmUK = "";
        Nghia ="";
        KieuTuVung="";
    }
    /**
     * Code is not assigned here, so it stays null, and Index stays 0.
     */
    public TuVung(String ten, String chiTiet,String phienAmUS,String phienAmUK,String nghia,String kieuTuVung)
    {
        this.Ten = ten;
        this.ChiTiet = chiTiet;
        this.PhienAmUS = phienAmUS;
        this.PhienAmUK = phienAmUK;
        this.Nghia = nghia;
        this.KieuTuVung = kieuTuVung;
    }
    /**
     * Sets every field, storing index as given.
     */
    public TuVung(String code,String ten, String chiTiet,String phienAmUS,String phienAmUK,String nghia,String kieuTuVung,int index)
    {
        this.Code = code;
        this.Ten = ten;
        this.ChiTiet = chiTiet;
        this.PhienAmUS = phienAmUS;
        this.PhienAmUK = phienAmUK;
        this.Nghia = nghia;
        this.KieuTuVung = kieuTuVung;
        this.Index = index;
    }
    public String getTen()
    {
        return Ten;
    }
    public void setTen(String ten)
    {
        this.Ten = ten;
    }
}
