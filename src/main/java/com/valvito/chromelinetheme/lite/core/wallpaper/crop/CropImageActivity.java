package com.valvito.chromelinetheme.lite.core.wallpaper.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the image of the intent's data (a file:// URI). Crop (button1) cuts its centre to the
 * aspect_x:aspect_y shape, shrinks it to fit within max_x by max_y, writes it as PNG to the
 * output URI (file://), sets it as the system wallpaper and returns RESULT_OK with the output
 * URI; Cancel (button2) returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the path of the data URI is used, so it must name a local file that BitmapFactory
        // can decode.
        image = BitmapFactory.decodeFile(getIntent().getData().getPath());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(image);
        // A height of 0 with weight 1 lets the image take all the space the buttons leave.
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button crop = new Button(this);
        crop.setId(android.R.id.button1);
        crop.setText("Crop");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndApply();
            }
        });
        buttons.addView(crop, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(buttons);
        setContentView(layout);
    }

    private void cropAndApply() {
        Intent request = getIntent();
        // All four extras must be present and positive. An absent extra reads as 0, and crop()
        // divides by the aspects and scales by the maxima.
        Bitmap cropped = crop(image, request.getIntExtra("aspect_x", 0), request.getIntExtra("aspect_y", 0),
                request.getIntExtra("max_x", 0), request.getIntExtra("max_y", 0));
        Uri output = request.getParcelableExtra("output");
        try {
            FileOutputStream os = new FileOutputStream(output.getPath());
            try {
                // PNG ignores the quality value. The finally block closes the stream even when
                // compress throws.
                cropped.compress(Bitmap.CompressFormat.PNG, 100, os);
            } finally {
                os.close();
            }
            // The file is written before the wallpaper is set. If setBitmap throws, the file stays
            // and the result is RESULT_CANCELED.
            WallpaperManager.getInstance(this).setBitmap(cropped);
            setResult(RESULT_OK, new Intent().setData(output));
        } catch (IOException e) {
            Toast.makeText(this, "Could not set the wallpaper", Toast.LENGTH_LONG).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Takes the largest centred part of the source with the aspectX:aspectY shape and shrinks it
     * (never enlarges) to fit within maxX by maxY. Example: 400x400 source, aspect 1:2, max
     * 100x150 gives the centre 200x400, shrunk by 0.375 to 75x150.
     */
    public static Bitmap crop(Bitmap source, int aspectX, int aspectY, int maxX, int maxY) {
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        // Cross-multiplying in long compares the two aspect ratios without int overflow. A source
        // wider than the aspect keeps its full height, and any other source keeps its full width.
        if ((long) width * aspectY > (long) height * aspectX) {
            cropWidth = (int) ((long) height * aspectX / aspectY);
        } else {
            cropHeight = (int) ((long) width * aspectY / aspectX);
        }
        // The cap of 1 means a small crop is never enlarged. Taking the smaller ratio keeps both
        // sides within the maxima.
        float scale = Math.min(1f, Math.min((float) maxX / cropWidth, (float) maxY / cropHeight));
        // Integer halving centres the crop. With an odd leftover, the extra pixel stays on the
        // right or bottom.
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, Math.round(cropWidth * scale),
                Math.round(cropHeight * scale), true);
    }
}
