/*
 * Offers ways to send a client an app invite, using the message, WhatsApp link and email address
 * passed in the intent extras. The copy button and message text are shown only when the invite
 * message is non-empty, and the WhatsApp button only when its extra is non-empty. Mail and share
 * are always available. Each button is handled in onClick, which either copies the message or
 * hands it to another app.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;

import androidx.appcompat.app.AppCompatActivity;

import app.common.Logger;
import app.common.UiHelper;

public class SendAppLinkActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView messageText, copyButton, whatsAppButton, mailButton, shareLinkButton;
    public ImageButton backButton;
    public RelativeLayout mainContainer;
    public Intent shareIntent;
    public ClipboardManager clipboard;
    public ClipData clipData;
    /**
     * Read once in onCreate from the appInviteMsg, whatsAppMsg and emailId extras. Any of them can
     * be null.
     */
    public String inviteMessage, whatsAppMessage, emailId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            // FLAG_SECURE is set only in live builds, so the window cannot be captured there.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_send_app_link);
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);

            messageText = (TextView) findViewById(R.id.txtMsg);
            copyButton = (TextView) findViewById(R.id.btnCopy);
            whatsAppButton = (TextView) findViewById(R.id.txtWhatsApp);
            mailButton = (TextView) findViewById(R.id.txtMail);
            shareLinkButton = (TextView) findViewById(R.id.txtShareLink);

            // Kept for the copy button.
            clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            inviteMessage = getIntent().getStringExtra("appInviteMsg");
            whatsAppMessage = getIntent().getStringExtra("whatsAppMsg");
            emailId = getIntent().getStringExtra("emailId");

            // Hidden first, so each control stays hidden unless its extra is present and
            // non-empty.
            UiHelper.hideViews(copyButton, messageText, whatsAppButton);

            if (inviteMessage != null && !inviteMessage.equalsIgnoreCase("")) {
                UiHelper.showViews(copyButton, messageText);
                messageText.setText(inviteMessage);
            }

            if (whatsAppMessage != null && !whatsAppMessage.equalsIgnoreCase("")) {
                UiHelper.showViews(whatsAppButton);
            }

            backButton.setOnClickListener(this);
            copyButton.setOnClickListener(this);
            whatsAppButton.setOnClickListener(this);
            mailButton.setOnClickListener(this);
            shareLinkButton.setOnClickListener(this);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.txtMail:
                // ACTION_SENDTO with a bare mailto: limits the chooser to email apps. The address
                // goes in EXTRA_EMAIL as a one-element array, and the invite message becomes the
                // body.
                shareIntent = new Intent(Intent.ACTION_SENDTO);
                shareIntent.setData(Uri.parse("mailto:"));
                shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "App Invite Link");
                shareIntent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
                startActivity(Intent.createChooser(shareIntent, "Send mail"));
                break;

            case R.id.btnCopy:
                // Copies the visible message text, which is the invite message when the button is
                // shown.
                clipData = ClipData.newPlainText("text", messageText.getText().toString());
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext(), "App invite message has been copied", Toast.LENGTH_SHORT).show();
                break;

            case R.id.txtShareLink:
                // A plain-text ACTION_SEND lets the user pick any app that accepts text.
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
                startActivity(Intent.createChooser(shareIntent, "App Link Message"));
                break;

            case R.id.txtWhatsApp:
                // The extra is opened as a URI, not sent as message text, so it must be a link
                // that an installed app can open.
                shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppMessage));
                startActivity(shareIntent);
                break;

        }
    }
}
