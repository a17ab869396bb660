/*
 * Drives the menu activity under Robolectric as a user would and checks what it shows, stores and
 * starts. Each test begins with Host.launch, which clears the app's static state so the menu runs
 * as in a new process, then builds main and idles 100 ms for its first layout. A screen that a
 * click opens is reached through Host.next, which takes the intent the clicked activity handed to
 * Android and starts it, so a test sees that screen only after the click that asked for it.
 */
package alrara.db.whatsthestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void firstStartShowsTheFourButtonsAndWritesDefaults() throws Exception {
		main m = Host.launch().get();
		assertEquals("Quick Game", ((Button) m._btnquickgame.getObject()).getText().toString());
		assertEquals("Options", ((Button) m._btnoptions.getObject()).getText().toString());
		assertEquals("How to Play", ((Button) m._btnhowtoplay.getObject()).getText().toString());
		assertEquals("Share", ((Button) m._btnfbshare.getObject()).getText().toString());
		assertEquals("2", main._manageroptions.GetString("noofplayers"));
		assertEquals("10 minutes", main._manageroptions.GetString("playingtime"));
		assertTrue(main._manageroptions.GetBoolean("enablemusic"));
	}

	@Test
	public void howToPlayShowsTheRulesAndBackClosesThem() throws Exception {
		main m = Host.launch().get();
		m._btnhowtoplay.getObject().performClick();
		howto h = (howto) Host.next(m).get();
		assertTrue(h._lblrules.getObject().getText().toString().contains("nine story panels"));
		h.onBackPressed();
		assertTrue(h.isFinishing());
	}

	@Test
	public void shareStartsAChooserForTheSharePage() throws Exception {
		main m = Host.launch().get();
		m._btnfbshare.getObject().performClick();
		// The share button hands Android a chooser, not the view intent itself; the view intent
		// travels inside the chooser as EXTRA_INTENT.
		Intent chooser = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().endsWith("sharer.php?u=" + main._theurl));
		assertEquals("text/plain", view.getType());
		assertEquals(main._theurl, view.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backStopsTheMusicAndClosesTheMenu() throws Exception {
		main m = Host.launch().get();
		// The menu's music starts during launch, and Host.newProcess gives every media source a
		// 1000 ms length for the shadow player to play.
		assertTrue(main._mp.getObject().isPlaying());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(main._mp.getObject().isPlaying());
		assertTrue(m.isFinishing());
	}

	@Test
	public void backOnTheGameReturnsToTheMenu() throws Exception {
		main m = Host.launch().get();
		m._btnquickgame.getObject().performClick();
		game g = (game) Host.next(m).get();
		g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(g.isFinishing());
		// Back on the game both finishes it and asks Android to start main, which is read from the
		// game's queue of started activities.
		assertEquals(main.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
	}
}
