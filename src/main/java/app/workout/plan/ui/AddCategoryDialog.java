package app.workout.plan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.trainer.appointments.AppointmentOptionsDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.Map;

import app.common.ActionCallback;
import app.common.UiHelper;
import app.trainer.ui.adapters.OptionsAdapter;

/**
 * Bottom sheet that lists options to pick from (goal, level, body part, category, appointment
 * status or purpose, food category, days in a week, analysis or unit). A tap hands the option to
 * the host's OptionSelectListener as (name, id, type, action, position), with action "" for a
 * pick and "edit" or "delete" from a row's menu. The data to show comes through newInstance or,
 * for the plain lists, through the static fields set before the sheet is created.
 */
public class AddCategoryDialog extends BottomSheetDialogFragment implements ActionCallback {

    public interface OptionSelectListener {
        void onOptionSelected(String name, String id, String type, String action, int position);
    }

    public static String title = "", dialogType = "", categoryType = "", sourceTag = "";
    public static ArrayList<String> options = new ArrayList<>(), optionLabels = new ArrayList<>(),
            optionValues = new ArrayList<>(), optionList = new ArrayList<>();
    public static Object data;
    public static BaseWorkoutDO workoutData;
    public static String referenceId = "";
    // what the sheet shown last was built from, for its rebuild on a rotation
    private static String builtType = "", builtTag = "";
    private static Object builtData;

    public ArrayList<String> labels = new ArrayList<>(), values = new ArrayList<>(),
            moreFlags = new ArrayList<>(), extras = new ArrayList<>();

    public static AddCategoryDialog newInstance(String type, Object optionData) {
        return newInstance(type, optionData, "");
    }

