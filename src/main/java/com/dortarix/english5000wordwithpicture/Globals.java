/*
 * Application subclass whose public fields hold state that activities share: the chosen language
 * and vocabulary group, the word and group lists, meanings, playback and shuffle flags, ad unit
 * codes and a Firebase database handle. attachBaseContext installs MultiDex before other app code
 * runs. MD5 produces a lowercase hex digest, and checkSignature compares the digest of a fixed
 * package string with codeMd5 and ends the process when they differ. setListTuVung replaces the
 * word list and rebuilds the parallel index list.
 */
package com.dortarix.english5000wordwithpicture;

import android.content.Context;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.database.FirebaseDatabase;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class Globals extends MultiDexApplication {
    /**
     * Lowercase hex MD5 digest that checkSignature compares its computed digest against.
     */
    public static String codeMd5 = "312cce640df83763fc140e43da732905";

    /**
     * Returns the 32-character lowercase hex MD5 of the string's bytes in the platform default
     * charset, or null when no MD5 provider exists.
     */
    public String MD5(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(data.getBytes());
            StringBuffer sb = new StringBuffer();
            for (byte b : result) {
                // ORing with 256 always yields three hex digits, so substring(1, 3) keeps exactly
                // two with a leading zero; e.g. byte 0x0A gives 10a and then 0a, and byte -1 gives
                // 1ff and then ff.
                sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    // Kills the process when the package name hash does not match the stored one.
    protected void checkSignature() {
        // Returns early both when hashing fails (null) and when the digests match, so the process
        // ends only on a real mismatch.
        if (MD5("com.dortarix.english15000wordwithpicture") == null || MD5("com.dortarix.english15000wordwithpicture").equals(codeMd5)) {
            return;
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context attached by super first, and it must run before
        // classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    public boolean MuaQuangCao = false;
    public boolean DaClickVaoChuDe;
    public boolean LoadDuLieuTuFireBase;
    public String CodeNgonNguNhomTuVung;
    public String TenNgonNgu;
    public String NgonNgu;
    public String CodeNhomTuVung;
    public String TenNhomTuVung;
    /**
     * Positions 0..n-1 into ListTuVung; it matches the list's length only when the list is set
     * through setListTuVung.
     */
    public List<Integer> listIndexTuVung;
    public List<Boolean> _listLogFile;
    public List<TuVung> ListTuVung;
    public List<ItemNhomTuVung> ListNhomTuVung;
    public List<String> ListNghia;
    public boolean checkLearn;
    public boolean NhacNhoApi;
    public boolean _LogIsPlaySound;
    public boolean _LogIsPlayBinhThuong;
    public boolean _LogIsXaoTron;
    public boolean _LogIsUsorUk;
    public String codeAdsBanner;
    public String codeAdsFullscreen;
    public FirebaseDatabase databaseNghia;
    public String Mesg1 = "";
    public String Mesg2 = "";
    public boolean CheckMoApp = false;
    public boolean LoadFireBaseQuangCao = false;
    public boolean LoadFireBaseNghia = false;
    public boolean IsLoadListNhomTuVung = false;

    public void setCheckLearm(boolean check) {
        this.checkLearn = check;
    }

    /**
     * Always allocates a fresh index list; a null argument leaves an empty ListTuVung, otherwise
     * the given list is stored as is and its indices are added, e.g. three words give [0, 1, 2].
     */
    public void setListTuVung(List<TuVung> ListTuVung1) {
        this.listIndexTuVung = new ArrayList();
        this.ListTuVung = new ArrayList();
        if (ListTuVung1 != null) {
            this.ListTuVung = ListTuVung1;
            if (ListTuVung1.size() > 0) {
                for (int i = 0; i < ListTuVung1.size(); i++) {
                    this.listIndexTuVung.add(Integer.valueOf(i));
                }
            }
        }
    }

    public void setNhacNho(boolean check) {
        this.NhacNhoApi = check;
    }
}
