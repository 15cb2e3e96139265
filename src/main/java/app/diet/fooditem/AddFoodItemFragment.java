/*
 * Shows a bottom-sheet dialog for adding or editing a food item or recipe, and hands the entered
 * values as strings to a FoodSubmitListener taken from the parent fragment or the host activity.
 * newInstance stores its inputs in static fields. onCreateView binds the views and attaches the
 * helper listeners. onViewCreated then fills the three spinners from those statics and, when
 * editing, copies the stored item into the form. Picking a recipe image goes through request code
 * 200, an optional storage-permission request, a 4:3 crop with request code 203, and finally
 * loadImageFromUri.
 */
package app.diet.fooditem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.common.Logger;
import app.common.UiHelper;
import app.workout.plan.ui.AddCategoryDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

public class AddFoodItemFragment extends DialogFragment implements AddCategoryDialog.OptionSelectListener {
    /**
     * Static, so every instance shares these values; action "add" selects add mode and anything
     * else selects edit mode, and itemType "showRecipe" selects recipe mode and anything else
     * selects food mode.
     */
    public static String action, itemType;
    /**
     * unitDisplayNames and unitValues are parallel lists whose index equals the quantity spinner
     * position; index 0 is the "Select Units" placeholder with an empty value.
     */
    public ArrayList<String> unitDisplayNames = new ArrayList<>();
    public ArrayList<String> unitValues = new ArrayList<>();
    public ArrayAdapter unitAdapter;

    /**
     * A subset of the unit lists holding only gram and millilitre names, plus its own placeholder
     * at index 0, and it backs the unit-quantity spinner.
     */
    public ArrayList<String> gramUnitDisplayNames = new ArrayList<>();
    public ArrayList<String> gramUnitValues = new ArrayList<>();
    public ArrayAdapter unitValueAdapter;

    /**
     * Primary source names and values, paired by index, with the optional placeholder at index 0.
     */
    public ArrayList<String> sourceDisplayNames = new ArrayList<>();
    public ArrayList<String> sourceValues = new ArrayList<>();
    public ArrayAdapter sourceAdapter;

    /**
     * Set by newInstance and read in onViewCreated and populateFormFromItem, so the last
     * newInstance call decides what any instance shows.
     */
    public static DietList editingItem;
    public static ArrayList<MealItemUnitsDO.MealUnit> mealUnits;
    public static ArrayList<MealItemUnitsDO.PrimarySource> primarySources;
    /**
     * itemId is only filled in edit mode from the item being edited; categoryId is replaced
     * whenever a category is chosen in AddCategoryDialog.
     */
    public String calories = "", protein = "", fats = "", carbs = "", fibers = "", itemId = "";
    public static DietCategoryDO selectedCategory;
    public String categoryId = "";
    public String recipeTypeText;
    /**
     * Calories per gram: caloriesPerGram is the factor for protein (4), and fat and carbs use 9
     * and 4; calculateCalories multiplies each by its macro weight.
     */
    public double caloriesPerGram = 4, caloriesPerGramFat = 9, caloriesPerGramCarb = 4;

    public RelativeLayout rootContainer;

    public LinearLayout unitQuantityLayout;
    public Spinner unitQuantitySpinner;
    public EditText unitQuantityField;

    public LinearLayout mainContainer;
    public NestedScrollView scrollView;
    public TextView headingText;
    public ImageView closeButton;
    public EditText foodNameField;
    public TextView foodTypeLabel;
    public RadioGroup foodTypeGroup;
    public RadioButton vegRadio, nonVegRadio;

    public LinearLayout quantityLayout;
    public EditText quantityField;
    public Spinner quantityUnitSpinner;

    public Spinner primarySourceSpinner;

    public EditText caloriesField;
    public EditText proteinField;
    public EditText fatsField;
    public EditText carbsField;
    public EditText fibersField;
    public Button submitButton;
    public TextView categoryText;

    public TextInputLayout unitQuantityInputLayout;
    public RadioGroup foodSubTypeGroup;
    public RadioButton rawRadio, cookedRadio;
    public TextView foodSubTypeLabel;
    public TextInputLayout timeInputLayout;
    public EditText timeField;
    public TextInputLayout noteInputLayout;
    public EditText noteField;
    public TextInputLayout videoLinkInputLayout;
    public EditText videoLinkField;
    public TextInputLayout pdfLinkInputLayout;
    public EditText pdfLinkField;
    public RelativeLayout addRecipeLayout;
    public ImageView foodImageView;
    public ImageView playImageView;
    public TextInputLayout foodNameLayout;

