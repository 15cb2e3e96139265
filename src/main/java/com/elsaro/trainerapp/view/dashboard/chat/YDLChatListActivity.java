/*
 * Lists the trainer's private one-to-one and group chat threads and opens a thread when it is
 * tapped. The threads list and the row strings are rebuilt on every onResume, so unread counts
 * refresh when the trainer comes back from a conversation. The click handler indexes threads by
 * row position, which works because both are built in the same order. threadName is also used by
 * YDLChatActivity for its title.
 */
package com.elsaro.trainerapp.view.dashboard.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.List;

import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;

/**
 * The chat SDK's main screen in this app: the signed-in trainer's conversations with their unread
 * counts; a tap opens the conversation.
 */
public class YDLChatListActivity extends AppCompatActivity {

    public ListView listView;
    public TextView noDataLabel;
    /**
     * Kept in the same order as the adapter rows. It is cleared and refilled rather than replaced,
     * which lets the field stay final.
     */
    public final List<Thread> threads = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        listView = findViewById(R.id.listView);
        noDataLabel = findViewById(R.id.lblNoData);
        ImageButton backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChatSDK.ui().startChatActivityForID(YDLChatListActivity.this, threads.get(position).getEntityID());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        threads.clear();
        // The two type flags are ORed so that one call returns both kinds of thread.
        threads.addAll(ChatSDK.thread().getThreads(ThreadType.Private1to1 | ThreadType.PrivateGroup, false));
        List<String> rows = new ArrayList<>();
        for (Thread thread : threads) {
            int unread = thread.getUnreadMessagesCount();
            // The unread count is appended only when it is positive; a thread with 3 unread shows
            // as "name (3)".
            rows.add(threadName(thread) + (unread > 0 ? " (" + unread + ")" : ""));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        noDataLabel.setVisibility(threads.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The thread's name; a conversation made without a name (the app makes them so) shows the other member's. */
    public static String threadName(Thread thread) {
        String name = thread.getName();
        for (User user : thread.getUsers()) {
            // The loop keeps scanning but assigns only while name is still empty, so the first
            // other member with a non-empty name wins. The current user is skipped by comparing
            // entity ids.
            if (name.isEmpty() && !user.getEntityID().equals(ChatSDK.currentUser().getEntityID())) name = user.getName();
        }
        return name;
    }
}
