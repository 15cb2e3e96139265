/*
 * Holds the shared sign-up Retrofit API, a static application context and the listener that
 * SignUpFormCallback and VerifyCenterCallback report to. Each new instance replaces the static
 * context.
 */
package app.signup;

import android.content.Context;

import com.elsaro.trainerapp.model.signup.SignUpFormDO;
import com.elsaro.trainerapp.model.signup.VerifyCenterDO;
import com.elsaro.trainerapp.viewmodel.signup.interfaces.SignUpInterface;

import com.elsaro.trainerapp.network.RetrofitClient;

public class SignUpClient {
    public static SignUpInterface signUpApi = RetrofitClient.getRetrofit().create(SignUpInterface.class);
    public static Context context;
    /**
     * Callbacks call this without a null check, so set it before any reply arrives.
     */
    public Listener listener;

    public SignUpClient(Context context) {
        // Storing the application context means the static field does not hold on to the calling
        // screen.
        SignUpClient.context = context.getApplicationContext();
        context.getClass().getName();
    }

    public interface Listener {
        void onSignUpForm(SignUpFormDO signUpFormDO);

        void onVerifyCenter(VerifyCenterDO verifyCenterDO);

        void onError(String message);

        void onNetworkError(String message);
    }
}
