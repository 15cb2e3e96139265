/*
 * Bottom sheet listing five activity levels, each with a title, a description and a multiplier
 * from 1.2 to 1.90. newInstance fills the shared static list, and onViewCreated builds an
 * ActivityLevelAdapter on it. A row tap sends the level to the ActivityLevelListener, which is
 * taken from the parent fragment or else the host context.
 */
package app.pelsania.activitylevel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.pelsania.ActivityLevelDO;

import java.util.ArrayList;
import java.util.List;

import app.design.components.sheet.base.SheetDialogFragment;
import app.common.UiHelper;

public class ActivityLevelSheet extends SheetDialogFragment {
    public ActivityLevelListener listener;
    public RecyclerView list;
    public Button submitButton;
    /**
     * Static and filled by newInstance; refilled in onViewCreated when the sheet was recreated
     * by the system without going through newInstance.
     */
    public static List<ActivityLevelDO> activityLevels;

    public ActivityLevelSheet() {
    }

    // Create instance of this class
    public static ActivityLevelSheet newInstance() {
        // A fresh list on each call, so repeated calls do not add duplicate rows.
        activityLevels = new ArrayList<ActivityLevelDO>();
        activityLevels.add(new ActivityLevelDO("Sedentary", "little or no exercise", 1.2));
        activityLevels.add(new ActivityLevelDO("Lightly active", "light exercise/sports 1-3 days/week", 1.375));
        activityLevels.add(new ActivityLevelDO("Moderately active", "moderate exercise/sports 3-5 days/week", 1.550));
        activityLevels.add(new ActivityLevelDO("Very active", "hard exercise/sports 6-7 days a week", 1.725));
        activityLevels.add(new ActivityLevelDO("Extra active", "very high intensity exercise/sports & a physical job", 1.90));
        // The list is static, so every instance shows the same levels; the returned sheet carries
        // no arguments of its own.
        return new ActivityLevelSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        // A parent or host that does not implement ActivityLevelListener causes ClassCastException
        // here.
        if (fragment != null)
            this.listener = (ActivityLevelListener) fragment;
        else
            this.listener = (ActivityLevelListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.days_bottom_sheet_view, container, false);
        list = view.findViewById(R.id.list);
        submitButton = view.findViewById(R.id.btnSubmit);
        submitButton = view.findViewById(R.id.btnSubmit);
        TextView heading = view.findViewById(R.id.titleTxt);
        heading.setText("Select your activity level");
        // The reused layout holds a submit button that this sheet does not use, so a row tap is
        // what makes the choice.
        UiHelper.hideViews(submitButton);
        return view;
    }


    @Override
    public void onDetach() {
        listener = null; // Avoid leaking
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Calls newInstance only for its side effect of filling the static list; the sheet it
        // returns is discarded.
        if (activityLevels == null)
            newInstance();
        ActivityLevelAdapter adapter = new ActivityLevelAdapter(this, activityLevels);
        list.setAdapter(adapter);
    }


    public interface ActivityLevelListener {
        /**
         * The click listener passes the level's multiplier in both double arguments, since the
         * adapter's items are this static list.
         */
        void onActivityLevelSelected(double multiplier, String title, double activityFactor);
    }
}
