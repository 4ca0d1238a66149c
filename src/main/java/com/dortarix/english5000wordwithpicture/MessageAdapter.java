/*
 * FirebaseUI list adapter for chat messages under a database reference, limited to the last 100
 * children. getView chooses a right-side row layout when the message's user equals the activity's
 * logged-in user name and a left-side layout otherwise, then fills the text, the user and an HH:mm
 * time through populateView. A new row is inflated on every call, and convertView is never reused.
 */
package com.dortarix.english5000wordwithpicture;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortarix.english15000wordwithpicture.R;
import com.firebase.ui.database.FirebaseListAdapter;
import com.google.firebase.database.DatabaseReference;

public class MessageAdapter extends FirebaseListAdapter<ChatMessage> {
    public TrangChatRome activity;

    public MessageAdapter(TrangChatRome activity, Class<ChatMessage> modelClass, int modelLayout, DatabaseReference ref) {
        super(activity, modelClass, modelLayout, ref.limitToLast(100));
        this.activity = activity;
    }

    @Override
    protected void populateView(View v, ChatMessage model, int position) {
        TextView messageText = (TextView) v.findViewById(R.id.message_text);
        TextView messageUser = (TextView) v.findViewById(R.id.message_user);
        TextView messageTime = (TextView) v.findViewById(R.id.message_time);
        messageText.setText(model.getMessageText());
        messageUser.setText(model.getMessageUser());
        // The HH:mm pattern gives 24-hour time, e.g. 14:05, from the message timestamp.
        messageTime.setText(DateFormat.format("HH:mm", model.getMessageTime()));
    }

    @Override
    public int getViewTypeCount() {
        // Two view types that alternate by position parity, e.g. position 5 is type 1; they only
        // sort rows into the list's recycle pools, since getView inflates a new row each time.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage model = (ChatMessage) getItem(position);
        View row = null;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        try {
            // A null user name, or any other exception during the comparison, falls back to the
            // left-side layout.
            if (model.getMessageUser().equals(this.activity.getLoggedInUserName())) {
                row = inflater.inflate(R.layout.activity_dong_ben_phai, parent, false);
            } else {
                row = inflater.inflate(R.layout.activity_dong_ben_trai, parent, false);
            }
        } catch (Exception e) {
            row = inflater.inflate(R.layout.activity_dong_ben_trai, parent, false);
        }
        populateView(row, model, position);
        return row;
    }
}
