/*
 * Gives callers the QFSelChoise an implementer holds, through one getter.
 */
package com.valtavan.qfangmobile.viewex;

public interface ISelChoice {

	public QFSelChoise getQfSelChoice();

}
