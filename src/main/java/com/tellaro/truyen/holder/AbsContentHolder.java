package com.tellaro.truyen.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row: initHolder builds the row view once, setElements binds an item to it.
 */
public abstract class AbsContentHolder {

	/**
	 * Null until a subclass stores its row view through setConvertView.
	 */
	private View convertView;

	public abstract void initHolder(ViewGroup parent, View rowView, int position,
			LayoutInflater layoutInflater);

	public abstract void setElements(Object obj);

	public View getConvertView() {
		return convertView;
	}

	public void setConvertView(View convertView) {
		this.convertView = convertView;
	}
}
