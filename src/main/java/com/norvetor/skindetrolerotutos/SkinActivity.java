/*
 * Shows one skin, picked by the position extra from the static SkinListAdapter.currentSkins. On
 * download it copies the skin's image to title.png in MainActivity.minecraftDirectory on a new
 * thread. It then posts a toast on the main thread with either the saved path or the exception
 * text.
 */
package com.norvetor.skindetrolerotutos;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.skins.SkinListAdapter;
import model.SkinItem;

/**
 * Shows the skin at the "position" extra of SkinListAdapter.currentSkins and saves its image into
 * the game's folder.
 */
public class SkinActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin);
        // The index is read against the list as it is now, and the search filter replaces that
        // list. So the extra must be a position in the list that was shown when the row was
        // clicked. A missing extra means 0.
        final SkinItem skin = SkinListAdapter.currentSkins.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.txtTitle)).setText(skin.title);
        Glide.with(this).load(skin.imageUrl).into((ImageView) findViewById(R.id.imgSkin));
        // Each click starts its own thread, because Android refuses network reads on the main
        // thread.
        findViewById(R.id.btnDownload).setOnClickListener(v -> new Thread(() -> save(skin)).start());
    }

    // Runs off the main thread; the toast is posted back to it.
    private void save(SkinItem skin) {
        final File file = new File(MainActivity.minecraftDirectory, skin.title + ".png");
        String message;
        // Resources open in order, so if the URL fails to open, the output file is never created
        // or truncated. Both streams close before the catch runs.
        try (InputStream in = new URL(skin.imageUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            message = "Saved to " + file.getPath();
        } catch (Exception e) {
            message = e.toString();
        }
        final String toast = message;
        runOnUiThread(() -> Toast.makeText(this, toast, Toast.LENGTH_LONG).show());
    }
}
