/*
 * Robolectric tests of the database copy and version stamp, and of swiping the nine story panels.
 * drag and release feed touch events straight to a panel, and assertShown checks the panel in
 * view, its position and the page indicator.
 */
package alrara.db.whatsthestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	@Test
	public void theDatabaseIsCopiedOnlyWhenNoCopyIsThere() throws Exception {
		Host.newProcess();
		// A main process BA is made before dbutils runs, whose calls here get null for their own
		// BA.
		new BA(RuntimeEnvironment.getApplication(), null, null, "alrara.db.whatsthestory", "main");
		File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "yourstory.jpg");
		assertEquals(copy.getParent(), dbutils._copydbfromassets(null, "yourstory.jpg"));
		// No copy was there, so the asset was copied and the flag is false.
		assertFalse(dbutils._dbfileexist);
		byte[] asset = Files.readAllBytes(copy.toPath());
		Files.write(copy.toPath(), new byte[] { 1, 2, 3 });
		dbutils._copydbfromassets(null, "yourstory.jpg");
		assertTrue(dbutils._dbfileexist);
		// An existing copy is kept, even a 3-byte one.
		assertEquals(3, copy.length());
		dbutils._copydbfromassets2(null, "yourstory.jpg");
		// copydbfromassets2 overwrites the copy every time, restoring the asset's bytes.
		assertTrue(java.util.Arrays.equals(asset, Files.readAllBytes(copy.toPath())));
	}

	@Test
	public void anOutdatedCopyIsReplacedAndStamped() throws Exception {
		File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "yourstory.jpg");
		SQL old = new SQL();
		old.Initialize(copy.getParent(), copy.getName(), true);
		old.ExecNonQuery("CREATE TABLE story (icon BLOB)");
		// A database without a DBVersion table reads as version 0.
		assertEquals(0, dbutils._getdbversion(null, old));
		old.Close();
		main m = Host.launch().get();
		m._btnquickgame.getObject().performClick();
		Host.next(m);
		// Starting a quick game replaced the outdated copy with one stamped version 1 whose story
		// table holds 54 rows.
		assertEquals(1, dbutils._getdbversion(null, game._sqlstory));
		assertEquals("54", game._sqlstory.ExecQuerySingleResult2("SELECT count(*) FROM story", new String[0]));
	}

	static void drag(View panel, float fromX, float toX) throws InterruptedException {
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		// The game skips moves that come within 20 ms of the last one.
		Thread.sleep(25);
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, toX, 100, 0));
	}

	static void release(View panel, float x) {
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, 100, 0));
		// 600 ms lets the slide animation and its end event finish.
		Host.idle(600);
	}

	static void assertShown(game g, int panel) {
		assertEquals(panel, g._sd.currentPanel);
		assertEquals(0, g._sd.Panels[panel].getLeft());
		for (int i = 0; i < 9; i++) {
			ImageView dot = (ImageView) g._indicator.getObject().getChildAt(i);
			// Dot i shows the active bitmap exactly when i is the panel in view.
			assertEquals(i == panel, ((BitmapDrawable) dot.getDrawable()).getBitmap() == g._activebitmap.getObject());
		}
	}

	@Test
	public void swipesSlideToTheNeighbourWrappingRoundOrSnapBack() throws Exception {
		Host.launch();
		game g = Host.start(game.class, new Intent(RuntimeEnvironment.getApplication(), game.class)).get();
		Host.idle(1000);
		int width = g._sd.Panels[0].getWidth();
		assertShown(g, 0);
		drag(g._sd.Panels[0].getObject(), 100, 250);
		// A 150 px drag right moves panel 0 and its neighbours with the finger; panel 8 sits to
		// the left of it because the panels wrap round.
		assertEquals(150, g._sd.Panels[0].getLeft());
		assertEquals(150 - width, g._sd.Panels[8].getLeft());
		assertEquals(150 + width, g._sd.Panels[1].getLeft());
		release(g._sd.Panels[0].getObject(), 250);
		// Releasing after that drag brings in the left neighbour, wrapping from 0 to 8.
		assertShown(g, 8);
		drag(g._sd.Panels[8].getObject(), 250, 100);
		release(g._sd.Panels[8].getObject(), 100);
		// A left drag from 8 wraps forward to 0.
		assertShown(g, 0);
		drag(g._sd.Panels[0].getObject(), 250, 100);
		release(g._sd.Panels[0].getObject(), 100);
		assertShown(g, 1);
		drag(g._sd.Panels[1].getObject(), 100, 120);
		release(g._sd.Panels[1].getObject(), 120);
		// A 20 px drag is too short to change panel, so panel 1 snaps back.
		assertShown(g, 1);
	}
}
