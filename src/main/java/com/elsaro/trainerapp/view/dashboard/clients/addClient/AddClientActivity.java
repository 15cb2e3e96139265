/*
 * Collects a new client's name, email, country code, phone number and gender, checks them, and
 * sends them to the client API with the signed-in trainer's id. onCreate binds the views and wires
 * the back button, the submit button and the two gender pictures. The submit handler validates
 * every field, splits the name into first and last parts, opens a loading indicator and enqueues
 * addClient with an AddClientCallback. Results are received as EventBus events, AddClientDO or
 * ErrorResponse, while the activity is subscribed between onStart and onDestroy. Either handler
 * closes the loading indicator, and a success leads through a dialog to the new client's profile
 * screen.
 */
package com.elsaro.trainerapp.view.dashboard.clients.addClient;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.addClient.AddClientDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.EditTextHelper;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.network.callback.AddClientCallback;
import app.network.callback.ClientRepository;

public class AddClientActivity extends AppCompatActivity {

    public TextView navBarTitle;
    public Button signUpButton;
    public NestedScrollView signUpScrollView;
    public EditText emailEditText, phoneNumberEditText, firstNameEditText, countryCodeEditText;
    public RadioGroup genderRadioGroup;
    public TextView selectGenderLabel;
    /**
     * Set only by the submit handler: the text before the first run of whitespace, and the
     * remainder, or "" for a single word.
     */
    public String firstName, lastName;

    public RadioButton maleRadio, femaleRadio;
    public ImageButton backButton;
    public TextView signUpHeader;
    /**
     * Holds "male" or "female" once onCreate or a gender picture has set it, and is sent to
     * addClient as it stands; the RadioGroup is not read for it.
     */
    public String gender = "";
    public ImageView maleImage, femaleImage;

