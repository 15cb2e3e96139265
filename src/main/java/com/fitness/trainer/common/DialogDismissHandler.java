package com.fitness.trainer.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Dismissing the gym-deactivated dialog closes the screen that showed it.
 */
public class DialogDismissHandler implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Activity owner = ((Dialog) dialogInterface).getOwnerActivity();
        if (owner != null) owner.finish();
    }
}
