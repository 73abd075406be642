/*
 * List adapter over the shared StaticVariables.chapters list, in which row i shows chapter i.
 * ChapterHolder inflates each row and fills it from a Chapter.
 */
package com.tellaro.truyen.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellaro.truyen.database.table.Chapter;
import com.tellaro.truyen.holder.AbsContentHolder;
import com.tellaro.truyen.holder.ChapterHolder;
import com.tellaro.truyen.util.StaticVariables;

public class ChapterAdapter extends BaseAdapter {
	String TAG = "ChapterAdapter";
	private LayoutInflater inflater;
	private Context mContext;

	public ChapterAdapter(Context mContext) {
		try {
			this.mContext = mContext;
			inflater = LayoutInflater.from(this.mContext);
		} catch (Exception e) {
			Log.e(TAG, "ChapterAdapter", e);
		}
	}

	/**
	 * Reads the shared list on every call, so the count follows whatever list MainActivity stored.
	 */
	public int getCount() {
		return StaticVariables.chapters.size();
	}

	public Object getItem(int position) {
		return StaticVariables.chapters.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		Chapter current_chapter = StaticVariables.chapters.get(position);

		AbsContentHolder holder;

		// A new row gets a fresh holder that builds its own view. A recycled row must carry a
		// ChapterHolder in its tag, or the cast fails. Either way only setElements rebinds the
		// data.
		if (convertView == null) {
			holder = new ChapterHolder();
			holder.initHolder(parent, convertView, position, inflater);
		} else {
			holder = (ChapterHolder) convertView.getTag();
		}
		holder.setElements(current_chapter);

		return holder.getConvertView();
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
