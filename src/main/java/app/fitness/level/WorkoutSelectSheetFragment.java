/*
 * Shows a bottom sheet for choosing a workout goal or level from a GoalLevelWorkoutPlanDO.
 * newInstance stores the plan and type in static fields, and onCreateView rebuilds the names and
 * ids lists from them. onViewCreated attaches a LevelAdapter over those lists, and a tap is passed
 * back through WorkoutSelectionListener as name, id and type. onSaveInstanceState keeps the plan
 * and type so they can be restored after the process is recreated.
 */
package app.fitness.level;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;

import java.util.ArrayList;

import app.common.UiHelper;

public class WorkoutSelectSheetFragment extends BottomSheetDialogFragment {

    public RecyclerView recyclerView;

    /**
     * Owned by this instance and shared by reference with LevelAdapter; onCreateView clears and
     * refills them each time the view is built.
     */
    public ArrayList<String> names = new ArrayList<>(), ids = new ArrayList<>();

    public Button submitButton;

    /**
     * Static, so every instance shows the plan and type from the latest newInstance call.
     */
    public static GoalLevelWorkoutPlanDO plan;
    public static String type;

    public static WorkoutSelectSheetFragment newInstance(GoalLevelWorkoutPlanDO plan, String type) {
        // No arguments Bundle is set, so the sheet depends entirely on the statics assigned just
        // below.
        WorkoutSelectSheetFragment sheet = new WorkoutSelectSheetFragment();
        WorkoutSelectSheetFragment.type = type;
        WorkoutSelectSheetFragment.plan = plan;
        return sheet;
    }

    public WorkoutSelectionListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence over the host activity; the one used must implement
        // WorkoutSelectionListener, or the cast throws ClassCastException.
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            this.listener = (WorkoutSelectionListener) fragment;
        } else {
            this.listener = (WorkoutSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.days_bottom_sheet_view, container, false);

        recyclerView = view.findViewById(R.id.list);
        submitButton = view.findViewById(R.id.btnSubmit);
        submitButton = view.findViewById(R.id.btnSubmit);

        TextView titleView = view.findViewById(R.id.titleTxt);

        // Clearing first keeps a rebuilt view from listing each entry twice.
        names.clear();
        ids.clear();

        // plan and type are static, so a sheet the system restores in a new process takes them
        // back from the state saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            plan = (GoalLevelWorkoutPlanDO) savedInstanceState.getSerializable("plan");
            type = savedInstanceState.getString("type");
        }

        // Any type other than "goal", case ignored, is treated as a level choice.
        if (type.equalsIgnoreCase("goal")) {
            titleView.setText("Select fitness goal");
            // Entries are collected only when there are two or more; a plan with a single goal
            // leaves the list empty under the title.
            if (plan.getWorkoutGoals().size() > 1) {
                for (int k = 0; k < plan.getWorkoutGoals().size(); k++) {
                    // Blank names after trimming are skipped together with their ids, so both
                    // lists keep matching positions. For example, goals "Fat loss", " " and
                    // "Strength" give two rows, at positions 0 and 1.
                    if (!plan.getWorkoutGoals().get(k).getWorkoutGoalName().trim().equalsIgnoreCase("")) {
                        names.add(plan.getWorkoutGoals().get(k).getWorkoutGoalName().trim());
                        ids.add(plan.getWorkoutGoals().get(k).getWorkoutGoalId().trim());
                    }
                }
            }
        } else {
            titleView.setText("Select fitness level");
            // A null levels list leaves the list empty; as with goals, entries are added only when
            // there are at least two.
            if (plan.getWorkoutLevels() != null && plan.getWorkoutLevels().size() > 1) {
                for (int k = 0; k < plan.getWorkoutLevels().size(); k++) {
                    if (!plan.getWorkoutLevels().get(k).getWorkoutLevelName().trim().equalsIgnoreCase("")) {
                        names.add(plan.getWorkoutLevels().get(k).getWorkoutLevelName().trim());
                        ids.add(plan.getWorkoutLevels().get(k).getWorkoutLevelId().trim());
                    }
                }
            }
        }

        // The submit button stays hidden because a row tap alone makes and reports the choice.
        UiHelper.hideViews(submitButton);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable takes a Serializable, so GoalLevelWorkoutPlanDO must implement it for
        // this to compile.
        outState.putSerializable("plan", plan);
        outState.putString("type", type);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the lists just filled in onCreateView and the type current at this
        // moment.
        recyclerView.setAdapter(new LevelAdapter(this, names, ids, type));
    }

    /**
     * Implemented by the parent fragment or host activity. Its arguments come in the order name,
     * id, type, which differs from GoalSpeedSelectionListener, where type comes first.
     */
    public interface WorkoutSelectionListener {
        void onSelected(String name, String id, String type);
    }
}
