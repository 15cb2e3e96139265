/*
 * Loads the gym's details once in onCreate with a Retrofit call and fills the screen through
 * showInfo. The response's data is converted to FCInfoDO by turning it back into JSON with Gson
 * and parsing that. A network failure, a non-success status or a conversion error all end in the
 * same error toast. showInfo builds the address with joinAddress and a list of up to three
 * contacts for MembershipContactAdapter.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.fitnesscenter.FCInfoDO;
import com.elsaro.trainerapp.model.fitnesscenter.YdlMembershipContactDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.fitness.trainer.network.trainer.checkin.CheckinRepository;
import com.google.gson.Gson;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.UiHelper;
import app.membership.contacts.MembershipContactAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The gym's contact details, with its managers to call or message on WhatsApp.
 */
public class ContactActivity extends AppCompatActivity {

    public TextView gymNameText, addressText, emailText;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        gymNameText = findViewById(R.id.txtGymName);
        addressText = findViewById(R.id.txtAddress);
        emailText = findViewById(R.id.txtEmail);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ImageButton backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loading dialog is dismissed first in both callback paths.
        UiHelper.showLoading(this);
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        CheckinRepository.apiService.getFitnessCenterInfo(AppConstants.apiKey, "application/x-www-form-urlencoded").enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                UiHelper.dismissProgress(ContactActivity.this);
                try {
                    // A null body, as an error status code gives, throws here and falls through to
                    // the toast.
                    if (response.body().getStatus().equals("success")) {
                        // Serializing getData back to JSON and parsing it lets Gson map whatever
                        // form the data was read into onto FCInfoDO's fields.
                        showInfo(new Gson().fromJson(new Gson().toJson(response.body().getData()), FCInfoDO.class));
                        // Returning skips the error toast after a successful display.
                        return;
                    }
                } catch (Exception e) {
                    // reported below
                }
                // Reached when the status is not "success" or any step above throws.
                UiHelper.showErrorToast(ContactActivity.this, "Unable to load data");
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                UiHelper.dismissProgress(ContactActivity.this);
                UiHelper.showErrorToast(ContactActivity.this, "Unable to load data");
            }
        });
    }

    public final void showInfo(FCInfoDO info) {
        gymNameText.setText(info.fitnessCenterName);
        addressText.setText(joinAddress(info.fitnessCenterStreet1, info.fitnessCenterStreet2, info.fitnessCenterLandmark, info.fitnessCenterCity, info.fitnessCenterState, info.fitnessCenterCountry));
        emailText.setText(info.fitnessCenterEmail);
        List<YdlMembershipContactDO> contacts = new ArrayList<>();
        // A contact is added only when its mobile number is non-empty; the support entry gets the
        // fixed name "Support", and with no numbers the list is empty.
        if (info.fitnessCenterFmMobile != null && !info.fitnessCenterFmMobile.equals(""))
            contacts.add(new YdlMembershipContactDO(info.fitnessCenterFmName, info.fitnessCenterFmMobile));
        if (info.fitnessCenterDmMobile != null && !info.fitnessCenterDmMobile.equals(""))
            contacts.add(new YdlMembershipContactDO(info.fitnessCenterDmName, info.fitnessCenterDmMobile));
        if (info.fitnessCenterSupMobile != null && !info.fitnessCenterSupMobile.equals(""))
            contacts.add(new YdlMembershipContactDO("Support", info.fitnessCenterSupMobile));
        recyclerView.setAdapter(new MembershipContactAdapter(this, contacts));
    }

    /**
     * Skips null and blank parts, trims the rest and joins them with ", ", so (" 12 Park Road ",
     * null, "", "City") gives "12 Park Road, City".
     */
    public static String joinAddress(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.trim().equals("")) continue;
            // The separator goes only before parts after the first, so there is never a leading or
            // trailing comma.
            if (builder.length() > 0) builder.append(", ");
            builder.append(part.trim());
        }
        return builder.toString();
    }
}
