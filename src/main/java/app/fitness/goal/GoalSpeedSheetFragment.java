/*
 * Shows a bottom sheet for picking a goal or a speed, fed through static fields the caller sets
 * before showing it: selectionType picks the title, and names and ids fill the list. onAttach
 * finds the selection listener, onCreateView inflates the layout and finds the views, and
 * onViewCreated sets the title and attaches a GoalSpeedAdapter when there is at least one name.
 * The data is static, so every instance shares it and it lasts only as long as the process.
 */
package app.fitness.goal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;

import app.common.Logger;
import app.common.UiHelper;

public class GoalSpeedSheetFragment extends BottomSheetDialogFragment {

    public TextView titleText;
    public RecyclerView recyclerView;

    /**
     * These three statics are read in onViewCreated; a null there throws inside the try and is
     * only logged, which leaves the sheet without a title change or list.
     */
    public static ArrayList<String> names;
    public static ArrayList<String> ids;
    public static String selectionType;

    /**
     * Valid only between onAttach and onDetach, which sets it back to null.
     */
    public GoalSpeedSelectionListener listener;

    public interface GoalSpeedSelectionListener {
        void onItemSelected(String type, String name, String id);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence over the host activity; whichever is used must
        // implement GoalSpeedSelectionListener, or the cast throws ClassCastException.
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            this.listener = (GoalSpeedSelectionListener) fragment;
        } else {
            this.listener = (GoalSpeedSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_goal_speed_sheet, container, false);

        try {
            view.<ViewGroup>findViewById(com.ydl.fitsculpturetrainer.R.id.container);
            titleText = view.findViewById(R.id.txtScreenHeading);
            recyclerView = view.findViewById(R.id.rvListItem);

            UiHelper.applyBoldFont(getContext(), new View[]{});
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // A selectionType other than these two leaves the title text from the layout.
            if (selectionType.equalsIgnoreCase("goal")) {
                titleText.setText("Select Goal");
            } else if (selectionType.equalsIgnoreCase("speed")) {
                titleText.setText("Select Speed");
            }

            // With an empty names list no layout manager or adapter is set, so the sheet shows
            // only its title.
            if (names.size() > 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setHasFixedSize(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(new GoalSpeedAdapter(this, ids, names, selectionType));
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }
}
