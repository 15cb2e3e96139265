package com.elsaro.trainerapp.util;

import android.content.Context;

import app.common.UiHelper;

/**
 * Reports a failed call the way the other callbacks do: an ErrorResponse event tagged with the
 * screen's class name, and the error dialog on that screen.
 */
public class ErrorHandler {

    public static void handleError(Context context, String message) {
        UiHelper.handleErrorMessage(message, context.getClass().getName(), context, true);
    }
}
