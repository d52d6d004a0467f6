package com.ixronor.mkvvideoplayer.privateFolder.viewer;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ixronor.mkvvideoplayer.databinding.ActivityImageViewerBinding;

import java.io.File;

/**
 * Shows one image file taken from the launching intent's data. Like its siblings VideoViewer and
 * AudioViewer, the data is a bare path (no scheme) and is wrapped as a file-scheme URI.
 */
public class ImageViewer extends AppCompatActivity {

    public ActivityImageViewerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The intent must carry data, because a null getData() throws here. Its string form is
        // treated as a file path.
        Uri intentUri = getIntent().getData();
        Uri fileUri = Uri.fromFile(new File(intentUri.toString()));
        // Private images are stored without their extension, so the decoder is picked from the
        // content rather than the name.
        Glide.with(this).load(fileUri).into(binding.imageView);
    }
}
