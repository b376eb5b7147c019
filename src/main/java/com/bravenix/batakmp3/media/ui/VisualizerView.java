/*
 * Keeps the last captured waveform and FFT as AudioData and FFTData and redraws on each capture.
 * onDraw maps the waveform bytes onto the upper half as a polyline and the FFT bins onto the lower
 * half as bars, using one paint for both.
 */
package com.bravenix.batakmp3.media.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

import com.bravenix.batakmp3.media.AudioData;
import com.bravenix.batakmp3.media.FFTData;

/** Draws the last waveform as a line (upper half) and the last FFT as bars (lower half). */
public class VisualizerView extends View implements Visualizer.OnDataCaptureListener {

    private final Paint paint = new Paint();
    private AudioData audio;
    private FFTData fft;

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0, 150, 136));
        paint.setStrokeWidth(3f);
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        audio = new AudioData(bytes);
        invalidate();
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        fft = new FFTData(bytes);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), half = getHeight() / 2f;
        if (audio != null) {
            // unsigned 8-bit samples, 128 being silence
            byte[] b = audio.bytes;
            float[] points = new float[(b.length - 1) * 4];
            for (int i = 0; i < b.length - 1; i++) {
                // Segment i joins samples i and i+1 across the full width; 1024 samples make 1023
                // segments of four floats each.
                points[i * 4] = width * i / (b.length - 1);
                // A sample maps into 0..half: 128 lands at half/2, and 255 at 255/256 of half,
                // just above the midline.
                points[i * 4 + 1] = half * (b[i] & 0xFF) / 256f;
                points[i * 4 + 2] = width * (i + 1) / (b.length - 1);
                points[i * 4 + 3] = half * (b[i + 1] & 0xFF) / 256f;
            }
            canvas.drawLines(points, paint);
        }
        if (fft != null) {
            // after the first two bytes, each bin is a signed real and imaginary pair
            byte[] b = fft.bytes;
            // Bin k uses bytes 2k and 2k+1; 1024 bytes give 511 bars, k from 1 to 511, ending on
            // bytes 1022 and 1023.
            int bars = b.length / 2 - 1;
            for (int k = 1; k <= bars; k++) {
                float magnitude = (float) Math.min(128, Math.hypot(b[2 * k], b[2 * k + 1]));
                float left = width * (k - 1) / bars;
                // Capped at 128, a bar rises at most to the midline: magnitude 128 puts its top at
                // half, and 0 leaves it flat on the bottom.
                canvas.drawRect(left, 2 * half * (1 - magnitude / 256f), left + width / bars, 2 * half, paint);
            }
        }
    }
}
