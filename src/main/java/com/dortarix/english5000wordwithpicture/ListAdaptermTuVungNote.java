/*
 * ArrayAdapter that shows each TuVung as a row with picture, word, meaning and US/UK phonetics,
 * and wires click handlers on the row. The picture and both sounds are looked up by reflection on
 * R.drawable and R.raw, using names that ChuyenCode builds from the word's Code, each with a
 * different two-character marker. Tapping the picture opens a ViewDialog with the word, its type
 * and ChiTiet; tapping a speaker plays a sound through a MediaPlayer that releases itself on
 * completion. WriteTextFile writes a comma-joined list of shorts to an app-private text file.
 */
package com.dortarix.english5000wordwithpicture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortarix.english15000wordwithpicture.R;
import com.squareup.picasso.Picasso;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.util.List;

public class ListAdaptermTuVungNote extends ArrayAdapter<TuVung> {
    Activity activity;
    Context context;
    /**
     * Item for the position being bound, shared across getView calls; the click handlers re-read
     * their own item with getItem(position) instead of using this field.
     */
    TuVung currentItem;

    public ListAdaptermTuVungNote(Context context, int resource, List<TuVung> objects) {
        super(context, resource, objects);
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException during
        // construction.
        this.activity = (Activity) context;
    }

    // Builds a resource name from the first 36 characters of the code, skipping positions 16-19.
    private String ChuyenCode(String code, boolean chuyen5b, boolean chuyen6a, boolean chuyen4d) {
        // Starts with ta, copies 32 characters and inserts 5b after index 15, 6a after index 0 or
        // 4d after index 9 as flagged; e.g. code abcdefghijklmnopqrstuvwxyz0123456789 with
        // chuyen6a gives ta + a + 6a + bcdefghijklmnop + uvwxyz0123456789. A code shorter than 36
        // characters throws ArrayIndexOutOfBoundsException.
        String stringtu = "ta";
        char[] kiemtra = code.toCharArray();
        for (byte i = 0; i < 36; i = (byte) (i + 1)) {
            if (i <= 15 || i >= 20) {
                stringtu = stringtu + kiemtra[i];
                if (chuyen5b && i == 15) {
                    stringtu = stringtu + "5b";
                }
                if (chuyen6a && i == 0) {
                    stringtu = stringtu + "6a";
                }
                if (chuyen4d && i == 9) {
                    stringtu = stringtu + "4d";
                }
            }
        }
        return stringtu;
    }

