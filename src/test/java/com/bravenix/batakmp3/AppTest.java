/*
 * Robolectric tests that drive MainActivity through the drawer, the permission flow and each kind
 * of fragment. A create listener keeps the newest MediaPlayer in player, and @Before registers
 * lengths for the song addresses so the shadow player can prepare them. The helpers start the
 * activity, click a drawer row and advance the main looper by one second, which covers the 500 ms
 * preparation delay and the drawer's slide. Positions are those of Config.configuration(): 0 opens
 * Home, 2 Lirik, 4 a song and the last Settings.
 */
package com.bravenix.batakmp3;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.*;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;
import android.widget.*;

import com.bravenix.batakmp3.media.M3UParser;
import com.bravenix.batakmp3.media.PLSParser;
import com.bravenix.batakmp3.media.ui.MediaFragment;
import com.bravenix.batakmp3.media.ui.VisualizerView;
import com.bravenix.batakmp3.web.WebviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static final String LIRIK = "file:///android_asset/Andro/index.html";
    private static final String FIRST = "http://audio.test/first.mp3";
    private final List<NavItem> items = Config.configuration();
    /**
     * Set by the create listener each time a MediaPlayer is built, so it always holds the newest
     * one.
     */
    private MediaPlayer player;

    @Before
    public void songsHaveALength() {
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
        for (String url : new String[]{FIRST, items.get(4).data}) {
            // Each is 180000 ms long and is prepared 500 ms after prepareAsync, in looper time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 500));
        }
    }

    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void choose(MainActivity main, int position) {
        shadowOf((ListView) main.findViewById(R.id.drawer)).performItemClick(position);
        idle();
    }

    private static void idle() {
        // Runs everything due within one second of looper time, not just what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MainActivity startWithRecordAudio() {
        // Granted before start so the song entry opens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO);
        return start(null);
    }

    private static Fragment shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void splashWaitsThenOpensMainWithHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNull(next);
        // Polls up to 50 times 100 ms, 5 s in all, since the splash hands over to MainActivity
        // only after a delay.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = start(next);
        assertEquals("Home", main.getTitle());
        assertEquals("file:///android_asset/index.html", shadowOf((WebView) shown(main).getView()).getLastLoadedUrl());
    }

    @Test
    public void drawerListsConfigAndShowsTheChosenEntry() {
        MainActivity main = start(null);
        ListView list = (ListView) main.findViewById(R.id.drawer);
        assertEquals(items.size(), list.getAdapter().getCount());
        for (int i = 0; i < items.size(); i++) {
            TextView view = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(items.get(i).text, view.getText().toString());
            // a section is a header with no icon, and cannot be chosen
            boolean section = items.get(i).type == NavItem.SECTION;
            assertEquals(section, view.getCompoundDrawables()[0] == null);
            assertEquals(!section, list.getAdapter().isEnabled(i));
        }

        // Nothing draws here, so the drawer's slide is run to its end by hand
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // The home button goes through the drawer toggle, which opens the drawer.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(list));
        // Choosing an entry closes the drawer, and computeScroll finishes that slide too.
        choose(main, 2);
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(list));
        assertEquals("Lirik", main.getTitle());
        assertEquals(LIRIK, shown(main).getArguments().getString(MainActivity.DATA));
    }

    @Test
    public void backWalksPageHistoryThenLeaves() throws Exception {
        MainActivity main = start(null);
        choose(main, 2);
        WebView web = (WebView) shown(main).getView();
        assertNotNull(shadowOf(web).getWebViewClient());

        // follow the Lirik page's link; the host's WebView keeps no history, so each load is recorded
        String page = new Scanner(main.getAssets().open("Andro/index.html")).useDelimiter("\\A").next();
        // The greedy leading .* leaves the last href in the page as the captured link.
        String link = page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        // Opening and closing the asset fails the test if the link points at a missing file.
        main.getAssets().open("Andro/" + link).close();
        shadowOf(web).pushEntryToHistory(LIRIK);
        web.loadUrl("file:///android_asset/Andro/" + link);
        shadowOf(web).pushEntryToHistory(web.getUrl());

        // The first back goes through handleBackPress to the Lirik page; the second finds no
        // history and finishes.
        main.onBackPressed();
        assertEquals(LIRIK, web.getUrl());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void songWaitsForRecordAudioAndRefusalKeepsTheScreen() {
        MainActivity main = start(null);
        // RECORD_AUDIO is not granted here, so entry 4 is held back and a request goes out.
        choose(main, 4);
        assertArrayEquals(new String[]{RECORD_AUDIO}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // -1 is PERMISSION_DENIED: the toast shows and Home stays on screen.
        main.onRequestPermissionsResult(0, new String[]{RECORD_AUDIO}, new int[]{-1});
        idle();
        assertEquals("Home", main.getTitle());
        assertTrue(shown(main) instanceof WebviewFragment);
        assertEquals(main.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());

        // The retry checks permissions again, so the grant must be in place before answering 0,
        // PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO);
        main.onRequestPermissionsResult(0, new String[]{RECORD_AUDIO}, new int[]{0});
        idle();
        assertTrue(shown(main) instanceof MediaFragment);
    }

    @Test
    public void settingsShowTheVersionName() {
        MainActivity main = start(null);
        choose(main, items.size() - 1);
        assertEquals("1.0", ((SettingsFragment) shown(main)).findPreference("version").getSummary());
    }

    @Test
    public void songPlaysPausesAndIsReleasedOnLeaving() {
        MainActivity main = startWithRecordAudio();
        // Called directly rather than through a click, so the next idle runs only tasks due now.
        main.onNavigationDrawerItemSelected(4, items.get(4));
        // With no time elapsed the transaction commits but the 500 ms preparation is not yet due,
        // so the button is still disabled.
        shadowOf(Looper.getMainLooper()).idle();
        Button button = (Button) main.findViewById(R.id.play_pause);
        assertFalse(button.isEnabled());
        // After one second the prepared listener has built the visualizer, enabled the button and
        // started playback.
        idle();
        assertTrue(player.isPlaying());
        assertEquals("Boru Jawa VS Boru Batak", main.getTitle());
        assertEquals("Pause", button.getText().toString());

        button.performClick();
        assertFalse(player.isPlaying());
        assertEquals("Play", button.getText().toString());

        // Replacing the song destroys its view, and onDestroyView releases the player.
        choose(main, 0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Native graphics mode, so drawing writes real pixels into the bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void visualizerDrawsTheCapturedWaveAndSpectrum() {
        MainActivity main = startWithRecordAudio();
        choose(main, 4);
        // Read by reflection, as the field is private to MediaFragment.
        Visualizer visualizer = ReflectionHelpers.getField(shown(main), "visualizer");
        // the host's visualizer starts with no capture size, where a device's has 1024
        visualizer.setEnabled(false);
        visualizer.setCaptureSize(1024);
        visualizer.setEnabled(true);
        ShadowVisualizer shadow = Shadow.extract(visualizer);
        shadow.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // Every sample at 255 draws a flat line at 255/256 of the upper half, just above
                // the midline.
                Arrays.fill(waveform, (byte) 0xFF);
                return Visualizer.SUCCESS;
            }

            @Override
            public int getFft(byte[] fft) {
                // Each bin of 127 and 127 has a magnitude of about 179.6, capped to 128, so every
                // bar spans from the midline to the bottom.
                Arrays.fill(fft, (byte) 127);
                return Visualizer.SUCCESS;
            }
        });
        shadow.triggerDataCapture();

        // the loudest wave lies at the foot of the upper half; full bars fill the lower half
        VisualizerView view = (VisualizerView) main.findViewById(R.id.visualizer);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int x = view.getWidth() / 2, h = view.getHeight();
        // h/8 is above the line, h/2-1 on it, and 3h/4 inside the bars.
        assertEquals(0, bitmap.getPixel(x, h / 8));
        assertNotEquals(0, bitmap.getPixel(x, h / 2 - 1));
        assertNotEquals(0, bitmap.getPixel(x, h * 3 / 4));
    }

    @Test
    public void playlistIsResolvedBeforePlaying() throws Exception {
        File m3u = File.createTempFile("radio", ".m3u");
        Files.write(m3u.toPath(), ("#EXTM3U\n" + FIRST + "\n").getBytes());
        // The temporary .m3u sends play through the background parser; position 4 goes unused
        // because the permission is already granted.
        startWithRecordAudio().onNavigationDrawerItemSelected(4, new NavItem("Radio", 0, NavItem.ITEM, MediaFragment.class, m3u.toURI().toString()));
        // Polls up to 5 s, idling the looper each round so that the posted play call runs and
        // builds the player.
        for (int i = 0; i < 50 && player == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(DataSource.toDataSource(FIRST), shadowOf(player).getDataSource());
    }

    @Test
    public void parsersListEachHttpLineThenTheSourceOrJustAnUnreadableAddress() throws Exception {
        File pls = File.createTempFile("radio", ".pls");
        Files.write(pls.toPath(), "[playlist]\nFile1=http://a.test/1.mp3\nTitle1=One\n  File2=http://a.test/2.mp3 \n".getBytes());
        String url = pls.toURI().toURL().toString();
        // PLSParser lists each FileN address, trimmed, then the playlist address itself; lines
        // such as TitleN are skipped.
        assertEquals(Arrays.asList("http://a.test/1.mp3", "http://a.test/2.mp3", url), new PLSParser().getRawUrl(url));
        // An address with no scheme, or a file that does not exist, yields a list holding only
        // that address.
        assertEquals(Arrays.asList("no scheme.m3u"), new M3UParser().getRawUrl("no scheme.m3u"));
        assertEquals(Arrays.asList("file:/no/such/list.pls"), new PLSParser().getRawUrl("file:/no/such/list.pls"));
    }
}