    /**
     * Holds the picked image while the storage permission is being requested, so that
     * onRequestPermissionsResult can resume the crop with it.
     */
    public Uri cropImageUri;
    public String prepTime = "", imageUrl = "";
    public String imageExtension = "";
    /**
     * loadImageFromUrl fills imageBase64 and imageExtension (".jpg") when an existing recipe image
     * is downloaded.
     */
    public String imageBase64 = "";

    /**
     * Implemented by the parent fragment or host activity; every value arrives as a string, with
     * empty strings for blank fields.
     */
    public interface FoodSubmitListener {
        void onFoodSubmitted(String itemId,String foodName, String foodType, String foodSubType, String quantity, String quantityUnit, String calories,
                             String protein, String fats, String carbs, String fibers, String categoryId,
                             String primarySource, String unitQuantity, String unitQuantityUnit);

        void onRecipeSubmitted(String itemId, String recipeName, String recipeType, String recipeSubType,
                               String quantity, String quantityUnit, String calories,
                               String protein, String fats, String carbs, String fibers, String prepTime,
                               String notes, String imageUrl, String imageExtension, String imageBase64,
                               String videoLink, String pdfLink, String categoryId, String primarySource, String unitQuantity);
    }

    /**
     * Assigned in onAttach and cleared in onDetach, so it is only non-null while the fragment is
     * attached.
     */
    public FoodSubmitListener listener;

    /**
     * Creates a fragment without an arguments Bundle; all inputs go to static fields and replace
     * the ones from any earlier call. The unit and source lists must be non-null, because
     * onViewCreated iterates them.
     */
    public static AddFoodItemFragment newInstance(ArrayList<MealItemUnitsDO.MealUnit> mealUnitList, ArrayList<MealItemUnitsDO.PrimarySource> primarySourceList, String action, String itemsType, DietCategoryDO dietCategoryDO, DietList itemDetails) {
        AddFoodItemFragment fragment = new AddFoodItemFragment();
        mealUnits = mealUnitList;
        primarySources = primarySourceList;
        AddFoodItemFragment.action = action;
        itemType = itemsType;
        selectedCategory = dietCategoryDO;
        AddFoodItemFragment.editingItem = itemDetails;
        return fragment;
    }

