package app.ui.personaltraining;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.elsaro.trainerapp.model.clients.ClientTrainerCategoryListDO;

import java.util.ArrayList;

/**
 * Picks the service category of a PT session, and whether it is recorded as a backlog session
 * when the subscription allows that ("1"). The choice goes to the host: a parent fragment that
 * implements OnSessionRequestListener, or an activity that implements OnStartSessionListener.
 * The callers fill the category list and backlog flag through the static fields before showing
 * it.
 */
public class CategoryPickerDialog extends DialogFragment {

    public static ArrayList<ClientTrainerCategoryListDO.CategoryListDO> categoryList = new ArrayList<>();
    public static ArrayList<ClientTrainerCategoryListDO.CategoryListDO> categories = new ArrayList<>();
    public static String backLogSupport = "";

    public interface OnSessionRequestListener {
        void onSessionRequested(String date, String time);
    }

    public interface OnStartSessionListener {
        void onStartSession(String category, String backLog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment fills categoryList and the activity categories; the last filled one is used.
        final ArrayList<ClientTrainerCategoryListDO.CategoryListDO> items =
                getParentFragment() instanceof OnSessionRequestListener ? categoryList : categories;
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 24, 48, 0);
        final RadioGroup group = new RadioGroup(getActivity());
        for (int i = 0; i < items.size(); i++) {
            RadioButton button = new RadioButton(getActivity());
            button.setId(i + 1);
            button.setText(items.get(i).getServiceName());
            group.addView(button);
        }
        if (items.size() > 0) group.check(1);
        layout.addView(group);
        final CheckBox backLogCheck = new CheckBox(getActivity());
        backLogCheck.setText("Backlog session");
        if ("1".equals(backLogSupport)) layout.addView(backLogCheck);
        return new AlertDialog.Builder(getActivity())
                .setTitle("Select Category")
                .setView(layout)
                .setPositiveButton("Start", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int index = group.getCheckedRadioButtonId() - 1;
                        if (index < 0 || index >= items.size()) return;
                        String category = items.get(index).getServiceId();
                        String backLog = backLogCheck.isChecked() ? "1" : "0";
                        if (getParentFragment() instanceof OnSessionRequestListener) {
                            ((OnSessionRequestListener) getParentFragment()).onSessionRequested(category, backLog);
                        } else if (getActivity() instanceof OnStartSessionListener) {
                            ((OnStartSessionListener) getActivity()).onStartSession(category, backLog);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
