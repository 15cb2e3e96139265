/*
 * Loads the "url" extra with Glide into a zoomable TouchImageView, showing the placeholder until
 * the image arrives; the back button closes the screen.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ortiz.touchview.TouchImageView;
import com.ydl.fitsculpturetrainer.R;

/**
 * Shows the picture at the "url" extra full screen, with pinch zoom.
 */
public class ZoomImageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        TouchImageView imageView = findViewById(R.id.image);
        ImageButton backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Glide ties the request to this activity's lifecycle, so it stops when the screen is
        // destroyed; a missing extra passes null to load.
        Glide.with(this).load(getIntent().getStringExtra("url")).placeholder(R.drawable.image_placeholder).into(imageView);
    }
}
