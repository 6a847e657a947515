/*
 * Robolectric tests that type values into the nine cells num1 to num9, click the CAL or CLR
 * button, and then check the candidate and result text views, the toasts and the Tracker log
 * lines. Each test method runs on a new test instance, so it gets a freshly set-up activity
 * through the fields below.
 */
package jp.mirezo.minitender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String LS = System.getProperty("line.separator");

	/**
	 * setup() carries the activity through create, start and resume, so the view is ready to click
	 * and one resume has already happened before any test runs.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final Activity activity = controller.get();

	// num1 から num9 に入力して押す
	private void press(String cells, int button) {
		String[] values = cells.split(",", -1);
		for (int i = 0; i < 9; i++) {
			cell(i + 1).setText(i < values.length ? values[i] : "");
		}
		activity.findViewById(button).performClick();
	}

	private TextView cell(int n) {
		// The cell ids are resolved by their name at run time, so "num" + n finds num1 to num9
		// without naming each R.id.
		return activity.findViewById(activity.getResources().getIdentifier("num" + n, "id", activity.getPackageName()));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void calShowsCandidatesAndSums() {
		// 後から別の画面ができても、この画面のセルを読んでこの画面に出す
		Robolectric.buildActivity(MainActivity.class).setup();
		press("1,,,,5,,7,,9", R.id.button_calculation);
		// For this input the candidate view holds exactly label_001, a line separator and "C".
		assertEquals(activity.getString(R.string.label_001) + LS + "C", text(R.id.candidate));
		assertTrue(text(R.id.result).contains(activity.getString(R.string.label_005) + LS + "15" + LS + LS));
		assertTrue(text(R.id.result).contains(activity.getString(R.string.label_004) + LS + "6" + LS));
		assertEquals(activity.getString(R.string.calc_finish), ShadowToast.getTextOfLatestToast());

		// The same activity is reused, so this press overwrites all nine cells, and the candidate
		// text now ends with two entries joined by a comma.
		press("7,,8,,1,,,,9", R.id.button_calculation);
		assertTrue(text(R.id.candidate).endsWith(LS + "B,F"));
	}

	@Test
	public void calRejectsWrongInput() {
		((TextView) activity.findViewById(R.id.result)).setText("old");
		press("1,,3,0,,,7", R.id.button_calculation);
		assertEquals(activity.getString(R.string.err_msg_001), ShadowToast.getTextOfLatestToast());
		assertEquals("", text(R.id.result));

		press("1,2,,4,,6,,8,9", R.id.button_calculation);
		assertEquals(activity.getString(R.string.err_msg_001), ShadowToast.getTextOfLatestToast());

		// The value 1 appears in both cell 1 and cell 7, and this gives err_msg_002 instead of
		// err_msg_001.
		press("1,,,,5,,1,,9", R.id.button_calculation);
		assertEquals(activity.getString(R.string.err_msg_002), ShadowToast.getTextOfLatestToast());
		// showedToast looks at every toast shown in this test, which proves that none of the three
		// rejected presses reached calc_finish.
		assertFalse(ShadowToast.showedToast(activity.getString(R.string.calc_finish)));
	}

	@Test
	public void clrEmptiesCellsAndOutput() {
		press("1,,,,5,,7,,9", R.id.button_calculation);
		activity.findViewById(R.id.button_clear).performClick();
		for (int i = 1; i <= 9; i++) {
			assertEquals("", cell(i).getText().toString());
		}
		assertEquals("", text(R.id.candidate));
		assertEquals("", text(R.id.result));
	}

	@Test
	public void eachResumeSendsScreenView() {
		controller.pause().resume().pause().stop().destroy();
		long views = ShadowLog.getLogsForTag("Tracker").stream().filter(log -> log.msg.contains("screen=Main")).count();
		assertEquals(2, views);
	}
}
