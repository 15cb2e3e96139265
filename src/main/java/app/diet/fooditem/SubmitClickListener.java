/*
 * Validates the add-food form on click and marks each bad field with an error while still checking
 * the rest. Only a fully valid form is passed to the fragment's listener, after which the fragment
 * is dismissed. Several fragment fields carry other values here: calories holds the veg flag,
 * protein the sub-type, fats and carbs the chosen units, fibers the primary source, prepTime the
 * video link and imageUrl the pdf link. Recipe mode, chosen by the static itemType "showRecipe",
 * adds link checks and extra submitted values.
 */
package app.diet.fooditem;

import android.util.Patterns;
import android.view.View;

import com.ydl.fitsculpturetrainer.R;

import app.common.UiHelper;

import static app.util.EditTextHelper.getNumericValue;
import static app.util.EditTextHelper.getTrimmedText;
import static app.util.EditTextHelper.isEmpty;
import static app.util.EditTextHelper.selectedItemEquals;
import static app.util.EditTextHelper.textEquals;
import static app.util.EditTextHelper.matchesPattern;

public class SubmitClickListener implements View.OnClickListener {
 public final AddFoodItemFragment fragment;
    public SubmitClickListener(AddFoodItemFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        // Starts true and is only ever cleared, so one failed check does not stop the later ones
        // from showing their errors.
        boolean valid = true;

        if (isEmpty(fragment.foodNameField)) {
            valid = false;
            fragment.foodNameField.setError("Enter valid food name");
        } else {
            fragment.foodNameField.setError(null);
        }

        // A negative checked id means no button in the group is chosen; RadioGroup reports -1
        // then.
        if (fragment.foodTypeGroup.getCheckedRadioButtonId() < 0) {

            valid = false;
            fragment.foodTypeLabel.setError("Select Food Type");


        } else {
            fragment.vegRadio.setError(null);
            fragment.foodTypeLabel.setError(null);
            // Stores "1" for rbVeg and "0" for any other choice. The value travels as the third
            // argument of the submit call.
            fragment.calories = (fragment.foodTypeGroup.getCheckedRadioButtonId() == R.id.rbVeg ? "1" : "0");
        }
        if (fragment.foodSubTypeGroup.getCheckedRadioButtonId() < 0) {
            valid = false;
            // The error goes on rawRadio only; FoodSubTypeListener clears it once a choice is
            // made.
            fragment.rawRadio.setError("Select Food Sub Type");


        } else {
            fragment.rawRadio.setError(null);
            fragment.cookedRadio.setError(null);
            // Any checked button other than rbCooked counts as RAW.
            fragment.protein = (fragment.foodSubTypeGroup.getCheckedRadioButtonId() == R.id.rbCooked ? "COOKED" : "RAW");
        }


        // Zero is rejected as a quantity, unlike the nutrient fields below, which allow zero and
        // reject only negatives.
        if (isEmpty(fragment.quantityField)|| getNumericValue(fragment.quantityField)==0) {
            valid = false;
            fragment.quantityField.setError("Enter valid quantity");

        } else {
            fragment.quantityField.setError(null);
        }

        // The placeholder entry counts as no unit chosen.
        if (selectedItemEquals(fragment.quantityUnitSpinner, "Select Units")) {
            fragment.showSpinnerError( fragment.quantityUnitSpinner);
            valid = false;
        } else {
            int index=fragment.quantityUnitSpinner.getSelectedItemPosition();
            // The spinner position indexes unitValues, so that list must be in the same order as
            // the spinner's entries.
            fragment.fats=fragment.unitValues.get(index);

        }

        // The per-unit block is checked only while visible. UnitSelectedListener shows it for
        // units other than the weight and volume names and the placeholder.
        if (fragment.unitQuantityLayout.getVisibility()==View.VISIBLE) {
            if (selectedItemEquals(fragment.unitQuantitySpinner, "Select Units")) {
                fragment.showSpinnerError( fragment.unitQuantitySpinner);
                valid = false;
            } else {
                int index=fragment.unitQuantitySpinner.getSelectedItemPosition();
                // carbs gets the per-unit measure from gramUnitValues by position and is set
                // nowhere else. It later decides whether the per-unit quantity is sent as grams or
                // millilitres.
                fragment.carbs=fragment.gramUnitValues.get(index);
                // Checked only once a per-unit measure is chosen; zero is rejected here too.
                if (isEmpty(fragment.unitQuantityField)|| getNumericValue(fragment.unitQuantityField)==0) {
                    valid = false;
                    fragment.unitQuantityField.setError("Enter valid quantity");
                }else{
                    fragment.unitQuantityField.setError(null);
                }

            }

        }
        // The primary source is optional. The placeholder leaves fibers empty; otherwise the
        // sourceValues entry at the same position is used.
        if (selectedItemEquals(fragment.primarySourceSpinner, "Select Primary Source (optional)")) {

            fragment.fibers="";


        } else {
            int index=fragment.primarySourceSpinner.getSelectedItemPosition();
            fragment.fibers=fragment.sourceValues.get(index);

        }

        // A category is missing only when the label still shows the placeholder and categoryId is
        // also empty. That case is reported with a toast, not a field error.
        if (textEquals(fragment.categoryText, "Select Category")&&fragment.categoryId.equalsIgnoreCase("")) {
            UiHelper.showErrorToast(fragment.getContext(), "Select Category");
            valid = false;

        } else {
            fragment.categoryText.setError(null);

        }

        // Each nutrient field must be filled and not negative, so "0" passes. The trimmed texts
        // are sent as typed.
        if (isEmpty(fragment.caloriesField)||getNumericValue(fragment.caloriesField)<0) {
            valid = false;
            fragment.caloriesField.setError("Enter valid calories");

        } else {
            fragment.caloriesField.setError(null);
        }
        if (isEmpty(fragment.proteinField)||getNumericValue(fragment.proteinField)<0) {
            valid = false;
            fragment.proteinField.setError("Enter valid protein");

        } else {
            fragment.proteinField.setError(null);
        }
        if (isEmpty(fragment.fatsField)||getNumericValue(fragment.fatsField)<0) {
            valid = false;
            fragment.fatsField.setError("Enter valid fats");

        } else {
            fragment.fatsField.setError(null);
        }
        if (isEmpty(fragment.carbsField)||getNumericValue(fragment.carbsField)<0) {
            valid = false;
            fragment.carbsField.setError("Enter valid carbs");

        } else {
            fragment.carbsField.setError(null);
        }
        if (isEmpty(fragment.fibersField)||getNumericValue(fragment.fibersField)<0) {
            valid = false;
            fragment.fibersField.setError("Enter valid fibers");

        } else {
            fragment.fibersField.setError(null);
        }
        // Recipe mode only: both links are optional, but a filled one must pass its check and is
        // stored for the recipe call.
        if (AddFoodItemFragment.itemType.equalsIgnoreCase("showRecipe")) {

            // the video link is optional; it is only validated when filled in
            if (!isEmpty(fragment.videoLinkField)) {
                if (isEmpty(fragment.videoLinkField)) {
                    valid = false;
                    fragment.videoLinkField.setError("Enter a valid video Link");
                } else if (!matchesPattern(fragment.videoLinkField, "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {

                    // Non-YouTube links are accepted only with "/embed", a WEB_URL match and a
                    // .mp4 or .mov ending. With "/embed" but no WEB_URL match, the link is rejected.
                    if (fragment.videoLinkField.getText().toString().trim().contains("/embed")) {
                        if(Patterns.WEB_URL.matcher(fragment.videoLinkField.getText().toString().trim()).matches()) {
                            if (fragment.videoLinkField.getText().toString().substring(fragment.videoLinkField.getText().toString().lastIndexOf("."))
                                    .equalsIgnoreCase(".mp4") || fragment.videoLinkField.getText().toString().substring(fragment.videoLinkField.getText().toString().lastIndexOf("."))
                                    .equalsIgnoreCase(".mov")) {
                                fragment.videoLinkField.setError(null);
                                fragment.prepTime = getTrimmedText(fragment.videoLinkField);
                            } else {
                                valid = false;
                                fragment.videoLinkField.setError("Invalid Link");
                            }
                        } else {
                            valid = false;
                            fragment.videoLinkField.setError("Invalid Link");
                        }
                    } else {
                        // A second YouTube pattern, which also allows an "m." prefix and watch,
                        // embed or v paths, gives links without "/embed" another chance. A match
                        // is stored in prepTime.
                        if (fragment.videoLinkField.getText().toString().trim().matches("^((?:https?:)?\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$")) {

                            fragment.prepTime = getTrimmedText(fragment.videoLinkField);
                        } else {
                            valid = false;
                            fragment.videoLinkField.setError("Invalid You Tube Link");
                        }

                    }
                } else {
                    // A link that matches the first YouTube pattern is stored with no further
                    // check.
                    fragment.prepTime = getTrimmedText(fragment.videoLinkField);
                }
            }
            // The pdf link is tested against Patterns.WEB_URL only when it does not match the
            // empty pattern. A passing link is stored in imageUrl.
            if (!matchesPattern(fragment.pdfLinkField, "")) {
                if (Patterns.WEB_URL.matcher(fragment.pdfLinkField.getText().toString().trim()).matches()) {
                    fragment.imageUrl = getTrimmedText(fragment.pdfLinkField);
                } else {

                    fragment.pdfLinkField.setError("Invalid pdf Link");
                    valid = false;
                }
            }
        }

        // While any check has failed, nothing is sent and the form stays open, so every error
        // stays visible together.
        if (!valid) {
            return;
        }
        // Both strings start empty, and at most one is filled below from the per-unit quantity,
        // depending on the measure held in carbs.
        String gramsQuantity="";
        // For a gram measure, the per-unit quantity text is sent unchanged as grams.
        if( fragment.carbs.toLowerCase().equalsIgnoreCase("gram")||
                fragment.carbs.toLowerCase().equalsIgnoreCase("grams")||
                fragment.carbs.toLowerCase().equalsIgnoreCase("gm")||
                fragment.carbs.toLowerCase().equalsIgnoreCase("gm")){
            gramsQuantity=getTrimmedText(fragment.unitQuantityField);
        }
        String millilitresQuantity="";
        // For a millilitre measure, the per-unit text is sent unchanged as millilitres.
        if( fragment.carbs.toLowerCase().equalsIgnoreCase("millilitre")||
                fragment.carbs.toLowerCase().equalsIgnoreCase("millilitres")||
                fragment.carbs.toLowerCase().equalsIgnoreCase("ml")){
            millilitresQuantity=getTrimmedText(fragment.unitQuantityField);
        }
        // kilograms and litres are sent as grams and millilitres
        if( fragment.carbs.toLowerCase().equalsIgnoreCase("kilogram")||
                fragment.carbs.equalsIgnoreCase("kilograms")||fragment.carbs.equalsIgnoreCase("kg")||fragment.carbs.equalsIgnoreCase("kgs")){
            // The per-unit value is converted. A per-unit quantity of "1.5" kg gives "1500.0",
            // because concatenating a double always keeps a decimal.
            gramsQuantity=""+ (Double.parseDouble(fragment.unitQuantityField.getText().toString().trim())*1000);
        }
        if( fragment.carbs.toLowerCase().equalsIgnoreCase("litre")||
                fragment.carbs.equalsIgnoreCase("litres")){
            // Litres become millilitres the same way, so "0.5" gives "500.0".
            millilitresQuantity=""+ (Double.parseDouble(fragment.unitQuantityField.getText().toString().trim())*1000);
        }
        String foodName = getTrimmedText(fragment.foodNameField);
         // Capitalises only the first character, so "oats" becomes "Oats" and the rest is left as
         // typed.
         foodName = foodName.substring(0, 1).toUpperCase() + foodName.substring(1);
        if (AddFoodItemFragment.itemType.equalsIgnoreCase("showRecipe")) {
            // The recipe call gets the same values as the food call plus the time and note texts
            // untrimmed, the video and pdf links, and the encoded image with its extension.
            fragment.listener.onRecipeSubmitted(
                    fragment.itemId, foodName,
                    fragment.calories, fragment.protein, getTrimmedText(fragment.quantityField),
                    fragment.fats, getTrimmedText(fragment.caloriesField),
                    getTrimmedText(fragment.proteinField),
                    getTrimmedText(fragment.fatsField), getTrimmedText(fragment.carbsField),
                    getTrimmedText(fragment.fibersField), fragment.fibers,gramsQuantity,millilitresQuantity, fragment.categoryId,
                    fragment.timeField.getText().toString(), fragment.noteField.getText().toString(),
                    fragment.prepTime,fragment.imageUrl,fragment.imageBase64,fragment.imageExtension
            );
        } else {
            fragment.listener.onFoodSubmitted(
                    fragment.itemId, foodName,
                    fragment.calories, fragment.protein, getTrimmedText(fragment.quantityField),
                    fragment.fats, getTrimmedText(fragment.caloriesField),
                    getTrimmedText(fragment.proteinField),
                    getTrimmedText(fragment.fatsField), getTrimmedText(fragment.carbsField),
                    getTrimmedText(fragment.fibersField), fragment.fibers,gramsQuantity,millilitresQuantity, fragment.categoryId
            );
        }


        // Reached only after a successful submit, so the form closes only when the data has been
        // handed on.
        fragment.dismiss();

    }
}
