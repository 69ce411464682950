/*
 * Pair of no-argument callbacks, noData and youData, for implementers.
 */
package com.dradera.mobile.CKpabx.interfaces;

public interface INoData {
	void noData();
	void youData();
}
