/*
 * The activity's state after the clicks is then printed to standard output: the nine cell values
 * joined by commas, the candidate and result texts, and the text of the latest toast.
 */
package jp.mirezo.minitender;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * 起動: ランチャーと同じく MainActivity を起動し、-Dcells のカンマ区切りの値を num1 から num9 に入れて CAL を押す。
 * -Dclr を付けると続けて CLR を押す。ログは標準出力へ。
 * mvn -q test -Dtest=Start -Dcells=1,,,,5,,7,,9
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		// The stream is set before the activity is built, so Tracker lines logged while the
		// activity is being set up also appear in the output.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		// When the property is missing, "" splits into one empty value, so every cell is blanked
		// before CAL is pressed.
		String[] cells = System.getProperty("cells", "").split(",", -1);
		for (int i = 0; i < 9; i++) {
			cell(activity, i + 1).setText(i < cells.length ? cells[i] : "");
		}
		activity.findViewById(R.id.button_calculation).performClick();
		// Only the property's presence is checked, so a bare -Dclr with no value also presses CLR.
		if (System.getProperty("clr") != null) {
			activity.findViewById(R.id.button_clear).performClick();
		}

		StringBuilder values = new StringBuilder();
		for (int i = 1; i <= 9; i++) {
			// The comma goes only between cells, so nine values give eight commas; after CLR the
			// line reads ",,,,,,,,".
			values.append(cell(activity, i).getText()).append(i < 9 ? "," : "");
		}
		System.out.println("cells: " + values);
		System.out.println("candidate:\n" + ((TextView) activity.findViewById(R.id.candidate)).getText());
		System.out.println("result:\n" + ((TextView) activity.findViewById(R.id.result)).getText());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}

	private static TextView cell(Activity activity, int n) {
		return activity.findViewById(activity.getResources().getIdentifier("num" + n, "id", activity.getPackageName()));
	}
}
