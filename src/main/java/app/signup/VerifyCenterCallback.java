/*
 * Delivers the reply to a training-center verification request to the SignUpClient's listener. A
 * "success" status gives onVerifyCenter a VerifyCenterDO built from the data. Other statuses,
 * exceptions and network failures all go to onError.
 */
package app.signup;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.signup.VerifyCenterDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;

public class VerifyCenterCallback implements Callback<BaseResponseDO> {
    public final SignUpClient client;

    public VerifyCenterCallback(SignUpClient signUpClient) {
        this.client = signUpClient;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Verify Center " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                String json = gson.toJson(response.body().getData());
                // Serializes the untyped data and parses it back so that the listener receives a
                // VerifyCenterDO rather than a generic structure.
                VerifyCenterDO verifyCenterDO = gson.fromJson(json, VerifyCenterDO.class);
                client.listener.onVerifyCenter(verifyCenterDO);


            } else {
                client.listener.onError(response.body().getMessage());
            }
        } catch (Exception ex) {
            // Prefers the server's own message whenever a body arrived, and otherwise uses the
            // exception text, as when a non-2xx reply leaves the body null.
            client.listener.onError(response.body() != null ? response.body().getMessage() : ex.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        client.listener.onError("{extra}");
    }

}
