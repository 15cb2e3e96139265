/*
 * Holds the state the stats callbacks share: a static application context set by the constructor,
 * a static ChatBOInterface built from RetrofitClient at class load, and a public listener the
 * callbacks notify.
 */
package app.trainer.stats;

import android.content.Context;

import com.elsaro.trainerapp.viewmodel.chat.interfaces.ChatBOInterface;

import com.elsaro.trainerapp.network.RetrofitClient;

public class ChatStatsController {

    public interface StatsListener {
        void onResult(boolean status);
        void onStatus(boolean status);
    }

    public static Context appContext;

    public static ChatBOInterface chatService = RetrofitClient.getRetrofit().create(ChatBOInterface.class);

    public ChatStatsController(Context context) {
        // Storing the application context keeps the static field from holding an Activity; each
        // new instance overwrites it.
        appContext = context.getApplicationContext();
    }

    public StatsListener listener;

}
