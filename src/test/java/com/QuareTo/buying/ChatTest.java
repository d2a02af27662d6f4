/*
 * Opens a product's chat with its seller and sends one message. The test then checks the message
 * in the chat screen's list and in the Firebase Realtime Database node for that conversation.
 */
package com.QuareTo.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.chatapp.MessageActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 12: chatting with a product's seller. */
public class ChatTest extends BuyingTest {

    @Test
    public void aMessageToTheSellerIsShownAndKept() {
        Object ali = seller("Ali", "tokAli").get("id");
        product(ali, "Basmati Rice", 1, 11, 111, 1, 250);
        buyer("Bilal", "tokBilal");
        HomeActivity home = launch();
        click(openProduct(home, 0).findViewById(R.id.chat));
        // The chat screen is a separate activity rather than a fragment of the home hub, so it is
        // taken from the activity started by the tap.
        MessageActivity chat = nextActivity();
        ((EditText) chat.findViewById(R.id.text_send)).setText("Is 50 kg in stock?");
        click(chat.findViewById(R.id.btn_send));
        settle();
        assertTrue(texts(chat.findViewById(R.id.recycler_view)).contains("Is 50 kg in stock?"));

        // the seller's side of the same conversation holds it
        List<Object> messages = new ArrayList<>();
        // The conversation key joins the seller's and the buyer's chat tokens with an underscore,
        // seller first, so this read goes to the node the seller's side uses.
        FirebaseDatabase.getInstance().getReference("Chats").child("tokAli_tokBilal").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each child of the node is one message; only its message field is kept, in the
                // order the snapshot gives.
                for (DataSnapshot m : snapshot.getChildren()) messages.add(m.getValue(java.util.Map.class).get("message"));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Firebase delivers listener callbacks asynchronously, so the assertion needs this settle;
        // List.of equality also requires exactly one stored message.
        settle();
        assertEquals(List.of("Is 50 kg in stock?"), messages);
    }
}
