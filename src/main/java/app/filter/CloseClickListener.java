/*
 * Closes the copy-exercise sheet when its close view is tapped, without calling the fragment's
 * callback.
 */
package app.filter;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {


    public final CopyExerciseFragment dialog;

    public CloseClickListener(CopyExerciseFragment copyExerciseFragment){
        this.dialog = copyExerciseFragment;
    }



    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
