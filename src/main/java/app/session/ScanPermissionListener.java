/*
 * Handles the result of the camera permission request for QR scanning. On grant it records the
 * permission on the fragment and opens QRScanner for a result under request code 100. On denial it
 * shows a short toast and finishes the whole hosting activity, not just the fragment.
 */
package app.session;

import android.content.Intent;
import android.widget.Toast;

import com.elsaro.trainerapp.view.dashboard.home.QRScanner;

import java.util.ArrayList;

import com.gun0912.tedpermission.PermissionListener;

public class ScanPermissionListener implements PermissionListener
{
   public final TrainerHomeFragment fragment;

   public ScanPermissionListener(TrainerHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPermissionGranted() {
      fragment.cameraPermissionGranted = true;
      // The intent is stored on the fragment as screenIntent and built from the root view's
      // context.
      fragment.screenIntent = new Intent(fragment.rootView.getContext(), QRScanner.class);
      fragment.startActivityForResult(fragment.screenIntent, 100);
   }

   @Override
   public void onPermissionDenied( ArrayList<String> arrayList) {
      Toast.makeText(fragment.getContext(),"Permission Denied!!!",Toast.LENGTH_SHORT).show();
      fragment.getActivity().finish();
   }
}
