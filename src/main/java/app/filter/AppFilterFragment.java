/*
 * Full-screen dialog that shows the shared static exerciseFilters in a RecyclerView and passes
 * apply and reset clicks to FilterApplyListener and ClearFilterListener, each given this fragment.
 * onAttach finds the host that receives results through FilterCallback: the parent fragment when
 * the dialog is nested, otherwise the hosting context. onDetach drops that host. The caller must
 * fill exerciseFilters before the view is created, because onViewCreated wraps that list in a
 * FilterAdapter.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;
import app.common.UiHelper;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.generic.AppAddExerciseFilterDO;

import java.util.List;

public class AppFilterFragment extends DialogFragment {

    public RecyclerView recyclerView;
    public Button submitButton, resetButton;
    public FilterCallback callback;
    /**
     * Static, so every instance shares it, and it must be assigned before the dialog's view is
     * created.
     */
    public static List<AppAddExerciseFilterDO> exerciseFilters;
    public static boolean isApplied = false;

    public interface FilterCallback {

        void onFilterApplied(String gender, String experience);

        void onSearchSubmitted(String search);

        /** Filters picked before any was applied: the exercise filters alone, no body parts. */
        default void onExerciseFilterApplied(String filters) {
            onFilterApplied(filters, "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            // The cast throws ClassCastException if the parent fragment does not implement
            // FilterCallback.
            this.callback = (FilterCallback) parent;
        } else {
            this.callback = (FilterCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen theme is set in onCreate because setStyle only takes effect before the
        // dialog itself is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogSample);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflater1 = inflater.inflate(R.layout.app_filter_layout, container, false);
        // A failure while finding views or wiring buttons is only logged, and the inflated view is
        // still returned, so the dialog can appear without working buttons instead of crashing.
        try {
            recyclerView = inflater1.findViewById(R.id.list);
            submitButton = inflater1.findViewById(R.id.btnSubmit);
            resetButton = inflater1.findViewById(R.id.btnReset);
            TextView headingText = inflater1.findViewById(R.id.titleTxt);
            UiHelper.applyBoldFont(getContext(),resetButton,submitButton);
            headingText.setText("Apply Filters");
            submitButton.setOnClickListener(new FilterApplyListener(this));
            resetButton.setOnClickListener(new ClearFilterListener(this));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        return inflater1;
    }

    @Override
    public void onDetach() {
        // Releases the host so the detached fragment no longer holds a reference to it.
        this.callback = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // If onCreateView failed before recyclerView was assigned, the exception this causes
            // is caught and logged here.
            recyclerView.setAdapter(new FilterAdapter(this, exerciseFilters));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }
}
