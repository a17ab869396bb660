package alrara.db.whatsthestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
