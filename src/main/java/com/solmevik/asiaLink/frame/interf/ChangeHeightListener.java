/*
 * Callback that passes a position and a height value through changeData.
 */
package com.solmevik.asiaLink.frame.interf;

public interface ChangeHeightListener{

	void changeData(int mPosition, int boardHeight);
	
}
