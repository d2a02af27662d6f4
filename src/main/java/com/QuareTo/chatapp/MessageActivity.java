/*
 * Runs a two-person chat over the Firebase Realtime Database. onCreate decodes the signed-in user
 * from JSON, builds a conversation key shared by both users, and wires the send button. It then
 * starts readMessages, whose listener rebuilds the whole message list on every change. Sending
 * writes one child per message under that key. The value listener is kept in a field so onDestroy
 * can detach it. Without that, updates would keep arriving after the screen is gone.
 */
package com.QuareTo.chatapp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat with another user: the messages between the signed-in user (extra "registerUserModel",
 * JSON) and the user whose firebase_token is the extra "userid", kept in the Realtime Database under
 * Chats/&lt;both tokens&gt;, with a box to send.
 */
public class MessageActivity extends AppCompatActivity {

    RegisterUserModel registerUserModel;
    String userid;
    DatabaseReference reference;
    /**
     * Held so onDestroy can remove exactly this listener from reference.
     */
    ValueEventListener messagesListener;
    /**
     * Shared with the MessageAdapter instances; it is cleared and refilled in full on each data
     * change.
     */
    List<Map> mchat = new ArrayList<>();
    RecyclerView recyclerView;
    EditText text_send;
    Button btn_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        userid = getIntent().getStringExtra("userid");
        // int and Integer fields are read through IntTypeAdapter, so the user JSON is decoded with
        // the same numeric handling as the rest of the app.
        registerUserModel = new GsonBuilder()
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .create().fromJson(getIntent().getStringExtra("registerUserModel"), RegisterUserModel.class);
        // The user's firebase_token serves as the user id in chat keys and in the sender and
        // receiver fields.
        String myid = registerUserModel.getFirebase_token();

        // One conversation per pair of users, whichever of the two opens it.
        String chatkey = myid.compareTo(userid) < 0 ? myid + "_" + userid : userid + "_" + myid;
        // For example, tokens "b" (mine) and "a" (theirs) give "a_b" from either side, so both
        // users read and write the same node.
        reference = FirebaseDatabase.getInstance().getReference("Chats").child(chatkey);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        text_send = findViewById(R.id.text_send);
        btn_send = findViewById(R.id.btn_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a message made only of spaces counts as empty and is refused.
                String msg = text_send.getText().toString().trim();
                if (!msg.equals("")) {
                    sendMessage(myid, userid, msg);
                } else {
                    Tools.ShowMessage(MessageActivity.this, "You can't send empty message");
                }
                // The input is cleared whether or not the message was sent.
                text_send.setText("");
            }
        });
        readMessages(myid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messagesListener != null) {
            // The null check covers the case where readMessages never ran.
            reference.removeEventListener(messagesListener);
        }
    }

    /**
     * Stores sender, receiver and text as a plain map; readMessages reads the same keys back.
     */
    private void sendMessage(String sender, String receiver, String message) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("sender", sender);
        hashMap.put("receiver", receiver);
        hashMap.put("message", message);
        // Keys in time order keep the messages in the order they were sent.
        reference.child(String.valueOf(System.currentTimeMillis())).setValue(hashMap);
    }

    /**
     * addValueEventListener delivers the current contents at once and then again after every
     * change, including this user's own sends.
     */
    private void readMessages(String myid) {
        messagesListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot holds the whole conversation, so the list is rebuilt from scratch
                // rather than appended to.
                mchat.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each message arrives as an untyped Map with the keys sendMessage wrote.
                    mchat.add((Map) snapshot.getValue());
                }
                // A fresh adapter is set on every change instead of notifying the old one.
                recyclerView.setAdapter(new MessageAdapter(myid, mchat));
                // Keeps the newest message, the last child in key order, in view.
                recyclerView.scrollToPosition(mchat.size() - 1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /** One row a message: the user's own on the right, the other's on the left. */
    static class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
        String myid;
        List<Map> mchat;

        MessageAdapter(String myid, List<Map> mchat) {
            this.myid = myid;
            this.mchat = mchat;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Map chat = mchat.get(position);
            // String.valueOf shows "null" for a message without text instead of throwing.
            holder.show_message.setText(String.valueOf(chat.get("message")));
            // Right-aligns a row when its sender equals this user's token, and left-aligns it
            // otherwise.
            holder.mainlayout.setGravity(myid.equals(chat.get("sender")) ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return mchat.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout mainlayout;
            TextView show_message;

            ViewHolder(View itemView) {
                super(itemView);
                mainlayout = itemView.findViewById(R.id.mainlayout);
                show_message = itemView.findViewById(R.id.show_message);
            }
        }
    }
}
