/*
 * Builds two comma-separated strings from the selected entries of the static
 * AppFilterFragment.exerciseFilters: body-part values and all other values. It then reports them
 * and dismisses the fragment. The static isApplied flag picks the callback: both strings go to
 * onFilterApplied, or only the non-body-part string goes to onExerciseFilterApplied.
 */
package app.filter;

import android.view.View;

public class FilterApplyListener implements View.OnClickListener {

    public final AppFilterFragment dialog;

    public FilterApplyListener(AppFilterFragment appFilterFragment) {
        this.dialog = appFilterFragment;
    }

    @Override
    public void onClick(View v) {
        String fixment ="";
        String others="";
        for (int i=0; i<AppFilterFragment.exerciseFilters.size();i++){
            String comma = ",";
            if (AppFilterFragment.exerciseFilters.get(i).isSelected()){
                if (i==AppFilterFragment.exerciseFilters.size()-1){
                    comma="";
                }
                if (AppFilterFragment.exerciseFilters.get(i).isBodyPart()){
                   fixment = fixment + AppFilterFragment.exerciseFilters.get(i).getValue()+comma;
                }else{
                    others = others + AppFilterFragment.exerciseFilters.get(i).getValue()+comma;

                }
            }
        }
        if(fixment.length() > 0) {
            if( fixment.substring(fixment.length() - 1).equals(",")) {
                fixment = fixment.replaceFirst(".$","");
            }
        }
        if(others.length() > 0) {
            if(others.substring(others.length() - 1).equals(",")) {
                others = others.replaceFirst(".$","");
            }
        }
        if (AppFilterFragment.isApplied){
            dialog.callback.onFilterApplied(others,fixment);
        }else{
            dialog.callback.onExerciseFilterApplied(others);
        }

        dialog.dismiss();
    }
}
