/*
 * Hosts the code list fragment as the whole screen.
 */
package com.dornelor.UniversalCode;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on first creation; after recreation the framework restores the fragment itself.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(android.R.id.content, new Tab1()).commit();
		}
	}
}
