package app.session;

import android.content.Intent;
import android.widget.Toast;

import com.elsaro.trainerapp.view.dashboard.home.QRScanner;

import java.util.ArrayList;

import w.s.a.b;

public class ScanPermissionListener implements b
{
   public final TrainerHomeFragment fragment;

   public ScanPermissionListener(TrainerHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a() {
      fragment.qrScannerAllowed = true;
      fragment.lastIntent = new Intent(fragment.rootView.getContext(), QRScanner.class);
      fragment.startActivityForResult(fragment.lastIntent, 100);
   }

   @Override
   public void a( ArrayList<String> arrayList) {
      Toast.makeText(fragment.getContext(),"Permission Denied!!!",Toast.LENGTH_SHORT).show();
      fragment.getActivity().finish();
   }
}
