/*
 * Shows a list of contacts built by pairing two string-array resources, names and numbers, by
 * index, in a vertical RecyclerView backed by MembershipContactAdapter. In live builds the window
 * gets FLAG_SECURE, which blocks screenshots and screen recording of it. View lookup and list
 * setup run inside one try block, so any exception is only logged and leaves the screen as far as
 * it got.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.YdlMembershipContactDO;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger;
import app.common.UiHelper;
import app.membership.contacts.MembershipContactAdapter;

/**
 * Opened when the trainer has reached the client limit of the plan: the people to call or message
 * on WhatsApp to upgrade it, from the membership_contact_names / _numbers arrays.
 */
public class YdlMembershipContactActivity extends AppCompatActivity {

    public ImageButton backButton;
    public TextView headingText, messageText;
    public RecyclerView contactList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_ydl_membership_contact);
        try {
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            messageText = findViewById(R.id.txtMessage);
            contactList = findViewById(R.id.contactRV);
            backButton.setOnClickListener(v -> finish());

            String[] names = getResources().getStringArray(R.array.membership_contact_names);
            String[] numbers = getResources().getStringArray(R.array.membership_contact_numbers);
            List<YdlMembershipContactDO> contacts = new ArrayList<>();
            // The loop stops at the shorter array, so an unmatched entry is dropped. For example,
            // 3 names and 2 numbers give 2 contacts.
            for (int i = 0; i < names.length && i < numbers.length; i++) {
                contacts.add(new YdlMembershipContactDO(names[i], numbers[i]));
            }
            contactList.setLayoutManager(new LinearLayoutManager(this));
            contactList.setAdapter(new MembershipContactAdapter(this, contacts));
            // Fonts are applied last, so they are skipped if any earlier setup step throws.
            UiHelper.applyBoldFont(this, headingText);
            UiHelper.applyRegularFont(this, messageText);
        } catch (Exception ex) {
            // Any setup failure is only logged; the steps after the failing one never run. For
            // example, a missing array leaves the list without an adapter.
            Logger.logError(ex.getLocalizedMessage());
        }
    }
}
