/*
 * Reads a 3x3 grid of nine number fields in which exactly four distinct nonzero values must be
 * entered, then for each of eight lines (three rows, three columns and two diagonals) lists every
 * total that three different digits could give when blank cells are filled from the digits 1 to 9
 * not already entered. calClick parses the fields into nums, inCheck validates them, and
 * calculation runs numCheck once per line. numCheck writes the totals into the shared builder sb
 * and adds the line's letter to cd whenever 6 can be reached. clrClick empties the fields and both
 * output views, and the lifecycle methods drive the ad view and send a screen view.
 */
package jp.mirezo.minitender;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.mirezo.minitender.util.AnalyticsApp;

/**
 * nums, sb, cd, xs, ys, zs and sums are static, so every instance of this activity shares them;
 * each calculation rebuilds them before use instead of reading earlier contents.
 */
public class MainActivity extends Activity {

	// 広告表示
	private AdView adView;

	// 入力値
	private EditText num1, num2, num3,
		num4, num5, num6,
		num7, num8, num9;

	// 入力値
	private static int[] nums;

	// 計算ボタン
	private Button calc;

	// レイアウト
	private LinearLayout calcLayout;

	// 出力用
	private static StringBuilder sb;

	// スクロールビュー
	private ScrollView scrollView;

	// 候補
	private static StringBuilder cd;
	/**
	 * candidate shows the letters gathered in cd, and result shows the totals text built in sb.
	 */
	private TextView candidate, result;

	// 改行文字
	private static final String  LS = System.getProperty("line.separator");

	// 計算
	private static int[] xs, ys, zs, sums;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Every view is looked up once here so the click handlers can use the cached fields; the
		// ad request is sent as soon as the layout exists.
		setContentView(R.layout.activity_main);

		// 広告出力
		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// レイアウト
		calcLayout = (LinearLayout)findViewById(R.id.calc_layout);

		// 数値入力
		num1 = (EditText)findViewById(R.id.num1);
		num2 = (EditText)findViewById(R.id.num2);
		num3 = (EditText)findViewById(R.id.num3);
		num4 = (EditText)findViewById(R.id.num4);
		num5 = (EditText)findViewById(R.id.num5);
		num6 = (EditText)findViewById(R.id.num6);
		num7 = (EditText)findViewById(R.id.num7);
		num8 = (EditText)findViewById(R.id.num8);
		num9 = (EditText)findViewById(R.id.num9);

		// 計算ボタン
		calc = (Button)findViewById(R.id.button_calculation);

		// スクロールビュー
		scrollView = (ScrollView)findViewById(R.id.scroll);

