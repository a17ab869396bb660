package alrara.db.whatsthestory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): Robolectric hosts the launcher main, lets its first layout
 * happen, prints the menu's buttons and saves a screenshot to target/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMenu {
	@Test
	public void start() throws Exception {
		main m = Host.launch().get();
		// The buttons are printed in the order the menu test expects.
		for (Object b : new Object[] { m._btnquickgame.getObject(), m._btnoptions.getObject(), m._btnhowtoplay.getObject(), m._btnfbshare.getObject() })
			System.out.println("Menu button: " + ((Button) b).getText());
		View screen = m.getWindow().getDecorView();
		// The decor view has a size only after layout, which Host.start's idle allows; a zero
		// width or height would make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory, and target must already exist or
		// FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			// PNG is lossless, so the quality value of 100 is ignored.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/menu.png");
	}
}
