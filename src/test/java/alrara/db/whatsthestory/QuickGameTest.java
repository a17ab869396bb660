/*
 * Plays a quick game from the menu under Robolectric with native graphics, so decoded pictures
 * have real pixels. A picture is identified by the colour of its centre pixel, matched against the
 * colours of all icons in the story table. The test checks that nine dice are dealt, that tapping
 * each in turn places its bitmap on the next panel, and that Roll deals again and clears the
 * panels.
 */
package alrara.db.whatsthestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickGameTest {
	/**
	 * Integer division picks the middle, so a 100×60 bitmap gives pixel (50, 30).
	 */
	static int centre(Bitmap b) {
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/** The centre colour of each of the story database's pictures, one colour per picture. */
	static Set<Integer> storyColours() {
		Set<Integer> colours = new HashSet<>();
		Cursor c = game._sqlstory.ExecQuery("SELECT icon FROM story");
		while (c.moveToNext()) {
			byte[] png = c.getBlob(0);
			colours.add(centre(BitmapFactory.decodeByteArray(png, 0, png.length)));
		}
		c.close();
		return colours;
	}

	static void tap(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	@Test(timeout = 120000)
	public void quickGameFillsThePanelsInOrderThenRollDealsAgain() throws Exception {
		main m = Host.launch().get();
		m._btnquickgame.getObject().performClick();
		game g = (game) Host.next(m).get();
		Host.idle(1000);
		Set<Integer> story = storyColours(), dealt = new HashSet<>();
		// 54 distinct colours means the centre pixel tells every story picture apart, which the
		// matching below relies on.
		assertEquals(54, story.size());
		for (int k = 0; k < 9; k++)
			assertTrue(story.contains(centre(g._dv[k]._bmap.getObject())) && dealt.add(centre(g._dv[k]._bmap.getObject())));
		for (int k = 0; k < 9; k++) {
			tap(g._dv[k]._panel1.getObject());
			Host.idle(600);
			Bitmap placed = ((BitmapDrawable) g._diceimg[k].getObject().getBackground()).getBitmap();
			assertSame(g._dv[k]._bmap.getObject(), placed);
			// After the tap with index k the current panel is k, so the panels fill from 0 to 8 in
			// tap order.
			assertEquals(k, g._sd.currentPanel);
		}
		assertEquals(View.VISIBLE, g._btnroll.getObject().getVisibility());
		g._btnroll.getObject().performClick();
		Host.idle(1000);
		assertEquals(0, game._countpanel);
		assertEquals(View.GONE, g._btnroll.getObject().getVisibility());
		for (int k = 0; k < 9; k++) {
			assertTrue(!g._dv[k]._bselected && story.contains(centre(g._dv[k]._bmap.getObject())));
			assertTrue(!(g._diceimg[k].getObject().getBackground() instanceof BitmapDrawable));
		}
	}
}
