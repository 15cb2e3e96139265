/*
 * Bottom sheet listing the days of one workout plan so the user can pick one. In onCreateView it
 * collects, from the static workoutPlans, the daily tracks whose plan id matches the static planId
 * and whose getTotalBodyPart is not empty. Those tracks are shown through WorkoutDaysAdapter2 with
 * an ExerciseSelectListener, and a no-data message appears when none qualify. The listener reports
 * the pick through DaySelectCallback, resolved in onAttach from the parent fragment or the
 * context.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.workout.adapter.WorkoutDaysAdapter2;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;

import java.util.ArrayList;

public class DaySelectFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Static inputs; workoutPlans and planId must be set before the view is created.
     */
    public static ArrayList<TrainerWorkoutListDO.WorkoutPlanList> workoutPlans;
    public TextView headingText, noDataText;
    public static String planId;
    public View rootView;
    public LinearLayout mainContainer;
    public WorkoutDaysAdapter2 exerciseAdapter;
    public RecyclerView exerciseList;
    /**
     * Backing list for the adapter, rebuilt on every onCreateView.
     */
    public ArrayList<TrainerWorkoutListDO.WorkoutPlanList.DailyTrack> dailyTracks = new ArrayList<>();
    public String selectedDay;
    public DaySelectCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            // Throws ClassCastException if the parent fragment does not implement
            // DaySelectCallback.
            this.callback = (DaySelectCallback) parent;
        } else {
            this.callback = (DaySelectCallback) context;
        }
    }

    @Override
    public void onDetach() {
        this.callback = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.copy_day_exercise_sheet, container, false);
        try {
            mainContainer = rootView.findViewById(R.id.mainContainer);
            headingText = rootView.findViewById(R.id.txtScreenHeading);
            noDataText = rootView.findViewById(R.id.lblNoData);
            exerciseList = rootView.findViewById(com.ydl.fitsculpturetrainer.R.id.recyclerview);

            UiHelper.applyBoldFont(getContext());
            headingText.setText("Select Day");
            // Emptied first so that recreating the view does not add the same days twice.
            dailyTracks.clear();
            if (workoutPlans.size() > 0) {
                for (int plans = 0; plans < workoutPlans.size(); plans++) {
                    // Plan ids are trimmed and compared ignoring case, and the loop keeps going,
                    // so several matching plans would all add their days.
                    if (workoutPlans.get(plans).getWorkoutPlanId().trim().equalsIgnoreCase(planId)) {
                        for (int day = 0; day < workoutPlans.get(plans).getDailyTrack().size(); day++) {
                            // Days whose getTotalBodyPart is empty are left out of the list.
                            if (!workoutPlans.get(plans).getDailyTrack().get(day).getTotalBodyPart().equalsIgnoreCase(""))
                                dailyTracks.add(workoutPlans.get(plans).getDailyTrack().get(day));
                        }
                    }
                }
            }
            // With matches, the no-data text is hidden; with none, it shows the no-exercise
            // message and the list is hidden.
            if (dailyTracks.size() > 0) {
                UiHelper.hideViews(noDataText);
                exerciseAdapter = new WorkoutDaysAdapter2(getContext(),dailyTracks, new ExerciseSelectListener(this));
                exerciseList.setLayoutManager(new LinearLayoutManager(getContext()));
                exerciseList.setHasFixedSize(true);
                exerciseList.setAdapter(exerciseAdapter);
            } else {
                noDataText.setText(getResources().getString(R.string.lbl_no_exercise_found_workout_plan));
                UiHelper.showViews(noDataText);
                UiHelper.hideViews(exerciseList);
            }
        } catch (Exception e) {
            // A null workoutPlans or a missing view ends setup here with only a log entry, leaving
            // the sheet without content.
            Logger.log(e.getLocalizedMessage());
        }
        return this.rootView;
    }

    public interface DaySelectCallback {

        public void onDaySelected(String day, String planId, String planName, String sourceType, String weightTrackId);
    }
}
