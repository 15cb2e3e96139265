package app.design.components.sheet.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets.
 */
public class SheetDialogFragment extends BottomSheetDialogFragment {
}
