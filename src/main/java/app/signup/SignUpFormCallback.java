/*
 * Delivers the reply to a sign-up form request to the SignUpClient's listener. A "success" status
 * gives onSignUpForm a typed SignUpFormDO, while other statuses and exceptions give onError a
 * message, and network failures give onNetworkError.
 */
package app.signup;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.signup.SignUpFormDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;

public class SignUpFormCallback implements Callback<BaseResponseDO> {
    public final SignUpClient client;

    public SignUpFormCallback(SignUpClient signUpClient) {
        this.client = signUpClient;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("SignUp Form " + response.body().getData());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                String json = gson.toJson(response.body().getData());
                // Passing the data through JSON turns whatever object getData returns into a typed
                // SignUpFormDO, matched by field name.
                SignUpFormDO signUpFormDO = gson.fromJson(json, SignUpFormDO.class);
                client.listener.onSignUpForm(signUpFormDO);


            } else {
                client.listener.onError(response.body().getMessage());
            }
        } catch (Exception ex) {
            // If a body exists, for example one whose null status made equals throw, the server's
            // message is used. If there is no body, as on a non-2xx reply, the exception text is
            // used.
            client.listener.onError(response.body() != null ? response.body().getMessage() : ex.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        client.listener.onNetworkError("{extra}");
    }
}