		// 候補
		candidate = (TextView)findViewById(R.id.candidate);
		result    = (TextView)findViewById(R.id.result);

	}

	/**
	 * CAL
	 * @param v
	 */
	public void calClick(View v){

		// Hides the soft keyboard using the clicked button's window token, then moves focus to the
		// layout so no field keeps the cursor.
		InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		// フォーカス
		calcLayout.requestFocus();

		// 一応スクロール位置を設定しておく
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        // 数値セット
        nums = new int[9];
        // An empty field becomes 0, and 0 means an unused cell everywhere below, so typing 0
        // counts the same as leaving the field blank; indices 0-2, 3-5 and 6-8 are grouped as the
        // three rows in calculation.
        nums[0] = (num1.getText().toString().equals(""))? 0:Integer.parseInt(num1.getText().toString());
        nums[1] = (num2.getText().toString().equals(""))? 0:Integer.parseInt(num2.getText().toString());
        nums[2] = (num3.getText().toString().equals(""))? 0:Integer.parseInt(num3.getText().toString());
        nums[3] = (num4.getText().toString().equals(""))? 0:Integer.parseInt(num4.getText().toString());
        nums[4] = (num5.getText().toString().equals(""))? 0:Integer.parseInt(num5.getText().toString());
        nums[5] = (num6.getText().toString().equals(""))? 0:Integer.parseInt(num6.getText().toString());
        nums[6] = (num7.getText().toString().equals(""))? 0:Integer.parseInt(num7.getText().toString());
        nums[7] = (num8.getText().toString().equals(""))? 0:Integer.parseInt(num8.getText().toString());
        nums[8] = (num9.getText().toString().equals(""))? 0:Integer.parseInt(num9.getText().toString());

        // 入力値チェック
        boolean chkResult = inCheck();

        // inCheck returns true on an error and has already shown its own toast, so only the result
        // text is cleared and the candidate view keeps its previous contents.
        if(chkResult){
        	// 入力値エラーのため、処理なし
        	result.setText("");
        }else{

        	// 数値計算
        	String resultText = calculation();

        	// 判断結果
        	result.setText(resultText);

        	// 処理完了
        	CharSequence text = getText(R.string.calc_finish);
        	Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        	toast.show();

        }
	}

	/**
	 * CLR
	 * @param v
	 */
	public void clrClick(View v){

		// Same keyboard, focus and scroll steps as calClick, so both buttons leave the screen in
		// the same state.
		InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		// フォーカス
		calcLayout.requestFocus();

		// 一応スクロール位置を設定しておく
		scrollView.fullScroll(ScrollView.FOCUS_UP);

		// 入力値クリア
		num1.setText("");
		num2.setText("");
		num3.setText("");
		num4.setText("");
		num5.setText("");
		num6.setText("");
		num7.setText("");
		num8.setText("");
		num9.setText("");

		// 候補クリア
		candidate.setText("");
		result.setText("");
	}

	/**
	 * INPUT CHECK
	 * @return
	 */
	private boolean inCheck(){

		// true means the input is rejected.
		boolean chkResult = false;

		// 数値
		int[] inNums = new int[4];

		// カウント
		int count = 0;

		// 入力値があるかチェック
		for(int num: nums){
			// Nonzero values are copied into inNums in grid order; a fifth one cannot fit, so the
			// check stops there. Example: 5,0,7,0,2,0,0,9,4 stops on 4 with the count error.
			if(num != 0){
				if(count == 4){
					chkResult = true;

					// 入力数オーバー
		        	CharSequence text = getText(R.string.err_msg_001);
		        	Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		        	toast.show();

					return chkResult;
				}else{
					inNums[count] = num;
					count++;
				}
			}
		}

		// Every ordered pair is compared, so each pair is checked twice; any equal pair, as in
		// 3,3,5,8, rejects the input.
		if(count == 4){
			// 同一数値チェック
			for(int i=0; i<4; i++){
				for(int j=0; j<4; j++){
					if(i != j){
						if(inNums[i] == inNums[j]){
							chkResult = true;

							// 同一数値チェック
				        	CharSequence text = getText(R.string.err_msg_002);
				        	Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
				        	toast.show();

							return chkResult;
						}
					}
				}
			}
		}else{
			// Fewer than four values, including an all-blank grid, gives the same message as too
			// many.
			chkResult = true;

			// 入力数少ない
        	CharSequence text = getText(R.string.err_msg_001);
        	Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        	toast.show();

		}

		return chkResult;

	}

	/**
	 * 推理する
	 * @return
	 */
	private String calculation(){

		// ワークバッファ初期化
		sb = new StringBuilder();

		// 候補バッファ初期化
		cd = new StringBuilder();
		// cd starts with its label, and each numCheck appends "letter," for a line that can total
		// 6.
		cd.append(getString(R.string.label_001)+LS);

		sb.append(getString(R.string.label_002)+LS);
		// sums must be reset before each numCheck, because numCheck fills it from index 0 and
		// treats any total already in the array as seen; leftovers from the previous line would
		// hide this line's totals.
		sums = new int[24];
		numCheck("A", nums[6],nums[7],nums[8]);

		sb.append(getString(R.string.label_003)+LS);
		sums = new int[24];
		numCheck("B", nums[3],nums[4],nums[5]);

		sb.append(getString(R.string.label_004)+LS);
		sums = new int[24];
		numCheck("C", nums[0],nums[1],nums[2]);

		sb.append(getString(R.string.label_005)+LS);
		sums = new int[24];
		numCheck("D", nums[0],nums[4],nums[8]);

		sb.append(getString(R.string.label_006)+LS);
		sums = new int[24];
		numCheck("E", nums[0],nums[3],nums[6]);

		sb.append(getString(R.string.label_007)+LS);
		sums = new int[24];
		numCheck("F", nums[1],nums[4],nums[7]);

		sb.append(getString(R.string.label_008)+LS);
		sums = new int[24];
		numCheck("G", nums[2],nums[5],nums[8]);

		sb.append(getString(R.string.label_009)+LS);
		sums = new int[24];
		numCheck("H", nums[2],nums[4],nums[6]);

		sb.append(LS+LS+LS);

		// With at least one letter added, the last comma follows the final letter, so "A,D,"
		// becomes "A,D"; when none was added, idx > 0 skips the deletion for -1.
		int idx = cd.lastIndexOf(",");
		if(idx > 0){
			cd.deleteCharAt(idx);
		}
		candidate.setText(cd.toString());

		return sb.toString();
	}

	/**
	 * 推理ゲーム計算
	 * @param line
	 * @param x
	 * @param y
	 * @param z
	 */
	private void numCheck(String line, int x, int y, int z){

		// Each array holds the choices for one cell: slot 0 holds the entered value, or stays 0
		// while slots 1 upward hold each digit 1-9 not entered anywhere in the grid; zero slots
		// are skipped later.
		xs = new int[10];
		ys = new int[10];
		zs = new int[10];

		int n;

		// 全部の数値分、候補を配列に入れる
		if(x != 0){
			xs[0] = x;
		}else{
			// Example: with 5, 7, 2 and 9 entered, a blank cell gets 1, 3, 4, 6 and 8 in slots 1
			// to 5.
			n = 1;
			for(int i=1; i<=9; i++){
				boolean numExist = false;
				for(int num: nums){
					if(i == num){
						numExist = true;
						break;
					}
				}

				if(!numExist){
					xs[n] = i;
					n++;
				}
			}
		}

		if(y != 0){
			ys[0] = y;
		}else{
			n = 1;
			for(int i=1; i<=9; i++){
				boolean numExist = false;
				for(int num: nums){
					if(i == num){
						numExist = true;
						break;
					}
				}

				if(!numExist){
					ys[n] = i;
					n++;
				}
			}
		}

		if(z != 0){
			zs[0] = z;
		}else{
			n = 1;
			for(int i=1; i<=9; i++){
				boolean numExist = false;
				for(int num: nums){
					if(i == num){
						numExist = true;
						break;
					}
				}

				if(!numExist){
					zs[n] = i;
					n++;
				}
			}
		}

		// 同じ数字の重複を除外して合計を配列に保存
		n = 0;
		for(int xr: xs){
			if(xr != 0){
				for(int yr: ys){
					if(yr != 0){
						for(int zr: zs){
							if(zr != 0){
								// The three cells must hold different digits, so combinations that
								// reuse one free digit in two blank cells are dropped.
								if(xr == yr || xr == zr || yr == zr){
									continue;
								}
								int sum = xr+yr+zr;

								// Keeps each total once, compared against the whole array
								// including unused zero slots; among digits 1-9, totals run from 6
								// to 24, at most 19 values for the 24 slots.
								boolean numExist = false;
								for(int s: sums){
									if(sum == s){
										numExist = true;
										break;
									}
								}

								if(numExist){
									continue;
								}

								sums[n] = sum;
								n++;
							}
						}
					}
				}
			}
		}

		// 配列内の合計を表示
		for(int sum: sums){
			// Totals print in the order first found, not sorted; among digits 1 to 9 a total of 6
			// is only 1+2+3, so the line letter marks where 1, 2 and 3 could all sit.
			if(sum != 0){
				sb.append(String.valueOf(sum)+LS);

				if(sum == 6){
					cd.append(line+",");
				}
			}
		}

		// A blank line separates this line's block from the next label.
		sb.append(LS);

	}

    @Override
    public void onPause() {
        // The ad view is paused before the superclass call here and resumed after it in onResume.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume sends a screen view named Main, so returning to the activity counts again;
        // the cast requires the application class to be AnalyticsApp.
        adView.resume();

        // Acquire the default tracker
        Tracker t = ((AnalyticsApp) getApplication()).getTracker(AnalyticsApp.TrackerName.APP_TRACKER);

        // Set screen name.
        t.setScreenName("Main");

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }

}
