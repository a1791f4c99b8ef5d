/*
 * Shows the Codigo entries as a plain list, each row drawn from its toString.
 */
package com.dornelor.UniversalCode;

import Util.Codigo;

import android.app.ListFragment;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class Tab1 extends ListFragment {

	/**
	 * Static and shared, so it must be filled before this fragment is created. ArrayAdapter wraps
	 * this same list.
	 */
	public static List<Codigo> item = new ArrayList<Codigo>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<Codigo>(getActivity(), android.R.layout.simple_list_item_1, item));
	}
}
