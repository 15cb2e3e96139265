/*
 * Holds the shared sign-in Retrofit API and the class name of the screen that created the client,
 * which the sign-in callbacks use to tag their reports.
 */
package app.signin;

import android.content.Context;

import com.elsaro.trainerapp.viewmodel.signin.interfaces.SignInInterface;

import com.elsaro.trainerapp.network.RetrofitClient;

public class SignInClient {

    public static SignInInterface signInApi = RetrofitClient.getRetrofit().create(SignInInterface.class);
    public String contextClassName;


    public SignInClient(Context context) {
        // For example, an Activity's fully qualified class name.
        contextClassName = context.getClass().getName();
    }
}
