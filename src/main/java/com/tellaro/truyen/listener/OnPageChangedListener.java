/*
 * Callback that DrawHelper.changeCurrentPage invokes with the requested page index.
 */
package com.tellaro.truyen.listener;

public interface OnPageChangedListener {

	public void onPageChangedListener(int page);
}
