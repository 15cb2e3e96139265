/*
 * Bottom sheet with a body part spinner and a category spinner, both filled from static lists the
 * caller prepares before showing it. Each name list runs parallel to its id list, so the name at
 * index i belongs to the id at index i. CustomFilterSubmitListener relies on this to turn the
 * chosen names back into ids for CustomFilterCallback. Cancel goes to CustomFilterCancelListener,
 * and the callback host is resolved in onAttach from the parent fragment or the context and
 * cleared in onDetach.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.Logger;
import app.common.UiHelper;

import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;

public class CustomFilterFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public TextView headingText, cancelButton, submitButton;
    public Spinner bodyPartSpinner, categorySpinner;
    /**
     * Static and shared by all instances. The spinner adapters wrap these lists, and the submit
     * listener treats the entries "Select Primary Body Part" and "Select Category" as meaning
     * nothing was chosen.
     */
    public static ArrayList<String> bodyPartNames = new ArrayList<>();
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static ArrayList<String> bodyPartIds = new ArrayList<>();
    public static ArrayList<String> categoryIds = new ArrayList<>();
    /**
     * These start as "" so that an unmatched spinner reports an empty value. They are overwritten
     * only on a match, so earlier values remain on the same instance.
     */
    public String selectedBodyPartId = "", selectedCategoryId = "", selectedBodyPart = "", selectedCategory = "";
    public LinearLayout contentContainer;
    public ArrayAdapter<String> categoryAdapter, bodyPartAdapter;
    public CustomFilterCallback callback;
    public View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            // Throws ClassCastException if the parent fragment does not implement
            // CustomFilterCallback.
            this.callback = (CustomFilterCallback) parent;
        } else {
            this.callback = (CustomFilterCallback) context;
        }
    }

    @Override
    public void onDetach() {
        this.callback = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.filter_custom_exercise_sheet, container, false);
        // Setup failures are only logged, and the root view is still returned.
        try {
            contentContainer = rootView.findViewById(R.id.mainContainer);
            headingText = rootView.findViewById(R.id.txtScreenHeading);
            bodyPartSpinner = rootView.findViewById(R.id.spBodyPart);
            categorySpinner = rootView.findViewById(R.id.spCategory);
            cancelButton = rootView.findViewById(R.id.txtCancel);
            submitButton = rootView.findViewById(R.id.txtSubmit);

            UiHelper.applyBoldFont(getContext(), headingText, cancelButton, submitButton);

            submitButton.setOnClickListener(new CustomFilterSubmitListener(this));
            cancelButton.setOnClickListener(new CustomFilterCancelListener(this));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            headingText.setText("Select Filter");
            // ArrayAdapter keeps the given list itself, so names added to bodyPartNames before the
            // sheet opens appear in the spinner.
            bodyPartAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, bodyPartNames);
            bodyPartSpinner.setAdapter(bodyPartAdapter);
            bodyPartAdapter.notifyDataSetChanged();

            categoryAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, categoryNames);
            categorySpinner.setAdapter(categoryAdapter);
            categoryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    public interface CustomFilterCallback {

        /**
         * Arguments arrive as both ids, then the category name, then the body part name, which is
         * the order CustomFilterSubmitListener uses.
         */
        public void onCustomFilterSelected(String selectedBodyPartId, String selectedCategoryId, String selectedCategoryName, String selectedBodyPartName);
    }
}
