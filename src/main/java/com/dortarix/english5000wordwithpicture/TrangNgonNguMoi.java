/*
 * Shows a selectable list of entries read from the raw JSON resource ngonngu and stores the chosen
 * entry's code. onCreate fills mangNgonNgu from the resource and binds it to the list view. An
 * item click writes that entry's code to the private file myFile.txt and into globals.NgonNgu. The
 * image button later reads myFile.txt back and calls LoadMangNgonNgu to copy the matching entry's
 * texts into the shared Globals object, then starts TrangNhomTuVungNew. globals must be assigned
 * in onCreate before LoadMangNgonNgu runs, since that method writes through it.
 */
package com.dortarix.english5000wordwithpicture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.dortarix.english15000wordwithpicture.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrangNgonNguMoi extends AppCompatActivity {

    private ArrayList<NgonNgu> mangNgonNgu;
    private static final short READ_BLOCK_SIZE = 100;
    private Globals globals;

    /**
     * Reads a raw resource as text line by line and re-adds "\n" after each line, so a resource
     * "a\nb" with no trailing newline comes back as "a\nb\n". The finally block closes the reader
     * whether reading ends normally or throws.
     */
    private static String readText(Context paramContext, int paramInt)
            throws IOException
    {
        InputStream localInputStream = paramContext.getResources().openRawResource(paramInt);
        BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream));
        try
        {
        StringBuilder localStringBuilder = new StringBuilder();
        while (true)
        {
            String str = localBufferedReader.readLine();
            if (str == null)
                return localStringBuilder.toString();
            localStringBuilder.append(str);
            localStringBuilder.append("\n");
        }
        }
        finally
        {
            localBufferedReader.close();
        }
    }
    /**
     * Looks up CodeNgonNgu among the resource entries by their "code" field and copies the first
     * match's mesg1, mesg2 and name into globals. The returned list is created empty and never
     * filled, so callers rely only on these side effects.
     */
    public ArrayList<NgonNgu> LoadMangNgonNgu(String CodeNgonNgu) {
        ArrayList<NgonNgu> ListNgonNgu = new ArrayList<NgonNgu>();
        try
        {
            String data = readText(this, R.raw.ngonngu);
            JSONArray jArray = new JSONArray(data);
            Boolean boolDung = true;
            byte lengthLoop = (byte)jArray.length();
            for (byte i = 0;i < lengthLoop; i++) {
                // An entry that is malformed or missing a field throws here and is skipped, so the
                // scan goes on with the next entry.
                try {
                    JSONObject jObj = jArray.getJSONObject(i);
                    if (jObj.getString("code").equals(CodeNgonNgu)) {
                        globals.Mesg1=jObj.getString("mesg1");
                        globals.Mesg2=jObj.getString("mesg2");
                        globals.TenNgonNgu=jObj.getString("name");
                        boolDung = false;
                        break;
                    }
                }catch (Exception ex){

                }
            }
            // boolDung stays true when no entry matched, so the English texts are the fallback.
            // The outer catch applies the same texts when the resource can't be read or parsed.
            if (boolDung) {
                globals.Mesg1="Contribute a better translation.";
                globals.Mesg2="Your contribution will be used to improve translation quality and may be shown to users - Thanks for your help. ";
                globals.TenNgonNgu="English";
            }
        }
        catch (Exception e)
        {
            globals.Mesg1="Contribute a better translation.";
            globals.Mesg2="Your contribution will be used to improve translation quality and may be shown to users - Thanks for your help. ";
            globals.TenNgonNgu="English";
        }
        return ListNgonNgu;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trang_ngon_ngu_moi);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();

        // The application object is cast to Globals, and every later handler reads and writes
        // shared state through this field.
        globals = ((Globals) getApplicationContext());
        globals.setNhacNho(true);

        // A failure to schedule the alarm is ignored so the page still opens.
        try {
            NotificationEventReceiver.setupAlarm(getApplicationContext());
        } catch (Exception ex) {
        }

        ListView listViewNgonNgu = findViewById(R.id.listViewNgonNgu);
        listViewNgonNgu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {

                try {
                    NgonNgu data = mangNgonNgu.get(i);
                    if (data != null) {

                        // MODE_PRIVATE replaces any earlier content, so the file holds only the
                        // code of the last item picked.
                        FileOutputStream fOut = openFileOutput("myFile.txt", Context.MODE_PRIVATE);
                        OutputStreamWriter osw = new OutputStreamWriter(fOut);
                        String x = data.Code;
                        globals.NgonNgu = data.Code;
                        osw.write(x);
                        osw.flush();
                        osw.close();

                        Toast thongbao = Toast.makeText(getBaseContext(), data.TenChuan, Toast.LENGTH_SHORT);
                        thongbao.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
                        thongbao.show();
                    }
                } catch (IOException ioe) {
                    Toast.makeText(getBaseContext(), "error", Toast.LENGTH_SHORT).show();
                    ioe.printStackTrace();
                }

            }
        });
        // Each entry contributes its "code" and "tenchuan" fields. If reading or parsing fails
        // partway, the list keeps the entries built so far and the adapter shows just those.
        mangNgonNgu = new ArrayList<NgonNgu>();
        try {
            final String data = readText(this, R.raw.ngonngu);
            final JSONArray jArray = new JSONArray(data);

            byte loop = (byte) jArray.length();
            byte i = 0;
            for (i = 0; i < loop; i++) {
                final JSONObject jObj = jArray.getJSONObject(i);
                NgonNgu ngonNguTam = new NgonNgu(jObj.getString("code"), jObj.getString("tenchuan"));
                mangNgonNgu.add(ngonNguTam);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ListAdapterNgonNgu aaNgonNgu = new ListAdapterNgonNgu(this, R.layout.activity_dong_ngon_ngu, mangNgonNgu);
            listViewNgonNgu.setAdapter(aaNgonNgu);
        } catch (Exception ex) {
        }


        ImageButton imageButtonTrangNgonNgu = findViewById(R.id.imageButtonTrangNgonNgu);
        imageButtonTrangNgonNgu.setOnClickListener(new View.OnClickListener() {
            // last language code read from the file; kept between clicks
            String s;

            @Override
            public void onClick(View v) {
                try {
                    // This throws when no item was ever picked, because myFile.txt doesn't exist
                    // yet; that case shows the Error toast and stays on this page.
                    FileInputStream fIn = openFileInput("myFile.txt");
                    InputStreamReader isr = new InputStreamReader(fIn);
                    try {
                    char[] inputBuffer = new char[READ_BLOCK_SIZE];
                    int charRead;
                    while ((charRead = isr.read(inputBuffer)) > 0) {
                        s = String.copyValueOf(inputBuffer, 0, charRead);
                        inputBuffer = new char[READ_BLOCK_SIZE];
                    }
                    } finally {
                        isr.close();
                    }
                    globals.NgonNgu = s;
                    // Reloads the shared texts for the saved code before the next page opens, so
                    // that page sees the matching mesg1, mesg2 and name.
                    LoadMangNgonNgu(globals.NgonNgu);
                    Intent intentTrangNhomTuVungNew = new Intent(TrangNgonNguMoi.this, TrangNhomTuVungNew.class);
                    // These flags clear the task, so the new page becomes its root and back
                    // doesn't return here.
                    intentTrangNhomTuVungNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentTrangNhomTuVungNew);

                } catch (IOException ioe) {
                    Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