    /**
     * The cast throws ClassCastException if neither the parent fragment nor the context implements
     * FoodSubmitListener; if there is a parent fragment, the activity is never checked.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Try to get listener from parent fragment first, then from activity
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (FoodSubmitListener) parentFragment;
        } else {
            listener = (FoodSubmitListener) context;
        }
    }

    /**
     * The style must be set in onCreate, before the dialog is created, for it to take effect.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set style for bottom dialog
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogBottomDialog);
    }

    /**
     * Only binds views and wires listeners; the spinner data and mode-specific text are applied
     * later in onViewCreated, which needs these fields to be set.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_own_food_item, container, false);
        try {
            // Allows the recipe image to be downloaded on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The policy applies to the thread calling onCreateView, which is the main thread, and
            // loadImageFromUrl later relies on it when it is called from onViewCreated.
            StrictMode.setThreadPolicy(policy);

            // These two IDs come from the app's R, so the inflated layout must declare those IDs
            // or these fields stay null.
            rootContainer = view.findViewById(com.ydl.fitsculpturetrainer.R.id.container);

             unitQuantityLayout = view.findViewById(R.id.unitQtyDetailsLay);
             unitQuantitySpinner = view.findViewById(R.id.spUnitQty);
             unitQuantityField = view.findViewById(R.id.extUnitQty);

            mainContainer = view.findViewById(R.id.mainContainer);
            scrollView = view.findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            headingText = view.findViewById(R.id.txtScreenHeading);
            closeButton = view.findViewById(R.id.imgClose);
            foodNameField = view.findViewById(R.id.etFoodName);
            foodTypeLabel = view.findViewById(R.id.lblFoodType);
            foodTypeGroup = view.findViewById(R.id.rgFoodType);
            vegRadio = view.findViewById(R.id.rbVeg);
            nonVegRadio = view.findViewById(R.id.rbNonVeg);
            quantityLayout = view.findViewById(R.id.linearQuantity);
            quantityField = view.findViewById(R.id.etQuantity);
            quantityUnitSpinner = view.findViewById(R.id.spQuantityUnit);
            primarySourceSpinner = view.findViewById(R.id.spPrimarySource);
            caloriesField = view.findViewById(R.id.etCalories);
            proteinField = view.findViewById(R.id.etProtein);
            fatsField = view.findViewById(R.id.etFats);
            carbsField = view.findViewById(R.id.etCarbs);
            fibersField = view.findViewById(R.id.etFibers);
            submitButton = view.findViewById(R.id.btnSubmit);
            categoryText = view.findViewById(R.id.txtSelectCategory);

            unitQuantityInputLayout = view.findViewById(R.id.extUnitQtyInputLayout);
            foodSubTypeGroup = view.findViewById(R.id.rgFoodSubType);
            rawRadio = view.findViewById(R.id.rbRaw);
            cookedRadio = view.findViewById(R.id.rbCooked);
            foodSubTypeLabel = view.findViewById(R.id.lblFoodSubType);
            timeInputLayout = view.findViewById(R.id.inputLayoutTime);
            timeField = view.findViewById(R.id.etTime);
            noteInputLayout = view.findViewById(R.id.inputLayoutNote);
            noteField = view.findViewById(R.id.etAddNote);
            videoLinkInputLayout = view.findViewById(R.id.inputLayoutVideoLink);
            videoLinkField = view.findViewById(R.id.etVideoLink);
            pdfLinkInputLayout = view.findViewById(R.id.inputLayoutPdfLink);
            pdfLinkField = view.findViewById(R.id.etPdfLink);
            addRecipeLayout = view.findViewById(R.id.addRecipeRelative);
            foodImageView = view.findViewById(R.id.imgSelectImage);
            playImageView = view.findViewById(R.id.playImg);
            foodNameLayout = view.findViewById(R.id.foodNameInputLayout);

            // If any of these views is missing, the resulting exception is caught by the outer
            // catch, the remaining wiring is skipped, and the view is still returned.
            addRecipeLayout.setOnClickListener(new ImagePickClickListener(AddFoodItemFragment.this));
            foodSubTypeGroup.setOnCheckedChangeListener(new FoodSubTypeListener(AddFoodItemFragment.this));
            foodTypeGroup.setOnCheckedChangeListener(new FoodTypeListener(AddFoodItemFragment.this));
            categoryText.setOnClickListener(new AddCategoryClickListener(AddFoodItemFragment.this));
            closeButton.setOnClickListener(new DismissClickListener(AddFoodItemFragment.this));
            submitButton.setOnClickListener(new SubmitClickListener(AddFoodItemFragment.this));

            // The inner try keeps a failure in the font or watcher setup from being treated like a
            // failure in the wiring above; the view is returned either way.
            try {
                quantityUnitSpinner.setOnItemSelectedListener(new UnitSelectedListener(AddFoodItemFragment.this));
                UiHelper.applyBoldFont(getContext(), headingText, submitButton);
                UiHelper.applySemiboldFont(getContext(), foodTypeLabel, foodSubTypeLabel);
                // Each macro field gets a watcher that holds this fragment; the watcher classes
                // are defined outside this file.
                proteinField.addTextChangedListener(new ProteinTextWatcher(AddFoodItemFragment.this));
                carbsField.addTextChangedListener(new FatTextWatcher(AddFoodItemFragment.this));
                fatsField.addTextChangedListener(new MacroTextWatcher(AddFoodItemFragment.this));
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return view;
    }


    /**
     * Marks a spinner as invalid by putting an error on the TextView it shows for its current
     * selection; it does nothing if no view is selected or the view is not a TextView.
     */
    public final void showSpinnerError(Spinner spinner) {
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED);
        }
    }



    /**
     * Static and given the fragment explicitly, so the watchers can call it. Null or empty input
     * counts as 0, and non-numeric text throws NumberFormatException, which is not caught here.
     * Example: carbs "10", protein "5", fats "2" gives 10×4 + 5×4 + 2×9 = 78.0, and caloriesField
     * shows "78.0".
     */
    public static void calculateCalories(AddFoodItemFragment addFragment, String carbsStr, String proteinStr, String fatsStr) {
        double carbs = (carbsStr == null || carbsStr.equalsIgnoreCase("")) ? 0.0 : Double.parseDouble(carbsStr);
        double proteins = (proteinStr == null || proteinStr.equalsIgnoreCase("")) ? 0.0 : Double.parseDouble(proteinStr);
        double fats = (fatsStr == null || fatsStr.equalsIgnoreCase("")) ? 0.0 : Double.parseDouble(fatsStr);

        double caloriesFromCarbs = carbs * addFragment.caloriesPerGramCarb;
        double caloriesFromProtein = proteins * addFragment.caloriesPerGram;
        double caloriesFromFat = fats * addFragment.caloriesPerGramFat;

        double totalCalories = caloriesFromCarbs + caloriesFromProtein + caloriesFromFat;
        addFragment.caloriesField.setText(String.valueOf(totalCalories));
    }

    /**
     * Options are written straight into the builder's mOptions before the intent is built;
     * setAspectRatio(4, 3) with fixAspectRatio keeps the crop box at 4:3. Request code 203 is the
     * one onActivityResult expects back.
     */
    public final void startCropActivity(Uri uri) {
        com.theartofdev.edmodo.cropper.CropImage.ActivityBuilder imageCropSettings = com.theartofdev.edmodo.cropper.CropImage.activity(uri);
        com.theartofdev.edmodo.cropper.CropImageOptions cropOptions = imageCropSettings.mOptions;
        cropOptions.cropMenuCropButtonTitle = "Next";
        cropOptions.activityTitle = "Crop Image";
        cropOptions.guidelines = CropImageView.Guidelines.OFF;
        cropOptions.multiTouchEnabled = false;
        cropOptions.fixAspectRatio = true;
        cropOptions.autoZoomEnabled = false;
        imageCropSettings.setAspectRatio(4, 3);
        Intent checkImage = imageCropSettings.getIntent(getActivity());
        startActivityForResult(checkImage, 203);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Request code 200 carries the picked image. When reading it needs storage permission,
            // the URI is kept in cropImageUri and the crop starts from onRequestPermissionsResult
            // instead.
            if (requestCode == 200) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = com.theartofdev.edmodo.cropper.CropImage.getPickImageResultUri(getActivity(), intent);
                    if(com.theartofdev.edmodo.cropper.CropImage.isReadExternalStoragePermissionsRequired(getActivity(), uri)){
                        cropImageUri = uri;
                        requestPermissions(
                                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                                0);
                    } else {
                        startCropActivity(uri);
                    }
                }
            }
            // The crop result is read before resultCode is checked, but it is only used on
            // RESULT_OK; result code 204 is the cropper's error result and only shows a toast.
            if (requestCode == 203) {
                CropImageView.CropResult result = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(intent);
                if (resultCode == Activity.RESULT_OK) {
                    loadImageFromUri(result.getUri());
                } else if (resultCode == 204) {
                    Toast.makeText(getActivity(), "Something went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The bitmap is scaled to a width of 750, keeping its proportions, so a 4:3 crop of 1200×900
     * becomes 750×562. An IOException is only printed; any other exception is logged.
     */
    public final void loadImageFromUri(Uri uri) {
        try {
            try {
                // Reads the full bitmap first, to get the dimensions for scaling; the height is
                // computed with integer arithmetic, so fractions are truncated.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 750, 750 * bitmap.getHeight() / bitmap.getWidth(), true);
                // Glide loads the URI again and hands it to ImageUploadTarget together with the
                // scaled bitmap, and the target handles the image view.
                com.bumptech.glide.RequestBuilder<Bitmap> target = com.bumptech.glide.Glide.with(getActivity()).asBitmap();
                target.load(uri);
                target.into(new ImageUploadTarget(AddFoodItemFragment.this, foodImageView, scaled));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Downloads synchronously on the calling thread. Here that is the main thread, from
     * onViewCreated, which works only because of the StrictMode policy set in onCreateView.
     */
    public final void loadImageFromUrl(String url) {
        try {
            URL imageUrl = new URL(url);
            URLConnection connection = imageUrl.openConnection();
            InputStream inputStream = connection.getInputStream();
            // decodeStream returns null for data it cannot decode; compress then throws, the catch
            // prints it, and the image fields stay unchanged.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
            byte[] ba = bao.toByteArray();
            // Base64.DEFAULT inserts line breaks into the output, so imageBase64 is multi-line
            // text.
            String ba1 = Base64.encodeToString(ba, Base64.DEFAULT);

            this.imageBase64 = ba1;
            this.imageExtension = ".jpg";
            // The encoded result is not used
            URLEncoder.encode(ba1, "UTF-8");

            foodImageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after onViewCreated has built the unit and source lists, because spinner selection
     * finds positions by searching those lists. Any exception ends population at that point and
     * leaves later fields untouched.
     */
    public void populateFormFromItem() {
        try {
            itemId = editingItem.getItemId();

            foodNameField.setText(editingItem.getItemName() != null ? editingItem.getItemName() : "");
            quantityField.setText(editingItem.getQuantity() != null ? editingItem.getQuantity() : "");
            // getQuantityInGms must be non-null here; a null value throws, and the catch skips
            // every field below.
            unitQuantityField.setText(editingItem.getQuantityInGms().equals("") ? editingItem.getQuantityInMl() : editingItem.getQuantityInGms());
            caloriesField.setText(editingItem.getCalories() != null ? editingItem.getCalories() : "");
            proteinField.setText(editingItem.getProtiensInGms() != null ? editingItem.getProtiensInGms() : "");
            fatsField.setText(editingItem.getFatsInGms() != null ? editingItem.getFatsInGms() : "");
            carbsField.setText(editingItem.getCarbsInGms() != null ? editingItem.getCarbsInGms() : "");
            fibersField.setText(editingItem.getFibersInGms() != null ? editingItem.getFibersInGms() : "");

            categoryText.setText(editingItem.getCatergoryName() != null ? editingItem.getCatergoryName() : "Select Category");
            categoryId = editingItem.getCatergoryId() != null ? editingItem.getCatergoryId() : "";

            // Only "1" (any case) selects veg; null or any other value selects non-veg. Likewise
            // only "COOKED" selects cooked, and everything else selects raw.
            RadioButton selectedFoodType = (editingItem.getIsVeg() != null && editingItem.getIsVeg().equalsIgnoreCase("1")) ? vegRadio : nonVegRadio;
            selectedFoodType.setChecked(true);

            RadioButton selectedSubType = (editingItem.getFoodSubType() != null && editingItem.getFoodSubType().equalsIgnoreCase("COOKED")) ? cookedRadio : rawRadio;
            selectedSubType.setChecked(true);

            if (editingItem.getQuantityUnits() != null && unitValues.size() > 0) {
                for (int i = 0; i < unitValues.size(); i++) {
                    // Compares against unitValues, not the display names, and the position found
                    // is valid for the spinner because both lists share index order, placeholder
                    // included.
                    if (editingItem.getQuantityUnits().equalsIgnoreCase(unitValues.get(i))) {
                        quantityUnitSpinner.setSelection(i);
                        break;
                    }
                }
            }

            // The gram and millilitre blocks run in order, so when both quantities are non-empty,
            // the millilitre value and unit overwrite the gram ones set just above.
            if (!editingItem.getQuantityInGms().equals("")) {
                unitQuantityField.setText(editingItem.getQuantityInGms());
                if (gramUnitValues.size() > 0) {
                    for (int i = 0; i < gramUnitValues.size(); i++) {
                        // Matches the stored unit values, whereas onViewCreated filtered the list
                        // by display names; if a value does not spell one of these words, the
                        // spinner keeps its placeholder.
                        if ("grams".equalsIgnoreCase(gramUnitValues.get(i).toLowerCase()) ||
                                "gram".equalsIgnoreCase(gramUnitValues.get(i).toLowerCase()) ||
                                "gm".equalsIgnoreCase(gramUnitValues.get(i).toLowerCase()) ||
                                "gms".equalsIgnoreCase(gramUnitValues.get(i).toLowerCase())) {
                            unitQuantitySpinner.setSelection(i);
                            break;
                        }
                    }
                }
            }

            if (!editingItem.getQuantityInMl().equals("")) {
                unitQuantityField.setText(editingItem.getQuantityInMl());
                if (gramUnitValues.size() > 0) {
                    for (int i = 0; i < gramUnitValues.size(); i++) {
                        if ("millilitre".equalsIgnoreCase(gramUnitValues.get(i).toLowerCase()) ||
                                "millilitres".equalsIgnoreCase(gramUnitValues.get(i).toLowerCase()) ||
                                "ml".equalsIgnoreCase(gramUnitValues.get(i).toLowerCase())) {
                            unitQuantitySpinner.setSelection(i);
                            break;
                        }
                    }
                }
            }

            // If no source value matches, the spinner keeps the "(optional)" placeholder at
            // position 0.
            if (editingItem.getPrimarySource() != null && sourceValues != null && sourceValues.size() > 0) {
                for (int i = 0; i < sourceValues.size(); i++) {
                    if (editingItem.getPrimarySource().equalsIgnoreCase(sourceValues.get(i))) {
                        primarySourceSpinner.setSelection(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
  
    /**
     * Called by AddCategoryDialog; only the id and label are kept, and createdBy, typeTag and
     * categoryCount are ignored.
     */
    @Override
    public void onOptionSelected(String categoryLabel, String categoryId, String createdBy, String typeTag, int categoryCount) {
        try {
            this.categoryId = categoryId;
            this.categoryText.setText(categoryLabel);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The placeholder is added first so that spinner position 0 means nothing chosen, with
            // an empty value; real units start at position 1.
            unitDisplayNames.add("Select Units");
            unitValues.add("");
            for (int i = 0; i < mealUnits.size(); i++) {
                unitDisplayNames.add(mealUnits.get(i).getDisplayName());
                unitValues.add(mealUnits.get(i).getValue());
            }
            this.unitAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, unitDisplayNames);
            quantityUnitSpinner.setAdapter(this.unitAdapter);

            gramUnitDisplayNames.add("Select Units");
            gramUnitValues.add("");
            // Filters by the lowercase display name, so the "Select Units" entry at index 0 is
            // never copied. Example: units Cup, Grams, ml give the gram list "Select Units",
            // "Grams"; "ml" is not one of these cases.
            for (int i = 0; i < unitDisplayNames.size(); i++) {
                String displayName = unitDisplayNames.get(i);
                switch (displayName.toLowerCase()) {
                    case "gram":
                    case "grams":
                    case "gm":
                    case "gms":
                    case "millilitre":
                    case "millilitres":
                        gramUnitDisplayNames.add(displayName);
                        gramUnitValues.add(unitValues.get(i));
                        break;
                }
            }
            this.unitValueAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, gramUnitDisplayNames);
            unitQuantitySpinner.setAdapter(this.unitValueAdapter);

            sourceDisplayNames.add("Select Primary Source (optional)");
            sourceValues.add("");
            for (int i = 0; i < primarySources.size(); i++) {
                sourceDisplayNames.add(primarySources.get(i).getDisplayName());
                sourceValues.add(primarySources.get(i).getValue());
            }
            this.sourceAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, sourceDisplayNames);
            primarySourceSpinner.setAdapter(this.sourceAdapter);

            // Add mode only adjusts labels. Edit mode also fills the form, and for recipes it
            // copies the recipe-only fields and downloads the stored image.
            if (action.equalsIgnoreCase("add")) {
                if (itemType.equalsIgnoreCase("showRecipe")) {
                    headingText.setText("Add Recipe");
                    foodNameLayout.setHint("Recipe Name");
                    foodTypeLabel.setText("Recipe Type");
                    foodSubTypeLabel.setText("Recipe Sub-Type");
                } else {
                    headingText.setText("Add Food");
                    // Food mode hides the recipe-only inputs: time, note, video link, PDF link and
                    // image picker.
                    UiHelper.hideViews(timeInputLayout,timeField, noteInputLayout,noteField, videoLinkInputLayout, videoLinkField, pdfLinkInputLayout, pdfLinkField, addRecipeLayout);
                }
            } else {
                if (itemType.equalsIgnoreCase("showRecipe")) {
                    headingText.setText("Edit Recipe");
                    foodNameLayout.setHint("Recipe Name");
                    foodTypeLabel.setText("Recipe Type");
                    foodSubTypeLabel.setText("Recipe Sub-Type");
                    // populateFormFromItem runs before the recipe fields are set, so a failure
                    // inside it does not stop these lines, but a null editingItem throws here and
                    // is caught below.
                    populateFormFromItem();
                    timeField.setText(editingItem.getPrepTime() != null ? editingItem.getPrepTime() : "");
                    noteField.setText(editingItem.getNotes() != null ? editingItem.getNotes() : "");
                    videoLinkField.setText(editingItem.getVideoLink() != null ? editingItem.getVideoLink() : "");
                    pdfLinkField.setText(editingItem.getPdfLink() != null ? editingItem.getPdfLink() : "");
                    if (editingItem.getImage() != null && !editingItem.getImage().equalsIgnoreCase("")) {
                        loadImageFromUrl(editingItem.getImage());
                    }
                } else {
                    headingText.setText("Edit Food");
                    UiHelper.hideViews(timeInputLayout, timeField, noteInputLayout, noteField, videoLinkInputLayout, videoLinkField,  pdfLinkInputLayout, pdfLinkField, addRecipeLayout);
                    populateFormFromItem();
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Clearing the listener stops a detached fragment from holding the parent fragment or
     * activity.
     */
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * The request code is not checked; only the first grant result decides whether the crop
     * resumes with the saved URI, and a denial or a missing URI shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Uri imageUri = cropImageUri;
        if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropActivity(imageUri);
        } else {
            Toast.makeText(getActivity(), "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }
}