    /**
     * Fires when an AddClientDO is posted on the EventBus while this activity is registered,
     * between onStart and onDestroy.
     */
    @Subscribe
    public void onSuccessEvent(AddClientDO client) {
        // Closed first because the submit handler opened the loading indicator before enqueuing
        // the request.
        UiHelper.dismissProgress(this);
        // The message reads the name field now, so it still holds the name; the clearing steps
        // below run right after the dialog is shown, not when its button is pressed.
        UiHelper.showConfirmDialog(this,
                "Your client " + firstNameEditText.getText().toString() + " has been added.",
                "Alert",
                "Ok",
                "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent i = new Intent(AddClientActivity.this, NewClientProfileActivity.class);
                        // The new client's id lets the profile screen open that client, and
                        // showSendAppLink is passed as true.
                        i.putExtra("clientUserId", client.getCustomerUserId());
                        i.putExtra("showSendAppLink", true);
                        startActivity(i);
                        // Finishing takes this form off the back stack, so Back on the profile
                        // screen does not return here.
                        finish();
                    }
                });
        firstNameEditText.setText("");
        genderRadioGroup.clearCheck();
        phoneNumberEditText.setText("");
        emailEditText.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen out of screenshots and recent-apps previews
        if (AppApplication.liveBuild)
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        setContentView(R.layout.activity_add_client);
        // Any exception while binding views or wiring listeners is only logged, so a missing view
        // leaves the screen partly set up instead of closing it.
        try {
            navBarTitle = findViewById(R.id.navBarTitle);
            signUpScrollView = findViewById(R.id.signUp);
            signUpButton = findViewById(R.id.btnSignUp);
            emailEditText = findViewById(R.id.emailEditTxt);
            phoneNumberEditText = findViewById(R.id.phoneNumberEditTxt);
            genderRadioGroup = findViewById(R.id.genderRadioGroup);
            femaleRadio = findViewById(R.id.femaleRadio);
            maleRadio = findViewById(R.id.maleRadio);
            selectGenderLabel = findViewById(R.id.selectGenderLabel);
            firstNameEditText = findViewById(R.id.firstNameEditTxt);
            signUpHeader = findViewById(R.id.signUpHeader);
            maleImage = findViewById(R.id.maleImg);
            femaleImage = findViewById(R.id.femaleImg);
            countryCodeEditText = findViewById(R.id.codeEditTxt);

            backButton = findViewById(R.id.backBtn);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                finish();
                }
            });


            signUpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every check runs even after one fails, so all field errors show at once;
                    // isValidData only decides whether the request is sent.
                    boolean isValidData = true;
                    // A one-character name such as "A" gets the length error; an empty field skips
                    // this rule and is judged by UiHelper.isValidName instead.
                    if (EditTextHelper.textLength(firstNameEditText) < 2
                            && !EditTextHelper.isEmpty(firstNameEditText)) {
                        firstNameEditText.setError("Enter a valid Name");
                        isValidData = false;
                    } else if (!UiHelper.isValidName(firstNameEditText.getText().toString())) {
                        firstNameEditText
                                .setError("Enter a valid name. The name can contain only alphabets and apostrophe.");
                        isValidData = false;
                    } else {
                        firstNameEditText.setError(null);
                        if (firstNameEditText.getText().toString().trim().contains(" ")) {

                            // The text is trimmed before splitting, so a leading space cannot
                            // yield an empty first part; with limit 2, "Mary Ann Lee" gives
                            // firstName "Mary" and lastName "Ann Lee".
                            String[] names = firstNameEditText.getText().toString().trim().split("\\s+", 2);
                            firstName = names[0];
                            lastName = names[1];
                        } else {
                            firstName = EditTextHelper.getTrimmedText(firstNameEditText);
                            lastName = "";
                        }
                    }
                    // Email is optional: an empty field clears its error, and only non-empty text
                    // is matched, trimmed, against Patterns.EMAIL_ADDRESS.
                    if (emailEditText.getText().toString().length() > 0
                            && !Patterns.EMAIL_ADDRESS.matcher(
                            emailEditText.getText().toString().trim()).matches()) {
                        emailEditText.setError("Enter a valid Email Id");
                        isValidData = false;
                    } else {
                        emailEditText.setError(null);
                    }
                    // Country code must start with "+" or "00"
                    if (!(countryCodeEditText.getText().length() > 1 && (countryCodeEditText.getText().toString().startsWith("+") || countryCodeEditText.getText().toString().substring(0, 2).equalsIgnoreCase("00")))) {
                        // The length check comes first, which keeps substring(0, 2) in range: "+"
                        // alone fails, while "+1" and "0044" pass. A failure shows a toast instead
                        // of a field error.
                        UiHelper.showErrorToast(AddClientActivity.this, "Enter a valid country code.");
                        isValidData = false;
                    } else {
                        countryCodeEditText.setError(null);
                    }
                    // The trimmed phone text must satisfy UiHelper.isNumeric; that result alone
                    // sets or clears the field error.
                    if (UiHelper.isNumeric(phoneNumberEditText.getText().toString().trim())) {
                        phoneNumberEditText.setError(null);
                    } else {
                        phoneNumberEditText.setError("Enter a valid Phone Number");
                        isValidData = false;
                    }

                    // Blocks sending while gender is still the empty string.
                    if (gender.equalsIgnoreCase("")) {
                        isValidData = false;
                        UiHelper.showErrorToast(AddClientActivity.this,"Please select a gender");
                    }
                    if (isValidData) {
                        // The loading indicator stays open until onSuccessEvent or onErrorEvent
                        // dismisses it.
                        UiHelper.showLoading(AddClientActivity.this);
                        // This instance is handed to AddClientCallback, while the request itself
                        // goes through the static clientApi.
                        ClientRepository repository = new ClientRepository(AddClientActivity.this);
                        // The trainer id falls back to "0" when TrainerPrefs has none, lastName
                        // may be "", and the country code is sent untrimmed.
                        ClientRepository.clientApi.addClient(
                                AppConstants.apiKey,
                                "application/x-www-form-urlencoded",
                                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"),
                                firstName,
                                lastName,
                                EditTextHelper.getTrimmedText(phoneNumberEditText),
                                EditTextHelper.getTrimmedText(emailEditText),
                                gender,
                                "",
                                "ANDROID",
                                "",
                                countryCodeEditText.getText().toString(),
                                ""
                        ).enqueue(new AddClientCallback(repository));
                    }

                }
            });

            maleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing a picture sets gender and swaps both images, so exactly one picture
                    // shows as selected.
                    gender = "male";
                    maleImage.setImageResource(R.drawable.new_male_select_icon);
                    femaleImage.setImageResource(R.drawable.new_female_icon);

                }
            });
            femaleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gender="female";
                    femaleImage.setImageResource(R.drawable.new_female_select_icon);
                    maleImage.setImageResource(R.drawable.new_male_icon);

                }
            });

            UiHelper.hideViews(signUpHeader);
            navBarTitle.setGravity(Gravity.CENTER);
            navBarTitle.setAllCaps(false);
            navBarTitle.setText("Add Client");

            // Default to male when no gender has been chosen yet
            if(gender==null|| gender.equalsIgnoreCase("")){
                // gender starts as "", so onCreate takes this branch: submitting without touching
                // the pictures sends "male" and passes the gender check.
                gender="male";
                maleImage.setImageResource(R.drawable.new_male_select_icon);
                femaleImage.setImageResource(R.drawable.new_female_icon);
            }else {
                if(gender.equalsIgnoreCase("male")){
                    gender="male";
                    maleImage.setImageResource(R.drawable.new_male_select_icon);
                    femaleImage.setImageResource(R.drawable.new_female_icon);
                }else {
                    gender="female";
                    femaleImage.setImageResource(R.drawable.new_female_select_icon);
                    maleImage.setImageResource(R.drawable.new_male_icon);
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Registration is paired with onDestroy, so events posted while the screen is stopped are
     * still delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, while unregistering happens only in onDestroy;
        // without this check, registering a second time would make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops events from reaching views of a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Any ErrorResponse gets the same generic message in the closeColor colour; no detail from
        // the response is shown.
        UiHelper.dismissProgress(this);
        UiHelper.showCustomToast(this, "Something went wrong. Please try again later", Toast.LENGTH_LONG, getResources().getColor(R.color.closeColor));
    }
}
