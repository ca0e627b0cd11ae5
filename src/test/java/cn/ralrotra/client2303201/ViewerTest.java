/*
 * Checks the image viewer, image preview dialog, album and media player screens against the stub
 * content server. start builds an action of the given type (11 image, 12 album, 13 media),
 * launches it from a plain BaseActivity and returns the recorded intent. Each test then builds the
 * target activity from that intent. web reaches the viewer's WebView shadow to read what it
 * loaded.
 */
package cn.ralrotra.client2303201;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import stub.ContentServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * The image viewer, image preview, album and media player.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

	@Before
	public void server() {
		TestSupport.startServer();
	}

	/** Starts an action from a plain screen and returns the intent it started. */
	private Intent start(int type, String actionId, String sourceId) {
		BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.actionType = type;
		action.zid = "1";
		action.actionId = actionId;
		action.sourceId = sourceId;
		// The title is "Title " followed by the id, for example "Title image1".
		action.title = "Title " + actionId;
		ActionLauncher.startAction(base, action, null);
		return shadowOf(base).getNextStartedActivity();
	}

	private ShadowWebView web(ImageViewerActivity viewer) {
		return shadowOf((WebView) viewer.findViewById(R.id.viewer_web));
	}

	@Test
	public void imageViewerShowsPageFetchesNewestAndGoesHome() throws Exception {
		Intent intent = start(11, "image1", "s1");
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		ShadowWebView web = web(viewer);
		// The viewer loads its page through loadDataWithBaseURL. The last load must name
		// photo1.png, and its base URL must be the stub server root, which relative image paths
		// resolve against.
		assertTrue(TestSupport.waitFor(() -> web.getLastLoadDataWithBaseURL().data.contains("photo1.png")));
		assertEquals("http://localhost:8311/", web.getLastLoadDataWithBaseURL().baseUrl);

		ViewGroup bar = viewer.findViewById(R.id.viewer_bar);
		// Child 1 of the bar fetches the newest pictures; its ImageFetch request must carry the
		// action's SourceID, s1.
		bar.getChildAt(1).performClick();
		assertTrue(TestSupport.waitFor(() -> web.getLastLoadDataWithBaseURL().data.contains("newest")));
		assertEquals("s1", ContentServer.lastParams("ImageFetch").get("SourceID"));

		// Child 0 of the bar returns to main.
		bar.getChildAt(0).performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void imageViewerShowsServerMessageWhenPageFails() throws Exception {
		Robolectric.buildActivity(ImageViewerActivity.class, start(11, "none", "s1")).setup();
		// The stub server does not know the id none, so the toast shows its message after the
		// "Load failed: " prefix.
		assertTrue(TestSupport.waitFor(() -> "Load failed: No such action: none".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void previewTapOpensImageInViewer() throws Exception {
		// The preview gets only a SourceID path. Tapping its first content child finishes it and
		// opens the viewer on the server URL built from that path.
		Intent intent = new Intent().putExtra("SourceID", "/images/photo2.png");
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertTrue(dialog.isFinishing());
		Intent next = shadowOf(dialog).getNextStartedActivity();
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, next).setup().get();
		assertEquals("http://localhost:8311/images/photo2.png", web(viewer).getLastLoadedUrl());
		// "Get newest pictures" asks by the image alone.
		((ViewGroup) viewer.findViewById(R.id.viewer_bar)).getChildAt(1).performClick();
		assertTrue(TestSupport.waitFor(() -> web(viewer).getLastLoadDataWithBaseURL().data.contains("photo2.png")));
	}

	@Test
	public void albumShowsPhotosAndNames() throws Exception {
		Intent intent = start(12, "album1", "");
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		assertTrue(TestSupport.waitFor(() -> AlbumActivity.getAlbumNames(album) != null));
		assertEquals("Hills", AlbumActivity.getAlbumNames(album)[1]);
		assertEquals(3, AlbumActivity.getGallery(album).getAdapter().getCount());
		assertEquals("Harbour", AlbumActivity.getTitleView(album).getText().toString());
		assertEquals("album1", ContentServer.lastParams("List").get("ActionID"));
	}

	@Test
	public void playerShowsTimeSeeksAndToggles() throws Exception {
		String url = "http://localhost:8311/media/clip.mp4";
		// Registers a duration of 120000 ms and no preparation delay for the URL, so the total
		// time reads 02:00.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
		ActivityController<MediaPlayerActivity> controller = Robolectric.buildActivity(MediaPlayerActivity.class, start(13, "media1", url)).setup();
		MediaPlayerActivity player = controller.get();
		TextView time = player.findViewById(R.id.player_time);
		SeekBar seek = player.findViewById(R.id.player_seek);
		assertTrue(TestSupport.waitFor(() -> time.getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, player.findViewById(R.id.player_loading).getVisibility());

		// A drag to a quarter seeks to 30 s; the next update shows it in the time and the bar.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 25, true);
		// The time pattern accepts 30 to 39 s and the progress check accepts 25 to 33, which
		// leaves room for playback moving on after the seek.
		assertTrue(TestSupport.waitFor(() -> time.getText().toString().matches("00:3\\d / 02:00")));
		assertTrue(seek.getProgress() >= 25 && seek.getProgress() <= 33);

		ImageView button = player.findViewById(R.id.player_play_pause);
		// Each click toggles playback and swaps the icon: player_play while paused, player_pause
		// while playing.
		button.performClick();
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals(R.drawable.player_play, shadowOf(button.getDrawable()).getCreatedFromResId());
		button.performClick();
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals(R.drawable.player_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
		controller.destroy();
	}
}
