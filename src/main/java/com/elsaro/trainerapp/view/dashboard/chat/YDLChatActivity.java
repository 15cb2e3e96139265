/*
 * Shows one chat thread as a plain text list and sends new messages into it. onCreate looks the
 * thread up by the entity id in the intent and closes at once if the local chat database has none,
 * so every later method can assume thread is set. showMessages rebuilds the whole list from the
 * thread on first display and after each successful send, and marks the thread read each time.
 */
package com.elsaro.trainerapp.view.dashboard.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger;
import app.common.UiHelper;
import sdk.chat.core.dao.Keys;
import sdk.chat.core.dao.Message;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.session.ChatSDK;

/**
 * The chat SDK's conversation screen in this app: the messages of the thread named by the intent,
 * and a field to send a new one.
 */
public class YDLChatActivity extends AppCompatActivity {

    public Thread thread;
    public ListView messageList;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_y_d_l_chat);
        thread = ChatSDK.db().fetchThreadWithEntityID(getIntent().getStringExtra(Keys.IntentKeyThreadEntityID));
        if (thread == null) {
            finish();
            return;
        }
        TextView titleText = findViewById(R.id.txtScreenHeading);
        titleText.setText(YDLChatListActivity.threadName(thread));
        messageList = findViewById(R.id.listView);
        messageInput = findViewById(R.id.etMessage);
        ImageButton backButton = findViewById(R.id.backBtn);
        Button sendButton = findViewById(R.id.btnSend);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = messageInput.getText().toString().trim();
                if (text.equals("")) return;
                // The input is cleared and the list redrawn only after the SDK reports that the
                // send finished. On error the text stays in the field so it can be sent again.
                ChatSDK.thread().sendMessageWithText(text, thread).subscribe(() -> {
                    messageInput.setText("");
                    showMessages();
                }, error -> {
                    Logger.logError(error.getLocalizedMessage());
                    UiHelper.showErrorToast(YDLChatActivity.this, "Message not sent");
                });
            }
        });
        showMessages();
    }

    public final void showMessages() {
        // Marking the thread read clears the unread count that YDLChatListActivity shows beside
        // this conversation.
        thread.markRead();
        List<String> rows = new ArrayList<>();
        for (Message message : thread.getMessages()) {
            // Each row reads "sender: text". A missing sender, or a sender with no name, leaves
            // the part before the colon empty.
            String sender = message.getSender() != null ? message.getSender().getName() : "";
            rows.add((sender != null ? sender : "") + ": " + message.getText());
        }
        messageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // Scrolls to the newest message, which is the last row.
        messageList.setSelection(rows.size() - 1);
    }
}
