// Stand-in for the layouthelper library's TaskLoader, which no registry serves.
package com.roblestech.layouthelper.ui;

import android.app.Activity;
import android.os.AsyncTask;

public abstract class TaskLoader extends AsyncTask<Void, Void, String> {

	public TaskLoader(Activity activity) {
	}
}
