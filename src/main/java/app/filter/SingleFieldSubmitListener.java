/*
 * On submit, passes the trimmed text of the owner's day name input to its listener, with no empty
 * check, then closes the owner.
 */
package app.filter;

import android.view.View;

public class SingleFieldSubmitListener implements View.OnClickListener{
    public final ChangeDayNameFragment owner;

    public SingleFieldSubmitListener(ChangeDayNameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onNameSet(owner.dayNameInput.getText().toString().trim());
        owner.dismiss();
    }
}