    public static AddCategoryDialog newInstance(String type, Object optionData, String id) {
        title = type;
        categoryType = type;
        data = optionData;
        referenceId = id;
        dialogType = "";
        sourceTag = "";
        return new AddCategoryDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_show_goal_level, container, false);
        TextView heading = view.findViewById(R.id.txtHeading);
        TextView cancel = view.findViewById(R.id.txtCancel);
        RecyclerView list = view.findViewById(R.id.recyclerviewCustom);
        if (savedInstanceState != null) { dialogType = builtType; sourceTag = builtTag; data = builtData; }
        buildOptions();
        heading.setText(headingText());
        cancel.setOnClickListener(v -> dismiss());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new OptionsAdapter(getContext(), labels, values, optionType(), moreFlags, extras, this));
        // what a caller set is read once: a later sheet lists only what its own caller sets
        builtType = dialogType; builtTag = sourceTag; builtData = data;
        dialogType = ""; sourceTag = ""; data = null;
        return view;
    }

    public final String optionType() {
        if (!dialogType.equals("")) return dialogType;
        if (!sourceTag.equals("")) return sourceTag;
        return title;
    }

    public final String headingText() {
        String type = optionType();
        return "Select " + type.replaceAll("([a-z])([A-Z])", "$1 $2").toLowerCase();
    }

    public final void add(String label, String value, boolean editable, String extra) {
        labels.add(label == null ? "" : label);
        values.add(value == null ? "" : value);
        moreFlags.add(editable ? "1" : "0");
        extras.add(extra == null ? "" : extra);
    }

    /**
     * Fills the rows from whichever source the caller set. Options the trainer added (IsSelf "1")
     * get the edit/delete menu.
     */
    public final void buildOptions() {
        labels.clear(); values.clear(); moreFlags.clear(); extras.clear();
        if (dialogType.equals("daysInWeek")) {
            for (int i = 0; i < optionLabels.size(); i++) add(optionLabels.get(i), optionValues.get(i), false, "");
        } else if (!dialogType.equals("")) {
            for (String option : optionList) add(option, option, false, "");
        } else if (sourceTag.equals("graphBodyPart") && workoutData != null && workoutData.getBodyParts() != null) {
            for (BaseWorkoutDO.BodyPart part : workoutData.getBodyParts()) add(part.getName(), part.getId(), false, "");
        } else if (data instanceof GoalLevelWorkoutPlanDO) {
            GoalLevelWorkoutPlanDO plan = (GoalLevelWorkoutPlanDO) data;
            if (title.equalsIgnoreCase("goal") && plan.getWorkoutGoals() != null) {
                for (int i = 0; i < plan.getWorkoutGoals().size(); i++)
                    add(plan.getWorkoutGoals().get(i).getWorkoutGoalName(), plan.getWorkoutGoals().get(i).getWorkoutGoalId(),
                            "1".equals(plan.getWorkoutGoals().get(i).getIsSelf()), plan.getWorkoutGoals().get(i).getAssignCount());
            } else if (plan.getWorkoutLevels() != null) {
                for (int i = 0; i < plan.getWorkoutLevels().size(); i++)
                    add(plan.getWorkoutLevels().get(i).getWorkoutLevelName(), plan.getWorkoutLevels().get(i).getWorkoutLevelId(),
                            "1".equals(plan.getWorkoutLevels().get(i).getIsSelf()), plan.getWorkoutLevels().get(i).getAssignCount());
            }
        } else if (data instanceof BodyPartCategoryListDO) {
            BodyPartCategoryListDO lists = (BodyPartCategoryListDO) data;
            if (title.equalsIgnoreCase("BodyPart") && lists.getBodyPartsList() != null) {
                for (int i = 0; i < lists.getBodyPartsList().size(); i++)
                    add(lists.getBodyPartsList().get(i).getBodyPartName(), lists.getBodyPartsList().get(i).getBodyPartId(),
                            "1".equals(lists.getBodyPartsList().get(i).getIsSelf()), lists.getBodyPartsList().get(i).getAssignCount());
            } else if (lists.getCategoryList() != null) {
                for (int i = 0; i < lists.getCategoryList().size(); i++)
                    add(lists.getCategoryList().get(i).getCategoryName(), String.valueOf(lists.getCategoryList().get(i).getCategoryId()),
                            "1".equals(lists.getCategoryList().get(i).getIsSelf()), lists.getCategoryList().get(i).getAssignCount());
            }
        } else if (data instanceof AppointmentOptionsDO) {
            AppointmentOptionsDO appointment = (AppointmentOptionsDO) data;
            if (title.equalsIgnoreCase("appointmentStatus") && appointment.getAppointmentStatus() != null) {
                for (AppointmentOptionsDO.Appointmentstatus status : appointment.getAppointmentStatus())
                    add(status.getStatusName(), status.getStatusId(), false, "");
            } else if (appointment.getAppoinmentPurpose() != null) {
                for (AppointmentOptionsDO.AppoinmentPurpose purpose : appointment.getAppoinmentPurpose())
                    add(purpose.getPurposeName(), purpose.getPurposeId(), "1".equals(purpose.getIsSelf()), "");
            }
        } else if (data != null) {
            // Other option lists (such as food categories) are read from their reply form: each
            // entry's ...Name and ...Id values.
            Gson gson = new Gson();
            JsonElement tree = gson.toJsonTree(data);
            if (tree.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                    if (!entry.getValue().isJsonArray()) continue;
                    for (JsonElement item : entry.getValue().getAsJsonArray()) {
                        if (!item.isJsonObject()) continue;
                        JsonObject object = item.getAsJsonObject();
                        String name = "", id = "", self = "";
                        for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                            if (field.getValue().isJsonNull() || !field.getValue().isJsonPrimitive()) continue;
                            if (field.getKey().endsWith("Name")) name = field.getValue().getAsString();
                            else if (field.getKey().endsWith("Id")) id = field.getValue().getAsString();
                            else if (field.getKey().equals("IsSelf")) self = field.getValue().getAsString();
                        }
                        add(name, id, "1".equals(self), "");
                    }
                }
            }
        } else {
            for (String option : options) add(option, option, false, "");
        }
        // Goals, levels, body parts and categories take options of the trainer's own, added
        // through the option editor when the host takes its result.
        if ((data instanceof GoalLevelWorkoutPlanDO || data instanceof BodyPartCategoryListDO) && dialogType.equals("")
                && !sourceTag.equals("graphBodyPart") && (getParentFragment() instanceof OptionListener.OptionCallback
                || getActivity() instanceof OptionListener.OptionCallback)) {
            add("+ Add " + title, "", false, "");
        }
    }

    /**
     * Row taps and row menu actions from OptionsAdapter: label, value, type, action, extra, ...,
     * position.
     */
    public void onItemAction(View view, String label, String value, String type, String action, String extra,
                         String unused1, String unused2, String unused3, int position, String unused4) {
        if (action.equals("edit") || (action.equals("") && value.equals("") && label.toLowerCase().contains("+ add"))) {
            // Adding or renaming an option opens the option editor, which hands the typed name to
            // the host's onAddOptionResult.
            OptionListener.newInstance(type, value, action.equals("edit") ? label : "", action.equals("edit") ? "edit" : "add", position)
                    .show(getParentFragmentManager(), "");
            dismiss();
            return;
        }
        OptionSelectListener host = null;
        if (getParentFragment() instanceof OptionSelectListener) {
            host = (OptionSelectListener) getParentFragment();
        } else if (getActivity() instanceof OptionSelectListener) {
            host = (OptionSelectListener) getActivity();
        }
        callback = host;
        if (host != null && action.equals("delete")) {
            // A delete is handed on only after the trainer confirms it; either button closes
            // the sheet.
            UiHelper.showOptionsConfirmDialog(getContext(), "Are you sure you want to delete " + label + "?", "Delete", "Yes", "No",
                    new ConfirmDialogClickListener(new ViewHolder(this), label, value, action, position), true, false);
            return;
        }
        if (host != null) {
            host.onOptionSelected(label, value, type, action, action.equals("") ? labels.indexOf(label) : position);
        }
        dismiss();
    }

    /** The host that the last row action went to. */
    public OptionSelectListener callback;

    /** The sheet a delete confirmation belongs to. */
    public static class ViewHolder {
        public final AddCategoryDialog fragment;

        public ViewHolder(AddCategoryDialog fragment) {
            this.fragment = fragment;
        }
    }
}
