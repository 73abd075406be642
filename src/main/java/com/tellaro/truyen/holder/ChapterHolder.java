/*
 * Row holder for one chapter in a list. initHolder inflates the row and wires its click, and
 * setElements binds a chapter and shows its name as HTML. A click looks up the bound chapter by id
 * in the shared chapter list and asks DrawHelper to send the matching page to every page-change
 * listener.
 */
package com.tellaro.truyen.holder;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellaro.chienluyentuyethantuyettruyenky.R;
import com.tellaro.truyen.database.table.Chapter;
import com.tellaro.truyen.helper.DrawHelper;
import com.tellaro.truyen.util.StaticVariables;

public class ChapterHolder extends AbsContentHolder {

	private final static String TAG = "ChapterHolder";

	private TextView name;

	private Chapter chapter;

	public ChapterHolder() {
		super();
	}

	public void setElements(Object obj) {
		chapter = (Chapter) obj;
		name.setText(Html.fromHtml(chapter.getName()));
	}

	public void initHolder(ViewGroup parent, View rowView, int position,
			LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.chapter_item_layout, parent, false);
		name = (TextView) view.findViewById(R.id.chapter_item_name);
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					for (Chapter c : StaticVariables.chapters) {
						if(c.getId() == chapter.getId()){
							// The page index is the id minus one, so chapter id 1 goes to page 0;
							// if no listed chapter shares the id, nothing is sent.
							DrawHelper.changeCurrentPage((int)c.getId()-1);
							break;
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "initHolder", e);
				}				
			}
		});
		
		view.setTag(this);
		setConvertView(view);
	}
}
