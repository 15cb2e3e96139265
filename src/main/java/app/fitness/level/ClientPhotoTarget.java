package app.fitness.level;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.elsaro.trainerapp.view.dashboard.clients.ClientAddMeasurementActivity;

import java.io.ByteArrayOutputStream;

import r.i.c.k.a;

import w.f.a.a0.l.b;
import w.f.a.a0.m.f;

import app.common.Logger;

public class ClientPhotoTarget extends b {
    public final ClientAddMeasurementActivity activity;
    public final Bitmap bitmap;

    public ClientPhotoTarget(ClientAddMeasurementActivity activity, ImageView imageView, Bitmap bitmap) {
        super(imageView);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void a(Object obj, f f) {
        Bitmap resource = (Bitmap) obj;
        super.a(resource, f);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            activity.imageBase64 = Base64.encodeToString(bytes, 0);
            activity.imageExtension = ".jpg";
            r.i.c.k.b bitmapDrawable = new a(this.activity.getResources(), resource);
            bitmapDrawable.a(false);
            activity.measurementImage.setImageDrawable(bitmapDrawable);
        } catch (Exception ex) {
            Logger.logMessage(ex.getLocalizedMessage());
        }
    }
}
