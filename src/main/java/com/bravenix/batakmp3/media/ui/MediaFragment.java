/*
 * Plays the DATA address through a MediaPlayer and feeds a Visualizer on that player's audio
 * session into the VisualizerView. Addresses ending in .m3u or .pls are resolved on a background
 * thread to their first entry, and play then runs on the main thread. The Visualizer exists only
 * after preparation, and both it and the player are released when the view is destroyed.
 */
package com.bravenix.batakmp3.media.ui;

import android.Manifest;
import android.app.Fragment;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.bravenix.batakmp3.MainActivity;
import com.bravenix.batakmp3.PermissionsFragment;
import com.bravenix.batakmp3.R;
import com.bravenix.batakmp3.media.M3UParser;
import com.bravenix.batakmp3.media.PLSParser;

import java.io.IOException;

/**
 * Streams the address it is given, with one Play/Pause button and a visualizer of what plays.
 */
public class MediaFragment extends Fragment implements PermissionsFragment {

    private MediaPlayer player;
    private Visualizer visualizer;
    private Button playPause;
    private VisualizerView visualizerView;

    @Override
    public String[] requiredPermissions() {
        // Visualizer capture needs RECORD_AUDIO, and MainActivity asks for it before this fragment
        // is attached.
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.media, container, false);
        visualizerView = view.findViewById(R.id.visualizer);
        playPause = view.findViewById(R.id.play_pause);
        playPause.setOnClickListener(v -> setPlaying(!player.isPlaying()));

        final String url = getArguments().getString(MainActivity.DATA);
        if (url.endsWith(".m3u") || url.endsWith(".pls")) {
            // The playlist is fetched off the main thread; a view that is gone never runs the post
            new Thread(() -> {
                // The parsers return each stream line and then the playlist address itself, so the
                // first element falls back to that address when no stream is found.
                String first = (url.endsWith(".m3u") ? new M3UParser().getRawUrl(url) : new PLSParser().getRawUrl(url)).getFirst();
                playPause.post(() -> play(first));
            }).start();
        } else {
            play(url);
        }
        return view;
    }

    private void play(String url) {
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            visualizer = new Visualizer(mp.getAudioSessionId());
            // Captures at half the maximum rate, with both waveform and FFT on, so the view
            // receives both callbacks.
            visualizer.setDataCaptureListener(visualizerView, Visualizer.getMaxCaptureRate() / 2, true, true);
            playPause.setEnabled(true);
            setPlaying(true);
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Relies on visualizer, which is set only once the player is prepared and the button enabled.
     */
    private void setPlaying(boolean playing) {
        if (playing) {
            player.start();
        } else {
            player.pause();
        }
        visualizer.setEnabled(playing);
        playPause.setText(playing ? R.string.pause : R.string.play);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Either may still be null: the player while a playlist is being resolved, the visualizer
        // until preparation ends.
        if (visualizer != null) {
            visualizer.release();
        }
        if (player != null) {
            player.release();
        }
    }
}
