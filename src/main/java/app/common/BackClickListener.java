package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The back button of the full-screen error dialog: closes the dialog and the screen that failed.
 */
public class BackClickListener implements View.OnClickListener {
    public final Context context;

    public BackClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        UiHelper.dismissErrorDialog();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
