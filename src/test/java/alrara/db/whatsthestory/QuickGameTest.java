package alrara.db.whatsthestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickGameTest {
	static void tap(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	@Test(timeout = 120000)
	public void quickGameFillsThePanelsInOrderThenRollDealsAgain() throws Exception {
		main m = Host.launch().get();
		m._btnquickgame.getObject().performClick();
		game g = (game) Host.next(m).get();
		Host.idle(1000);
		for (int k = 0; k < 9; k++) {
			assertNotNull(g._dv[k]._bmap.getObject());
			tap(g._dv[k]._panel1.getObject());
			Host.idle(600);
			Bitmap placed = ((BitmapDrawable) g._diceimg[k].getObject().getBackground()).getBitmap();
			assertSame(g._dv[k]._bmap.getObject(), placed);
			assertEquals(k, g._sd.currentPanel);
		}
		assertEquals(View.VISIBLE, g._btnroll.getObject().getVisibility());
		g._btnroll.getObject().performClick();
		Host.idle(1000);
		assertEquals(0, game._countpanel);
		for (int k = 0; k < 9; k++)
			assertTrue(!(g._diceimg[k].getObject().getBackground() instanceof BitmapDrawable));
	}
}
