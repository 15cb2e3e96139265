package app.common;

import android.view.View;

/**
 * The one callback that lists and adapters hand their row actions to. Each screen overrides only
 * the forms its rows use.
 */
public interface ActionCallback {

    default void onItemAction(View view, String id, String value) {
    }

    default void onItemAction(View view, int position, String value, int count) {
    }

    default void onItemAction(View view, String id, String value, boolean checked) {
    }

    default void onItemAction(View view, String value1, String value2, String value3, String value4, String value5,
                              String value6, String value7, String value8, int position, String value9) {
    }

    default void onItemAction(View view, String value1, String value2, String value3, String value4, String value5,
                              String value6, String value7, int position, String value8) {
    }
}
