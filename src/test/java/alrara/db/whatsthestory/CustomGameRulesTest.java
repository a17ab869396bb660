/*
 * Robolectric tests of the custom game rules: how the playing time is split into picks and shown,
 * the order of turns, cancelling the start prompt, and refusing an empty name. customGame sets up
 * players as handlecustom does and opens the game directly.
 */
package alrara.db.whatsthestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomGameRulesTest {
	@Test
	public void playingTimeIsSharedOverNinePicksAndShownAsMinutesAndSeconds() throws Exception {
		Host.launch();
		String[] labels = { "No timer", "1 minute", "3 minutes", "5 minutes", "10 minutes", "15 minutes", "20 minutes", "30 minutes", "45 minutes", "5 minute" };
		long[] minutes = { 0, 1, 3, 5, 10, 15, 20, 30, 45, 0 };
		for (int i = 0; i < labels.length; i++) {
			main._manageroptions.SetString("playingtime", labels[i]);
			// Each label maps to whole minutes in milliseconds; a label not in the list, such as 5
			// minute, gives 0.
			assertEquals(minutes[i] * 60000, storyclass._getplayingtime(null));
			// The time is split over nine picks by integer division, e.g. 1 minute gives 60000 / 9
			// = 6666 ms.
			assertEquals(minutes[i] * 60000 / 9, storyclass._getplayerstorytime(null));
		}
		// 125000 ms is 2 minutes 5 seconds; 999 ms drops to 00:00, and minutes are not capped, so
		// 6000000 ms reads 100:00.
		assertEquals("02:05", storyclass._converttickstominutes(null, 125000));
		assertEquals("00:00", storyclass._converttickstominutes(null, 999));
		assertEquals("100:00", storyclass._converttickstominutes(null, 6000000));
	}

	/** A custom game of the given players with no timer, started as handlecustom starts it. */
	static game customGame(String... names) throws Exception {
		Host.launch();
		main._manageroptions.SetString("noofplayers", String.valueOf(names.length));
		main._manageroptions.SetString("playingtime", "No timer");
		main._isgameoptions = true;
		handlecustom._player = new playerclass[names.length];
		for (int i = 0; i < names.length; i++) {
			handlecustom._player[i] = new playerclass();
			handlecustom._player[i]._initialize(main.processBA, names[i], i + 1);
		}
		// Mode flag and players are set before the game starts, as the name screen leaves them.
		return Host.start(game.class, new Intent(RuntimeEnvironment.getApplication(), game.class)).get();
	}

	@Test
	public void turnsGoRoundInOrderAndTheLeftoverPickGoesToTheFirstPlayer() throws Exception {
		game g = customGame("Ann", "Ben", "Cid", "Dan");
		// With four players the nine picks go round twice, and Ann takes the ninth.
		String[] expected = { "Ann", "Ben", "Cid", "Dan", "Ann", "Ben", "Cid", "Dan", "Ann" };
		assertEquals(expected[0] + " turns...", CustomGameTest.lastDialog());
		for (int turn = 1; turn < 9; turn++) {
			game._checkplayerturn();
			assertEquals(expected[turn] + " turns...", CustomGameTest.lastDialog());
		}
		// A call after the ninth pick leaves _count at 10, and the latest prompt still names Ann.
		game._checkplayerturn();
		assertEquals(10, game._count);
		assertEquals("Ann turns...", CustomGameTest.lastDialog());
		QuickGameTest.tap(g._dv[0]._panel1.getObject());
		assertEquals(g._dv[0]._bmap.getObject(), ((BitmapDrawable) g._diceimg[0].getObject().getBackground()).getBitmap());
		// With No timer, filling a panel starts no timer service.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void cancelOnThePromptDropsCustomMode() throws Exception {
		ActivityController<main> menu = Host.launch();
		menu.get()._btnoptions.getObject().performClick();
		// Takes the options screen's intent off the queue so the later check sees only what the
		// prompt starts.
		shadowOf(menu.get()).getNextStartedActivity();
		menu.pause().stop();
		// The neutral button is the cancel choice of the prompt shown when the menu comes back.
		CustomGameTest.pressWhenShown("Start a 2 players game for 10 minutes", DialogInterface.BUTTON_NEUTRAL);
		menu.restart().start().resume();
		Host.idle(100);
		assertFalse(main._isgameoptions);
		assertNull(shadowOf(menu.get()).getNextStartedActivity());
	}

	@Test
	public void anEmptyNameAsksForThatPlayerAndStartsNoGame() throws Exception {
		main m = Host.launch().get();
		main._manageroptions.SetString("noofplayers", "2");
		handlecustom h = Host.start(handlecustom.class, new Intent(m, handlecustom.class)).get();
		assertEquals(2, h._txtname.length);
		h._txtname[0].getObject().setText("Ann");
		h._btnstart.getObject().performClick();
		// Only the second box is empty, so the toast names player 2.
		assertEquals("Please enter the name of player 2", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(h).getNextStartedActivity());
	}
}
