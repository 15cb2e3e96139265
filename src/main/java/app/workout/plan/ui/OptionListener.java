package app.workout.plan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ydl.fitsculpturetrainer.R;

/**
 * Bottom sheet with one text field, opened through newInstance(type, id, text, action, position).
 * For the note types ("planNote", "dayPlanNote") a save hands the typed note to the host's
 * onNoteSaved. For an option type (goal, level, body part, category) a save hands the typed name
 * back with the type, id, action ("add" or "edit") and position to onAddOptionResult.
 */
public class OptionListener extends BottomSheetDialogFragment {

    public interface OptionCallback {
        void onAddOptionResult(String name, String type, String id, String action, int position);

        void onNoteSaved(String text);
    }

    public static String type = "", id = "", text = "", action = "";
    public static int position;

    public EditText valueInput;

    public static OptionListener newInstance(String optionType, String optionId, String optionText, String optionAction, int optionPosition) {
        type = optionType;
        id = optionId;
        text = optionText;
        action = optionAction;
        position = optionPosition;
        return new OptionListener();
    }

    public final boolean isNote() {
        return type.equalsIgnoreCase("planNote") || type.equalsIgnoreCase("dayPlanNote");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_custom_option, container, false);
        TextView heading = view.findViewById(R.id.txtHeading);
        valueInput = view.findViewById(R.id.etOptionValue);
        heading.setText(isNote() ? (type.equalsIgnoreCase("planNote") ? "Plan Note" : "Day Note")
                : (action.equalsIgnoreCase("edit") ? "Edit " : "Add ") + type);
        valueInput.setText(text);
        view.findViewById(R.id.txtCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.txtSave).setOnClickListener(v -> save());
        return view;
    }

    public final void save() {
        String value = valueInput.getText().toString().trim();
        if (!isNote() && value.equals("")) {
            valueInput.setError("Enter a name");
            return;
        }
        OptionCallback host = null;
        if (getParentFragment() instanceof OptionCallback) {
            host = (OptionCallback) getParentFragment();
        } else if (getActivity() instanceof OptionCallback) {
            host = (OptionCallback) getActivity();
        }
        dismiss();
        if (host == null) return;
        if (isNote()) host.onNoteSaved(value);
        else host.onAddOptionResult(value, type, id, action, position);
    }
}