    private void PlaySound(int resourceId) {
        // MediaPlayer.create returns null when the resource cannot be prepared, and the next line
        // then throws; the click handlers that call this catch it.
        MediaPlayer mp = MediaPlayer.create(this.context, resourceId);
        // Each call creates a new player, and the completion listener resets and releases it so
        // finished sounds do not keep holding native resources.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp2) {
                mp2.reset();
                mp2.release();
            }
        });
        mp.start();
    }

    @Override
    @SuppressLint({"InflateParams"})
    @NonNull
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // A null item keeps the previous currentItem, so the row then shows that earlier item's
        // data.
        if (getItem(position) != null) {
            this.currentItem = getItem(position);
        }
        View listItemView = convertView;
        if (listItemView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            listItemView = inflater.inflate(R.layout.activity_dong_tu_vung_note, null);
        }
        ImageView imgHinhAnh = (ImageView) listItemView.findViewById(R.id.imageViewHinhAnh);
        // Listeners are replaced on every bind, so a recycled view never keeps its old position;
        // they capture position rather than currentItem.
        imgHinhAnh.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = 19)
            public void onClick(View view) {
                try {
                    ViewDialog addp = new ViewDialog();
                    if (ListAdaptermTuVungNote.this.getItem(position) != null) {
                        TuVung tuVung = ListAdaptermTuVungNote.this.getItem(position);
                        String Ten = tuVung.Ten;
                        String str = Ten + " (" + tuVung.KieuTuVung + ")";
                        // The dialog opens only when ChiTiet is non-null, and any exception while
                        // building it is ignored without logging.
                        if (tuVung.ChiTiet != null) {
                            Activity activity = (Activity) ListAdaptermTuVungNote.this.context;
                            addp.showDialog(activity, str, tuVung.ChiTiet, true);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        try {
            if (this.currentItem.Code != null) {
                // The picture uses the 5b variant; a missing field, a short code or any other
                // error reaches the catch and loads the loadhinhbiloi placeholder, while a null
                // Code leaves the recycled view's previous image.
                String drawableName = ChuyenCode(this.currentItem.Code, true, false, false);
                // getField finds the generated static int for that name, and getInt(null) reads it
                // because static fields need no instance.
                int drawableId = R.drawable.class.getField(drawableName).getInt(null);
                Picasso.get().load(drawableId).into(imgHinhAnh);
            }
        } catch (Exception e) {
            Picasso.get().load(R.drawable.loadhinhbiloi).into(imgHinhAnh);
        }
        TextView textViewTen = (TextView) listItemView.findViewById(R.id.textViewTen);
        TextView textViewNghia = (TextView) listItemView.findViewById(R.id.textViewNghia);
        TextView textViewPhienAmUS = (TextView) listItemView.findViewById(R.id.textViewPhienAmUs);
        TextView textViewPhienAmUK = (TextView) listItemView.findViewById(R.id.textViewPhienAmUk);
        // Null fields clear the recycled view's previous text.
        if (this.currentItem.Ten != null) {
            textViewTen.setText(this.currentItem.Ten);
        } else {
            textViewTen.setText("");
        }
        if (this.currentItem.Nghia != null) {
            textViewNghia.setText(this.currentItem.Nghia);
        } else {
            textViewNghia.setText("");
        }
        if (this.currentItem.PhienAmUS != null) {
            // Phonetics are wrapped in slashes, e.g. a PhienAmUS of abc shows as /abc/.
            textViewPhienAmUS.setText("/" + this.currentItem.PhienAmUS + "/");
        } else {
            textViewPhienAmUS.setText("");
        }
        if (this.currentItem.PhienAmUK != null) {
            textViewPhienAmUK.setText("/" + this.currentItem.PhienAmUK + "/");
        } else {
            textViewPhienAmUK.setText("");
        }
        ImageView play = (ImageView) listItemView.findViewById(R.id.imageViewPlayUs);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = 19)
            public void onClick(View view) {
                try {
                    if (ListAdaptermTuVungNote.this.getItem(position) != null) {
                        TuVung tuVung = ListAdaptermTuVungNote.this.getItem(position);
                        // The US sound uses the 6a variant; failures, including a missing R.raw
                        // field, are logged and no sound plays.
                        String soundId = ChuyenCode(tuVung.Code, false, true, false);
                        int soundResId = R.raw.class.getField(soundId).getInt(null);
                        ListAdaptermTuVungNote.this.PlaySound(soundResId);
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
            }
        });
        ImageView playUk = (ImageView) listItemView.findViewById(R.id.imageViewPlayUk);
        playUk.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = 19)
            public void onClick(View view) {
                try {
                    if (ListAdaptermTuVungNote.this.getItem(position) != null) {
                        TuVung tuVung = ListAdaptermTuVungNote.this.getItem(position);
                        // The UK sound uses the 4d variant of the same code, with the same logging
                        // on failure.
                        String soundId = ChuyenCode(tuVung.Code, false, false, true);
                        int soundResId = R.raw.class.getField(soundId).getInt(null);
                        ListAdaptermTuVungNote.this.PlaySound(soundResId);
                    }
                } catch (Exception e) {
                    Log.e("MyTag", "Failure to get drawable id.", e);
                }
            }
        });
        ImageView btnNote = (ImageView) listItemView.findViewById(R.id.imageViewNote);
        btnNote.setTag(Integer.valueOf(position));
        btnNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The note icon is loaded again on every bind from a fixed drawable.
        Picasso.get().load(R.drawable.tae0d263e6c76eb7a35b8ad12c3e7f228416).into((ImageView) listItemView.findViewById(R.id.imageViewNote));
        return listItemView;
    }

    /**
     * Joins the values with commas, e.g. [3, 7, 12] becomes 3,7,12, and writes them to the
     * app-private file tenfile.txt, replacing its contents (mode 0 is MODE_PRIVATE). An empty list
     * writes an empty file, null arguments write nothing, and IOException is swallowed.
     */
    private void WriteTextFile(List<Short> kieuTuVung, String tenfile) {
        if (tenfile == null || kieuTuVung == null) {
            return;
        }
        String Noi = "";
        try {
            FileOutputStream fOut = this.context.openFileOutput(tenfile + ".txt", 0);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fOut);
            if ((short) kieuTuVung.size() == 0) {
                outputStreamWriter.write("");
                outputStreamWriter.flush();
                outputStreamWriter.close();
            } else {
                if ((short) kieuTuVung.size() == 1) {
                    Noi = "" + String.valueOf(kieuTuVung.get(0));
                }
                if ((short) kieuTuVung.size() > 1) {
                    Noi = "" + String.valueOf(kieuTuVung.get(0));
                    for (short i = 1; i < (short) kieuTuVung.size(); i = (short) (i + 1)) {
                        Noi = Noi + "," + String.valueOf(kieuTuVung.get(i));
                    }
                }
                outputStreamWriter.write(Noi);
                outputStreamWriter.flush();
                outputStreamWriter.close();
            }
        } catch (IOException e) {
        }
    }
}
